/*
 * Shows the activity_email_varification layout; onCreate only calls the superclass and sets that
 * content view.
 */
package bralanor.com.cabuscopy.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bralanor.com.cabuscopy.R;

public class EmailVarification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_varification);
    }
}
