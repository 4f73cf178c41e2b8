/*
 * Shows a full-screen page whose text is the terms string resource parsed as HTML, with a back
 * icon that closes the activity. onCreate sets the layout before binding so the back view can be
 * found. It then wires the click listener and fills the about TextView.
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

public class Terms_Condition extends AppCompatActivity implements View.OnClickListener{

    @BindViews(R.id.back)
    List<ImageView> imageViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms__condition);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must come after setContentView because binding searches the window's views.
        // imageViewList then holds only the back icon, at index 0.
        ButterKnife.bind(this);
        imageViewList.get(0).setOnClickListener(this);

        // Html.fromHtml turns the markup inside the string into styled spans that the TextView can
        // render.
        Spanned spanned = Html.fromHtml(getString(R.string.terms));

        TextView textView = findViewById(R.id.about);
        textView.setText(spanned);
    }

    @Override
    public void onClick(View v) {

        // Only the back icon is registered with this listener, so any other id falls through and
        // does nothing.
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;

        }
    }
}
