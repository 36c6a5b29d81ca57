/*
 * View binding for checkbox_sns_daialog that finds its close button, checkbox, playback position
 * text and play button under a ConstraintLayout root. inflate inflates without attaching,
 * optionally adds the root to the parent, and hands it to bind. bind looks each view up in a fixed
 * order and builds the binding only when all four exist. A missing view ends the lookup with a
 * NullPointerException naming that view's resource.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import jp.co.syvovio.movieplayer.R;

public final class CheckboxSnsDaialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CheckBox dialogCheckBox;

  @NonNull
  public final TextView dialogPlaybackPos;

  @NonNull
  public final MaterialButton playButton;

  private CheckboxSnsDaialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull CheckBox dialogCheckBox,
      @NonNull TextView dialogPlaybackPos, @NonNull MaterialButton playButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogCheckBox = dialogCheckBox;
    this.dialogPlaybackPos = dialogPlaybackPos;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxSnsDaialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxSnsDaialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so bind receives the layout's own
    // root. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.checkbox_sns_daialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxSnsDaialogBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id at the first missing
    // view. For example, if close_button is found and dialog_checkBox is not, the message names
    // dialog_checkBox and play_button is never checked.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_checkBox;
      CheckBox dialogCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_playback_pos;
      TextView dialogPlaybackPos = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlaybackPos == null) {
        break missingId;
      }

      id = R.id.play_button;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new CheckboxSnsDaialogBinding((ConstraintLayout) rootView, closeButton, dialogCheckBox,
          dialogPlaybackPos, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
