/*
 * Shows a full-screen FAQ page whose entries come from a network call and appear in an expandable
 * list that keeps at most one group open. onCreate binds the views, wires the back button and the
 * home, cart and notification tabs to onClick, and starts addFaq. The response fills two parallel
 * lists, titles as headers and descriptions as children, which the adapter receives once the loop
 * reaches the last item. A local broadcast receiver is registered in onCreate and removed in
 * onDestroy; it writes the count it receives into the notification badge, and onResume resets that
 * badge from the messaging service's counter.
 */
package bralanor.com.cabuscopy.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.adapter.ExpandableListAdapter;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.FAQResponse;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQ extends AppCompatActivity implements View.OnClickListener {

    /**
     * One-element list; index 0 is the back icon.
     */
    @BindViews(R.id.back)
    List<ImageView> imageViewList;

    /**
     * Index 0 is the count view filled in onCreate; index 1 is notify_count, which the receiver
     * and onResume update.
     */
    @BindViews({R.id.count,R.id.notify_count})
    List<TextView> textViewList;

    /**
     * Indices 0 to 2 are the home, cart and notification tabs, all routed to onClick.
     */
    @BindViews({R.id.home_layout, R.id.cart_layout, R.id.notification_layout})
    List<LinearLayout> linearLayouts;

    ProgressDialog progressDialog;

    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * listDataHeader and listDataChild are parallel lists: the header at index i pairs with the
     * child at index i.
     */
    List<String> listDataHeader;
    List<String> listDataChild;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // FLAG_FULLSCREEN hides the status bar for this activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come after setContentView and before the list fields are used below, otherwise
        // those fields are still null.
        ButterKnife.bind(this);

        imageViewList.get(0).setOnClickListener(this);
        textViewList.get(0).setText(String.valueOf(MainActivity.cartCount));
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);
        linearLayouts.get(2).setOnClickListener(this);

        progressDialog = new ProgressDialog(FAQ.this);

        expListView = findViewById(R.id.lvExp);

        // Keeps a single group expanded. For example, after group 2 is open, expanding group 5
        // collapses 2 and records 5. Re-expanding the recorded group skips the collapse.
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int previousGroup = -1;


            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousGroup)
                    expListView.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        });


        // Both lists must exist before addFaq, because its callback clears and fills them.
        listDataHeader = new ArrayList<>();
        listDataChild = new ArrayList<>();

        addFaq();

        // Listens only for local broadcasts with action "custom-event-name"; the matching
        // unregister is in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));

    }

    /**
     * Converts a dp value to whole pixels. The 0.5 makes the int cast round to the nearest pixel:
     * 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so the result is 5.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }


    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String cart_count = intent.getStringExtra("count");
            // Writes the intent's "count" extra into the notify_count view. A missing extra gives
            // null, which the view shows as empty text.
            textViewList.get(1).setText(cart_count);
            Log.d("receiver", "Got message: " + cart_count);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Notification and cart open on top of this screen; home also calls finishAffinity,
            // closing this activity and the ones below it in its task.
            case R.id.notification_layout:
                startActivity(new Intent(FAQ.this, Notification.class));
                break;
            case R.id.home_layout:
                startActivity(new Intent(FAQ.this, MainActivity.class));
                finishAffinity();
                break;
            case R.id.cart_layout:
                startActivity(new Intent(FAQ.this, Cart.class));
                break;


        }
    }

    private void prepareListData() {
        listDataHeader.add("Top 250");
        listDataHeader.add("Now Showing");
        listDataHeader.add("Coming Soon..");

        // Adding child data
        listDataChild.add(0,"sdsdcds");
        listDataChild.add(1,"scsdcdscds");
        listDataChild.add(2,"dscsddscdscd");

    }

    /**
     * Shows a progress dialog, then sends the FAQ request asynchronously; the dialog is dismissed
     * on every path of both callbacks.
     */
    private void addFaq() {
        try {

            // onCreate already creates the dialog, so this branch only runs if the field has been
            // cleared.
            if (progressDialog == null) {

                progressDialog = new ProgressDialog(FAQ.this);

            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<FAQResponse>> call = apiInterface.addFaq();
            call.enqueue(new Callback<ArrayList<FAQResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<FAQResponse>> call, Response<ArrayList<FAQResponse>> response) {
                    try {

                        // The body is a list whose first element carries msg, error and result. A
                        // null body or an empty list throws here and lands in the catch below.
                        System.out.println("Response is--- OTP  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                        // Success is signalled by the string "0" in the error field; any other
                        // value shows the server message.
                        if (response.body().get(0).getError().equals("0")) {

                            // The lists are cleared first, so a reload replaces the old entries
                            // instead of appending duplicates.
                            listDataHeader.clear();
                            listDataChild.clear();

                            for (int i = 0; i < response.body().get(0).getResult().size(); i++) {

                                listDataHeader.add(response.body().get(0).getResult().get(i).getTitle());
                                listDataChild.add(response.body().get(0).getResult().get(i).getDescription());

                                // The adapter is built only when i reaches the last index. With 4
                                // results it is set once, at i = 3; with an empty result no
                                // adapter is set.
                                if (i == response.body().get(0).getResult().size() - 1) {

                                    listAdapter = new ExpandableListAdapter(FAQ.this, listDataHeader, listDataChild);

                                    // setting list adapter
                                    expListView.setAdapter(listAdapter);

                                }
                            }


                            progressDialog.dismiss();

                        } else {
                            // Shows the message twice, as a toast and as a dialog. The OK handler
                            // is empty, and the dialog closes on its own when the button is
                            // pressed.
                            Toast.makeText(FAQ.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(FAQ.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(FAQ.this, "Unable to load FAQ, please try again", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<FAQResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that onCreate registered, so it does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Overwrites the badge with the service's static counter each time the screen returns to
        // the foreground, replacing any value the receiver set earlier.
        textViewList.get(1).setText(String.valueOf(MyFirebaseMessagingService.notification_count));
    }
}
