/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.account;

public final class EvtetroAccountManager {
    private static final EvtetroAccountManager INSTANCE = new EvtetroAccountManager();
    private String restAPIKey, mapSDKKey, atlasClientId, atlasClientSecret, clusterId, region = "IND";

    public static EvtetroAccountManager getInstance() { return INSTANCE; }

    public String getRestAPIKey() { return restAPIKey; }
    public void setRestAPIKey(String v) { restAPIKey = v; }
    public String getMapSDKKey() { return mapSDKKey; }
    public void setMapSDKKey(String v) { mapSDKKey = v; }
    public String getAtlasClientId() { return atlasClientId; }
    public void setAtlasClientId(String v) { atlasClientId = v; }
    public String getAtlasClientSecret() { return atlasClientSecret; }
    public void setAtlasClientSecret(String v) { atlasClientSecret = v; }
    public String getClusterId() { return clusterId; }
    public void setClusterId(String v) { clusterId = v; }
    public String getRegion() { return region; }
    public void setRegion(String v) { region = v; }
}
