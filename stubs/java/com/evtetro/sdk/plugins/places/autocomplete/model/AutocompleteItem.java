/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.plugins.places.autocomplete.model;

import com.evtetro.sdk.services.api.autosuggest.model.ELocation;
import com.evtetro.sdk.services.api.autosuggest.model.SuggestedSearchAtlas;

/** One row of the search list. Types: 1 history, 2 search result, 3 favorite, 4 suggested search. */
public class AutocompleteItem {
    private final int type;
    private final ELocation place;
    private final EvtetroFavoritePlace favoritePlace;
    private final SuggestedSearchAtlas suggestedSearch;

    public AutocompleteItem(int type, ELocation place, EvtetroFavoritePlace favoritePlace, SuggestedSearchAtlas suggestedSearch) {
        this.type = type; this.place = place; this.favoritePlace = favoritePlace; this.suggestedSearch = suggestedSearch;
    }

    public int getType() { return type; }
    public ELocation getPlace() { return place; }
    public EvtetroFavoritePlace getFavoritePlace() { return favoritePlace; }
    public SuggestedSearchAtlas getSuggestedSearch() { return suggestedSearch; }
}
