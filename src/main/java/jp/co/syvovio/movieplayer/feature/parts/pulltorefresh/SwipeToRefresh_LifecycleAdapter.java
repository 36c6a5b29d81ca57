/*
 * Forwards lifecycle events to a SwipeToRefresh: onDestroyView runs when the owner is destroyed,
 * and every other event is ignored.
 */
package jp.co.syvovio.movieplayer.feature.parts.pulltorefresh;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SwipeToRefresh_LifecycleAdapter implements GeneratedAdapter {
  final SwipeToRefresh mReceiver;

  SwipeToRefresh_LifecycleAdapter(SwipeToRefresh receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // When a logger is present, it approves each method name at most once per dispatch, so
      // onDestroyView does not run twice for one event.
      if (!hasLogger || logger.approveCall("onDestroyView", 1)) {
        mReceiver.onDestroyView();
      }
      return;
    }
  }
}
