/*
 * Gives typed access to the six views of the layout_entrance_ad layout, one of them a
 * CountDownCircleView. It declares no bindable variables, so callers set view state directly
 * through the public fields. The inflate and bind overloads reach ViewDataBinding.inflateInternal
 * or bind with this layout id. The shorter overloads supply DataBindingUtil.getDefaultComponent().
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.widgets.CountDownCircleView;

/**
 * The class stays abstract even without variables. An implementing subclass supplies the view
 * references to the constructor.
 */
public abstract class LayoutEntranceAdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adFrame;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final MaterialButton adSkipButton;

  @NonNull
  public final MaterialButton adSkipButtonForScreenOver;

  @NonNull
  public final TextView countDownLabel;

  /**
   * This binding only holds the reference to the CountDownCircleView and sets nothing on it.
   */
  @NonNull
  public final CountDownCircleView countDownView;

  /**
   * Each view is stored as given. The base constructor receives only the component, the root and
   * the local field count.
   */
  protected LayoutEntranceAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adFrame, TextView adLabel, MaterialButton adSkipButton,
      MaterialButton adSkipButtonForScreenOver, TextView countDownLabel,
      CountDownCircleView countDownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.adLabel = adLabel;
    this.adSkipButton = adSkipButton;
    this.adSkipButtonForScreenOver = adSkipButtonForScreenOver;
    this.countDownLabel = countDownLabel;
    this.countDownView = countDownView;
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static LayoutEntranceAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_entrance_ad, root, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static LayoutEntranceAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEntranceAdBinding>inflateInternal(inflater, R.layout.layout_entrance_ad, root, attachToRoot, component);
  }

  /**
   * The view is inflated with no parent, so no container's layout parameters are applied and the
   * view is not attached anywhere.
   */
  @NonNull
  public static LayoutEntranceAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_entrance_ad, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutEntranceAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEntranceAdBinding>inflateInternal(inflater, R.layout.layout_entrance_ad, null, false, component);
  }

  /**
   * Wraps an existing layout_entrance_ad view tree using the default component.
   */
  public static LayoutEntranceAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutEntranceAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the lookup is keyed by the layout id alone.
    return (LayoutEntranceAdBinding)bind(component, view, R.layout.layout_entrance_ad);
  }
}
