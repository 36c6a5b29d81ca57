/*
 * Sends lifecycle events to the view model. Only ON_RESUME reaches it, as a call to onResume. A
 * logger, when one is given, must approve that call before it runs.
 */
package jp.co.syvovio.movieplayer.feature.host;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MainActivityViewModel_LifecycleAdapter implements GeneratedAdapter {
  final MainActivityViewModel mReceiver;

  MainActivityViewModel_LifecycleAdapter(MainActivityViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The view model has no handler for the any-event pass, so those calls return at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // With no logger the call always runs. With one, it runs only when approveCall approves
      // "onResume" with call type 1.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        mReceiver.onResume();
      }
    }
  }
}
