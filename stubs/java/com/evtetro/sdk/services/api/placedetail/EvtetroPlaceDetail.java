/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.placedetail;

public class EvtetroPlaceDetail {
    final String evtetroPin;

    private EvtetroPlaceDetail(String evtetroPin) { this.evtetroPin = evtetroPin; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private String evtetroPin;

        public Builder evtetroPin(String pin) { evtetroPin = pin; return this; }

        public EvtetroPlaceDetail build() {
            if (evtetroPin == null || evtetroPin.isEmpty()) throw new IllegalStateException("evtetroPin is required");
            return new EvtetroPlaceDetail(evtetroPin);
        }
    }
}
