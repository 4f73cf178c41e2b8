/*
 * Stand-in for Google Places' AutocompleteActivity (com.google.android.libraries.places; see
 * api/Places.java). The screen returns the place that the user types: name and address are the
 * typed text, the position comes from android.location.Geocoder.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.List;

/** A text box and an OK button; OK answers with the typed place, back cancels. */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        query = new EditText(this);
        query.setHint("Search");
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(query.getText().toString().trim());
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(query);
        layout.addView(ok);
        setContentView(layout);
    }

    /** Locates the typed text with the Geocoder and answers with it. */
    private void pick(String text) {
        if (text.isEmpty()) {
            answer(text, null);
            return;
        }
        Address address = null;
        try {
            // The same lookup as the app's own getLocationFromAddress.
            List<Address> found = new Geocoder(this).getFromLocationName(text, 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        answer(text, address);
    }

    /** RESULT_OK with the place, or RESULT_ERROR with a Status when the text was not located. */
    private void answer(String text, Address address) {
        Intent data = new Intent();
        if (address == null) {
            data.putExtra(Autocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.ERROR, "Address not found: " + text));
            setResult(RESULT_ERROR, data);
        } else {
            data.putExtra(Autocomplete.EXTRA_PLACE, new Place(text, text, text, address.getLatitude(), address.getLongitude()));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
