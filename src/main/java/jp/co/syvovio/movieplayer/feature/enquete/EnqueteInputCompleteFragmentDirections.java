/*
 * Offers a single navigation request out of the enquete input complete screen: an
 * ActionOnlyNavDirections that carries only the action id toward main.
 */
package jp.co.syvovio.movieplayer.feature.enquete;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import jp.co.syvovio.movieplayer.R;

public class EnqueteInputCompleteFragmentDirections {
  private EnqueteInputCompleteFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEnqueteInputCompleteToMain() {
    return new ActionOnlyNavDirections(R.id.action_enquete_input_complete_to_main);
  }
}
