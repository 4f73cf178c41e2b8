/*
 * Fullscreen screen that renders a string resource as HTML into a text view and closes on the back
 * image. Binding and the back listener are set up before the text is filled in.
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

public class Privacy_Policy extends AppCompatActivity implements View.OnClickListener {

    @BindViews(R.id.back)
    List<ImageView> imageViewList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy__policy);


        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        ButterKnife.bind(Privacy_Policy.this);

        imageViewList.get(0).setOnClickListener(this);

        // The resource is parsed as HTML so its markup becomes styled spans. The about view is
        // looked up directly, not through the bound list.
        Spanned cancel_policy = Html.fromHtml(Privacy_Policy.this.getString(R.string.policy));
        TextView textView = this.findViewById(R.id.about);
        textView.setText(cancel_policy);
    }

    @Override
    public void onClick(View view) {

        // Only the back id is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;
        }
    }

}
