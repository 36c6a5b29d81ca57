/*
 * Moves the player's single required argument between a Bundle and a typed object. fromBundle
 * checks the argument and unpacks it, getVideo returns it, and toBundle writes it back as a
 * Serializable under the same key.
 */
package jp.co.syvovio.movieplayer.feature.videoplayer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;

import jp.co.syvovio.movieplayer.model.VideoRef;

/**
 * Navigation arguments of the video player screen: the video to play, under the key "video".
 */
public class VideoPlayerFragmentArgs implements NavArgs {
  @NonNull
  private final VideoRef video;

  public VideoPlayerFragmentArgs(@NonNull VideoRef video) {
    this.video = video;
  }

  @NonNull
  public static VideoPlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader must be set before the Serializable VideoRef can be read back out of the
    // bundle.
    bundle.setClassLoader(VideoPlayerFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("video")) {
      throw new IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue");
    }
    // A key that is present but holds null is rejected separately, so a missing argument and a
    // null argument each throw IllegalArgumentException with its own message.
    VideoRef video = (VideoRef) bundle.get("video");
    if (video == null) {
      throw new IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.");
    }
    return new VideoPlayerFragmentArgs(video);
  }

  @NonNull
  public VideoRef getVideo() {
    return video;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The cast assumes the VideoRef instance is Serializable; fromBundle reads the value back from
    // this same key.
    __result.putSerializable("video", (Serializable) video);
    return __result;
  }
}
