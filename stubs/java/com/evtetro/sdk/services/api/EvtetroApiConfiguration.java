/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api;

import com.evtetro.sdk.services.account.EvtetroAccountManager;

/**
 * REST configuration of the SDK's services. The base URL is a setting: setBaseUrl(), or else the
 * system property "evtetro.api.base-url", or else the app's backend setting "ather.base.url" (runs
 * point it at the stubs/ backend server).
 */
public final class EvtetroApiConfiguration {
    private static final EvtetroApiConfiguration INSTANCE = new EvtetroApiConfiguration();
    private String baseUrl;
    private String clusterId;
    private String region;

    public static EvtetroApiConfiguration getInstance() { return INSTANCE; }

    /** Picks up the cluster id and region currently set on the account manager. */
    public void init() {
        clusterId = EvtetroAccountManager.getInstance().getClusterId();
        region = EvtetroAccountManager.getInstance().getRegion();
    }

    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }

    public String getBaseUrl() {
        String url = baseUrl != null ? baseUrl
                : System.getProperty("evtetro.api.base-url", System.getProperty("ather.base.url"));
        if (url == null || url.isEmpty()) throw new IllegalStateException("Evtetro API base URL is not set");
        return url.endsWith("/") ? url : url + "/";
    }

    public String getClusterId() { return clusterId; }
    public String getRegion() { return region != null ? region : EvtetroAccountManager.getInstance().getRegion(); }
}
