/*
 * Shows the user's wallet transactions in a list with three totals above it, fetched for the user
 * id in SharedPref. It swaps the list for a not-found panel when the server reports none or the
 * reply cannot be read. onCreate binds the views, sets up the list, buttons and cart badge, calls
 * rideSummary and registers a local broadcast receiver; onResume and that receiver both write the
 * notification badge. The request is kept in summaryCall so onDestroy can cancel it after
 * unregistering the receiver and before dismissing the progress dialog. The back, cart,
 * notification and wallet controls either close this screen or open another one.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.adapter.PaymentHstoryAdapter;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.WalletSummaryResponse;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistory extends AppCompatActivity implements View.OnClickListener {

    @BindViews(R.id.back)
    List<ImageView> imageViewList;
    /**
     * Index 0 is cart_layout, 1 notification_layout and 2 heading; only the first two get click
     * listeners, while heading is shown or hidden together with the list.
     */
    @BindViews({R.id.cart_layout,R.id.notification_layout,R.id.heading})
    List<LinearLayout> linearLayouts;
   /**
    * Index 0 is the ride_not_found panel, made visible whenever the transaction list is hidden.
    */
   @BindViews(R.id.ride_not_found)
   List< RelativeLayout> relativeLayouts;
    ProgressDialog progressDialog;
    TextView wallet;
    RecyclerView payment;
    PaymentHstoryAdapter paymentHstoryAdapter;
    SharedPref sharedPref;
    Dialog already_registered_popup;
    TextView ok,msg,not_found;
    ArrayList<WalletSummaryResponse.Result> walletSummaryResponses;
    /**
     * Holds the enqueued wallet-summary request so onDestroy can cancel it; rideSummary replaces
     * it each time it runs.
     */
    private Call<ArrayList<WalletSummaryResponse>> summaryCall;
    /**
     * Writes the "count" extra into textViewList index 0 (notify_count). It relies on ButterKnife.bind having
     * run, which happens before registration in onCreate.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("count");
            textViewList.get(0).setText( message);
            Log.d("receiver", "Got message: " + message);


        }
    };
   /**
    * The ids are listed in index order: 1 to 3 hold the rtamount, adamount and wramount totals
    * that a successful reply fills.
    */
   @BindViews({R.id.notify_count,R.id.rtamount,R.id.adamount,R.id.wramount})
    List<TextView>textViewList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must precede every bound-list access below; before it the lists are null.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        payment = findViewById(R.id.payment);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        payment.setLayoutManager(linearLayoutManager);
        payment.setItemAnimator(new DefaultItemAnimator());

        sharedPref=new SharedPref(this);

        imageViewList.get(0).setOnClickListener(this);

        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);


        walletSummaryResponses=new ArrayList<>();
        already_registered_popup=new Dialog(this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        // The cart badge is looked up directly, outside the bound lists, and set once from the
        // static MainActivity.cartCount.
        count=findViewById(R.id.count);
        count.setText(String.valueOf( MainActivity.cartCount));
        wallet=findViewById(R.id.wallet);
        wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only marks this activity to close, so startActivity below still runs and
                // MyWallet replaces this screen instead of stacking above it.
                finish();
                Intent intent=new Intent(PaymentHistory.this,MyWallet.class);
                startActivity(intent);

            }
        });

        rideSummary();
        // Register to receive messages.
        // We are registering an observer (mMessageReceiver) to receive Intents
        // with actions named "custom-event-name".
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
    }
    @Override
    public void onClick(View v) {
        // Only back, cart_layout and notification_layout are registered with this listener;
        // notification_layout opens Notification, which resets the static badge counter to 0.
        switch (v.getId())
        {

            case R.id.back:
                finish();
                break;

            case R.id.cart_layout:

                startActivity(new Intent(this,Cart.class));

                break;

            case R.id.notification_layout:

                startActivity(new Intent(this,Notification.class));

                break;

        }
    }
    TextView count;
    /**
     * Shows the progress dialog, sends the stored user id and keeps the call in summaryCall. Every
     * branch of the callback, including the catch, dismisses the dialog.
     */
    private void  rideSummary() {
        try{
            if(progressDialog==null){
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<WalletSummaryResponse>> call = apiService.walletSummary(sharedPref.getStringData(Global_Utils.user_id)) ;
            summaryCall = call;
            call.enqueue(new Callback<ArrayList<WalletSummaryResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<WalletSummaryResponse>> call, Response<ArrayList<WalletSummaryResponse>> response) {
                    try{
                        System.out.println("Response is--- payment  "+response.body().get(0).getMsg() +"  ...   "+response.body().get(0).getError());
                        // Success needs error '0' and the exact text 'Transaction fetched
                        // successfully.'. For example, rtamount '250' then shows as ' Rs. 250',
                        // and the shared list is cleared and refilled before a new adapter is
                        // attached.
                        if (response.body().get(0).getError().equals("0")&&response.body().get(0).getMsg().equals("Transaction fetched successfully."))
                        {
                            walletSummaryResponses.clear();
                            walletSummaryResponses.addAll(response.body().get(0).getResult());
                            payment.setVisibility(View.VISIBLE);
                            relativeLayouts.get(0).setVisibility(View.GONE);
                            linearLayouts.get(2).setVisibility(View.VISIBLE);
                            paymentHstoryAdapter=new PaymentHstoryAdapter(PaymentHistory.this,walletSummaryResponses);
                            payment.setAdapter(paymentHstoryAdapter);
                            progressDialog.dismiss();
                            textViewList.get(1).setText(" Rs. "+response.body().get(0).getRtamount());
                            textViewList.get(2).setText(" Rs. "+response.body().get(0).getAdamount());
                            textViewList.get(3).setText(" Rs. "+response.body().get(0).getWramount());

                        } else if (response.body().get(0).getError().equals("1")&&response.body().get(0).getMsg().equals("Ride not found.")){
                            // This branch and the one below give the same result: list and heading
                            // hidden, not-found panel shown, and no message for the user.
                            payment.setVisibility(View.GONE);
                            relativeLayouts.get(0).setVisibility(View.VISIBLE);
                            linearLayouts.get(2).setVisibility(View.GONE);
                            progressDialog.dismiss();
                        } else{
                            payment.setVisibility(View.GONE);
                            relativeLayouts.get(0).setVisibility(View.VISIBLE);
                            linearLayouts.get(2).setVisibility(View.GONE);
                            progressDialog.dismiss();
                        }
                    }catch (Exception e){
                        // A null body, an empty list or a null field ends here, and the
                        // not-found panel is shown.
                        e.printStackTrace();
                        payment.setVisibility(View.GONE);
                        relativeLayouts.get(0).setVisibility(View.VISIBLE);
                        linearLayouts.get(2).setVisibility(View.GONE);
                        progressDialog.dismiss();
                    }
                }

                // Only logs and dismisses the dialog; list, panel and heading keep the visibility
                // they already had.
                @Override
                public void onFailure(Call<ArrayList<WalletSummaryResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   "+t.getMessage()+",  "+t.toString());
                    progressDialog.dismiss();
                }
            });

        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge from the static counter each time the screen returns to the front,
        // for example after Notification has set it to 0; while the screen is open, broadcasts
        // carrying 'count' overwrite it.
        textViewList.get(0).setText(String.valueOf( MyFirebaseMessagingService.notification_count));
    }

    @Override
    protected void onDestroy() {
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // Cancelling keeps a reply that has not yet arrived from being applied to the views of
        // this destroyed activity.
        if (summaryCall != null) {
            summaryCall.cancel();
        }
        // A dialog still showing when its activity is destroyed is reported as a leaked window, so
        // it is closed before super.onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


}
