/*
 * Shows a fullscreen menu whose three text entries each open a separate policy screen and whose
 * back image closes it. The layout is inflated first. ButterKnife then fills the two view lists
 * from it, and only after that are click listeners attached to list entries picked by index.
 */
package bralanor.com.cabuscopy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.R;

import java.util.List;

public class PolicyTop extends AppCompatActivity {

    /**
     * The order of these ids fixes the indices used below: 0 opens the privacy screen, 1 the terms
     * screen and 2 the cancellation screen.
     */
    @BindViews({R.id.privacy, R.id.terms, R.id.cancellation})
    List<TextView> textViewList;

    @BindViews(R.id.back)
    List<ImageView> imageViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_top);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must follow setContentView, because the bound ids are looked up in the inflated layout
        // and would not be found earlier.
        ButterKnife.bind(PolicyTop.this);

        imageViewList.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textViewList.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PolicyTop.this, Privacy_Policy.class);
                startActivity(intent);
            }
        });


        textViewList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PolicyTop.this, Terms_Condition.class);
                startActivity(intent);
            }
        });

        textViewList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PolicyTop.this, Cancellation.class);
                startActivity(intent);
            }
        });

    }
}
