/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api;

public class Place {
    public String houseNumber, houseName, poi, street, subLocality, locality, city, district, state, pincode,
            formattedAddress;
    public Double lat, lng;

    public String getCity() { return city; }
    public String getFormattedAddress() { return formattedAddress; }
}
