/*
 * Binds a ContentPlayerViewModel to the player fragment's view tree. Each view-model value becomes
 * a visibility, text, string or drawable resource id, seek bar value or padding on the views found
 * in that tree. Changes flow one way. setViewModel, invalidateAll or a LiveData change sets a bit
 * in mDirtyFlags and requests a rebind; executeBindings later snapshots and clears the bits,
 * re-reads only the values whose bit is set and writes them to the views. Bits 0 to 33 belong to
 * the local field ids dispatched by onFieldChange, bit 34 marks a new view model and bit 35 a full
 * invalidation, so every mask of the form 0xc0000000X reads as "this value changed, or everything
 * must be redone". The included playback-resume binding receives this binding's invalidation and
 * lifecycle owner, is counted in the pending-work check, and is executed after the parent's own
 * views.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.feature.databinding.BindingAdapterKt;
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel;

/**
 * Concrete binding for the player layout. The superclass holds the views that have public fields,
 * plus mViewModel; this class adds the views reached only through their slot index, and all of the
 * dirty-flag bookkeeping that decides which views are rewritten on each pass.
 */
public class FragmentContentPlayerBindingImpl extends FragmentContentPlayerBinding  {

    /**
     * Include table handed to mapBindings: it records which slot receives the child binding of an
     * included layout, and which layout resource that child was inflated from.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id table handed to mapBindings for views found by resource id alone; none of the views it
     * lists is written to in executeBindings, they are only exposed to callers through the
     * superclass fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 56 slots are laid out as 0 to 41 for views that receive bound values, 42 for the
        // included layout and 43 to 55 for the id-only views listed below; every index used here
        // must agree with the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(56);
        // Only slot 0, the root FrameLayout, contains an include; the three parallel arrays give
        // the include's layout name, the slot (42) its binding is stored in, and its layout
        // resource, so their lengths must stay equal.
        sIncludes.setIncludes(0, 
            new String[] {"content_player_playback_resume"},
            new int[] {42},
            new int[] {R.layout.content_player_playback_resume});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with its slot, for example R.id.surface_view goes to slot 47, which
        // the private constructor casts to SurfaceView; a slot that does not hold the expected
        // type makes that cast throw ClassCastException.
        sViewsWithIds.put(R.id.ad_title, 43);
        sViewsWithIds.put(R.id.ad_resid_value, 44);
        sViewsWithIds.put(R.id.ad_resid_unit, 45);
        sViewsWithIds.put(R.id.video_frame, 46);
        sViewsWithIds.put(R.id.surface_view, 47);
        sViewsWithIds.put(R.id.image_episode_thumbnail_view, 48);
        sViewsWithIds.put(R.id.subtitle_view, 49);
        sViewsWithIds.put(R.id.ad_layout, 50);
        sViewsWithIds.put(R.id.ad_click_through_button, 51);
        sViewsWithIds.put(R.id.layout_player_controller, 52);
        sViewsWithIds.put(R.id.control_top_frame, 53);
        sViewsWithIds.put(R.id.thumbnail_layout, 54);
        sViewsWithIds.put(R.id.thumbnail_image, 55);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Bit layout of mDirtyFlags (declared just above): bit n for n from 0 to 33 is set by the
     * onFieldChange handler for local field id n, bit 34 (0x400000000) by setViewModel and bit 35
     * (0x800000000) by invalidateAll. The constructor's final invalidateAll replaces the initial
     * -1 values of both words. mDirtyFlags_1 is only zeroed and tested in hasPendingBindings; no
     * method in this class sets a bit in it.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views that hold a binding slot but have no field in the superclass; each is assigned once in
     * the constructor from its slot and is then only a write target in executeBindings, for
     * example mboundView38 receives the playback position text and mboundView7 the DVR status
     * label string.
     */
    private final android.widget.TextView mboundView10;
    private final android.widget.LinearLayout mboundView11;
    private final android.widget.LinearLayout mboundView14;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView18;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView22;
    private final android.widget.ImageView mboundView35;
    private final android.widget.TextView mboundView38;
    private final android.view.View mboundView39;
    private final android.view.View mboundView40;
    private final android.widget.ImageView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the inflated tree once and fills a 56-entry array from view tags, the
     * include table and the id table; the private constructor below then casts each entry to its
     * concrete type and clears the tags.
     */
    public FragmentContentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * The 34 passed to the superclass is the number of local field ids, matching ids 0 to 33
     * dispatched by onFieldChange. The slot casts are positional, so their order must follow the
     * superclass constructor's parameter order exactly, and each slot must hold the stated view
     * type or the cast throws ClassCastException before any binding work is done.
     */
    private FragmentContentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 34
            , (com.google.android.material.button.MaterialButton) bindings[51]
            , (jp.melrovio.streaksplayer.widget.STRAdLayout) bindings[50]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.SeekBar) bindings[33]
            , (android.widget.ImageView) bindings[48]
            , (jp.co.syvovio.movieplayer.databinding.ContentPlayerPlaybackResumeBinding) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[49]
            , (android.view.SurfaceView) bindings[47]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.LinearLayout) bindings[54]
            , (jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout) bindings[46]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            );
        // mapBindings located these views through their tags; once every slot is filled the tags
        // are cleared so the views carry no binding markers afterwards.
        this.adUi.setTag(null);
        this.backwardButton.setTag(null);
        this.backwardButtonFullscreen.setTag(null);
        this.clickCover.setTag(null);
        this.controlCenterFrame.setTag(null);
        this.dvrStatusLabel.setTag(null);
        this.dvrSwitch.setTag(null);
        this.forwardButton.setTag(null);
        this.forwardButtonFullscreen.setTag(null);
        this.fullscreenButton.setTag(null);
        this.fullscreenButtonFullscreen.setTag(null);
        this.fullscreenControlBottomFrame.setTag(null);
        this.fullscreenDurationText.setTag(null);
        this.fullscreenPositionText.setTag(null);
        this.fullscreenSeekBar.setTag(null);
        // The include is not a plain view, so instead of clearing a tag it is registered as a
        // contained binding of this one, linking the child binding to this parent.
        setContainedBinding(this.layoutDialogPlaybackResume);
        this.liveControlFrame.setTag(null);
        this.loadingProgress.setTag(null);
        // Views without a superclass field are cast from their own slots here; these slot numbers
        // are the ones not passed to the superclass, so any change to the layout must update both
        // lists together.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView35 = (android.widget.ImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.view.View) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.view.View) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.noramlControlBottomFrame.setTag(null);
        this.normalDurationText.setTag(null);
        this.normalPositionText.setTag(null);
        this.normalSlashText.setTag(null);
        this.playButton.setTag(null);
        this.playButtonFullscreen.setTag(null);
        this.reloadButton.setTag(null);
        this.settingsOpenButton.setTag(null);
        this.settingsOpenButtonFullscreen.setTag(null);
        this.thumbnailFrame.setTag(null);
        this.viewPlayerOverlay.setTag(null);
        this.viewTogglePlayerController.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then sets the
        // full-invalidation bit and schedules the first executeBindings pass, so every view
        // receives its initial value even before any view model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 35 alone rather than OR-ing into them. Every mask tested in
     * executeBindings, 0xfffffffefL included, contains bit 35, so this single bit forces all 33
     * value sections and every setter block to run. The included binding is invalidated as well,
     * and requestRebind schedules executeBindings instead of running it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000000L;
                mDirtyFlags_1 = 0L;
        }
        layoutDialogPlaybackResume.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either flag word is non-zero or when the included binding has work
     * of its own; the flags are read under the same monitor that guards every write to them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (layoutDialogPlaybackResume.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is recognised, and it must match the id notified in setViewModel. Any
     * other id returns false, which tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A null variable is accepted under BR.viewModel and clears the model; an object of any
        // other type makes the cast to ContentPlayerViewModel throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 34, which every section mask contains, so the next
     * executeBindings re-fetches each LiveData from the new model and re-registers it under its
     * field id, moving observation off the old model's values. Passing null is allowed: each
     * section then registers null and reads false, 0 or null. notifyPropertyChanged reports the
     * BR.viewModel change to property-change listeners, and requestRebind schedules the work.
     */
    public void setViewModel(jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so that both bindings observe their LiveData
     * under the same lifecycle; while no owner is set, the LiveData registered in executeBindings
     * is not observed and value changes never reach onFieldChange.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDialogPlaybackResume.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change notification by the local field id the value was registered under in
     * executeBindings; the cast for each id must match that registration, for example id 9 is
     * registered from getDvrStatusLabel as LiveData<Integer>. A true return means a dirty bit was
     * set and a rebind should follow; an id outside 0 to 33 falls through and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNormalControlUIBottomFramePositionTextVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFullscreenLiveControlUIMarginEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingProgressVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelClickCoverEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLayoutDialogPlaybackResume((jp.co.syvovio.movieplayer.databinding.ContentPlayerPlaybackResumeBinding) object, fieldId);
            case 5 :
                return onChangeViewModelRestartButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLiveControlUIFrameVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelFullscreenButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelNormalControlUIBottomFrameVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelDvrStatusLabel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelDvrStatusLabelBackgroundResource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelControlUICenterFrameVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelPlaybackDurationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelFullscreenButtonResource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelAdFrameVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelPlayButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelDvrSwitchIconResource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelFullscreenControlUIBottomFramePositionTextVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelSettingsButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelSeekBarMax((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelPlaybackPositionText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelLiveMarkerResource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelSeekBarProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeViewModelIsFullscreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelDvrStatusLabelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelFullscreenControlUIBottomFrameVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelDvrSwitchText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 27 :
                return onChangeViewModelPlayButtonResource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 28 :
                return onChangeViewModelPlaybackResumeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onChangeViewModelIsFullscreen1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeViewModelControlUICenterFrameVisibleSkipVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onChangeViewModelThumbnailVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 32 :
                return onChangeViewModelControlUIVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 33 :
                return onChangeViewModelDvrSwitchVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, bit 0x1. LiveData change notifications arrive with BR._all, the only field id
     * accepted here; any other id returns false and sets nothing. The bit makes executeBindings
     * re-read this value and reapply one visibility to normalDurationText, normalPositionText and
     * normalSlashText.
     */
    private boolean onChangeViewModelNormalControlUIBottomFramePositionTextVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNormalControlUIBottomFramePositionTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 1, bit 0x2: marks the live control frame's bottom padding for recomputation; it
     * does not touch that frame's visibility, which has its own bit 0x40.
     */
    private boolean onChangeViewModelFullscreenLiveControlUIMarginEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFullscreenLiveControlUIMarginEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 2, bit 0x4: marks the loadingProgress visibility for recomputation.
     */
    private boolean onChangeViewModelLoadingProgressVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 3, bit 0x8: although named after an enabled state, this value only drives
     * clickCover's visibility in executeBindings.
     */
    private boolean onChangeViewModelClickCoverEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelClickCoverEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 4, bit 0x10, raised for the included playback-resume binding. This bit is left out
     * of the 0xfffffffefL test in executeBindings, so on its own it skips every value section, and
     * only the final executeBindingsOn call does work.
     */
    private boolean onChangeLayoutDialogPlaybackResume(jp.co.syvovio.movieplayer.databinding.ContentPlayerPlaybackResumeBinding LayoutDialogPlaybackResume, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 5, bit 0x20: the restartButtonVisible value is applied to reloadButton, so this bit
     * refreshes that button's visibility.
     */
    private boolean onChangeViewModelRestartButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRestartButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 6, bit 0x40: refreshes liveControlFrame's visibility, independently of the padding
     * governed by bit 0x2.
     */
    private boolean onChangeViewModelLiveControlUIFrameVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLiveControlUIFrameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 7, bit 0x80: one visibility shared by fullscreenButton and
     * fullscreenButtonFullscreen.
     */
    private boolean onChangeViewModelFullscreenButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFullscreenButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 8, bit 0x100: visibility of noramlControlBottomFrame.
     */
    private boolean onChangeViewModelNormalControlUIBottomFrameVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNormalControlUIBottomFrameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 9, bit 0x200: the integer read for this id is used as a string resource id for
     * mboundView7's text.
     */
    private boolean onChangeViewModelDvrStatusLabel(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDvrStatusLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 10, bit 0x400: the integer read for this id is passed to bindSrcCompat for
     * mboundView6.
     */
    private boolean onChangeViewModelDvrStatusLabelBackgroundResource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDvrStatusLabelBackgroundResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 11, bit 0x800: visibility of controlCenterFrame.
     */
    private boolean onChangeViewModelControlUICenterFrameVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelControlUICenterFrameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 12, bit 0x1000: duration text written to both fullscreenDurationText and
     * normalDurationText.
     */
    private boolean onChangeViewModelPlaybackDurationText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPlaybackDurationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 13, bit 0x2000: drawable resource id passed to bindSrcCompat for both fullscreen
     * buttons; their visibility is governed separately by bit 0x80.
     */
    private boolean onChangeViewModelFullscreenButtonResource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFullscreenButtonResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 14, bit 0x4000: one value that drives adUi and viewTogglePlayerController in
     * opposite directions.
     */
    private boolean onChangeViewModelAdFrameVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAdFrameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 15, bit 0x8000: visibility of both play buttons; their icon comes from bit
     * 0x8000000.
     */
    private boolean onChangeViewModelPlayButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPlayButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 16, bit 0x10000: drawable resource id for mboundView9.
     */
    private boolean onChangeViewModelDvrSwitchIconResource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDvrSwitchIconResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 17, bit 0x20000: one visibility for fullscreenDurationText and
     * fullscreenPositionText, the fullscreen counterpart of field id 0.
     */
    private boolean onChangeViewModelFullscreenControlUIBottomFramePositionTextVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFullscreenControlUIBottomFramePositionTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 18, bit 0x40000: visibility of settingsOpenButton and settingsOpenButtonFullscreen.
     */
    private boolean onChangeViewModelSettingsButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSettingsButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 19, bit 0x80000: maximum of fullscreenSeekBar.
     */
    private boolean onChangeViewModelSeekBarMax(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSeekBarMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 20, bit 0x100000: position text written to fullscreenPositionText, mboundView38 and
     * normalPositionText.
     */
    private boolean onChangeViewModelPlaybackPositionText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPlaybackPositionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 21, bit 0x200000: drawable resource id for mboundView35.
     */
    private boolean onChangeViewModelLiveMarkerResource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLiveMarkerResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 22, bit 0x400000: progress of fullscreenSeekBar, applied after the maximum from
     * field id 19.
     */
    private boolean onChangeViewModelSeekBarProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSeekBarProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 23, bit 0x800000: first of two registrations of the isFullscreen value; this id
     * swaps mboundView18 and mboundView22.
     */
    private boolean onChangeViewModelIsFullscreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 24, bit 0x1000000: visibility of dvrStatusLabel.
     */
    private boolean onChangeViewModelDvrStatusLabelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDvrStatusLabelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 25, bit 0x2000000: visibility of fullscreenControlBottomFrame.
     */
    private boolean onChangeViewModelFullscreenControlUIBottomFrameVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFullscreenControlUIBottomFrameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 26, bit 0x4000000: string resource id for mboundView10's text.
     */
    private boolean onChangeViewModelDvrSwitchText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDvrSwitchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 27, bit 0x8000000: drawable resource id for both play buttons.
     */
    private boolean onChangeViewModelPlayButtonResource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPlayButtonResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 28, bit 0x10000000: visibility of the included playback-resume layout's root view.
     */
    private boolean onChangeViewModelPlaybackResumeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlaybackResumeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 29, bit 0x20000000: second registration of the same isFullscreen value as field id
     * 23; it swaps mboundView11, mboundView14, mboundView39 and mboundView40.
     */
    private boolean onChangeViewModelIsFullscreen1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFullscreen1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 30, bit 0x40000000: one visibility for the backward and forward buttons of both
     * control layouts.
     */
    private boolean onChangeViewModelControlUICenterFrameVisibleSkipVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelControlUICenterFrameVisibleSkipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 31, bit 0x80000000: visibility of thumbnailFrame.
     */
    private boolean onChangeViewModelThumbnailVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelThumbnailVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 32, bit 0x100000000: visibility of viewPlayerOverlay; the executeBindings mask for
     * it is 0xd00000000.
     */
    private boolean onChangeViewModelControlUIVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelControlUIVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 33, bit 0x200000000: visibility of dvrSwitch; the executeBindings mask for it is
     * 0xe00000000.
     */
    private boolean onChangeViewModelDvrSwitchVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDvrSwitchVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes a local value for each dirty section, registering
     * that section's LiveData under its field id; then it writes only the dirty values into the
     * views, and finally runs the included binding. Each setter block tests the same mask as the
     * section that computed its value, so the 0 or null fallbacks assigned to clean sections are
     * never written to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a change that lands while this
        // method runs sets a fresh bit and requests another pass, instead of being wiped out by
        // the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // Reading the model once into a local keeps every section of this pass on the same
        // instance, even if setViewModel replaces the field while the pass is running.
        ContentPlayerViewModel viewModel = mViewModel;
        int clickCoverVisibility;
        int overlayVisibility;
        int normalBottomFrameVisibility;
        int loadingProgressVisibility;
        int reloadButtonVisibility;
        int liveControlFrameVisibility;
        int dvrStatusLabelText;
        int dvrStatusLabelBackground;
        String durationText;
        float liveControlFramePadding;
        int dvrSwitchVisibility;
        int controlCenterFrameVisibility;
        int fullscreenButtonIcon;
        int fullscreenButtonVisibility;
        int thumbnailFrameVisibility;
        int adUiVisibility;
        int dvrSwitchIcon;
        int fullscreenPositionTextVisibility;
        String positionText;
        int liveMarkerIcon;
        int seekBarMaxValue;
        int fullscreenFrameVisibility;
        int normalFrameVisibility;
        int dvrStatusLabelVisibility;
        int fullscreenBottomFrameVisibility;
        int dvrSwitchTextResource;
        int playbackResumeVisibility;
        int toggleControllerVisibility;
        int skipButtonVisibility;
        int seekBarProgressValue;
        int normalOnlyVisibility;
        int fullscreenOnlyVisibility;
        int normalPositionTextVisibility;
        int playButtonVisibility;
        int playButtonIcon;
        int settingsButtonVisibility;
        // Skips all value computation when no bit but 0x10 is set, since 0xfffffffefL is bits 0 to
        // 35 without bit 4. For example, dirtyFlags 0x10 gives 0 here: the else branch zeroes
        // every local, no setter mask below contains 0x10, and only executeBindingsOn does any
        // work.
        if ((0xfffffffefL & dirtyFlags) != 0L) {
            // Every section repeats one pattern. Its mask is its own bit plus bits 34 and 35. It
            // fetches the LiveData from the model, or uses null without one, and re-registers it
            // under the section's id so observation follows the current model. safeUnbox then
            // turns a null LiveData or null value into false or 0. Here true gives VISIBLE (0) and
            // false gives GONE (8).
            long positionTextVisibleDirty = dirtyFlags & 0xc00000001L;
            if (positionTextVisibleDirty != 0L) {
                LiveData<Boolean> normalControlUIBottomFramePositionTextVisible;
                if (viewModel != null) {
                    normalControlUIBottomFramePositionTextVisible = viewModel.getNormalControlUIBottomFramePositionTextVisible();
                } else {
                    normalControlUIBottomFramePositionTextVisible = null;
                }
                updateLiveDataRegistration(0, normalControlUIBottomFramePositionTextVisible);
                boolean visible = ViewDataBinding.safeUnbox(normalControlUIBottomFramePositionTextVisible != null
                        ? normalControlUIBottomFramePositionTextVisible.getValue() : null);
                if (positionTextVisibleDirty != 0L) {
                    dirtyFlags |= visible ? 8796093022208L : 4398046511104L;
                }
                if (!visible) {
                    normalPositionTextVisibility = 8;
                } else {
                    normalPositionTextVisibility = 0;
                }
            } else {
                normalPositionTextVisibility = 0;
            }
            // Chooses between two dimension resources for the live control frame's bottom padding;
            // getDimension returns a float in pixels, which setPaddingBottom in the apply phase
            // takes as is.
            if ((dirtyFlags & 0xc00000002L) != 0L) {
                LiveData<Boolean> fullscreenLiveControlUIMarginEnable;
                if (viewModel != null) {
                    fullscreenLiveControlUIMarginEnable = viewModel.getFullscreenLiveControlUIMarginEnable();
                } else {
                    fullscreenLiveControlUIMarginEnable = null;
                }
                updateLiveDataRegistration(1, fullscreenLiveControlUIMarginEnable);
                Resources resources;
                int dimenRes;
                if (ViewDataBinding.safeUnbox(fullscreenLiveControlUIMarginEnable != null
                        ? fullscreenLiveControlUIMarginEnable.getValue() : null)) {
                    // Both branches read the resources from liveControlFrame and differ only in
                    // the dimension id, so a null LiveData, a null value or false all select the
                    // non-fullscreen margin.
                    resources = liveControlFrame.getResources();
                    dimenRes = R.dimen.content_player_fullscreen_dvr_margin;
                } else {
                    resources = liveControlFrame.getResources();
                    dimenRes = R.dimen.content_player_nonfullscreen_dvr_margin;
                }
                liveControlFramePadding = resources.getDimension(dimenRes);
            } else {
                liveControlFramePadding = 0.0F;
            }
            // A lone change of this value sets only bit 0x4; for example 0x4 & 0xc00000004 is
            // non-zero, so this section and the loadingProgress setter run while the other
            // sections keep their 0 fallbacks.
            long loadingProgressDirty = dirtyFlags & 0xc00000004L;
            if (loadingProgressDirty != 0L) {
                LiveData<Boolean> loadingProgressVisible;
                if (viewModel != null) {
                    loadingProgressVisible = viewModel.getLoadingProgressVisible();
                } else {
                    loadingProgressVisible = null;
                }
                updateLiveDataRegistration(2, loadingProgressVisible);
                boolean visible = ViewDataBinding.safeUnbox(loadingProgressVisible != null
                        ? loadingProgressVisible.getValue() : null);
                if (loadingProgressDirty != 0L) {
                    dirtyFlags |= visible ? 2305843009213693952L : 1152921504606846976L;
                }
                if (!visible) {
                    loadingProgressVisibility = 8;
                } else {
                    loadingProgressVisibility = 0;
                }
            } else {
                loadingProgressVisibility = 0;
            }
            // The value decides clickCover's visibility, not whether it is enabled: true shows the
            // cover, and false or a missing model removes it with GONE.
            long clickCoverDirty = dirtyFlags & 0xc00000008L;
            if (clickCoverDirty != 0L) {
                LiveData<Boolean> clickCoverEnabled;
                if (viewModel != null) {
                    clickCoverEnabled = viewModel.getClickCoverEnabled();
                } else {
                    clickCoverEnabled = null;
                }
                updateLiveDataRegistration(3, clickCoverEnabled);
                boolean visible = ViewDataBinding.safeUnbox(clickCoverEnabled != null ? clickCoverEnabled.getValue()
                        : null);
                if (clickCoverDirty != 0L) {
                    dirtyFlags |= visible ? 2251799813685248L : 1125899906842624L;
                }
                if (!visible) {
                    clickCoverVisibility = 8;
                } else {
                    clickCoverVisibility = 0;
                }
            } else {
                clickCoverVisibility = 0;
            }
            // The restartButtonVisible value is written to reloadButton in the apply phase; false
            // hides it with GONE.
            if ((dirtyFlags & 0xc00000020L) != 0L) {
                LiveData<Boolean> restartButtonVisible;
                if (viewModel != null) {
                    restartButtonVisible = viewModel.getRestartButtonVisible();
                } else {
                    restartButtonVisible = null;
                }
                updateLiveDataRegistration(5, restartButtonVisible);
                if (!ViewDataBinding.safeUnbox(restartButtonVisible != null ? restartButtonVisible.getValue() : null)) {
                    reloadButtonVisibility = 8;
                } else {
                    reloadButtonVisibility = 0;
                }
            } else {
                reloadButtonVisibility = 0;
            }
            // Visibility of liveControlFrame only; its padding was computed above from field id 1,
            // and both setter blocks target the same view.
            if ((dirtyFlags & 0xc00000040L) != 0L) {
                LiveData<Boolean> liveControlUIFrameVisible;
                if (viewModel != null) {
                    liveControlUIFrameVisible = viewModel.getLiveControlUIFrameVisible();
                } else {
                    liveControlUIFrameVisible = null;
                }
                updateLiveDataRegistration(6, liveControlUIFrameVisible);
                if (!ViewDataBinding.safeUnbox(liveControlUIFrameVisible != null ? liveControlUIFrameVisible.getValue()
                        : null)) {
                    liveControlFrameVisibility = 8;
                } else {
                    liveControlFrameVisibility = 0;
                }
            } else {
                liveControlFrameVisibility = 0;
            }
            // One visibility is computed here and applied to the fullscreen button of both the
            // normal and the fullscreen control layouts.
            long fullscreenButtonDirty = dirtyFlags & 0xc00000080L;
            if (fullscreenButtonDirty != 0L) {
                LiveData<Boolean> fullscreenButtonVisible;
                if (viewModel != null) {
                    fullscreenButtonVisible = viewModel.getFullscreenButtonVisible();
                } else {
                    fullscreenButtonVisible = null;
                }
                updateLiveDataRegistration(7, fullscreenButtonVisible);
                boolean visible = ViewDataBinding.safeUnbox(fullscreenButtonVisible != null
                        ? fullscreenButtonVisible.getValue() : null);
                if (fullscreenButtonDirty != 0L) {
                    dirtyFlags |= visible ? 144115188075855872L : 72057594037927936L;
                }
                if (!visible) {
                    fullscreenButtonVisibility = 8;
                } else {
                    fullscreenButtonVisibility = 0;
                }
            } else {
                fullscreenButtonVisibility = 0;
            }
            // Visibility of the normal-mode bottom control frame; false or a missing model gives
            // GONE.
            long normalBottomFrameDirty = dirtyFlags & 0xc00000100L;
            if (normalBottomFrameDirty != 0L) {
                LiveData<Boolean> normalControlUIBottomFrameVisible;
                if (viewModel != null) {
                    normalControlUIBottomFrameVisible = viewModel.getNormalControlUIBottomFrameVisible();
                } else {
                    normalControlUIBottomFrameVisible = null;
                }
                updateLiveDataRegistration(8, normalControlUIBottomFrameVisible);
                boolean visible = ViewDataBinding.safeUnbox(normalControlUIBottomFrameVisible != null
                        ? normalControlUIBottomFrameVisible.getValue() : null);
                if (normalBottomFrameDirty != 0L) {
                    dirtyFlags |= visible ? 549755813888L : 274877906944L;
                }
                if (!visible) {
                    normalBottomFrameVisibility = 8;
                } else {
                    normalBottomFrameVisibility = 0;
                }
            } else {
                normalBottomFrameVisibility = 0;
            }
            // This Integer is later passed to TextView.setText(int), so the view model must supply
            // a string resource id here, not a number to be displayed.
            if ((dirtyFlags & 0xc00000200L) != 0L) {
                LiveData<Integer> dvrStatusLabel;
                if (viewModel != null) {
                    dvrStatusLabel = viewModel.getDvrStatusLabel();
                } else {
                    dvrStatusLabel = null;
                }
                updateLiveDataRegistration(9, dvrStatusLabel);
                dvrStatusLabelText = ViewDataBinding.safeUnbox(dvrStatusLabel != null ? dvrStatusLabel.getValue() : null);
            } else {
                dvrStatusLabelText = 0;
            }
            // The integer is handed unchanged to bindSrcCompat for mboundView6, the same adapter
            // the icon sections below use.
            if ((dirtyFlags & 0xc00000400L) != 0L) {
                LiveData<Integer> dvrStatusLabelBackgroundResource;
                if (viewModel != null) {
                    dvrStatusLabelBackgroundResource = viewModel.getDvrStatusLabelBackgroundResource();
                } else {
                    dvrStatusLabelBackgroundResource = null;
                }
                updateLiveDataRegistration(10, dvrStatusLabelBackgroundResource);
                dvrStatusLabelBackground = ViewDataBinding.safeUnbox(dvrStatusLabelBackgroundResource != null
                        ? dvrStatusLabelBackgroundResource.getValue() : null);
            } else {
                dvrStatusLabelBackground = 0;
            }
            // Visibility of controlCenterFrame; the skip buttons inside the controls have their
            // own value under field id 30.
            long centerFrameDirty = dirtyFlags & 0xc00000800L;
            if (centerFrameDirty != 0L) {
                LiveData<Boolean> controlUICenterFrameVisible;
                if (viewModel != null) {
                    controlUICenterFrameVisible = viewModel.getControlUICenterFrameVisible();
                } else {
                    controlUICenterFrameVisible = null;
                }
                updateLiveDataRegistration(11, controlUICenterFrameVisible);
                boolean visible = ViewDataBinding.safeUnbox(controlUICenterFrameVisible != null
                        ? controlUICenterFrameVisible.getValue() : null);
                if (centerFrameDirty != 0L) {
                    dirtyFlags |= visible ? 9007199254740992L : 4503599627370496L;
                }
                if (!visible) {
                    controlCenterFrameVisibility = 8;
                } else {
                    controlCenterFrameVisibility = 0;
                }
            } else {
                controlCenterFrameVisibility = 0;
            }
            // Strings are not unboxed: a null model, LiveData or value leaves durationText null,
            // and that same text is written to both the fullscreen and the normal duration views.
            if ((0xc00001000L & dirtyFlags) != 0L) {
                LiveData<String> playbackDurationText;
                if (viewModel != null) {
                    playbackDurationText = viewModel.getPlaybackDurationText();
                } else {
                    playbackDurationText = null;
                }
                updateLiveDataRegistration(12, playbackDurationText);
                if (playbackDurationText != null) {
                    durationText = playbackDurationText.getValue();
                } else {
                    durationText = null;
                }
            } else {
                durationText = null;
            }
            // Drawable resource id shared by both fullscreen buttons; without a model it is 0.
            if ((dirtyFlags & 0xc00002000L) != 0L) {
                LiveData<Integer> fullscreenButtonResource;
                if (viewModel != null) {
                    fullscreenButtonResource = viewModel.getFullscreenButtonResource();
                } else {
                    fullscreenButtonResource = null;
                }
                updateLiveDataRegistration(13, fullscreenButtonResource);
                fullscreenButtonIcon = ViewDataBinding.safeUnbox(fullscreenButtonResource != null
                        ? fullscreenButtonResource.getValue() : null);
            } else {
                fullscreenButtonIcon = 0;
            }
            // One value drives two views in opposite directions: true shows adUi and hides
            // viewTogglePlayerController with GONE, false does the reverse. So whenever this
            // section runs, exactly one of the two ends up VISIBLE.
            long adFrameDirty = dirtyFlags & 0xc00004000L;
            if (adFrameDirty != 0L) {
                LiveData<Boolean> adFrameVisible;
                if (viewModel != null) {
                    adFrameVisible = viewModel.getAdFrameVisible();
                } else {
                    adFrameVisible = null;
                }
                updateLiveDataRegistration(14, adFrameVisible);
                boolean visible = ViewDataBinding.safeUnbox(adFrameVisible != null ? adFrameVisible.getValue() : null);
                if (adFrameDirty != 0L) {
                    dirtyFlags |= visible ? 576460752303423488L : 288230376151711744L;
                }
                if (visible) {
                    toggleControllerVisibility = 8;
                } else {
                    toggleControllerVisibility = 0;
                }
                if (visible) {
                    adUiVisibility = 0;
                } else {
                    adUiVisibility = 8;
                }
            } else {
                adUiVisibility = 0;
                toggleControllerVisibility = 0;
            }
            // the thumbnail frame stays INVISIBLE unless thumbnailVisible is true
            thumbnailFrameVisibility = 4;
            // False gives INVISIBLE (4) rather than GONE, so the play buttons keep their space in
            // the layout while hidden.
            if ((dirtyFlags & 0xc00008000L) != 0L) {
                LiveData<Boolean> playButtonVisible;
                if (viewModel != null) {
                    playButtonVisible = viewModel.getPlayButtonVisible();
                } else {
                    playButtonVisible = null;
                }
                updateLiveDataRegistration(15, playButtonVisible);
                if (!ViewDataBinding.safeUnbox(playButtonVisible != null ? playButtonVisible.getValue() : null)) {
                    playButtonVisibility = 4;
                } else {
                    playButtonVisibility = 0;
                }
            } else {
                playButtonVisibility = 0;
            }
            // Drawable resource id for mboundView9, passed to bindSrcCompat.
            if ((dirtyFlags & 0xc00010000L) != 0L) {
                LiveData<Integer> dvrSwitchIconResource;
                if (viewModel != null) {
                    dvrSwitchIconResource = viewModel.getDvrSwitchIconResource();
                } else {
                    dvrSwitchIconResource = null;
                }
                updateLiveDataRegistration(16, dvrSwitchIconResource);
                dvrSwitchIcon = ViewDataBinding.safeUnbox(dvrSwitchIconResource != null ? dvrSwitchIconResource.getValue()
                        : null);
            } else {
                dvrSwitchIcon = 0;
            }
            // Fullscreen counterpart of field id 0: one visibility covers both fullscreen position
            // and duration texts, and false gives GONE.
            long fullscreenPositionTextDirty = dirtyFlags & 0xc00020000L;
            if (fullscreenPositionTextDirty != 0L) {
                LiveData<Boolean> fullscreenControlUIBottomFramePositionTextVisible;
                if (viewModel != null) {
                    fullscreenControlUIBottomFramePositionTextVisible = viewModel.getFullscreenControlUIBottomFramePositionTextVisible();
                } else {
                    fullscreenControlUIBottomFramePositionTextVisible = null;
                }
                updateLiveDataRegistration(17, fullscreenControlUIBottomFramePositionTextVisible);
                boolean visible = ViewDataBinding.safeUnbox(fullscreenControlUIBottomFramePositionTextVisible != null
                        ? fullscreenControlUIBottomFramePositionTextVisible.getValue() : null);
                if (fullscreenPositionTextDirty != 0L) {
                    dirtyFlags |= visible ? 562949953421312L : 281474976710656L;
                }
                if (!visible) {
                    fullscreenPositionTextVisibility = 8;
                } else {
                    fullscreenPositionTextVisibility = 0;
                }
            } else {
                fullscreenPositionTextVisibility = 0;
            }
            // One visibility for the settings button in both control layouts.
            long settingsButtonDirty = dirtyFlags & 0xc00040000L;
            if (settingsButtonDirty != 0L) {
                LiveData<Boolean> settingsButtonVisible;
                if (viewModel != null) {
                    settingsButtonVisible = viewModel.getSettingsButtonVisible();
                } else {
                    settingsButtonVisible = null;
                }
                updateLiveDataRegistration(18, settingsButtonVisible);
                boolean visible = ViewDataBinding.safeUnbox(settingsButtonVisible != null
                        ? settingsButtonVisible.getValue() : null);
                if (settingsButtonDirty != 0L) {
                    dirtyFlags |= visible ? 137438953472L : 68719476736L;
                }
                if (!visible) {
                    settingsButtonVisibility = 8;
                } else {
                    settingsButtonVisibility = 0;
                }
            } else {
                settingsButtonVisibility = 0;
            }
            // A null model, LiveData or value yields a maximum of 0; only fullscreenSeekBar
            // receives it.
            if ((dirtyFlags & 0xc00080000L) != 0L) {
                LiveData<Integer> seekBarMax;
                if (viewModel != null) {
                    seekBarMax = viewModel.getSeekBarMax();
                } else {
                    seekBarMax = null;
                }
                updateLiveDataRegistration(19, seekBarMax);
                seekBarMaxValue = ViewDataBinding.safeUnbox(seekBarMax != null ? seekBarMax.getValue() : null);
            } else {
                seekBarMaxValue = 0;
            }
            // The same position string goes to three views: fullscreenPositionText, mboundView38
            // and normalPositionText.
            if ((dirtyFlags & 0xc00100000L) != 0L) {
                LiveData<String> playbackPositionText;
                if (viewModel != null) {
                    playbackPositionText = viewModel.getPlaybackPositionText();
                } else {
                    playbackPositionText = null;
                }
                updateLiveDataRegistration(20, playbackPositionText);
                if (playbackPositionText != null) {
                    positionText = playbackPositionText.getValue();
                } else {
                    positionText = null;
                }
            } else {
                positionText = null;
            }
            // Drawable resource id for mboundView35.
            if ((dirtyFlags & 0xc00200000L) != 0L) {
                LiveData<Integer> liveMarkerResource;
                if (viewModel != null) {
                    liveMarkerResource = viewModel.getLiveMarkerResource();
                } else {
                    liveMarkerResource = null;
                }
                updateLiveDataRegistration(21, liveMarkerResource);
                liveMarkerIcon = ViewDataBinding.safeUnbox(liveMarkerResource != null ? liveMarkerResource.getValue() : null);
            } else {
                liveMarkerIcon = 0;
            }
            // Progress for fullscreenSeekBar; a null value becomes 0.
            if ((dirtyFlags & 0xc00400000L) != 0L) {
                LiveData<Integer> seekBarProgress;
                if (viewModel != null) {
                    seekBarProgress = viewModel.getSeekBarProgress();
                } else {
                    seekBarProgress = null;
                }
                updateLiveDataRegistration(22, seekBarProgress);
                seekBarProgressValue = ViewDataBinding.safeUnbox(seekBarProgress != null ? seekBarProgress.getValue() : null);
            } else {
                seekBarProgressValue = 0;
            }
            // isFullscreen is registered under two ids, 23 here and 29 below, both read through
            // the same getter. One change therefore notifies both ids and dirties bits 0x800000
            // and 0x20000000, updating all six dependent views in one pass. Here true makes
            // mboundView22 VISIBLE and mboundView18 GONE, and false does the reverse.
            long fullscreenDirty = dirtyFlags & 0xc00800000L;
            if (fullscreenDirty != 0L) {
                MutableLiveData<Boolean> fullscreen;
                if (viewModel != null) {
                    fullscreen = viewModel.isFullscreen();
                } else {
                    fullscreen = null;
                }
                updateLiveDataRegistration(23, fullscreen);
                boolean isFullscreen = ViewDataBinding.safeUnbox(fullscreen != null ? fullscreen.getValue() : null);
                if (fullscreenDirty != 0L) {
                    dirtyFlags |= isFullscreen ? 36028797018963968L : 18014398509481984L;
                }
                if (isFullscreen) {
                    normalFrameVisibility = 8;
                } else {
                    normalFrameVisibility = 0;
                }
                if (isFullscreen) {
                    fullscreenFrameVisibility = 0;
                } else {
                    fullscreenFrameVisibility = 8;
                }
            } else {
                fullscreenFrameVisibility = 0;
                normalFrameVisibility = 0;
            }
            // Visibility of dvrStatusLabel; its text and background come from field ids 9 and 10.
            if ((dirtyFlags & 0xc01000000L) != 0L) {
                LiveData<Boolean> dvrStatusLabelVisible;
                if (viewModel != null) {
                    dvrStatusLabelVisible = viewModel.getDvrStatusLabelVisible();
                } else {
                    dvrStatusLabelVisible = null;
                }
                updateLiveDataRegistration(24, dvrStatusLabelVisible);
                if (!ViewDataBinding.safeUnbox(dvrStatusLabelVisible != null ? dvrStatusLabelVisible.getValue() : null)) {
                    dvrStatusLabelVisibility = 8;
                } else {
                    dvrStatusLabelVisibility = 0;
                }
            } else {
                dvrStatusLabelVisibility = 0;
            }
            // Visibility of the fullscreen bottom control frame; false or a missing model gives
            // GONE.
            long fullscreenBottomFrameDirty = dirtyFlags & 0xc02000000L;
            if (fullscreenBottomFrameDirty != 0L) {
                LiveData<Boolean> fullscreenControlUIBottomFrameVisible;
                if (viewModel != null) {
                    fullscreenControlUIBottomFrameVisible = viewModel.getFullscreenControlUIBottomFrameVisible();
                } else {
                    fullscreenControlUIBottomFrameVisible = null;
                }
                updateLiveDataRegistration(25, fullscreenControlUIBottomFrameVisible);
                boolean visible = ViewDataBinding.safeUnbox(fullscreenControlUIBottomFrameVisible != null
                        ? fullscreenControlUIBottomFrameVisible.getValue() : null);
                if (fullscreenBottomFrameDirty != 0L) {
                    dirtyFlags |= visible ? 35184372088832L : 17592186044416L;
                }
                if (!visible) {
                    fullscreenBottomFrameVisibility = 8;
                } else {
                    fullscreenBottomFrameVisibility = 0;
                }
            } else {
                fullscreenBottomFrameVisibility = 0;
            }
            // String resource id for mboundView10, applied through TextView.setText(int) like the
            // status label.
            if ((dirtyFlags & 0xc04000000L) != 0L) {
                LiveData<Integer> dvrSwitchText;
                if (viewModel != null) {
                    dvrSwitchText = viewModel.getDvrSwitchText();
                } else {
                    dvrSwitchText = null;
                }
                updateLiveDataRegistration(26, dvrSwitchText);
                dvrSwitchTextResource = ViewDataBinding.safeUnbox(dvrSwitchText != null ? dvrSwitchText.getValue() : null);
            } else {
                dvrSwitchTextResource = 0;
            }
            // Drawable resource id shared by both play buttons.
            if ((dirtyFlags & 0xc08000000L) != 0L) {
                LiveData<Integer> playButtonResource;
                if (viewModel != null) {
                    playButtonResource = viewModel.getPlayButtonResource();
                } else {
                    playButtonResource = null;
                }
                updateLiveDataRegistration(27, playButtonResource);
                playButtonIcon = ViewDataBinding.safeUnbox(playButtonResource != null ? playButtonResource.getValue() : null);
            } else {
                playButtonIcon = 0;
            }
            // Applied to the root view of the included layout; false gives INVISIBLE, and the
            // child's own contents are bound separately by executeBindingsOn.
            if ((dirtyFlags & 0xc10000000L) != 0L) {
                MutableLiveData<Boolean> playbackResumeVisible;
                if (viewModel != null) {
                    playbackResumeVisible = viewModel.getPlaybackResumeVisible();
                } else {
                    playbackResumeVisible = null;
                }
                updateLiveDataRegistration(28, playbackResumeVisible);
                if (!ViewDataBinding.safeUnbox(playbackResumeVisible != null ? playbackResumeVisible.getValue() : null)) {
                    playbackResumeVisibility = 4;
                } else {
                    playbackResumeVisibility = 0;
                }
            } else {
                playbackResumeVisibility = 0;
            }
            // Second registration of isFullscreen: true shows mboundView14 and mboundView39 and
            // removes mboundView11 and mboundView40 with GONE; false does the reverse.
            long fullscreen1Dirty = dirtyFlags & 0xc20000000L;
            if (fullscreen1Dirty != 0L) {
                MutableLiveData<Boolean> fullscreen;
                if (viewModel != null) {
                    fullscreen = viewModel.isFullscreen();
                } else {
                    fullscreen = null;
                }
                updateLiveDataRegistration(29, fullscreen);
                boolean isFullscreen = ViewDataBinding.safeUnbox(fullscreen != null ? fullscreen.getValue() : null);
                if (fullscreen1Dirty != 0L) {
                    dirtyFlags |= isFullscreen ? 2199023255552L : 1099511627776L;
                }
                if (isFullscreen) {
                    fullscreenOnlyVisibility = 0;
                } else {
                    fullscreenOnlyVisibility = 8;
                }
                if (isFullscreen) {
                    normalOnlyVisibility = 8;
                } else {
                    normalOnlyVisibility = 0;
                }
            } else {
                normalOnlyVisibility = 0;
                fullscreenOnlyVisibility = 0;
            }
            // One visibility for the backward and forward buttons of both layouts; false gives
            // INVISIBLE, so the buttons keep their space.
            if ((dirtyFlags & 0xc40000000L) != 0L) {
                LiveData<Boolean> controlUICenterFrameVisibleSkipVisible;
                if (viewModel != null) {
                    controlUICenterFrameVisibleSkipVisible = viewModel.getControlUICenterFrameVisibleSkipVisible();
                } else {
                    controlUICenterFrameVisibleSkipVisible = null;
                }
                updateLiveDataRegistration(30, controlUICenterFrameVisibleSkipVisible);
                if (!ViewDataBinding.safeUnbox(controlUICenterFrameVisibleSkipVisible != null
                        ? controlUICenterFrameVisibleSkipVisible.getValue() : null)) {
                    skipButtonVisibility = 4;
                } else {
                    skipButtonVisibility = 0;
                }
            } else {
                skipButtonVisibility = 0;
            }
            // With this section clean, the value falls back to 0, but the thumbnail setter tests
            // the same mask, so that 0 never reaches the view.
            long thumbnailDirty = dirtyFlags & 0xc80000000L;
            if (thumbnailDirty != 0L) {
                LiveData<Boolean> thumbnailVisible;
                if (viewModel != null) {
                    thumbnailVisible = viewModel.getThumbnailVisible();
                } else {
                    thumbnailVisible = null;
                }
                updateLiveDataRegistration(31, thumbnailVisible);
                boolean visible = ViewDataBinding.safeUnbox(thumbnailVisible != null ? thumbnailVisible.getValue()
                        : null);
                if (thumbnailDirty != 0L) {
                    dirtyFlags |= visible ? 140737488355328L : 70368744177664L;
                }
                if (visible) {
                    thumbnailFrameVisibility = 0;
                }
            } else {
                thumbnailFrameVisibility = 0;
            }
            // Ids 32 and 33 sit above bit 31, so their masks are 0xd00000000 (bit 32 with bits 34
            // and 35) and 0xe00000000 (bit 33 with bits 34 and 35). Here false removes
            // viewPlayerOverlay with GONE.
            if ((dirtyFlags & 0xd00000000L) != 0L) {
                LiveData<Boolean> controlUIVisible;
                if (viewModel != null) {
                    controlUIVisible = viewModel.getControlUIVisible();
                } else {
                    controlUIVisible = null;
                }
                updateLiveDataRegistration(32, controlUIVisible);
                if (!ViewDataBinding.safeUnbox(controlUIVisible != null ? controlUIVisible.getValue() : null)) {
                    overlayVisibility = 8;
                } else {
                    overlayVisibility = 0;
                }
            } else {
                overlayVisibility = 0;
            }
            // Visibility of dvrSwitch; its icon and label come from field ids 16 and 26.
            long dvrSwitchDirty = dirtyFlags & 0xe00000000L;
            if (dvrSwitchDirty != 0L) {
                LiveData<Boolean> dvrSwitchVisible;
                if (viewModel != null) {
                    dvrSwitchVisible = viewModel.getDvrSwitchVisible();
                } else {
                    dvrSwitchVisible = null;
                }
                updateLiveDataRegistration(33, dvrSwitchVisible);
                boolean visible = ViewDataBinding.safeUnbox(dvrSwitchVisible != null ? dvrSwitchVisible.getValue()
                        : null);
                if (dvrSwitchDirty != 0L) {
                    dirtyFlags |= visible ? Long.MIN_VALUE : 4611686018427387904L;
                }
                dvrSwitchVisibility = visible ? 0 : 8;
            } else {
                dvrSwitchVisibility = 0;
            }
        } else {
            // Reached when no bit but 0x10 is set; these assignments exist because Java requires
            // every local to be assigned before the apply phase reads it, and none of the setter
            // masks below can match.
            positionText = null;
            durationText = null;
            adUiVisibility = 0;
            controlCenterFrameVisibility = 0;
            dvrStatusLabelVisibility = 0;
            dvrSwitchVisibility = 0;
            fullscreenButtonVisibility = 0;
            fullscreenButtonIcon = 0;
            clickCoverVisibility = 0;
            fullscreenBottomFrameVisibility = 0;
            fullscreenPositionTextVisibility = 0;
            seekBarMaxValue = 0;
            seekBarProgressValue = 0;
            liveControlFramePadding = 0.0F;
            playbackResumeVisibility = 0;
            liveControlFrameVisibility = 0;
            loadingProgressVisibility = 0;
            dvrSwitchTextResource = 0;
            normalOnlyVisibility = 0;
            fullscreenOnlyVisibility = 0;
            normalFrameVisibility = 0;
            fullscreenFrameVisibility = 0;
            liveMarkerIcon = 0;
            dvrStatusLabelBackground = 0;
            dvrStatusLabelText = 0;
            dvrSwitchIcon = 0;
            normalBottomFrameVisibility = 0;
            normalPositionTextVisibility = 0;
            playButtonVisibility = 0;
            playButtonIcon = 0;
            reloadButtonVisibility = 0;
            settingsButtonVisibility = 0;
            thumbnailFrameVisibility = 0;
            overlayVisibility = 0;
            toggleControllerVisibility = 0;
            skipButtonVisibility = 0;
        }
        // Apply phase: each block repeats its section's mask, so a view is written only when its
        // own source value, the model or the whole binding changed.
        if ((dirtyFlags & 0xc00004000L) != 0L) {
            this.adUi.setVisibility(adUiVisibility);
            this.viewTogglePlayerController.setVisibility(toggleControllerVisibility);
        }
        // The four skip buttons, two per control layout, always receive the same visibility.
        if ((dirtyFlags & 0xc40000000L) != 0L) {
            this.backwardButton.setVisibility(skipButtonVisibility);
            this.backwardButtonFullscreen.setVisibility(skipButtonVisibility);
            this.forwardButton.setVisibility(skipButtonVisibility);
            this.forwardButtonFullscreen.setVisibility(skipButtonVisibility);
        }
        if ((dirtyFlags & 0xc00000008L) != 0L) {
            this.clickCover.setVisibility(clickCoverVisibility);
        }
        if ((dirtyFlags & 0xc00000800L) != 0L) {
            this.controlCenterFrame.setVisibility(controlCenterFrameVisibility);
        }
        if ((dirtyFlags & 0xc01000000L) != 0L) {
            this.dvrStatusLabel.setVisibility(dvrStatusLabelVisibility);
        }
        if ((dirtyFlags & 0xe00000000L) != 0L) {
            this.dvrSwitch.setVisibility(dvrSwitchVisibility);
        }
        if ((dirtyFlags & 0xc00000080L) != 0L) {
            this.fullscreenButton.setVisibility(fullscreenButtonVisibility);
            this.fullscreenButtonFullscreen.setVisibility(fullscreenButtonVisibility);
        }
        if ((dirtyFlags & 0xc00002000L) != 0L) {
            // The same resource id is passed to bindSrcCompat for the fullscreen button of both
            // layouts.
            BindingAdapterKt.bindSrcCompat(this.fullscreenButton, fullscreenButtonIcon);
            BindingAdapterKt.bindSrcCompat(this.fullscreenButtonFullscreen, fullscreenButtonIcon);
        }
        if ((dirtyFlags & 0xc02000000L) != 0L) {
            this.fullscreenControlBottomFrame.setVisibility(fullscreenBottomFrameVisibility);
        }
        if ((dirtyFlags & 0xc00020000L) != 0L) {
            this.fullscreenDurationText.setVisibility(fullscreenPositionTextVisibility);
            this.fullscreenPositionText.setVisibility(fullscreenPositionTextVisibility);
        }
        if ((dirtyFlags & 0xc00001000L) != 0L) {
            // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so
            // frequent duration updates with equal strings do not reset the text.
            TextViewBindingAdapter.setText(this.fullscreenDurationText, durationText);
            TextViewBindingAdapter.setText(this.normalDurationText, durationText);
        }
        if ((dirtyFlags & 0xc00100000L) != 0L) {
            TextViewBindingAdapter.setText(this.fullscreenPositionText, positionText);
            TextViewBindingAdapter.setText(this.mboundView38, positionText);
            TextViewBindingAdapter.setText(this.normalPositionText, positionText);
        }
        if ((dirtyFlags & 0xc00080000L) != 0L) {
            // The maximum is written before the progress, which matters when both change in one
            // pass. For example, with an old max of 100, a new max of 600 and a progress of 450,
            // setting the progress first would clamp it to 100; in this order it stays 450.
            this.fullscreenSeekBar.setMax(seekBarMaxValue);
        }
        if ((dirtyFlags & 0xc00400000L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.fullscreenSeekBar, seekBarProgressValue);
        }
        if ((dirtyFlags & 0xc10000000L) != 0L) {
            // Visibility goes on the included layout's root view, not on a view inside it.
            this.layoutDialogPlaybackResume.getRoot().setVisibility(playbackResumeVisibility);
        }
        if ((dirtyFlags & 0xc00000002L) != 0L) {
            // Applies the dimension chosen from field id 1 as liveControlFrame's bottom padding.
            ViewBindingAdapter.setPaddingBottom(this.liveControlFrame, liveControlFramePadding);
        }
        if ((dirtyFlags & 0xc00000040L) != 0L) {
            this.liveControlFrame.setVisibility(liveControlFrameVisibility);
        }
        if ((dirtyFlags & 0xc00000004L) != 0L) {
            this.loadingProgress.setVisibility(loadingProgressVisibility);
        }
        if ((dirtyFlags & 0xc04000000L) != 0L) {
            // The integer is a string resource id, so the view shows the resolved string rather
            // than the number.
            this.mboundView10.setText(dvrSwitchTextResource);
        }
        if ((dirtyFlags & 0xc20000000L) != 0L) {
            // The second isFullscreen registration drives these four views: 11 and 40 show in
            // normal mode, 14 and 39 in fullscreen.
            this.mboundView11.setVisibility(normalOnlyVisibility);
            this.mboundView14.setVisibility(fullscreenOnlyVisibility);
            this.mboundView39.setVisibility(fullscreenOnlyVisibility);
            this.mboundView40.setVisibility(normalOnlyVisibility);
        }
        if ((dirtyFlags & 0xc00800000L) != 0L) {
            // The first isFullscreen registration drives this pair: mboundView18 shows in normal
            // mode and mboundView22 in fullscreen.
            this.mboundView18.setVisibility(normalFrameVisibility);
            this.mboundView22.setVisibility(fullscreenFrameVisibility);
        }
        if ((dirtyFlags & 0xc00200000L) != 0L) {
            BindingAdapterKt.bindSrcCompat(this.mboundView35, liveMarkerIcon);
        }
        if ((dirtyFlags & 0xc00000400L) != 0L) {
            BindingAdapterKt.bindSrcCompat(this.mboundView6, dvrStatusLabelBackground);
        }
        if ((dirtyFlags & 0xc00000200L) != 0L) {
            // As with mboundView10, the integer is treated as a string resource id.
            this.mboundView7.setText(dvrStatusLabelText);
        }
        if ((dirtyFlags & 0xc00010000L) != 0L) {
            BindingAdapterKt.bindSrcCompat(this.mboundView9, dvrSwitchIcon);
        }
        if ((dirtyFlags & 0xc00000100L) != 0L) {
            this.noramlControlBottomFrame.setVisibility(normalBottomFrameVisibility);
        }
        if ((dirtyFlags & 0xc00000001L) != 0L) {
            // The normal duration, position and slash separator always share one visibility, so
            // they appear and disappear together.
            this.normalDurationText.setVisibility(normalPositionTextVisibility);
            this.normalPositionText.setVisibility(normalPositionTextVisibility);
            this.normalSlashText.setVisibility(normalPositionTextVisibility);
        }
        if ((dirtyFlags & 0xc00008000L) != 0L) {
            // Both play buttons share one visibility, and further down one icon resource.
            this.playButton.setVisibility(playButtonVisibility);
            this.playButtonFullscreen.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 0xc08000000L) != 0L) {
            BindingAdapterKt.bindSrcCompat(this.playButton, playButtonIcon);
            BindingAdapterKt.bindSrcCompat(this.playButtonFullscreen, playButtonIcon);
        }
        if ((dirtyFlags & 0xc00000020L) != 0L) {
            this.reloadButton.setVisibility(reloadButtonVisibility);
        }
        if ((dirtyFlags & 0xc00040000L) != 0L) {
            this.settingsOpenButton.setVisibility(settingsButtonVisibility);
            this.settingsOpenButtonFullscreen.setVisibility(settingsButtonVisibility);
        }
        // INVISIBLE unless the thumbnailVisible value is true.
        if ((dirtyFlags & 0xc80000000L) != 0L) {
            this.thumbnailFrame.setVisibility(thumbnailFrameVisibility);
        }
        if ((dirtyFlags & 0xd00000000L) != 0L) {
            this.viewPlayerOverlay.setVisibility(overlayVisibility);
        }
        // Runs the included binding's pending work after the parent has set that layout's root
        // visibility, so the playback-resume contents are refreshed on the same pass.
        executeBindingsOn(this.layoutDialogPlaybackResume);
    }


}
