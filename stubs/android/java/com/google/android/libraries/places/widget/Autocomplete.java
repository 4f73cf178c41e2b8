/*
 * Stand-in for Google Places' Autocomplete (com.google.android.libraries.places; see
 * api/Places.java): starts the stand-in's Autocomplete screen and reads its result.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

/** Intent and result of the Autocomplete screen. */
public class Autocomplete {
    static final String EXTRA_PLACE = "places.place";
    static final String EXTRA_STATUS = "places.status";

    /** Builds the Intent that opens the Autocomplete screen. */
    public static class IntentBuilder {
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }

    /** The place of a RESULT_OK result. */
    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    /** Why a RESULT_ERROR result failed. */
    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }
}
