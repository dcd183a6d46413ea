/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.autosuggest.model;

import java.util.ArrayList;

public class AutoSuggestAtlasResponse {
    private ArrayList<ELocation> suggestedLocations = new ArrayList<>();
    private ArrayList<SuggestedSearchAtlas> suggestedSearches = new ArrayList<>();

    public ArrayList<ELocation> getSuggestedLocations() {
        if (suggestedLocations == null) suggestedLocations = new ArrayList<>();
        return suggestedLocations;
    }

    public ArrayList<SuggestedSearchAtlas> getSuggestedSearches() {
        if (suggestedSearches == null) suggestedSearches = new ArrayList<>();
        return suggestedSearches;
    }
}
