/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.autosuggest;

import java.util.LinkedHashMap;
import java.util.Map;

public class EvtetroAutoSuggest {
    final Map<String, String> query;

    private EvtetroAutoSuggest(Map<String, String> query) { this.query = query; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private final Map<String, String> query = new LinkedHashMap<>();

        public Builder query(String text) { query.put("query", text); return this; }

        public Builder setLocation(Double latitude, Double longitude) {
            if (latitude != null && longitude != null) query.put("location", latitude + "," + longitude);
            else query.remove("location");
            return this;
        }

        public Builder filter(String filter) {
            if (filter != null && !filter.isEmpty()) query.put("filter", filter);
            return this;
        }

        public Builder hyperLocal(Boolean hyperLocal) { query.put("hyperLocal", String.valueOf(hyperLocal)); return this; }

        public EvtetroAutoSuggest build() {
            if (!query.containsKey("query")) throw new IllegalStateException("query is required");
            return new EvtetroAutoSuggest(new LinkedHashMap<>(query));
        }
    }
}
