/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps;

public class EvtetroStyle {
    private final String name;
    public EvtetroStyle(String name) { this.name = name; }
    public String getName() { return name; }
}
