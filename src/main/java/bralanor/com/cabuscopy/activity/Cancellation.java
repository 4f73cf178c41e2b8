/*
 * Shows a full-screen cancellation page whose text is an HTML string resource rendered into a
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

public class Cancellation extends AppCompatActivity implements View.OnClickListener {


    @BindViews({R.id.back})
    List<ImageView> imageViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);

        // Hides the status bar for this activity's window after its layout has been inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Binding has to come after setContentView so that R.id.back can be found; the list holds
        // only that image, so index 0 is the back button.
        ButterKnife.bind(this);
        imageViewList.get(0).setOnClickListener(this);

        // fromHtml turns the markup in the string resource into styled text before it is placed in
        // the TextView.
        Spanned result = Html.fromHtml(getString(R.string.cance));
        ((TextView) findViewById(R.id.about)).setText(result);


    }

    @Override
    public void onClick(View v) {


        // This listener is attached only to the back image, so the one case handles every click
        // this method gets and ends the activity.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;



        }
    }
}
