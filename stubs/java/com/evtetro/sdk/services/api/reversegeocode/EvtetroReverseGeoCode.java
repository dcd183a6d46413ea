/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.reversegeocode;

import java.util.LinkedHashMap;
import java.util.Map;

public class EvtetroReverseGeoCode {
    final Map<String, String> query;

    private EvtetroReverseGeoCode(Map<String, String> query) { this.query = query; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private Double lat, lng;

        public Builder setLocation(Double latitude, Double longitude) { lat = latitude; lng = longitude; return this; }

        public EvtetroReverseGeoCode build() {
            if (lat == null || lng == null) throw new IllegalStateException("location is required");
            Map<String, String> q = new LinkedHashMap<>();
            q.put("lat", String.valueOf(lat));
            q.put("lng", String.valueOf(lng));
            return new EvtetroReverseGeoCode(q);
        }
    }
}
