/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.placedetail;

import com.evtetro.sdk.services.api.EvtetroHttp;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.placedetail.model.PlaceDetailResponse;

import java.util.Collections;

public class EvtetroPlaceDetailManager {
    private final EvtetroPlaceDetail request;

    private EvtetroPlaceDetailManager(EvtetroPlaceDetail request) { this.request = request; }

    public static EvtetroPlaceDetailManager newInstance(EvtetroPlaceDetail request) { return new EvtetroPlaceDetailManager(request); }

    public void call(OnResponseCallback<PlaceDetailResponse> callback) {
        EvtetroHttp.enqueue("api/places/place_detail", Collections.singletonMap("evtetroPin", request.evtetroPin),
                PlaceDetailResponse.class, callback);
    }
}
