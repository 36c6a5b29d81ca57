/*
 * Maps six slots: 0 root, 1 toolbar binding, 2 web view, 3 button bar, 4 Cancel and 5 OK. It wires
 * the toolbar as a child binding and builds one click listener for each button, numbered 1 and 2.
 * A listener calls back into _internalCallbackOnClick with its number, which picks the owner
 * method to call. In the dirty mask, bit 0 marks a toolbar change, bit 1 a new owner and bit 2 a
 * full invalidation. Only bit 2 attaches the listeners, so they are set on the first pass and
 * again after any invalidateAll.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

/**
 * Binds fragment_web_view: the Cancel and OK buttons call the owner's onCancelClicked and
 * onOkClicked. Clicks with no owner set are ignored.
 */
public class FragmentWebViewBindingImpl extends FragmentWebViewBinding implements jp.co.syvovio.movieplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes one layout whose binding goes to slot 1; 6 is the total slot count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar_normal"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar_normal});
        sViewsWithIds = new android.util.SparseIntArray();
        // The buttons in slots 4 and 5 are not listed by id, so mapBindings fills those slots from
        // the buttons' binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.bottom_button_area, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FragmentWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the toolbar binding, matching the range check in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags on the two buttons, leaving their tags free.
        this.cancelButton.setTag(null);
        this.okButton.setTag(null);
        // Routes the toolbar's rebind requests through this binding's pass.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        // The numbers 1 and 2 are the source ids _internalCallbackOnClick switches on, so each
        // must stay paired with the button it is attached to.
        mCallback1 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 1);
        mCallback2 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, the one bit executeBindings checks before attaching the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts here, since the toolbar only rebinds through this
        // binding.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.owner == variableId) {
            setOwner((jp.co.syvovio.movieplayer.feature.webview.WebViewFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOwner(@Nullable jp.co.syvovio.movieplayer.feature.webview.WebViewFragment Owner) {
        // The pass this requests attaches nothing, because only bit 2 is tested, but it still runs
        // the toolbar's pending bindings.
        this.mOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.owner);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar's LiveData follows the same lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId k is the k-th included binding; a change of the whole child sets bit 1 << k.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setOwner alone the mask is 0x2, and 0x2 & 0x4 is 0, so attaching is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners read mOwner when fired, so a later setOwner needs no reattach.
            this.cancelButton.setOnClickListener(mCallback1);
            this.okButton.setOnClickListener(mCallback2);
        }
        // Runs on every pass, even with an empty mask, so the toolbar's own changes still apply.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener that fired, 1 for Cancel and 2 for OK; any other id
        // falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // Copied to a local so the null check and the call use the same reference even if
                // mOwner is replaced between them.
                jp.co.syvovio.movieplayer.feature.webview.WebViewFragment owner = mOwner;
                if (owner != null) {
                    owner.onCancelClicked();
                }
                break;
            }
            case 2: {
                jp.co.syvovio.movieplayer.feature.webview.WebViewFragment owner = mOwner;
                if (owner != null) {
                    owner.onOkClicked();
                }
                break;
            }
        }
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): owner
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
