/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.autosuggest.model;

public class SuggestedSearchAtlas {
    public String keyword;
    public String identifier;
    public String location;
    public String hyperLink;
}
