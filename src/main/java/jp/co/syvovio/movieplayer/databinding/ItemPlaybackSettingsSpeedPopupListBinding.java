/*
 * Wraps the item_playback_settings_speed_popup_list layout with plain view lookups and no bindable
 * values. inflate builds the view tree and then hands it to bind. bind finds the icon,
 * layout_parent and text1 children by id and keeps them in final fields. All three views are
 * required: the first one not found stops the lookup and raises an error that names its resource.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.syvovio.movieplayer.R;

public final class ItemPlaybackSettingsSpeedPopupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView text1;

  private ItemPlaybackSettingsSpeedPopupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout layoutParent, @NonNull TextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutParent = layoutParent;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaybackSettingsSpeedPopupListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaybackSettingsSpeedPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand afterwards, so parent
    // supplies layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_playback_settings_speed_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaybackSettingsSpeedPopupListBinding bind(@NonNull View rootView) {
    // id keeps the id currently being looked up, so that after a break the message names exactly
    // the view that was missing.
    int id;
    missingId: {
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      ConstraintLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemPlaybackSettingsSpeedPopupListBinding((ConstraintLayout) rootView, icon,
          layoutParent, text1);
    }
    // Reached only through break missingId; for example, a layout without text1 yields a message
    // ending in android:id/text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
