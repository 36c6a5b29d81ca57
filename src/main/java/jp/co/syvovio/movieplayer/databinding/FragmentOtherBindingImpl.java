/*
 * Binds the "other" settings screen to an OtherViewModel. The screen is a scroll view holding an
 * included playback-settings frame and seven included link rows, and each row gets a title string
 * and a click listener. Pending work is tracked as bits in mDirtyFlags under synchronized(this):
 * setters and child-change handlers set bits and ask for a rebind, and executeBindings takes and
 * clears them before applying. Each row's listener carries a small id back into
 * _internalCallbackOnClick, which picks the view-model action from it. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings are each passed on to all eight
 * included bindings.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class FragmentOtherBindingImpl extends FragmentOtherBinding implements jp.co.syvovio.movieplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 13 slots that mapBindings fills. Slot 1 (the LinearLayout) hosts the
        // playback-settings frame at slot 3, and slot 2 (the ConstraintLayout) hosts seven
        // item_other_list rows at slots 4 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"frame_playback_settings"},
            new int[] {3},
            new int[] {R.layout.frame_playback_settings});
        sIncludes.setIncludes(2, 
            new String[] {"item_other_list", "item_other_list", "item_other_list", "item_other_list", "item_other_list", "item_other_list", "item_other_list"},
            new int[] {4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.item_other_list, R.layout.item_other_list, R.layout.item_other_list, R.layout.item_other_list, R.layout.item_other_list, R.layout.item_other_list, R.layout.item_other_list});
        // Views that have ids but no binding expressions are placed at slots 11 and 12, so the
        // constructor can still hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_category_other, 11);
        sViewsWithIds.put(R.id.version_text, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener is built in the constructor with a source id one less than the number in its
     * name (mCallback6 uses 5), and that id chooses the action in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns 13 objects, views or included
        // bindings, in the slot order set by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 matches the eight localFieldId cases, 0 to 7, that onFieldChange handles, one per
        // included binding.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (jp.co.syvovio.movieplayer.databinding.FramePlaybackSettingsBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) bindings[6]
            , (jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) bindings[9]
            , (jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) bindings[5]
            , (jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) bindings[10]
            , (jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) bindings[8]
            , (jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) bindings[7]
            , (jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Tags on bound views are cleared once mapBindings has read them, and setRootTag then
        // attaches this binding to root.
        this.layoutOther.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering each included binding as contained lets its changes arrive through
        // onFieldChange with its own localFieldId.
        setContainedBinding(this.playbackSettingsFrame);
        this.settingsScroll.setTag(null);
        setContainedBinding(this.textLinkContactUs);
        setContainedBinding(this.textLinkExternalTransmission);
        setContainedBinding(this.textLinkFaq);
        setContainedBinding(this.textLinkLicense);
        setContainedBinding(this.textLinkPrivacyPolicy);
        setContainedBinding(this.textLinkTermsOfService);
        setContainedBinding(this.textLinkUserGuide);
        setRootTag(root);
        // listeners
        mCallback8 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 7);
        mCallback6 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 5);
        mCallback4 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 3);
        mCallback2 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 1);
        mCallback7 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 6);
        mCallback5 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 4);
        mCallback3 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 2);
        // This runs after every listener is assigned, because the pass it schedules is what hands
        // those listeners to the rows.
        invalidateAll();
    }

    /**
     * Bits 0x1 to 0x80 mark the eight included bindings, 0x100 the view model and 0x200 a full
     * rebind. The initial value of -1 has every bit set, so the first pass also applies the titles
     * and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Each child is invalidated too, so its own bindings are redone in the same pass.
        playbackSettingsFrame.invalidateAll();
        textLinkUserGuide.invalidateAll();
        textLinkFaq.invalidateAll();
        textLinkContactUs.invalidateAll();
        textLinkTermsOfService.invalidateAll();
        textLinkPrivacyPolicy.invalidateAll();
        textLinkExternalTransmission.invalidateAll();
        textLinkLicense.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; the result is true if this binding or any of
        // its eight children still has changes to apply.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playbackSettingsFrame.hasPendingBindings()) {
            return true;
        }
        if (textLinkUserGuide.hasPendingBindings()) {
            return true;
        }
        if (textLinkFaq.hasPendingBindings()) {
            return true;
        }
        if (textLinkContactUs.hasPendingBindings()) {
            return true;
        }
        if (textLinkTermsOfService.hasPendingBindings()) {
            return true;
        }
        if (textLinkPrivacyPolicy.hasPendingBindings()) {
            return true;
        }
        if (textLinkExternalTransmission.hasPendingBindings()) {
            return true;
        }
        if (textLinkLicense.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel is refused by returning false.
        if (BR.viewModel == variableId) {
            // A variable that is not an OtherViewModel fails this cast with a ClassCastException
            // rather than a false return.
            setViewModel((jp.co.syvovio.movieplayer.feature.other.OtherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.other.OtherViewModel ViewModel) {
        // Clicks read mViewModel when they happen, so a newly set model takes effect on the next
        // tap.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id, BR.viewModel, that setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playbackSettingsFrame.setLifecycleOwner(lifecycleOwner);
        textLinkUserGuide.setLifecycleOwner(lifecycleOwner);
        textLinkFaq.setLifecycleOwner(lifecycleOwner);
        textLinkContactUs.setLifecycleOwner(lifecycleOwner);
        textLinkTermsOfService.setLifecycleOwner(lifecycleOwner);
        textLinkPrivacyPolicy.setLifecycleOwner(lifecycleOwner);
        textLinkExternalTransmission.setLifecycleOwner(lifecycleOwner);
        textLinkLicense.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the observed object to its child binding type and returns true only for
        // BR._all, meaning the whole child changed. Any other field id, or an unknown
        // localFieldId, returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeTextLinkContactUs((jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) object, fieldId);
            case 1 :
                return onChangeTextLinkLicense((jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) object, fieldId);
            case 2 :
                return onChangeTextLinkExternalTransmission((jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) object, fieldId);
            case 3 :
                return onChangeTextLinkFaq((jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) object, fieldId);
            case 4 :
                return onChangeTextLinkTermsOfService((jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) object, fieldId);
            case 5 :
                return onChangeTextLinkPrivacyPolicy((jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) object, fieldId);
            case 6 :
                return onChangePlaybackSettingsFrame((jp.co.syvovio.movieplayer.databinding.FramePlaybackSettingsBinding) object, fieldId);
            case 7 :
                return onChangeTextLinkUserGuide((jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For example, a BR._all change on the contact-us row sets 0x1 and reports true.
     */
    private boolean onChangeTextLinkContactUs(jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding TextLinkContactUs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextLinkLicense(jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding TextLinkLicense, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextLinkExternalTransmission(jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding TextLinkExternalTransmission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextLinkFaq(jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding TextLinkFaq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextLinkTermsOfService(jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding TextLinkTermsOfService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextLinkPrivacyPolicy(jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding TextLinkPrivacyPolicy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the one handler for the settings frame rather than a link row; it sets bit 0x40.
     */
    private boolean onChangePlaybackSettingsFrame(jp.co.syvovio.movieplayer.databinding.FramePlaybackSettingsBinding PlaybackSettingsFrame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextLinkUserGuide(jp.co.syvovio.movieplayer.databinding.ItemOtherListBinding TextLinkUserGuide, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.syvovio.movieplayer.feature.other.OtherViewModel viewModel = mViewModel;
        // Only a full invalidate sets 0x200, so titles and listeners are reapplied only then.
        // After setViewModel alone the flags are 0x100 and this block is skipped, and child
        // changes (0x1 to 0x80) skip it as well.
        if ((dirtyFlags & 0x200L) != 0) {
            this.textLinkContactUs.getRoot().setOnClickListener(mCallback4);
            this.textLinkContactUs.setTitle(getRoot().getResources().getString(R.string.other_link_title_contact_us));
            this.textLinkExternalTransmission.getRoot().setOnClickListener(mCallback7);
            this.textLinkExternalTransmission.setTitle(getRoot().getResources().getString(R.string.other_link_external_transmission));
            this.textLinkFaq.getRoot().setOnClickListener(mCallback3);
            this.textLinkFaq.setTitle(getRoot().getResources().getString(R.string.other_link_title_faq));
            this.textLinkLicense.getRoot().setOnClickListener(mCallback8);
            this.textLinkLicense.setTitle(getRoot().getResources().getString(R.string.other_link_title_license));
            this.textLinkPrivacyPolicy.getRoot().setOnClickListener(mCallback6);
            this.textLinkPrivacyPolicy.setTitle(getRoot().getResources().getString(R.string.other_link_title_privacy_policy));
            this.textLinkTermsOfService.getRoot().setOnClickListener(mCallback5);
            this.textLinkTermsOfService.setTitle(getRoot().getResources().getString(R.string.other_link_title_terms_of_service));
            this.textLinkUserGuide.getRoot().setOnClickListener(mCallback2);
            this.textLinkUserGuide.setTitle(getRoot().getResources().getString(R.string.other_link_title_user_guide));
        }
        // executeBindingsOn runs each child's pending bindings now, including the titles just set,
        // instead of waiting for that child's own scheduled pass.
        executeBindingsOn(playbackSettingsFrame);
        executeBindingsOn(textLinkUserGuide);
        executeBindingsOn(textLinkFaq);
        executeBindingsOn(textLinkContactUs);
        executeBindingsOn(textLinkTermsOfService);
        executeBindingsOn(textLinkPrivacyPolicy);
        executeBindingsOn(textLinkExternalTransmission);
        executeBindingsOn(textLinkLicense);
    }
    /**
     * mViewModel is read once into a local, so the null check and the call act on the same object
     * even if setViewModel runs in between. A null model makes every tap do nothing, and ids
     * outside 1 to 7 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.syvovio.movieplayer.feature.other.OtherViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // sourceId is the id each click listener was created with
            switch(sourceId) {
                // For example, a tap on the FAQ row reaches mCallback3, which was built with id 2,
                // so openLinkFaq runs.
                case 1: {
                    viewModel.openLinkUserGuide();
                    break;
                }
                case 2: {
                    viewModel.openLinkFaq();
                    break;
                }
                case 3: {
                    viewModel.openContactUsWebsite();
                    break;
                }
                case 4: {
                    viewModel.openLinkTermsOfService();
                    break;
                }
                case 5: {
                    viewModel.openLinkPrivacyPolicy();
                    break;
                }
                case 6: {
                    viewModel.openLinkExternalTransmission();
                    break;
                }
                case 7: {
                    viewModel.openLinkLicense();
                    break;
                }
            }
        }
    }

}
