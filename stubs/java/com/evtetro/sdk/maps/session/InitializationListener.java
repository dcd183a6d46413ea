/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps.session;

public interface InitializationListener {
    void onSuccess();
    void onFailure(AuthenticationError error, Exception exception);
}
