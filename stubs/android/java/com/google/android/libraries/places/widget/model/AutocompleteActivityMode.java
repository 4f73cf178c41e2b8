/*
 * Stand-in for Google Places' AutocompleteActivityMode (com.google.android.libraries.places; see
 * api/Places.java).
 */
package com.google.android.libraries.places.widget.model;

/** How the Autocomplete screen is shown. */
public enum AutocompleteActivityMode {FULLSCREEN}
