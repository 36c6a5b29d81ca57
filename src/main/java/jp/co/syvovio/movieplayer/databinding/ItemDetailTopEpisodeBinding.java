package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

/**
 * Binding for item_detail_top_episode: the episode header, its summary, banner and SNS links.
 */
public abstract class ItemDetailTopEpisodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView banner;

    /**
     * A child binding for an included layout; the subclass places its root inside linkSection and
     * forwards invalidation and rebinds to it.
     */
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.ItemDetailCommonSnsBinding layoutItemDetailEpisodeSns;

    /**
     * Child binding for the included episode info layout, which the subclass maps directly under
     * the root view.
     */
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.ItemDetailTopEpisodeInfoBinding layoutItemDetailTopEpisodeInfo;

    @NonNull
    public final android.widget.LinearLayout layoutSummary;

    @NonNull
    public final android.widget.LinearLayout layoutSummaryArea;

    /**
     * Holds the SNS include; the subclass reaches it through the include mapping rather than
     * through an entry in its id table.
     */
    @NonNull
    public final android.widget.LinearLayout linkSection;

    @NonNull
    public final android.widget.LinearLayout summarySection;

    @NonNull
    public final android.widget.TextView textSummary;

    /**
     * Typed as ConstraintLayout, so changing that element to another view class in the layout
     * breaks the cast in the subclass constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout textSummaryButton;

    @NonNull
    public final android.widget.TextView textSummaryCopyright;

    /**
     * An ImageView despite the text prefix in its name; the subclass casts slot 10 to ImageView.
     */
    @NonNull
    public final android.widget.ImageView textSummaryImage;

    @NonNull
    public final android.widget.TextView textSummaryLabel;

    /**
     * Parameters come in alphabetical order of field name, not layout order, and the subclass must
     * pass the matching array slot for each; for example banner is slot 12 and linkSection slot 1.
     */
    protected ItemDetailTopEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView banner
        , jp.co.syvovio.movieplayer.databinding.ItemDetailCommonSnsBinding layoutItemDetailEpisodeSns
        , jp.co.syvovio.movieplayer.databinding.ItemDetailTopEpisodeInfoBinding layoutItemDetailTopEpisodeInfo
        , android.widget.LinearLayout layoutSummary
        , android.widget.LinearLayout layoutSummaryArea
        , android.widget.LinearLayout linkSection
        , android.widget.LinearLayout summarySection
        , android.widget.TextView textSummary
        , androidx.constraintlayout.widget.ConstraintLayout textSummaryButton
        , android.widget.TextView textSummaryCopyright
        , android.widget.ImageView textSummaryImage
        , android.widget.TextView textSummaryLabel
        ) {
        // _localFieldCount is 2 in the subclass, one observed field per child binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.layoutItemDetailEpisodeSns = layoutItemDetailEpisodeSns;
        this.layoutItemDetailTopEpisodeInfo = layoutItemDetailTopEpisodeInfo;
        this.layoutSummary = layoutSummary;
        this.layoutSummaryArea = layoutSummaryArea;
        this.linkSection = linkSection;
        this.summarySection = summarySection;
        this.textSummary = textSummary;
        this.textSummaryButton = textSummaryButton;
        this.textSummaryCopyright = textSummaryCopyright;
        this.textSummaryImage = textSummaryImage;
        this.textSummaryLabel = textSummaryLabel;
    }

    @NonNull
    public static ItemDetailTopEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailTopEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailTopEpisodeBinding>inflateInternal(inflater, R.layout.item_detail_top_episode, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailTopEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailTopEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the inflated root has no parent layout
        // parameters.
        return ViewDataBinding.<ItemDetailTopEpisodeBinding>inflateInternal(inflater, R.layout.item_detail_top_episode, null, false, component);
    }

    public static ItemDetailTopEpisodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailTopEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_detail_top_episode; the cast relies on the library
        // returning this binding type for it.
        return (ItemDetailTopEpisodeBinding)bind(component, view, R.layout.item_detail_top_episode);
    }
}
