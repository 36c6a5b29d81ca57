/*
 * Typed holder for the official-site and social link section. It exposes five dividers, four
 * layoutOfficial rows, four layoutClickableOfficial layouts and a Space, each a final field set
 * once by the subclass constructor. Instances come from inflate, which passes the layout id to
 * ViewDataBinding.inflateInternal, or from bind on a view already inflated from that layout.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent(). The layout has no
 * variables, so showing or hiding rows and attaching click handlers is left to whoever holds these
 * fields.
 */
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
 * Binding for item_detail_common_sns: the official site and SNS link rows with their dividers.
 */
public abstract class ItemDetailCommonSnsBinding extends ViewDataBinding {
    /**
     * divider1 through divider5 are typed as plain View, so only View methods such as
     * setVisibility are available without a cast.
     */
    @NonNull
    public final android.view.View divider1;

    @NonNull
    public final android.view.View divider2;

    @NonNull
    public final android.view.View divider3;

    @NonNull
    public final android.view.View divider4;

    @NonNull
    public final android.view.View divider5;

    /**
     * Each layoutClickableOfficial view has its own id, separate from the matching layoutOfficial
     * view, so a listener set on one is not set on the other.
     */
    @NonNull
    public final android.widget.LinearLayout layoutClickableOfficialInstagram;

    @NonNull
    public final android.widget.LinearLayout layoutClickableOfficialSite;

    @NonNull
    public final android.widget.LinearLayout layoutClickableOfficialTiktok;

    @NonNull
    public final android.widget.LinearLayout layoutClickableOfficialTwitter;

    /**
     * Typed as LinearLayout, so LinearLayout calls need no cast.
     */
    @NonNull
    public final android.widget.LinearLayout layoutOfficialInstagram;

    @NonNull
    public final android.widget.LinearLayout layoutOfficialSite;

    @NonNull
    public final android.widget.LinearLayout layoutOfficialTiktok;

    @NonNull
    public final android.widget.LinearLayout layoutOfficialTwitter;

    /**
     * An android.widget.Space only takes up room and draws nothing.
     */
    @NonNull
    public final android.widget.Space space;

    /**
     * Fourteen view parameters in field order. The subclass must pass them in exactly this
     * sequence, and because several share a type, a swap would still compile.
     */
    protected ItemDetailCommonSnsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , android.view.View divider4
        , android.view.View divider5
        , android.widget.LinearLayout layoutClickableOfficialInstagram
        , android.widget.LinearLayout layoutClickableOfficialSite
        , android.widget.LinearLayout layoutClickableOfficialTiktok
        , android.widget.LinearLayout layoutClickableOfficialTwitter
        , android.widget.LinearLayout layoutOfficialInstagram
        , android.widget.LinearLayout layoutOfficialSite
        , android.widget.LinearLayout layoutOfficialTiktok
        , android.widget.LinearLayout layoutOfficialTwitter
        , android.widget.Space space
        ) {
        // The local field count comes from the subclass unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.layoutClickableOfficialInstagram = layoutClickableOfficialInstagram;
        this.layoutClickableOfficialSite = layoutClickableOfficialSite;
        this.layoutClickableOfficialTiktok = layoutClickableOfficialTiktok;
        this.layoutClickableOfficialTwitter = layoutClickableOfficialTwitter;
        this.layoutOfficialInstagram = layoutOfficialInstagram;
        this.layoutOfficialSite = layoutOfficialSite;
        this.layoutOfficialTiktok = layoutOfficialTiktok;
        this.layoutOfficialTwitter = layoutOfficialTwitter;
        this.space = space;
    }

    @NonNull
    public static ItemDetailCommonSnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailCommonSnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is also added to root.
        return ViewDataBinding.<ItemDetailCommonSnsBinding>inflateInternal(inflater, R.layout.item_detail_common_sns, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailCommonSnsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailCommonSnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the caller attaches the returned root.
        return ViewDataBinding.<ItemDetailCommonSnsBinding>inflateInternal(inflater, R.layout.item_detail_common_sns, null, false, component);
    }

    public static ItemDetailCommonSnsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailCommonSnsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type for the link-section layout.
        return (ItemDetailCommonSnsBinding)bind(component, view, R.layout.item_detail_common_sns);
    }
}
