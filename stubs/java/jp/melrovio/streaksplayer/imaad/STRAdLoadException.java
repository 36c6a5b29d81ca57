// Stand-in for the player SDK's STRAdLoadException, not the real SDK; an ad load failure of the outside ad service (the stand-in loads no ads).
package jp.melrovio.streaksplayer.imaad;

import java.io.IOException;

/**
 * An ad could not be loaded.
 */
public class STRAdLoadException extends IOException {
    public STRAdLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
