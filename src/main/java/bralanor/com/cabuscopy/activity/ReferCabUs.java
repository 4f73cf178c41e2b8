/*
 * Shows the user's completed ride count and referral code. It lets the user share the code, cash
 * out once enough rides are done, and move to the home, cart or notification screens. Each resume
 * fetches ride data from the server by the stored user id and updates the views; encash sends a
 * request and, on success, fetches the same data again. Both calls share one progress dialog and
 * one non-cancelable popup whose OK handler is replaced every time it is shown. A local broadcast
 * keeps the notification badge current while the activity lives.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.Refer_CabUs_Ride_response;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferCabUs extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index order matters: 0 invite, 1 completed-rides text, 2 encash button, 3 referral code, 4
     * notification badge. The code below addresses these views only by index.
     */
    @BindViews({R.id.invite, R.id.completed_rides, R.id.encash, R.id.referal_code, R.id.notify_count})
    List<TextView> textViewList;

    /**
     * Indices 0, 1 and 2 are the home, cart and notification tabs, all routed to onClick.
     */
    @BindViews({R.id.home_layout, R.id.cart_layout, R.id.notification_layout})
    List<LinearLayout> linearLayouts;


    @BindViews(R.id.back)
    List<ImageView> imageViewList;


    /**
     * Empty until a successful ride fetch fills it, so sharing before then sends the message
     * without a code.
     */
    String referal_code = "";
    ProgressDialog progressDialog;
    SharedPref sharedPref;
    /**
     * Created once and reused by both server calls for their messages. Being non-cancelable, it
     * closes only through its OK view.
     */
    Dialog already_registered_popup;
    /**
     * count is the cart badge; msg and ok are looked up inside the popup each time it is shown.
     */
    TextView count, msg, ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_bralanor);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        ButterKnife.bind(ReferCabUs.this);

        imageViewList.get(0).setOnClickListener(this);
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);
        linearLayouts.get(2).setOnClickListener(this);

        textViewList.get(0).setOnClickListener(this);
        // Indices 1 and 3 only display text, so only invite and encash get the listener; encash is
        // later enabled or disabled by the ride count.
        textViewList.get(2).setOnClickListener(this);
        count = findViewById(R.id.count);
        // Read once here from MainActivity's static counter, so a cart change made while this
        // screen is open is not shown.
        count.setText(String.valueOf(MainActivity.cartCount));
        progressDialog = new ProgressDialog(this);
        already_registered_popup = new Dialog(this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        sharedPref = new SharedPref(this);
        // Paired with the unregister in onDestroy; without it the receiver would stay registered
        // after the activity closes.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning from another
        // screen refreshes the counts and the code.
        referCabRide();
        // The badge starts from the messaging service's static count; later changes arrive through
        // mMessageReceiver.
        textViewList.get(4).setText(String.valueOf(MyFirebaseMessagingService.notification_count));
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.home_layout:
                // finishAffinity closes this task's activities so home starts fresh, while cart
                // and notifications only replace this screen.
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
                break;
            case R.id.cart_layout:
                startActivity(new Intent(this, Cart.class));
                finish();
                break;
            case R.id.notification_layout:
                startActivity(new Intent(this, Notification.class));
                finish();
                break;
            case R.id.invite:
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The referral code is appended when the user taps invite, so it reflects the
                // latest fetched value.
                share.putExtra(Intent.EXTRA_TEXT, "Install CabUs app from https://play.google" +
                        ".com/store/apps/details?id=bralanor.com.cabus and use this referral code   " + referal_code);
                share.setType("text/plain");
                startActivity(share);
                break;
            case R.id.encash:
                encash();
                break;

        }
    }


    /**
     * Fetches the user's ride summary and applies it to the ride count text, the encash button
     * state and the referral code. The response is a list whose first element carries error, msg,
     * total_ride and unique_id. An error of "0" is success, "1" shows the message in the popup,
     * and any other value shows a toast and a dialog that closes the screen.
     */
    private void referCabRide() {
        try {
            // onCreate already creates the dialog, so this is only a guard; the same instance is
            // reused across calls.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The request is keyed by the user id kept in shared preferences. Retrofit runs it
            // asynchronously and delivers the result to the callback on the main thread.
            Call<ArrayList<Refer_CabUs_Ride_response>> call = apiInterface.referCabRide(sharedPref.getStringData(Global_Utils.user_id));
            call.enqueue(new Callback<ArrayList<Refer_CabUs_Ride_response>>() {
                @Override
                public void onResponse(Call<ArrayList<Refer_CabUs_Ride_response>> call, Response<ArrayList<Refer_CabUs_Ride_response>> response) {
                    // A null body, an empty list or a non-numeric total_ride throws here and lands
                    // in the catch, which only dismisses the progress dialog.
                    try {
                        System.out.println("Response is---Refer_CabUs_Ride_response" + " " + response.body().get(0).getMsg() + "  ..." + "   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0")) {
                            {
                                // Encash needs at least two completed rides. A total_ride of "0"
                                // or "1" greys out and disables the button, while "3" yields "3
                                // rides completed." and enables it.
                                if (Integer.parseInt(response.body().get(0).getTotal_ride()) == 0) {
                                    textViewList.get(1).setText("No ride completed yet.");
                                    textViewList.get(2).setBackground(getResources().getDrawable(R.drawable.round_corner_gray));
                                    textViewList.get(2).setEnabled(false);
                                } else if (Integer.parseInt(response.body().get(0).getTotal_ride()) == 1) {
                                    textViewList.get(1).setText("1 ride completed.");
                                    textViewList.get(2).setBackground(getResources().getDrawable(R.drawable.round_corner_gray));
                                    textViewList.get(2).setEnabled(false);
                                } else {
                                    textViewList.get(1).setText(response.body().get(0).getTotal_ride() + " rides completed.");
                                    textViewList.get(2).setBackground(getResources().getDrawable(R.drawable.round_corner));
                                    textViewList.get(2).setEnabled(true);
                                }
                                // Kept in the field so the invite share text can include it.
                                referal_code = response.body().get(0).getUnique_id();
                                textViewList.get(3).setText(referal_code);
                                progressDialog.dismiss();
                            }
                        } else if (response.body().get(0).getError().equals("1")) {
                            already_registered_popup.show();

                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());
                            // Replaces any OK listener left by encash, so OK here only hides the
                            // popup and does not fetch again.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // hide keeps the dialog instance so the next response can
                                        // show it again.
                                        already_registered_popup.hide();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            progressDialog.dismiss();
                        } else {
                            Toast.makeText(ReferCabUs.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();

                            AlertDialog.Builder builder = new AlertDialog.Builder(ReferCabUs.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Any error value other than "0" or "1" ends this screen once
                                    // the user confirms.
                                    finish();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<Refer_CabUs_Ride_response>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    // On a network or parsing failure the dialog is dismissed and the throwable's
                    // message is toasted; the views keep their previous values.
                    progressDialog.dismiss();

                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server to cash out the user's referral reward and reports the outcome in the shared
     * popup. The first element of the response carries error and msg. "0" means success and "1" a
     * refusal, both shown in the popup; any other value shows a toast and closes the screen after
     * confirmation.
     */
    private void encash() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Uses the same user id key as the ride fetch.
            Call<ArrayList<Error_msg_response>> call = apiInterface.encash(sharedPref.getStringData(Global_Utils.user_id));
            call.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                    try {
                        System.out.println("Response is---Refer_CabUs_Ride_response" + " " + response.body().get(0).getMsg() + "  ..." + "   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0")) {
                            already_registered_popup.show();

                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());
                            // On success, OK also calls referCabRide, so the ride count, encash
                            // button and code are reloaded after the cash-out.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        already_registered_popup.hide();
                                        referCabRide();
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
                            // On refusal, OK only hides the popup and nothing is fetched again.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        already_registered_popup.hide();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            progressDialog.dismiss();
                        } else {
                            Toast.makeText(ReferCabUs.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();

                            AlertDialog.Builder builder = new AlertDialog.Builder(ReferCabUs.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response, such as a null body, only
                        // dismisses the progress dialog, and no message is shown.
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();

                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Listens for the local "custom-event-name" broadcast and writes its "count" extra straight
     * into the notification badge; if the extra is missing, the badge is left empty.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("count");
            textViewList.get(4).setText(message);
            Log.d("receiver", "Got message: " + message);
        }
    };

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

        // Unregister since the activity is about to be closed.
        super.onDestroy();
    }
}
