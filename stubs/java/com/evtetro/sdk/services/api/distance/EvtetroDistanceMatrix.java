/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.distance;

import java.util.ArrayList;
import java.util.List;

public class EvtetroDistanceMatrix {
    final List<String> coordinates;
    final String profile;

    private EvtetroDistanceMatrix(Builder b) { coordinates = b.coordinates; profile = b.profile; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private List<String> coordinates = new ArrayList<>();
        private String profile = "driving";

        /** Each entry is "lng,lat"; the first is the origin. */
        public Builder coordinateList(List<String> list) { coordinates = new ArrayList<>(list); return this; }
        public Builder profile(String v) { profile = v; return this; }

        public EvtetroDistanceMatrix build() {
            if (coordinates.size() < 2) throw new IllegalStateException("At least two coordinates are required");
            return new EvtetroDistanceMatrix(this);
        }
    }
}
