/*
 * Wallet screen that shows the user's balance and withdrawable amount, lets them top it up through
 * the Razorpay Checkout library or ask for a withdrawal, and, when opened for a cart checkout,
 * moves the cart ride into the ride plan once the top-up is recorded. onCreate reads the launch
 * extras "action", "rideid" and "ca" into action, isCheckOut and checkOutAmount, and onResume
 * reloads both balances from the server each time the screen is shown. A top-up that passes
 * validation runs onClick, then startPayment, the Checkout screen, onPaymentSuccess and addMoney;
 * addMoney's popup OK button calls checkoutCartRide in checkout mode and then reloads the
 * balances. Every server call is a Retrofit enqueue that reads only the first element of the
 * returned list and branches on its error string. One non-cancelable popup Dialog is shared by the
 * response handlers, each of which replaces its OK listener; addMoney uses its own progress dialog
 * while the other calls share progressDialog.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import bralanor.com.cabuscopy.getter_setter.Totaluserbalance_Response;
import bralanor.com.cabuscopy.getter_setter.UserBalanceResponse;
import bralanor.com.cabuscopy.getter_setter.Withdraw_response;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for every bound control and as the Checkout result listener, so
 * onPaymentSuccess and onPaymentError are called on this activity after checkout.open(this, ...).
 */
public class MyWallet extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {
    /**
     * Single message popup reused by walletBalance, addMoney and withdrawlRequest; each handler
     * sets its text and installs a new OK listener right after show(), so OK does whatever the
     * latest handler set. It is made non-cancelable in onCreate, so OK is the only way to close
     * it.
     */
    Dialog already_registered_popup;
    /**
     * ok and msg are looked up from the popup again by each handler that shows it, so they hold
     * views only after a response has arrived.
     */
    TextView ok;
    TextView msg;
    /**
     * Shared spinner for walletBalance, withdrawlRequest and checkoutCartRide; totalUserBalance
     * never shows it but dismisses it on failure or exception.
     */
    ProgressDialog progressDialog;
    /**
     * Spinner used only by addMoney and its popup OK handler, kept apart so checkoutCartRide and
     * walletBalance, started from that handler, control progressDialog on their own.
     */
    ProgressDialog progressDialog1 = null;
    /**
     * Order fixes the indexes used below: 0 balance, 1 add_money, 2 amount, 3 withdraw, 4 to 6 the
     * preset chips a, b and c, 7 cart badge, 8 notification badge, 9 withdrawable-balance text.
     */
    @BindViews({R.id.balance, R.id.add_money, R.id.amount, R.id.withdraw, R.id.a, R.id.b, R.id.c, R.id.count, R.id.notify_count, R.id.withrawable_balance})
    List<TextView> textViewList;
    /**
     * Binds the same R.id.amount view as textViewList index 2, typed as the editable widget;
     * presets and clearing go through this list while validation reads index 2.
     */
    @BindViews(R.id.amount)
    List<AppCompatEditText> appCompatEditTexts;
    /**
     * Index 0 is back, index 1 is info.
     */
    @BindViews({R.id.back, R.id.info})
    List<ImageView> imageViewList;
    /**
     * Index 0 is the cart layout, index 1 the notification layout.
     */
    @BindViews({R.id.cart_layout, R.id.notification_layout})
    List<LinearLayout> linearLayouts;
    SharedPref sharedPref;
    /**
     * True only when the launch action equals "checkout" ignoring case; read by onClick for the
     * minimum-amount check and by addMoney's OK handler to decide whether to call
     * checkoutCartRide.
     */
    boolean isCheckOut = false;
    /**
     * Never null after onCreate; addMoney compares it trimmed and case-insensitively with "ride"
     * to choose the endpoint that carries a ride id.
     */
    String action = "";
    /**
     * Parsed from the "ca" extra with commas removed; stays 0 when the extra is missing or
     * unparsable, so any positive amount then passes the minimum check.
     */
    double checkOutAmount = 0;//Initializing check out amount as 0
    String passcode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must follow setContentView because ButterKnife looks the ids up in the inflated layout;
        // every list .get call below depends on this binding.
        ButterKnife.bind(this);
        imageViewList.get(0).setOnClickListener(this);
        imageViewList.get(1).setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        already_registered_popup = new Dialog(this);
        // Content is set once here; handlers only change the message text and OK listener.
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        sharedPref = new SharedPref(this);
        textViewList.get(1).setOnClickListener(this);
        textViewList.get(3).setOnClickListener(this);
        textViewList.get(4).setOnClickListener(this);
        textViewList.get(5).setOnClickListener(this);
        textViewList.get(6).setOnClickListener(this);
        // The cart badge is read once from MainActivity's static count, whereas the notification
        // badge is refreshed in onResume and by the receiver.
        textViewList.get(7).setText(String.valueOf(MainActivity.cartCount));
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);
        try
        {
        
            Intent intent = getIntent();
            // Normalised to "" so the equalsIgnoreCase calls here and in addMoney never meet null.
            action = intent.getStringExtra("action") == null ? "" : intent.getStringExtra("action");
            String ride_id = intent.getStringExtra("rideid");
            // Prefills the amount with the checkout amount; when "ca" is absent setText(null)
            // leaves the field empty.
            textViewList.get(2).setText(intent.getStringExtra("ca"));
            //Checking action string value, if checkout then remove ride from cart to active ride plan.
            if (action.equalsIgnoreCase("checkout")) {
                isCheckOut = true;
            }else{
                isCheckOut = false;
            }
            // Example: "ca" of "1,500.50" becomes "1500.50" and then 1500.5. When "ca" is missing
            // this throws and the catch below keeps checkOutAmount at 0; action and isCheckOut are
            // set above it, so checkout mode still holds.
            checkOutAmount = Double.parseDouble(intent.getStringExtra("ca").replaceAll(",", ""));
            System.out.println("-->>>>   ???   "+ride_id+"    ...   "+checkOutAmount);
        }catch(Exception  e){e.printStackTrace();}
        // Registered here and unregistered in onDestroy, so badge updates keep arriving while the
        // activity is paused behind Cart or Notification.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after returning from Cart, Notification or the Checkout screen, so
        // the balance text is reloaded each time.
        walletBalance();
        // Takes the current static count; later changes arrive through mMessageReceiver.
        textViewList.get(8).setText(String.valueOf(MyFirebaseMessagingService.notification_count));
        // Runs in parallel with walletBalance; both requests are enqueued and either may answer
        // first.
        totalUserBalance();
    }

    @Override
    public void onClick(View v) {
        // Cases are keyed by view id, so any view registered above with this listener lands here.
        switch (v.getId()) {
            // Each preset chip writes its amount into the field, gives itself the orange
            // background with white text and resets the other two chips to the accent style; cases
            // b and c do the same for 500 and 1000.
            case R.id.a:
                appCompatEditTexts.get(0).setText("200");
                textViewList.get(4).setBackgroundResource(R.drawable.square_corner_orange);
                textViewList.get(5).setBackgroundResource(R.drawable.square_corner_accent);
                textViewList.get(6).setBackgroundResource(R.drawable.square_corner_accent);
                textViewList.get(4).setTextColor(getResources().getColor(R.color.white));
                textViewList.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                textViewList.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                break;

            case R.id.b:
                appCompatEditTexts.get(0).setText("500");
                textViewList.get(5).setBackgroundResource(R.drawable.square_corner_orange);
                textViewList.get(4).setBackgroundResource(R.drawable.square_corner_accent);
                textViewList.get(6).setBackgroundResource(R.drawable.square_corner_accent);
                textViewList.get(5).setTextColor(getResources().getColor(R.color.white));
                textViewList.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                textViewList.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case R.id.c:
                appCompatEditTexts.get(0).setText("1000");
                textViewList.get(6).setBackgroundResource(R.drawable.square_corner_orange);
                textViewList.get(5).setBackgroundResource(R.drawable.square_corner_accent);
                textViewList.get(4).setBackgroundResource(R.drawable.square_corner_accent);
                textViewList.get(6).setTextColor(getResources().getColor(R.color.white));
                textViewList.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                textViewList.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case R.id.add_money:
                // Checks raw length, so "  " passes here; it trims to "" below, parseDouble throws
                // and the "valid amount" alert is shown.
                if(textViewList.get(2).getText().toString().length()==0){
                    Global_Utils.showAlertdialog(this,"Please enter amount in Rs.");
                }else{
                    try {
                    // Example in checkout mode: checkOutAmount 1500 and an entry of "1,200" gives
                    // 1200 < 1500, so the alert is shown; "1500" passes.
                    if(isCheckOut && (Double.parseDouble(textViewList.get(2).getText().toString().trim().replace(",",""))<checkOutAmount)){
                        Global_Utils.showAlertdialog(this,"Amount is less than of minimum checkout balance needed.");
                    }else{
                        // Rounds up to whole rupees: "1,250.40" becomes 1250.4, ceil gives 1251.0,
                        // and the cast gives "1251"; addMoney repeats the same conversion when
                        // recording the payment.
                        startPayment(String.valueOf((int) Math.ceil(Double.parseDouble(textViewList.get(2).getText().toString().trim().replace(",","")))));
                    }
                    } catch (NumberFormatException e) {
                        Global_Utils.showAlertdialog(this,"Please enter a valid amount in Rs.");
                    }
                }
                break;
            case R.id.withdraw:
                // Only emptiness is checked here; the trimmed text goes to the server unparsed and
                // the server's reply decides the outcome.
                if(textViewList.get(2).getText().toString().length()==0){
                    Global_Utils.showAlertdialog(this,"Please enter amount in Rs.");
                }else{
                    withdrawlRequest();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.cart_layout:
                // Opening Cart or Notification leaves this activity on the stack, and onResume
                // reloads the balances on return.
                startActivity(new Intent(this,Cart.class));
                break;
            case R.id.notification_layout:
                startActivity(new Intent(this,Notification.class));
                break;
              case R.id.info:
                // Explains to the user why the withdrawable figure can be lower than the balance.
                Global_Utils.showAlertdialog(this,"Remaining amount is blocked against your next 24 hours planned rides.");
                break;

        }
    }

    /**
     * strAmount is a whole-rupee string from onClick. The result comes back through
     * onPaymentSuccess or onPaymentError because this activity implements PaymentResultListener
     * and is passed to open.
     */
    public void startPayment(String strAmount) {
        /**
         * Instantiate Checkout
         */
        Checkout checkout = new Checkout();

        /**
         * Set your logo here
         */
        checkout.setImage(R.drawable.logo);

        /**
         * Reference to current activity
         */
        final Activity activity = this;

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            JSONObject options = new JSONObject();

            options.put("name", "CabUs");
            options.put("description", "Add Money for scheduling rides");
            options.put("currency", "INR");

            // Email and mobile number are read from shared preferences to prefill the checkout
            // form.
            options.put("prefill.email", sharedPref.getStringData(Global_Utils.email));
            options.put("prefill.contact", sharedPref.getStringData(Global_Utils.mobileNumber));

            // Checkout takes the amount in paise, the hundredth part of a rupee: "1251" becomes
            // 1251.0 and then 125100.0.
            float total = Float.parseFloat(strAmount);
            total = total * 100;
            options.put("amount", total);

            // Starts the checkout screen and returns at once; nothing is recorded on the server
            // until onPaymentSuccess.
            checkout.open(activity, options);
        } catch (Exception e) {
            System.out.println("Error in starting Razorpay Checkout    "+e);
            Toast.makeText(activity, "Unable to open payment screen. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Any local broadcast with action "custom-event-name" sets the notification badge to its
     * "count" extra; a missing extra passes null, which a TextView shows as empty.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message_count = intent.getStringExtra("count");
            textViewList.get(8).setText(message_count);
            Log.d("receiver", "Got message: " + message_count);
        }
    };

    /**
     * Loads the wallet balance into textViewList index 0 and handles invalid-user and other
     * errors; called from onResume and from the OK handlers of addMoney and withdrawlRequest.
     */
    private void walletBalance() {
        try {
            // onCreate already creates the dialog, so this only recreates it if the field was
            // cleared.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            // A new service proxy is created from ApiClient for every request.
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));

            Call<ArrayList<UserBalanceResponse>> call = apiInterface.userBalance(sharedPref.getStringData(Global_Utils.user_id));
            call.enqueue(new Callback<ArrayList<UserBalanceResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<UserBalanceResponse>> call, Response<ArrayList<UserBalanceResponse>> response) {
                    try {
                        // A null body or empty list throws here, and the catch below dismisses the
                        // spinner and leaves the balance text unchanged.
                        System.out.println("Response is--- userBalance " + response.body().get(0).getBalance()+"  ...   "+response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0")) {
                            // Only error "0" updates the balance, shown with a "Rs. " prefix.
                            textViewList.get(0).setText("Rs. "+ response.body().get(0).getBalance());
                            progressDialog.dismiss();
                        } else if(response.body().get(0).getError().equals("1") && Html.fromHtml(response.body().get(0).getMsg()).toString().equals("Invalid User Id")){
                            already_registered_popup.show();
                            ok=already_registered_popup.findViewById(R.id.ok);
                            msg=already_registered_popup.findViewById(R.id.message);
                            msg.setText(Html.fromHtml(response.body().get(0).getMsg()));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try
                                    {
                                        already_registered_popup.hide();
                                    }catch(Exception e){e.printStackTrace();}
                                }
                            });
                            progressDialog.dismiss();
                        }else {
                            Toast.makeText(MyWallet.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyWallet.this);
                            alertDialog.setMessage(response.body().get(0).getMsg().toString());
                            alertDialog.setPositiveButton(
                                "OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                MyWallet.this.finish();
                                            }
                                        });
                                alertDialog.create().show();

                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<UserBalanceResponse>> call, Throwable t) {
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
    public void onPaymentSuccess(String s) {
        addMoney();
    }

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(MyWallet.this, "Payment failed, no money added: " + s, Toast.LENGTH_LONG).show();
    }

    /**
     * Loads the withdrawable amount into textViewList index 9. It does not show a spinner itself,
     * yet its failure and exception paths dismiss the shared progressDialog, which may be the one
     * walletBalance showed.
     */
    private void totalUserBalance() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));

            Call<ArrayList<Totaluserbalance_Response>> call = apiInterface.totaluserbalance(sharedPref.getStringData(Global_Utils.user_id));
            call.enqueue(new Callback<ArrayList<Totaluserbalance_Response>>() {
                @Override
                public void onResponse(Call<ArrayList<Totaluserbalance_Response>> call, Response<ArrayList<Totaluserbalance_Response>> response) {
                    try {
                        System.out.println("Response is--- userBalance " + response.body().get(0).getRemainingAmount()+"  ...   "+response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0")) {
                            // Example: a remaining amount of "350" is shown 1.5 times larger, bold
                            // and red inside the fixed sentence; TextUtils.concat keeps the spans.
                            String remaining_withdrawl_amount = response.body().get(0).getRemainingAmount();
                            SpannableString str =
                                    new SpannableString(remaining_withdrawl_amount);
                            str.setSpan(new RelativeSizeSpan(1.5f), 0, remaining_withdrawl_amount.length(), 0);
                            str.setSpan(new StyleSpan(Typeface.BOLD), 0, remaining_withdrawl_amount.length(), 0);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 0, remaining_withdrawl_amount.length(), 0);
                            textViewList.get(9).setText(TextUtils.concat("Your current withdrawable balance is: Rs. ", str, " You can also use this balance in next rides."));
                        }else {
                            Toast.makeText(MyWallet.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyWallet.this);
                            alertDialog.setMessage("Something went wrong.");
                            alertDialog.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            MyWallet.this.finish();
                                        }
                                    });
                            alertDialog.create().show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Totaluserbalance_Response>> call, Throwable t) {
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
     * Records a completed checkout payment on the server using the amount still in the field, then
     * reports the result in the popup.
     */
    private void addMoney() {
        try {
            // Separate dialog so that checkoutCartRide and walletBalance, called from this popup's
            // OK handler, can show progressDialog on their own.
            if (progressDialog1 == null) {
                progressDialog1 = new ProgressDialog(this);
            }
            progressDialog1.setMessage("Please wait....");
            progressDialog1.show();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));

            Call<ArrayList<Withdraw_response>> call;
                // Launch action "ride" sends the "rideid" extra with the payment; any other
                // action, including "checkout", uses the plain endpoint.
                if (action.trim().equalsIgnoreCase("ride")) {
                    String ride_id = getIntent().getStringExtra("rideid");
                    System.out.println("action and ride id---   "+action + "   ..   "+ride_id);
                    // The amount is recomputed the same way as in onClick, so "1,250.40" is sent
                    // as "1251"; it matches the charged amount only while the field is unchanged.
                    call = apiInterface.addMoneyWithRideId(ride_id, sharedPref.getStringData(Global_Utils.user_id), "CabUs",
                            "Add Money for scheduling rides", "INR",
                            String.valueOf((int) Math.ceil(Double.parseDouble(textViewList.get(2).getText().toString().trim().replace(",", "")))));
                } else {
                    call = apiInterface.addMoney(sharedPref.getStringData(Global_Utils.user_id), "CabUs",
                            "Add Money for scheduling rides", "INR",
                            String.valueOf((int) Math.ceil(Double.parseDouble(textViewList.get(2).getText().toString().trim().replace(",", "")))));
                }

            call.enqueue(new Callback<ArrayList<Withdraw_response>>() {
                @Override
                public void onResponse(Call<ArrayList<Withdraw_response>> call, Response<ArrayList<Withdraw_response>> response) {
                    try {
                        System.out.println("Response is--- addMoney " + response.body().get(0).getMsg()+"  ...   "+response.body().get(0).getError());
                        // On error "0" the popup is shown and the field and chips are reset below,
                        // after the amount has already been read.
                        if (response.body().get(0).getError().equals("0")) {
                            already_registered_popup.show();
                            progressDialog1.dismiss();
                            ok=already_registered_popup.findViewById(R.id.ok);
                            msg=already_registered_popup.findViewById(R.id.message);
                            // The server's "Checkout successfully" reply is replaced with a longer
                            // message; any other success text is shown as sent.
                            if(response.body().get(0).getMsg().equalsIgnoreCase("Checkout successfully")){
                                msg.setText("Payment added successfully. Your ride has been moved from Cart to ride plan successfully please check in Ride plan.");
                            }else{
                                msg.setText(response.body().get(0).getMsg());
                            }
                            // OK hides the popup and spinner, then calls checkoutCartRide in
                            // checkout mode, then reloads both balances; checkoutCartRide and
                            // walletBalance both show the shared progressDialog.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try
                                    {
                                        already_registered_popup.hide();
                                        progressDialog1.hide();
                                        //Checking action string value, if checkout then remove ride from cart to active ride plan.
                                        if (isCheckOut) {
                                            checkoutCartRide();
                                        }
                                        walletBalance();
                                        totalUserBalance();
                                    }catch(Exception e){e.printStackTrace();}
                                }
                            });
                            // Every response branch ends by resetting the three chips to the
                            // accent style and clearing the field, so the next entry starts from
                            // nothing selected.
                            textViewList.get(4).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(5).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(6).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                            appCompatEditTexts.get(0).setText("");
                        } else if(response.body().get(0).getError().equals("1") && Html.fromHtml(response.body().get(0).getMsg()).toString().equals("Invalid User Id")){
                            already_registered_popup.show();
                            ok=already_registered_popup.findViewById(R.id.ok);
                            msg=already_registered_popup.findViewById(R.id.message);
                            msg.setText(Html.fromHtml(response.body().get(0).getMsg()));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try
                                    {
                                        already_registered_popup.hide();
                                    }catch(Exception e){e.printStackTrace();}
                                }
                            });
                            textViewList.get(4).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(5).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(6).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                            appCompatEditTexts.get(0).setText("");
                            progressDialog1.dismiss();
                        }else {
                            Toast.makeText(MyWallet.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyWallet.this);
                            alertDialog.setMessage(response.body().get(0).getMsg().toString());
                            alertDialog.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            alertDialog.create().show();
                            textViewList.get(4).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(5).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(6).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                            appCompatEditTexts.get(0).setText("");
                            progressDialog1.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog1.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Withdraw_response>> call, Throwable t) {
                    System.out.println("Error in response--add money->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog1.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the amount in the field as a withdrawal request and shows the server's reply; success
     * reloads both balances from the popup's OK.
     */
    private void withdrawlRequest() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));

            // Reads the same view as textViewList index 2 but keeps the text as typed apart from
            // trimming: "1,250.40" is sent unchanged, with no comma removal or rounding.
            Call<ArrayList<Withdraw_response>> call = apiInterface.withdrawlRequest(sharedPref.getStringData(Global_Utils.user_id),appCompatEditTexts.get(0).getText().toString().trim());
            call.enqueue(new Callback<ArrayList<Withdraw_response>>() {
                @Override
                public void onResponse(Call<ArrayList<Withdraw_response>> call, Response<ArrayList<Withdraw_response>> response) {
                    try {
                        System.out.println("Response is--- withdrawlRequest " + response.body().get(0).getMsg()+"  ...   "+response.body().get(0).getError());
                        // Success needs error "0" and this exact message; an error of "0" with any
                        // other text falls to the final else branch.
                        if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Withdrawl Request received successfully.")) {
                            already_registered_popup.show();
                            ok=already_registered_popup.findViewById(R.id.ok);
                            msg=already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());
                            // OK starts walletBalance before hiding the popup and then calls
                            // totalUserBalance, so both balances show the withdrawal.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try
                                    {
                                        walletBalance();
                                        already_registered_popup.hide();
                                        totalUserBalance();
                                    }catch(Exception e){e.printStackTrace();}
                                }
                            });
                            textViewList.get(4).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(5).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(6).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                            appCompatEditTexts.get(0).setText("");
                            progressDialog.dismiss();
                        } else if(response.body().get(0).getError().equals("1") && Html.fromHtml(response.body().get(0).getMsg()).toString().equals("Insufficent fund.please check amount.")){
                            already_registered_popup.show();
                            ok=already_registered_popup.findViewById(R.id.ok);
                            msg=already_registered_popup.findViewById(R.id.message);
                            msg.setText(Html.fromHtml(response.body().get(0).getMsg()));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try
                                    {
                                        already_registered_popup.hide();
                                    }catch(Exception e){e.printStackTrace();}
                                }
                            });
                            textViewList.get(4).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(5).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(6).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                            appCompatEditTexts.get(0).setText("");
                            progressDialog.dismiss();
                        }else {
                            Toast.makeText(MyWallet.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyWallet.this);
                            alertDialog.setMessage(response.body().get(0).getMsg().toString());
                            alertDialog.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                            alertDialog.create().show();
                            textViewList.get(4).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(5).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(6).setBackgroundResource(R.drawable.square_corner_accent);
                            textViewList.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                            appCompatEditTexts.get(0).setText("");
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Withdraw_response>> call, Throwable t) {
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
     * Asks the server to move the user's cart ride into the ride plan, keyed only by user id;
     * called from addMoney's OK handler when isCheckOut is true.
     */
    private void checkoutCartRide() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));

            Call<ArrayList<Error_msg_response>> call = apiInterface.checkoutCartRide(sharedPref.getStringData(Global_Utils.user_id));
            call.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                    try {
                        System.out.println("Response is--- checkoutCartRide " + response.body().get(0).getMsg()+"  ...   "+response.body().get(0).getError());
                        // Dismissed first so every branch starts with the spinner hidden; the
                        // later dismiss calls then have nothing to close.
                        progressDialog.dismiss();
                        // On error "0" the dialog's OK finishes this activity and opens
                        // RidePlanTabbed.
                        if (response.body().get(0).getError().equals("0")) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyWallet.this);
                            alertDialog.setMessage("Payment added successfully. Your ride has been moved from Cart to ride plan successfully please check in Ride plan.");
                            alertDialog.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            MyWallet.this.finish();
                                            Intent intent = new Intent(MyWallet.this, RidePlanTabbed.class);
                                            startActivity(intent);
                                        }
                                    });
                            alertDialog.create().show();
                            progressDialog.dismiss();
                        } else {
                            // Error "1" with any message other than "Insufficent Balance." shows a
                            // toast and a dialog whose OK finishes, and returns; with that exact
                            // message the activity finishes at once without a dialog.
                            if(response.body().get(0).getError().equals("1")) {
                                if (!response.body().get(0).getMsg().toString().trim().equals("Insufficent Balance.")) {
                                    Toast.makeText(MyWallet.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyWallet.this);
                                    alertDialog.setMessage(response.body().get(0).getMsg().toString());
                                    alertDialog.setPositiveButton(
                                            "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    MyWallet.this.finish();
                                                }
                                            });
                                    alertDialog.create().show();
                                    return;
                                }
                                progressDialog.dismiss();
                                MyWallet.this.finish();
                            }else{
                                if (!response.body().get(0).getMsg().toString().trim().equals("Insufficent Balance.")) {
                                    Toast.makeText(MyWallet.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyWallet.this);
                                    alertDialog.setMessage(response.body().get(0).getMsg().toString());
                                    alertDialog.setPositiveButton(
                                            "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    MyWallet.this.finish();
                                                }
                                            });
                                    alertDialog.create().show();
                                }
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        // A null body or empty list lands here; the spinner is already dismissed,
                        // so the screen stays as it was.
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

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
