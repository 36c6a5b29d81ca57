// Stand-in for the player SDK's STRAd, not the real SDK; an ad event of the outside ad service (the stand-in plays no ad, so sends none).
package jp.melrovio.streaksplayer.model;

/**
 * An ad event: what happened, the ad's position in the content and its data.
 */
public class STRAd {
    public enum STRAdEventType {
        STARTED,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        AD_PROGRESS,
        ALL_ADS_COMPLETED
    }

    public enum STRAdRoll {
        MID_ROLL,
        POST_ROLL
    }

    private final STRAdEventType eventType;
    private final STRAdRoll role;
    private final String title;
    private final String adString;
    private final double duration;

    /** duration is in seconds. */
    public STRAd(STRAdEventType eventType, STRAdRoll role, String title, String adString, double duration) {
        this.eventType = eventType;
        this.role = role;
        this.title = title;
        this.adString = adString;
        this.duration = duration;
    }

    public STRAdEventType getEventType() {
        return eventType;
    }

    public STRAdRoll getRole() {
        return role;
    }

    public String getTitle() {
        return title;
    }

    /** The ad's data as text, including its click-through URL. */
    public String getAdString() {
        return adString;
    }

    /** In seconds. */
    public double getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "STRAd{eventType=" + eventType + ", role=" + role + ", title=" + title + ", duration=" + duration + "}";
    }
}
