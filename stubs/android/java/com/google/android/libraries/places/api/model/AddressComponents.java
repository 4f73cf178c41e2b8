/*
 * Stand-in for Google Places' AddressComponents (com.google.android.libraries.places; see
 * api/Places.java).
 */
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

/** The parts of a place's address. */
public class AddressComponents {
    private final List<String> components;

    AddressComponents(String address) {
        components = Collections.singletonList(address);
    }

    public List<String> asList() {
        return components;
    }
}
