/*
 * Abstract binding for the fragment_other layout. It holds final references to the scroll
 * container, the text views, a playback-settings binding and seven included ItemOtherListBinding
 * link rows. It exposes the OtherViewModel through getViewModel and leaves setViewModel to a
 * subclass. The static inflate and bind methods create or attach a binding for
 * R.layout.fragment_other and cast it to this type, using DataBindingUtil's default component
 * unless one is passed.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.feature.other.OtherViewModel;

/**
 * アプリ情報画面のバインディングクラス
 * @see jp.co.syvovio.movieplayer.feature.other.OtherViewModel
 */
public abstract class FragmentOtherBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final FramePlaybackSettingsBinding playbackSettingsFrame;

  @NonNull
  public final NestedScrollView settingsScroll;

  @NonNull
  public final TextView textCategoryOther;

  /**
   * Each link row is its own included binding, so the row's views are reached through that
   * binding, not directly from this class.
   */
  @NonNull
  public final ItemOtherListBinding textLinkContactUs;

  @NonNull
  public final ItemOtherListBinding textLinkExternalTransmission;

  @NonNull
  public final ItemOtherListBinding textLinkFaq;

  @NonNull
  public final ItemOtherListBinding textLinkLicense;

  @NonNull
  public final ItemOtherListBinding textLinkPrivacyPolicy;

  @NonNull
  public final ItemOtherListBinding textLinkTermsOfService;

  @NonNull
  public final ItemOtherListBinding textLinkUserGuide;

  @NonNull
  public final TextView versionText;

  /**
   * Null until a subclass stores a view model here; getViewModel returns whatever is currently
   * held.
   */
  @Bindable
  protected OtherViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; every view and included binding is assigned
   * exactly as passed, without null checks.
   */
  protected FragmentOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutOther, FramePlaybackSettingsBinding playbackSettingsFrame,
      NestedScrollView settingsScroll, TextView textCategoryOther,
      ItemOtherListBinding textLinkContactUs, ItemOtherListBinding textLinkExternalTransmission,
      ItemOtherListBinding textLinkFaq, ItemOtherListBinding textLinkLicense,
      ItemOtherListBinding textLinkPrivacyPolicy, ItemOtherListBinding textLinkTermsOfService,
      ItemOtherListBinding textLinkUserGuide, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOther = layoutOther;
    this.playbackSettingsFrame = playbackSettingsFrame;
    this.settingsScroll = settingsScroll;
    this.textCategoryOther = textCategoryOther;
    this.textLinkContactUs = textLinkContactUs;
    this.textLinkExternalTransmission = textLinkExternalTransmission;
    this.textLinkFaq = textLinkFaq;
    this.textLinkLicense = textLinkLicense;
    this.textLinkPrivacyPolicy = textLinkPrivacyPolicy;
    this.textLinkTermsOfService = textLinkTermsOfService;
    this.textLinkUserGuide = textLinkUserGuide;
    this.versionText = versionText;
  }

  public abstract void setViewModel(@Nullable OtherViewModel viewModel);

  @Nullable
  public OtherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated with root as parent and added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOtherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_other,
        root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentOtherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_other,
        null, false, component);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, so the view must come from the
    // fragment_other layout.
    return (FragmentOtherBinding) bind(component, view, R.layout.fragment_other);
  }
}
