/*
 * Fullscreen screen that shows its layout's content as is and closes itself when the back image is
 * tapped.
 */
package bralanor.com.cabuscopy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.R;

import java.util.List;

public class PrivacyPolicy extends AppCompatActivity implements View.OnClickListener{


    @BindViews(R.id.back)
    List<ImageView> imageViewList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        ButterKnife.bind(PrivacyPolicy.this);

        // The activity itself is the listener, so onClick below tells clicks apart by view id.
        imageViewList.get(0).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Only the back id is handled; clicks from any other view fall through the switch and do
        // nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;
        }
    }
}
