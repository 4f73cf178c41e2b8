/*
 * Stand-in for Google Places (com.google.android.libraries.places; the registry's versions lack this
 * API). Own code written from the app's calls: Places, model.Place, model.AddressComponents,
 * widget.Autocomplete, widget.AutocompleteActivity and widget.model.AutocompleteActivityMode. No
 * Places service is called: the Autocomplete screen looks the typed text up with the Geocoder.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

/** Set-up entry of the Places stand-in; there is no service to set up. */
public class Places {

    public static void initialize(Context context, String apiKey) {
    }

    public static void createClient(Context context) {
    }
}
