// Stand-in for the player SDK's STRMedia, not the real SDK; the media STRPlayBackController plays through ExoPlayer 2.19.1.
package jp.melrovio.streaksplayer.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A media to play: its sources in order of preference, plus the ad fields and macro prefix the ad
 * service fills into ad tags.
 */
public class STRMedia {
    private final String id;
    private final String projectId;
    private final List<STRSource> sources;
    private final Map<String, String> adFields;
    private final String adMacroPrefix;

    public STRMedia(List<STRSource> sources) {
        this(null, null, sources, null, null);
    }

    private STRMedia(String id, String projectId, List<STRSource> sources, Map<String, String> adFields,
            String adMacroPrefix) {
        this.id = id;
        this.projectId = projectId;
        this.sources = sources == null ? Collections.emptyList() : new ArrayList<>(sources);
        this.adFields = adFields;
        this.adMacroPrefix = adMacroPrefix;
    }

    public List<STRSource> getSources() {
        return sources;
    }

    /** A builder holding this media's values. */
    public Builder buildUpon() {
        return new Builder().id(id).projectId(projectId).sources(sources).adFields(adFields)
                .adMacroPrefix(adMacroPrefix);
    }

    @Override
    public String toString() {
        return "STRMedia{id=" + id + ", projectId=" + projectId + ", sources=" + sources + "}";
    }

    public static class Builder {
        private String id;
        private String projectId;
        private List<STRSource> sources;
        private Map<String, String> adFields;
        private String adMacroPrefix;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder sources(List<STRSource> sources) {
            this.sources = sources;
            return this;
        }

        public Builder adFields(Map<String, String> adFields) {
            this.adFields = adFields;
            return this;
        }

        /** The prefix put before each ad field name when it is filled into an ad tag. */
        public Builder adMacroPrefix(String adMacroPrefix) {
            this.adMacroPrefix = adMacroPrefix;
            return this;
        }

        public STRMedia build() {
            return new STRMedia(id, projectId, sources, adFields, adMacroPrefix);
        }
    }
}
