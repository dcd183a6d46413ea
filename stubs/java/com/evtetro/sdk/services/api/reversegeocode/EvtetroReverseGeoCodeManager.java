/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.reversegeocode;

import com.evtetro.sdk.services.account.EvtetroAccountManager;
import com.evtetro.sdk.services.api.EvtetroHttp;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.PlaceResponse;

public class EvtetroReverseGeoCodeManager {
    private final EvtetroReverseGeoCode request;

    private EvtetroReverseGeoCodeManager(EvtetroReverseGeoCode request) { this.request = request; }

    public static EvtetroReverseGeoCodeManager newInstance(EvtetroReverseGeoCode request) { return new EvtetroReverseGeoCodeManager(request); }

    public void call(OnResponseCallback<PlaceResponse> callback) {
        EvtetroHttp.enqueue("advancedmaps/v1/" + EvtetroAccountManager.getInstance().getRestAPIKey() + "/rev_geocode",
                request.query, PlaceResponse.class, callback);
    }
}
