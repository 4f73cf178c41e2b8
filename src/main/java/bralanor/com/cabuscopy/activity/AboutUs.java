/*
 * Shows a full-screen about page whose text comes from an HTML string resource rendered into a
 * TextView, and closes the page when its back image is tapped.
 */
package bralanor.com.cabuscopy.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.R;

import java.util.List;

public class AboutUs extends AppCompatActivity implements View.OnClickListener {


    @BindViews({R.id.back})
    List<ImageView> imageViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // Hides the status bar for this window; it is set after the layout is inflated and applies
        // to this activity only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Binding must follow setContentView, because looking up R.id.back needs the inflated
        // layout; index 0 is the back image, the only ID in the list.
        ButterKnife.bind(this);
        imageViewList.get(0).setOnClickListener(this);

        Spanned result = Html.fromHtml(getString(R.string.html));
        ((TextView) findViewById(R.id.about)).setText(result);


    }

    @Override
    public void onClick(View v) {


        // Only the back image is given this listener, so the single case covers every click this
        // method receives and ends the activity.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;



        }
    }
}
