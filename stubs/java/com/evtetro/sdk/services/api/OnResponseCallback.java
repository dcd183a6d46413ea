/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api;

public interface OnResponseCallback<T> {
    void onSuccess(T response);
    void onError(int code, String message);
}
