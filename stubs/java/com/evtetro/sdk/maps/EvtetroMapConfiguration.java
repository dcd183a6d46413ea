/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps;

public final class EvtetroMapConfiguration {
    private static final EvtetroMapConfiguration INSTANCE = new EvtetroMapConfiguration();
    private boolean developerShowingSplash = true;
    private boolean showLastSelectedStyle = true;

    public static EvtetroMapConfiguration getInstance() { return INSTANCE; }

    public void setDeveloperShowingSplash(boolean value) { developerShowingSplash = value; }
    public boolean isDeveloperShowingSplash() { return developerShowingSplash; }
    public void setShowLastSelectedStyle(boolean value) { showLastSelectedStyle = value; }
    public boolean isShowLastSelectedStyle() { return showLastSelectedStyle; }
}
