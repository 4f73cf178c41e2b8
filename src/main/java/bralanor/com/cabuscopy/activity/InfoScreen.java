/*
 * Shows the info screen layout and adds no behaviour beyond inflating it.
 */
package bralanor.com.cabuscopy.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bralanor.com.cabuscopy.R;

public class InfoScreen extends AppCompatActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_screen);

    }
}
