/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps;

public class UiSettings {
    private boolean scrollGesturesEnabled = true, zoomGesturesEnabled = true, tiltGesturesEnabled = true,
            rotateGesturesEnabled = true, compassEnabled = true, logoEnabled = true, logoClickEnabled = true,
            attributionEnabled = true, doubleTapGesturesEnabled = true;

    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public void setScrollGesturesEnabled(boolean v) { scrollGesturesEnabled = v; }
    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }
    public void setZoomGesturesEnabled(boolean v) { zoomGesturesEnabled = v; }
    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }
    public void setTiltGesturesEnabled(boolean v) { tiltGesturesEnabled = v; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean v) { rotateGesturesEnabled = v; }
    public boolean isCompassEnabled() { return compassEnabled; }
    public void setCompassEnabled(boolean v) { compassEnabled = v; }
    public boolean isLogoEnabled() { return logoEnabled; }
    public void setLogoEnabled(boolean v) { logoEnabled = v; }
    public boolean isLogoClickEnabled() { return logoClickEnabled; }
    public void setLogoClickEnabled(boolean v) { logoClickEnabled = v; }
    public boolean isAttributionEnabled() { return attributionEnabled; }
    public void setAttributionEnabled(boolean v) { attributionEnabled = v; }
    public boolean isDoubleTapGesturesEnabled() { return doubleTapGesturesEnabled; }
    public void setDoubleTapGesturesEnabled(boolean v) { doubleTapGesturesEnabled = v; }

    public void setAllGesturesEnabled(boolean v) {
        scrollGesturesEnabled = v; zoomGesturesEnabled = v; tiltGesturesEnabled = v; rotateGesturesEnabled = v;
        doubleTapGesturesEnabled = v;
    }
}
