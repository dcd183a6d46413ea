/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.autosuggest;

import com.evtetro.sdk.services.api.EvtetroHttp;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import java.io.IOException;

public class EvtetroAutosuggestManager {
    static final String PATH = "api/places/search/json";
    private final EvtetroAutoSuggest request;

    private EvtetroAutosuggestManager(EvtetroAutoSuggest request) { this.request = request; }

    public static EvtetroAutosuggestManager newInstance(EvtetroAutoSuggest request) { return new EvtetroAutosuggestManager(request); }

    public AutoSuggestAtlasResponse execute() throws IOException {
        return EvtetroHttp.get(PATH, request.query, AutoSuggestAtlasResponse.class);
    }

    public void call(OnResponseCallback<AutoSuggestAtlasResponse> callback) {
        EvtetroHttp.enqueue(PATH, request.query, AutoSuggestAtlasResponse.class, callback);
    }
}
