/*
 * Binds the episode detail screen's views to two view models, turning their LiveData booleans and
 * integers into view visibility, seek bar max and progress, and two flags on included layouts.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, re-reads only the properties whose bits
 * are set, re-registers observers on them and writes the derived values to the views. Five
 * included layouts are carried as child bindings, and invalidation, pending checks, the lifecycle
 * owner and each binding pass are forwarded to them. LiveData is observed only after a lifecycle
 * owner has been set.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class FragmentEpisodeDetailBindingImpl extends FragmentEpisodeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 22 to match the bindings array filled by mapBindings. Each setIncludes call names
        // the parent view index, then for each include gives its layout name, the bindings[] slot
        // that receives the child binding and its layout resource, so layout_toolbar_normal inside
        // view 0 lands in bindings[9].
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_normal"},
            new int[] {9},
            new int[] {R.layout.layout_toolbar_normal});
        // View 1 holds two includes, which become bindings[11] and bindings[12]; these are the
        // mboundView11 and mboundView12 fields that later receive the noContents and progress
        // values.
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_contents", "layout_progress"},
            new int[] {11, 12},
            new int[] {R.layout.layout_no_contents,
                R.layout.layout_progress});
        sIncludes.setIncludes(6, 
            new String[] {"layout_reload"},
            new int[] {10},
            new int[] {R.layout.layout_reload});
        sIncludes.setIncludes(8, 
            new String[] {"frame_playback_settings"},
            new int[] {13},
            new int[] {R.layout.frame_playback_settings});
        // Views that carry an id but no binding expression are found by id and stored at fixed
        // slots 14 through 21, which the constructor hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player_fragment_container, 14);
        sViewsWithIds.put(R.id.detail_recycler_view, 15);
        sViewsWithIds.put(R.id.detail_tab_area, 16);
        sViewsWithIds.put(R.id.detail_tab_frame, 17);
        sViewsWithIds.put(R.id.bottom_sheet_space, 18);
        sViewsWithIds.put(R.id.bottom_sheet_overlay, 19);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 20);
        sViewsWithIds.put(R.id.settings_close_button, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Child binding for the no-contents include; executeBindings pushes the unboxed
     * viewModel.noContents value into it.
     */
    @NonNull
    private final jp.co.syvovio.movieplayer.databinding.LayoutNoContentsBinding mboundView11;
    /**
     * Child binding for the progress include; executeBindings pushes the unboxed
     * viewModel.progress value into it.
     */
    @NonNull
    private final jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the inflated view tree once and fills a 22-slot array using sIncludes and
     * sViewsWithIds, then the private constructor casts each slot to its view or child binding
     * type.
     */
    public FragmentEpisodeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 tells the base class how many local field ids this binding observes, matching ids
        // 0 through 10 handled in onFieldChange; the remaining arguments are bindings[] slots cast
        // to the base class's view and child binding fields.
        super(bindingComponent, root, 11
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (jp.co.syvovio.movieplayer.widgets.AlphaOverlayView) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) bindings[10]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (jp.co.syvovio.movieplayer.databinding.FramePlaybackSettingsBinding) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[5]
            );
        // Bound views carry a layout tag that mapBindings uses to find them; once they are mapped,
        // the tag is cleared so the view's tag is free again.
        this.detailFrame.setTag(null);
        this.frameEpisode.setTag(null);
        this.imageEpisodeThumbnail.setTag(null);
        // setContainedBinding links an included binding to this one so that its rebind requests
        // are handled through this binding's schedule.
        setContainedBinding(this.layoutReload);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.co.syvovio.movieplayer.databinding.LayoutNoContentsBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.outerSeekBar.setTag(null);
        this.playButton.setTag(null);
        setContainedBinding(this.playbackSettingsLayout);
        setContainedBinding(this.toolbarLayout);
        this.viewEpisodeThumbnailCover.setTag(null);
        // Stores this binding on the root view, then invalidateAll replaces the all-ones initial
        // mDirtyFlags with only the full-rebind bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns bit 0x2000 (full rebind) instead of OR-ing it in. Every mask tested in
     * executeBindings includes 0x2000, so the next pass re-reads every property; each included
     * binding is invalidated as well because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        toolbarLayout.invalidateAll();
        layoutReload.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        playbackSettingsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any of the five included bindings has work
     * pending; the own flags are read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutReload.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (playbackSettingsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id to the two typed setters. Any other id returns false and changes
     * nothing, while a value of the wrong type for a known id fails with ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sharedViewModel == variableId) {
            setSharedViewModel((jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailSharedViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 appears in all six shared-model masks in executeBindings (0x2802, 0x2810, 0x2820,
     * 0x2880, 0x2900, 0x2a00). The next pass therefore re-reads every LiveData from the new object
     * and moves each observer off the old one; the views change only when that pass runs, not
     * inside this call.
     */
    @Override
    public void setSharedViewModel(@Nullable jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailSharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.sharedViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is part of masks 0x3001 and 0x3004, so a new view model causes progress and
     * noContents to be re-read and re-observed; with null, both become false through safeUnbox.
     */
    @Override
    public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to each included binding so their LiveData expressions are observed
     * under the same lifecycle; until an owner is set, this binding's LiveData registrations
     * deliver no changes.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        layoutReload.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        playbackSettingsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0, 1, 2, 4, 5, 7, 8, 9) or an
     * included binding's slot (3, 6, 10). Returning true makes the base class request a rebind, so
     * an unknown id, which returns false, triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelOuterSeekBarProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNoContents((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeToolbarLayout((jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding) object, fieldId);
            case 4 :
                return onChangeSharedViewModelOuterSeekBarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSharedViewModelEpisodeThumbnailVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangePlaybackSettingsLayout((jp.co.syvovio.movieplayer.databinding.FramePlaybackSettingsBinding) object, fieldId);
            case 7 :
                return onChangeSharedViewModelEpisodeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeSharedViewModelIsFullscreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeSharedViewModelOuterSeekBarMax((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeLayoutReload((jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the property dirty; any other fieldId is ignored.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by masks 0x2bb2 and 0x2802, so a progress change re-reads
     * outerSeekBarProgress and updates only the seek bar's progress.
     */
    private boolean onChangeSharedViewModelOuterSeekBarProgress(androidx.lifecycle.LiveData<java.lang.Integer> SharedViewModelOuterSeekBarProgress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 leads only to re-reading noContents and passing it to mboundView11.
     */
    private boolean onChangeViewModelNoContents(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoContents, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x8, 0x40 or 0x400. A change reported by an included
     * binding therefore only makes hasPendingBindings true and triggers a pass whose visible
     * effect comes from the executeBindingsOn calls at its end.
     */
    private boolean onChangeToolbarLayout(jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSharedViewModelOuterSeekBarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> SharedViewModelOuterSeekBarVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives three views at once: the thumbnail image, the play button and the thumbnail
     * cover.
     */
    private boolean onChangeSharedViewModelEpisodeThumbnailVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SharedViewModelEpisodeThumbnailVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlaybackSettingsLayout(jp.co.syvovio.movieplayer.databinding.FramePlaybackSettingsBinding PlaybackSettingsLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSharedViewModelEpisodeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SharedViewModelEpisodeVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 maps through mask 0x2900 to the detail frame's visibility and nothing else.
     */
    private boolean onChangeSharedViewModelIsFullscreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SharedViewModelIsFullscreen, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads outerSeekBarMax and calls setMax; the progress is re-applied only if its
     * own bit 0x2 is also set.
     */
    private boolean onChangeSharedViewModelOuterSeekBarMax(androidx.lifecycle.LiveData<java.lang.Integer> SharedViewModelOuterSeekBarMax, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutReload(jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding LayoutReload, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change arriving during the pass sets
     * fresh bits and schedules another pass. The pass first reads the flagged properties and
     * re-registers their observers, then writes derived values to views under the same masks, then
     * runs the included bindings. Example: only isFullscreen changed gives 0x100; 0x100 & 0x2bb2
     * and 0x100 & 0x2900 are nonzero and every other inner mask gives zero, so only
     * detailFrame.setVisibility runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals so all checks in this pass use one consistent
        // pair of objects.
        jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailSharedViewModel sharedViewModel = mSharedViewModel;
        // Derived values start at null, 0 or false and keep them when their block is skipped; a
        // view is written only under the same mask that computes its value, so a skipped default
        // is never applied.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sharedViewModelEpisodeThumbnailVisible = null;
        int sharedViewModelEpisodeThumbnailVisibleViewVISIBLEViewINVISIBLE = 0;
        int sharedViewModelEpisodeThumbnailVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sharedViewModelEpisodeVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeVisibleGetViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> sharedViewModelOuterSeekBarProgress = null;
        int androidxDatabindingViewDataBindingSafeUnboxSharedViewModelOuterSeekBarProgressGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> sharedViewModelOuterSeekBarMax = null;
        int androidxDatabindingViewDataBindingSafeUnboxSharedViewModelOuterSeekBarMaxGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoContentsGetBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> sharedViewModelOuterSeekBarVisible = null;
        jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailViewModel viewModel = mViewModel;
        int sharedViewModelOuterSeekBarVisibleViewVISIBLEViewGONE = 0;
        int sharedBooleanViewModelIsFullscreenValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoContents = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sharedViewModelIsFullscreen = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSharedViewModelOuterSeekBarVisibleGetBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSharedViewModelIsFullscreenGetBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeVisibleGetBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeThumbnailVisibleGetBoolean = false;

        // 0x2bb2 is the union of the six shared-model masks below; when no shared-model bit is
        // set, all six checks are skipped at once.
        if ((dirtyFlags & 0x2bb2L) != 0) {


            if ((dirtyFlags & 0x2802L) != 0) {

                    if (sharedViewModel != null) {
                        // read SharedViewModel.outerSeekBarProgress
                        sharedViewModelOuterSeekBarProgress = sharedViewModel.getOuterSeekBarProgress();
                    }
                    // Called even when the LiveData is null: registering null at slot 1 drops the
                    // observer on any LiveData previously bound there, so a cleared view model
                    // stops driving the seek bar.
                    updateLiveDataRegistration(1, sharedViewModelOuterSeekBarProgress);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SharedViewModel.outerSeekBarProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelOuterSeekBarProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelOuterSeekBarProgress != null ? sharedViewModelOuterSeekBarProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x2810L) != 0) {

                    if (sharedViewModel != null) {
                        // read SharedViewModel.outerSeekBarVisible
                        sharedViewModelOuterSeekBarVisible = sharedViewModel.getOuterSeekBarVisible();
                    }
                    updateLiveDataRegistration(4, sharedViewModelOuterSeekBarVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SharedViewModel.outerSeekBarVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelOuterSeekBarVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelOuterSeekBarVisible != null ? sharedViewModelOuterSeekBarVisible.getValue() : null);
                if((dirtyFlags & 0x2810L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelOuterSeekBarVisibleGetBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // A null view model or null value unboxes to false, which hides the seek bar
                    // with GONE.
                    sharedViewModelOuterSeekBarVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSharedViewModelOuterSeekBarVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2820L) != 0) {

                    if (sharedViewModel != null) {
                        // read SharedViewModel.episodeThumbnailVisible
                        sharedViewModelEpisodeThumbnailVisible = sharedViewModel.getEpisodeThumbnailVisible();
                    }
                    updateLiveDataRegistration(5, sharedViewModelEpisodeThumbnailVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SharedViewModel.episodeThumbnailVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeThumbnailVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelEpisodeThumbnailVisible != null ? sharedViewModelEpisodeThumbnailVisible.getValue() : null);
                if((dirtyFlags & 0x2820L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeThumbnailVisibleGetBoolean) {
                            dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                    // The thumbnail image uses INVISIBLE and keeps its layout space when hidden,
                    // while the play button and cover use GONE and take no space; with a null
                    // value all three are hidden.
                    sharedViewModelEpisodeThumbnailVisibleViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeThumbnailVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    sharedViewModelEpisodeThumbnailVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeThumbnailVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2880L) != 0) {

                    if (sharedViewModel != null) {
                        // read SharedViewModel.episodeVisible
                        sharedViewModelEpisodeVisible = sharedViewModel.getEpisodeVisible();
                    }
                    updateLiveDataRegistration(7, sharedViewModelEpisodeVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SharedViewModel.episodeVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelEpisodeVisible != null ? sharedViewModelEpisodeVisible.getValue() : null);
                if((dirtyFlags & 0x2880L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeVisibleGetBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // A false or missing episodeVisible makes frameEpisode GONE.
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeVisibleGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2900L) != 0) {

                    if (sharedViewModel != null) {
                        // read SharedViewModel.isFullscreen
                        sharedViewModelIsFullscreen = sharedViewModel.isFullscreen();
                    }
                    updateLiveDataRegistration(8, sharedViewModelIsFullscreen);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SharedViewModel.isFullscreen.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelIsFullscreenGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelIsFullscreen != null ? sharedViewModelIsFullscreen.getValue() : null);
                if((dirtyFlags & 0x2900L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelIsFullscreenGetBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // the detail frame is hidden while the player is fullscreen
                    sharedBooleanViewModelIsFullscreenValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSharedViewModelIsFullscreenGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Max is read under its own mask 0x2a00, separate from the progress mask 0x2802, so
            // either value can change without the other being re-read.
            if ((dirtyFlags & 0x2a00L) != 0) {

                    if (sharedViewModel != null) {
                        // read SharedViewModel.outerSeekBarMax
                        sharedViewModelOuterSeekBarMax = sharedViewModel.getOuterSeekBarMax();
                    }
                    updateLiveDataRegistration(9, sharedViewModelOuterSeekBarMax);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(SharedViewModel.outerSeekBarMax.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelOuterSeekBarMaxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelOuterSeekBarMax != null ? sharedViewModelOuterSeekBarMax.getValue() : null);
            }
        }
        // 0x3005 is the union of the two view model masks; 0x3001 and 0x3004 each combine full
        // rebind, the view model bit and one property bit.
        if ((dirtyFlags & 0x3005L) != 0) {


            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Slot 0 matches case 0 in onFieldChange, which sets bit 0x1, so later
                    // progress changes route back to mask 0x3001.
                    updateLiveDataRegistration(0, viewModelProgress);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noContents
                        viewModelNoContents = viewModel.getNoContents();
                    }
                    updateLiveDataRegistration(2, viewModelNoContents);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.noContents.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoContentsGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoContents != null ? viewModelNoContents.getValue() : null);
            }
        }
        // View writes start here, each guarded by the mask of the block that computed its value.
        if ((dirtyFlags & 0x2900L) != 0) {

            this.detailFrame.setVisibility(sharedBooleanViewModelIsFullscreenValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            this.frameEpisode.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelEpisodeVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            this.imageEpisodeThumbnail.setVisibility(sharedViewModelEpisodeThumbnailVisibleViewVISIBLEViewINVISIBLE);
            this.playButton.setVisibility(sharedViewModelEpisodeThumbnailVisibleViewVISIBLEViewGONE);
            this.viewEpisodeThumbnailCover.setVisibility(sharedViewModelEpisodeThumbnailVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // Passes the flag into the included layout's own variable; that binding applies it to
            // its views when executeBindingsOn runs it at the end of this pass.
            this.mboundView11.setNoContents(androidxDatabindingViewDataBindingSafeUnboxViewModelNoContentsGetBoolean);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.mboundView12.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetBoolean);
        }
        // setMax runs before the progress write because a SeekBar clamps progress to its current
        // max. With an old max of 100 and new values of max 500 and progress 300, the reverse
        // order would leave progress at 100 on a full rebind.
        if ((dirtyFlags & 0x2a00L) != 0) {

            this.outerSeekBar.setMax(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelOuterSeekBarMaxGetValue);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            SeekBarBindingAdapter.setProgress(this.outerSeekBar, androidxDatabindingViewDataBindingSafeUnboxSharedViewModelOuterSeekBarProgressGetValue);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            this.outerSeekBar.setVisibility(sharedViewModelOuterSeekBarVisibleViewVISIBLEViewGONE);
        }
        // Included bindings run last, so values pushed into mboundView11 and mboundView12 above
        // reach their views in this same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(layoutReload);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(playbackSettingsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): sharedViewModel.outerSeekBarProgress
        flag 2 (0x4L): viewModel.noContents
        flag 3 (0x8L): toolbarLayout
        flag 4 (0x10L): sharedViewModel.outerSeekBarVisible
        flag 5 (0x20L): sharedViewModel.episodeThumbnailVisible
        flag 6 (0x40L): playbackSettingsLayout
        flag 7 (0x80L): sharedViewModel.episodeVisible
        flag 8 (0x100L): sharedViewModel.isFullscreen
        flag 9 (0x200L): sharedViewModel.outerSeekBarMax
        flag 10 (0x400L): layoutReload
        flag 11 (0x800L): sharedViewModel
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): full rebind
        flags 14/15 (0x4000L/0x8000L) and 18/19 (0x40000L/0x80000L): sharedViewModel.episodeThumbnailVisible false/true
        flags 16/17 (0x10000L/0x20000L): sharedViewModel.episodeVisible false/true
        flags 20/21 (0x100000L/0x200000L): sharedViewModel.outerSeekBarVisible false/true
        flags 22/23 (0x400000L/0x800000L): sharedViewModel.isFullscreen false/true
    flag mapping end*/
}
