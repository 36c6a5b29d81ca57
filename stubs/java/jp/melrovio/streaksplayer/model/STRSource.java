// Stand-in for the player SDK's STRSource, not the real SDK; one stream URL that STRPlayBackController hands to ExoPlayer 2.19.1.
package jp.melrovio.streaksplayer.model;

/**
 * One playable source of a media: the stream URL and its MIME type (may be null).
 */
public class STRSource {
    private final String videoUrl;
    private final String type;

    public STRSource(String videoUrl, String type) {
        this.videoUrl = videoUrl;
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "STRSource{videoUrl=" + videoUrl + ", type=" + type + "}";
    }
}
