/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.distance;

import com.evtetro.sdk.services.account.EvtetroAccountManager;
import com.evtetro.sdk.services.api.EvtetroHttp;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.distance.models.DistanceResponse;

import java.util.Collections;

public class EvtetroDistanceMatrixManager {
    private final EvtetroDistanceMatrix request;

    private EvtetroDistanceMatrixManager(EvtetroDistanceMatrix request) { this.request = request; }

    public static EvtetroDistanceMatrixManager newInstance(EvtetroDistanceMatrix request) { return new EvtetroDistanceMatrixManager(request); }

    public void call(OnResponseCallback<DistanceResponse> callback) {
        String path = "advancedmaps/v1/" + EvtetroAccountManager.getInstance().getRestAPIKey() + "/distance_matrix/"
                + request.profile + "/" + String.join(";", request.coordinates);
        EvtetroHttp.enqueue(path, Collections.singletonMap("destination", "all"), DistanceResponse.class, callback);
    }
}
