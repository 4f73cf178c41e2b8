/*
 * Lets the user whose id is stored in SharedPref send a help request with a reason type and a
 * comment, and provides bottom navigation plus cart and notification badges. onCreate binds views,
 * fills the reason spinner and registers a local broadcast receiver that updates the notification
 * badge. onResume also refreshes that badge from MyFirebaseMessagingService.notification_count.
 * Submit runs helpDesk, which checks the spinner choice, sends the user id, reason and comment,
 * and reports the result through the reusable popup or an alert. The receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpDesk extends AppCompatActivity implements View.OnClickListener {
    /**
     * Elements follow the annotation's id order; onCreate relies on indexes 0 to 2 to attach click
     * listeners.
     */
    @BindViews({R.id.home_layout, R.id.cart_layout, R.id.notification_layout})
    List<LinearLayout> linearLayouts;
    /**
     * Index order matters: 0 cancel, 1 submit, 2 cart badge, 3 notification badge.
     */
    @BindViews({R.id.cancel, R.id.submit, R.id.count, R.id.notify_count})
    List<TextView> textViews;
    /**
     * Index 0 is the back arrow and index 1 the icon that opens the spinner.
     */
    @BindViews({R.id.back, R.id.spinner_icon})
    List<ImageView> imageViewList;
    @BindViews(R.id.reason)
    List<Spinner> spinnerViewList;
    @BindViews(R.id.comment)
    List<AppCompatEditText> appCompatEditTexts;
    /**
     * Spinner items: index 0 is a placeholder, and positions 1 to 3 must stay in step with the
     * reason strings chosen in helpDesk.
     */
    ArrayList<String> reasonList;
    /**
     * Reused for both the validation message and server messages. Its OK listener is replaced each
     * time it is shown, which decides whether OK only hides it or also finishes the screen.
     */
    Dialog already_registered_popup;
    ProgressDialog progressDialog;
    TextView ok, msg;
    String passcode;
    SharedPref sharedPref;
    /**
     * Reason text sent to the server, set in helpDesk from the spinner position before each
     * request.
     */
    String reason = "";
    private ArrayAdapter<String> arrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_desk);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        imageViewList.get(0).setOnClickListener(this);
        imageViewList.get(1).setOnClickListener(this);
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);
        linearLayouts.get(2).setOnClickListener(this);
        reasonList = new ArrayList<>();
        reasonList.add("Select Reason Type");
        reasonList.add("Ride Related");
        reasonList.add("Wallet Related");
        reasonList.add("Others Related");
        progressDialog = new ProgressDialog(HelpDesk.this);

        // popup
//Find dialog view  by layout
        already_registered_popup = new Dialog(this);
        already_registered_popup.setCancelable(false);
        // call layout here
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        sharedPref = new SharedPref(HelpDesk.this);

        arrayAdapter = new ArrayAdapter<String>(HelpDesk.this, android.R.layout.simple_spinner_item, reasonList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerViewList.get(0).setAdapter(arrayAdapter);

        textViews.get(0).setOnClickListener(this);
        textViews.get(1).setOnClickListener(this);
        // The cart badge reads MainActivity's static count once at creation; this screen does not
        // refresh it later.
        textViews.get(2).setText(String.valueOf(MainActivity.cartCount));
        // Registered after binding because the receiver writes to textViews index 3; the matching
        // unregister is in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));


    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Only the spinner icon and submit keep this screen open. Home uses
        // finishAffinity, which also finishes the activities beneath this one in the task, while
        // notification and cart finish only this one.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.spinner_icon:
                spinnerViewList.get(0).performClick();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.submit:
                helpDesk();
                break;
            case R.id.notification_layout:
                Intent i = new Intent(HelpDesk.this, Notification.class);
                startActivity(i);
                finish();
                break;

            case R.id.home_layout:
                Intent h = new Intent(HelpDesk.this, MainActivity.class);
                startActivity(h);
                finishAffinity();
                break;
            case R.id.cart_layout:
                Intent c = new Intent(HelpDesk.this, Cart.class);
                startActivity(c);
                finish();
                break;
        }
    }


    /**
     * Checks the spinner choice, then posts the request. The progress dialog is shown first and
     * dismissed on every path, including the validation popup.
     */
    private void helpDesk() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(HelpDesk.this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // getSelectedItemPosition is zero-based, so adding 1 turns the placeholder at position
            // 0 into "1". For example, picking "Wallet Related" at position 2 gives "3" in the
            // checks below.
            if (String.valueOf((spinnerViewList.get(0).getSelectedItemPosition()) + 1).equals("1")) {
                already_registered_popup.show();
                ok = already_registered_popup.findViewById(R.id.ok);
                msg = already_registered_popup.findViewById(R.id.message);
                msg.setText("Please select reason type.");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // hide rather than dismiss keeps the popup for reuse and leaves the
                            // user on the form to pick a reason.
                            already_registered_popup.hide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                progressDialog.dismiss();
            } else {
//                reason
                if (String.valueOf((spinnerViewList.get(0).getSelectedItemPosition()) + 1).equals("2")) {
                    reason = "Ride Related";
                } else if (String.valueOf((spinnerViewList.get(0).getSelectedItemPosition()) + 1).equals("3")) {
                    reason = "Wallet Related";
                } else if (String.valueOf((spinnerViewList.get(0).getSelectedItemPosition()) + 1).equals("4")) {
                    reason = "Others Related";
                }
                System.out.println("helpDesk()---->>>    " + sharedPref.getStringData(Global_Utils.user_id) + "   ....   " + reason + "   ...    " + appCompatEditTexts.get(0).getText().toString());
                // Sends the stored user id, the reason string and the comment exactly as typed;
                // this code does not block an empty comment.
                Call<ArrayList<Error_msg_response>> callDetail = apiInterface.helpDesk(sharedPref.getStringData(Global_Utils.user_id), reason, appCompatEditTexts.get(0).getText().toString());
                callDetail.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Error_msg_response>> call, final Response<ArrayList<Error_msg_response>> response) {
                        try {
                            System.out.println("Response is--- help desk " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());

                            // Error "0": the server message goes in the popup, and OK closes the
                            // popup and finishes the screen.
                            if (response.body().get(0).getError().equals("0")) {
                                already_registered_popup.show();
                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            already_registered_popup.dismiss();
                                            finish();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                progressDialog.dismiss();

                            } else if (response.body().get(0).getError().equals("1")) {
                                already_registered_popup.show();
                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            already_registered_popup.hide();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                progressDialog.dismiss();
                            } else {
                                // Any other error code gets an alert whose OK finishes the screen.
                                progressDialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(HelpDesk.this);
                                builder.setMessage(response.body().get(0).getMsg().toString());

                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // User clicked OK button
                                        finish();
                                    }
                                });

                                // Create the AlertDialog
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }


                        } catch (Exception e) {
                            // A null body, an empty list or a missing error value ends up here.
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Something went wrong, please try again.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                        System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the activity and used for local broadcasts named "custom-event-name"; it writes
     * the string extra "count" straight into the notification badge.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String content = intent.getStringExtra("count");
            textViews.get(3).setText(content);
            Log.d("receiver", "Got message: " + content);
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it, LocalBroadcastManager would keep a
        // reference to this destroyed activity through the receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the notification badge from the static counter each time the screen comes to the
        // front, whatever the last broadcast wrote.
        textViews.get(3).setText(String.valueOf(MyFirebaseMessagingService.notification_count));
    }
}
