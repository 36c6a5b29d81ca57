/*
 * Concrete binding for dialog_continuous_playback that wires the play and cancel buttons to the
 * owner fragment. The constructor maps eight view slots, keeps the root and the two buttons,
 * creates one click callback per button with ids 1 and 2, and calls invalidateAll. The first
 * executeBindings then attaches those callbacks. Later clicks come back through
 * _internalCallbackOnClick, which reads mOwner at that moment and calls onPlayButtonClicked or
 * onCancelButtonClicked. mDirtyFlags is read and written only under synchronized(this).
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class DialogContinuousPlaybackBindingImpl extends DialogContinuousPlaybackBinding implements jp.co.syvovio.movieplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 7 of the bindings array. Slot 0 is the root, and slots 1 and
        // 2, the play and cancel buttons, are found by mapBindings through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_count_down, 3);
        sViewsWithIds.put(R.id.thumbnail_frame, 4);
        sViewsWithIds.put(R.id.thumbnail_image, 5);
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.summary_text, 7);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public DialogContinuousPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogContinuousPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: slot 2 is the cancel button
        // and slot 1 is the play button.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.cancelButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.playButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 2);
        mCallback9 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which is the one that makes executeBindings attach the
                // click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.owner == variableId) {
            setOwner((jp.co.syvovio.movieplayer.feature.videoplayer.ContinuousPlaybackDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOwner(@Nullable jp.co.syvovio.movieplayer.feature.videoplayer.ContinuousPlaybackDialogFragment Owner) {
        this.mOwner = Owner;
        synchronized(this) {
            // Sets the owner bit 0x1. executeBindings does not act on it, because the listeners
            // read mOwner at click time, so a new owner needs no rewiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.owner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.syvovio.movieplayer.feature.videoplayer.ContinuousPlaybackDialogFragment owner = mOwner;
        // This is true after invalidateAll. A pass started only by setOwner has flags 0x1, and 0x1
        // & 0x2 is 0, so the listeners are not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback10);
            this.playButton.setOnClickListener(mCallback9);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // owner != null
                boolean ownerJavaLangObjectNull1 = false;
                // owner
                jp.co.syvovio.movieplayer.feature.videoplayer.ContinuousPlaybackDialogFragment owner1 = mOwner;


                ownerJavaLangObjectNull1 = (owner1) != (null);
                // With no owner set, the click is dropped instead of failing.
                if (ownerJavaLangObjectNull1) {




                    owner1.onPlayButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // owner != null
                boolean ownerJavaLangObjectNull2 = false;
                // owner
                jp.co.syvovio.movieplayer.feature.videoplayer.ContinuousPlaybackDialogFragment owner2 = mOwner;


                ownerJavaLangObjectNull2 = (owner2) != (null);
                if (ownerJavaLangObjectNull2) {




                    owner2.onCancelButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): owner
        flag 1 (0x2L): null
    flag mapping end*/
}
