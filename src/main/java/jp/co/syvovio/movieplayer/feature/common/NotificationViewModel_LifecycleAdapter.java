/*
 * Lets androidx lifecycle dispatch reach NotificationViewModel: on an ON_RESUME event the adapter
 * calls the receiver's onResume(). The onAny pass and every other event do nothing.
 */
package jp.co.syvovio.movieplayer.feature.common;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class NotificationViewModel_LifecycleAdapter implements GeneratedAdapter {
  final NotificationViewModel mReceiver;

  NotificationViewModel_LifecycleAdapter(NotificationViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // A null logger lets the call through; otherwise onResume runs only when the logger approves
      // that method name.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        mReceiver.onResume();
      }
    }
  }
}
