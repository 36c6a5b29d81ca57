/*
 * Binds the entrance ad layout's views to the fields of LayoutEntranceAdBinding. It declares no
 * data variables, so a binding pass only clears the pending state. The constructor maps the
 * inflated tree into a six-slot array using the id table built in the static block. It then hands
 * those slots to the superclass in a fixed positional order and marks the binding dirty so that a
 * first rebind is scheduled.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

public class LayoutEntranceAdBindingImpl extends LayoutEntranceAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the array that mapBindings fills. Slot 0 is always the
        // root, which the constructor casts to ConstraintLayout for adFrame, so the ids here start
        // at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_label, 1);
        sViewsWithIds.put(R.id.ad_skip_button_for_screen_over, 2);
        sViewsWithIds.put(R.id.ad_skip_button, 3);
        sViewsWithIds.put(R.id.count_down_view, 4);
        sViewsWithIds.put(R.id.count_down_label, 5);
    }

    public LayoutEntranceAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutEntranceAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position, not by id. Slot 3 (ad_skip_button) is passed before
        // slot 2 (ad_skip_button_for_screen_over), so swapping two casts would hand a view to the
        // wrong field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (jp.co.syvovio.movieplayer.widgets.CountDownCircleView) bindings[4]
            );
        // Clears the root's tag once mapBindings has read it, leaving the view without the marker
        // used for mapping.
        this.adFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag here; setting it keeps hasPendingBindings true until
        // executeBindings resets it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // no pending binding requests detected
        return false;
    }
    /**
     * Stores nothing and reports every id as handled, whatever value is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }



    /**
     * With no variables or expressions to apply, a pass only resets mDirtyFlags to zero, ending
     * the pending state set by invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
