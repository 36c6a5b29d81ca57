package jp.co.syvovio.movieplayer.lib.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import jp.co.syvovio.movieplayer.model.PlaybackSpeed;

/**
 * The app's settings, kept in one SharedPreferences file. Reads and writes go straight to the
 * file. Written in Java with getters and setters, because its callers use both forms
 * ({@code preferences.firstBootMs} and {@code preferences.getFirstBootMs()}).
 */
public class PreferencesHelper {

    private static final String NAME = "app_preferences";

    private static final String KEY_FIRST_BOOT_MS = "first_boot_ms";
    private static final String KEY_SHOWED_TUTORIAL = "showed_tutorial";
    private static final String KEY_THEME_MODE = "theme_mode";
    private static final String KEY_CATALOGS_CONFIG = "catalogs_config";
    private static final String KEY_ENQUETE_DATA = "enquete_data";
    private static final String KEY_ENQUETE_LAST_TIME = "enquete_last_time";
    private static final String KEY_OPT_IN_STATE = "opt_in_state";
    private static final String KEY_INFORMATION_NEWS_LAST_TIME = "information_news_last_time";
    private static final String KEY_INFORMATION_NEWS_UPDATE_STATE = "information_news_update_state";
    private static final String KEY_CONTINUOUS_PLAYBACK_ON = "continuous_playback_on";
    private static final String KEY_PLAYBACK_SPEED_INDEX = "playback_speed_index";
    private static final String KEY_PLAYBACK_QUALITY_ID = "playback_quality_id";
    private static final String KEY_PLAYBACK_SUBTITLE_ON = "playback_subtitle_on";

    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Time of the first launch (ms); 0 until it is stored. */
    public long getFirstBootMs() {
        return preferences.getLong(KEY_FIRST_BOOT_MS, 0L);
    }

    public void setFirstBootMs(long value) {
        preferences.edit().putLong(KEY_FIRST_BOOT_MS, value).apply();
    }

    public boolean getShowedTutorial() {
        return preferences.getBoolean(KEY_SHOWED_TUTORIAL, false);
    }

    /** AppCompatDelegate night mode; follows the system until one is stored. */
    public int getThemeMode() {
        return preferences.getInt(KEY_THEME_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The catalogs config as JSON; null when none is stored. */
    @Nullable
    public String getCatalogsConfig() {
        return preferences.getString(KEY_CATALOGS_CONFIG, null);
    }

    public void setCatalogsConfig(@Nullable String json) {
        putString(KEY_CATALOGS_CONFIG, json);
    }

    /** The survey answers as JSON; null when none are stored. */
    @Nullable
    public String getEnqueteData() {
        return preferences.getString(KEY_ENQUETE_DATA, null);
    }

    public void setEnqueteData(@Nullable String json) {
        putString(KEY_ENQUETE_DATA, json);
    }

    public long getEnqueteLastTime() {
        return preferences.getLong(KEY_ENQUETE_LAST_TIME, 0L);
    }

    public void setEnqueteLastTime(long value) {
        preferences.edit().putLong(KEY_ENQUETE_LAST_TIME, value).apply();
    }

    /** The opt-in state as JSON; null when none is stored. */
    @Nullable
    public String getOptInState() {
        return preferences.getString(KEY_OPT_IN_STATE, null);
    }

    public void setOptInState(@Nullable String json) {
        putString(KEY_OPT_IN_STATE, json);
    }

    /** Time the news were last fetched (UTC timestamp); 0 until stored. */
    public long getInformationNewsLastTime() {
        return preferences.getLong(KEY_INFORMATION_NEWS_LAST_TIME, 0L);
    }

    public void setInformationNewsLastTime(long value) {
        preferences.edit().putLong(KEY_INFORMATION_NEWS_LAST_TIME, value).apply();
    }

    /** Whether there are unread news. */
    public boolean getInformationNewsUpdateState() {
        return preferences.getBoolean(KEY_INFORMATION_NEWS_UPDATE_STATE, false);
    }

    public void setInformationNewsUpdateState(boolean value) {
        preferences.edit().putBoolean(KEY_INFORMATION_NEWS_UPDATE_STATE, value).apply();
    }

    /** Continuous playback; on until the user turns it off. */
    public boolean getContinuousPlaybackON() {
        return preferences.getBoolean(KEY_CONTINUOUS_PLAYBACK_ON, true);
    }

    public void setContinuousPlaybackON(boolean value) {
        preferences.edit().putBoolean(KEY_CONTINUOUS_PLAYBACK_ON, value).apply();
    }

    /** Index into PlaybackSpeed.LIST; the 1.0x entry until one is stored. */
    public int getPlaybackSpeedIndex() {
        return preferences.getInt(KEY_PLAYBACK_SPEED_INDEX, PlaybackSpeed.START_INDEX);
    }

    public void setPlaybackSpeedIndex(int value) {
        preferences.edit().putInt(KEY_PLAYBACK_SPEED_INDEX, value).apply();
    }

    /** Id of the chosen PlaybackQuality; null when none is stored. */
    @Nullable
    public String getPlaybackQualityId() {
        return preferences.getString(KEY_PLAYBACK_QUALITY_ID, null);
    }

    public void setPlaybackQualityId(@Nullable String value) {
        putString(KEY_PLAYBACK_QUALITY_ID, value);
    }

    /** Subtitles; off until the user turns them on. */
    public boolean getPlaybackSubtitleON() {
        return preferences.getBoolean(KEY_PLAYBACK_SUBTITLE_ON, false);
    }

    public void setPlaybackSubtitleON(boolean value) {
        preferences.edit().putBoolean(KEY_PLAYBACK_SUBTITLE_ON, value).apply();
    }

    /** A null value removes the entry. */
    private void putString(String key, @Nullable String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
}
