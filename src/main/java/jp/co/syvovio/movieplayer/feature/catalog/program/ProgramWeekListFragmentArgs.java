/*
 * Holds the single required int argument "day" passed to the program week list screen. fromBundle
 * reads it from a Bundle and throws if it is missing. toBundle writes it back under the same key,
 * and Builder creates a new instance or copies an existing one before building. Every path that
 * creates an instance stores "day", so the getters and equals can unbox it without a presence
 * check.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProgramWeekListFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value, in the same layout the Builder uses, so the two can
   * copy maps into each other.
   */
  private final HashMap arguments = new HashMap();

  private ProgramWeekListFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so later setDay calls on that Builder do not change an already built
   * instance.
   */
  private ProgramWeekListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Sets the Bundle's class loader before reading from it. A Bundle without "day" throws
   * IllegalArgumentException, since the argument has no default value. Any present value is read
   * with getInt.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static ProgramWeekListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProgramWeekListFragmentArgs __result = new ProgramWeekListFragmentArgs();
    bundle.setClassLoader(ProgramWeekListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("day")) {
      int day;
      day = bundle.getInt("day");
      __result.arguments.put("day", day);
    } else {
      throw new IllegalArgumentException("Required argument \"day\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getDay() {
    return (int) arguments.get("day");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("day")) {
      int day = (int) arguments.get("day");
      __result.putInt("day", day);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProgramWeekListFragmentArgs that = (ProgramWeekListFragmentArgs) object;
    if (arguments.containsKey("day") != that.arguments.containsKey("day")) {
      return false;
    }
    // Compares presence of "day", then its value; two instances with the same day are equal.
    if (getDay() != that.getDay()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and mixes in day once, for example day 3 gives 31 * 1 + 3 = 34.
    int result = 1;
    result = 31 * result + getDay();
    return result;
  }

  @Override
  public String toString() {
    return "ProgramWeekListFragmentArgs{"
        + "day=" + getDay()
        + "}";
  }

  /**
   * Mutable companion that gathers "day" in its own map and hands a copy to each built instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so changing this Builder does not touch the original.
     */
    public Builder(@NonNull ProgramWeekListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int day) {
      this.arguments.put("day", day);
    }

    @NonNull
    public ProgramWeekListFragmentArgs build() {
      // Each build() returns a separate instance that holds its own copy of the current map.
      ProgramWeekListFragmentArgs result = new ProgramWeekListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProgramWeekListFragmentArgs.Builder setDay(int day) {
      this.arguments.put("day", day);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getDay() {
      // Always safe to unbox, because both constructors store "day".
      return (int) arguments.get("day");
    }
  }
}
