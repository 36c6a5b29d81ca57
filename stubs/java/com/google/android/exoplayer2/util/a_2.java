// Stand-in for the null check of the player SDK's shrunk ExoPlayer, not the real SDK; it is ExoPlayer 2.19.1's Assertions.checkNotNull.
package com.google.android.exoplayer2.util;

public final class a_2 {
    private a_2() {
    }

    /** Returns reference, or throws NullPointerException when it is null. */
    public static <T> T a(T reference) {
        return Assertions.checkNotNull(reference);
    }
}
