/*
 * Stand-in for Google Places' Place (com.google.android.libraries.places; see api/Places.java):
 * the place the stand-in's Autocomplete screen returns.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/** A picked place: its name, address and position. */
public class Place implements Serializable {

    /** The place data a caller asks for. */
    public enum Field {NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS}

    private final String id;
    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;

    public Place(String id, String name, String address, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    /** The parts of the address; here the address as its one part. */
    public AddressComponents getAddressComponents() {
        return new AddressComponents(address);
    }
}
