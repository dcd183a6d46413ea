/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.directions;

import com.evtetro.sdk.services.account.EvtetroAccountManager;
import com.evtetro.sdk.services.api.EvtetroHttp;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;

import java.io.IOException;

public class EvtetroDirectionManager {
    private final EvtetroDirections request;

    private EvtetroDirectionManager(EvtetroDirections request) { this.request = request; }

    public static EvtetroDirectionManager newInstance(EvtetroDirections request) { return new EvtetroDirectionManager(request); }

    private String path() {
        return "advancedmaps/v1/" + EvtetroAccountManager.getInstance().getRestAPIKey() + "/" + request.resource + "/"
                + request.profile + "/" + request.coordinates();
    }

    public DirectionsResponse execute() throws IOException { return EvtetroHttp.get(path(), request.query, DirectionsResponse.class); }

    public void call(OnResponseCallback<DirectionsResponse> callback) {
        EvtetroHttp.enqueue(path(), request.query, DirectionsResponse.class, callback);
    }
}
