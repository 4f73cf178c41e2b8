/*
 * Shows a full-screen activity_generate_otp layout and does nothing else; it binds no views and
 * sets no listeners.
 */
package bralanor.com.cabuscopy.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import bralanor.com.cabuscopy.R;

public class GenerateOTP extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_otp);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
