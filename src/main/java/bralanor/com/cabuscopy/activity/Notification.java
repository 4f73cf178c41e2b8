/*
 * Shows the signed-in user's notifications in a vertical list fetched from the server by the user
 * id kept in SharedPref, with back, cart and home buttons and a cart-count badge. onCreate binds
 * the views and builds the list, the popup and the swipe-refresh control, then calls
 * notificationList; every swipe calls it again. notificationList opens a progress dialog and
 * enqueues a Retrofit call. Its callback reads only the first element of the reply and then does
 * one of three things: refills resultArrayList behind a new adapter, shows the reusable popup, or
 * shows a toast and an alert. Opening the screen also sets the static notification counter to
 * zero.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.adapter.NotificationAdapter;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.NotificationListResponse;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notification extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * ButterKnife fills these lists in annotation order. Index 0 here is the back arrow, and
     * linearLayouts holds cart_layout at 0 and home_layout at 1; onCreate reads them by those
     * indices.
     */
    @BindViews(R.id.back)
    List<ImageView> imageViewList;
    @BindViews({R.id.cart_layout, R.id.home_layout })
    List<LinearLayout> linearLayouts;

    ProgressDialog progressDialog;
    private RecyclerView notification_list;
    /**
     * Shared with the adapter; notificationList clears and refills it in place, so a refresh
     * replaces the rows instead of adding to them.
     */
    ArrayList<NotificationListResponse.Result> resultArrayList;
    public NotificationAdapter adapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created once in onCreate and reused for every 'Ride not found.' reply; back presses and
     * outside touches cannot close it, only its OK view.
     */
    Dialog already_registered_popup;
    TextView ok, msg;
    SharedPref sharedPref;
    @BindViews(R.id.count)
    List<TextView> textViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before any bound list is read below; until then imageViewList, linearLayouts
        // and textViewList are null.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        notification_list = findViewById(R.id.notification_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        notification_list.setLayoutManager(linearLayoutManager);
        notification_list.setItemAnimator(new DefaultItemAnimator());
        notification_list.addItemDecoration( new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        sharedPref=new SharedPref(this);
        resultArrayList=new ArrayList<>();


        already_registered_popup=new Dialog(this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);


        mSwipeRefreshLayout= findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        // Posted to the view's queue so it runs once the view is attached, leaving the swipe
        // spinner hidden when the screen first appears; the progress dialog shows the first load
        // instead.
        mSwipeRefreshLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });


        imageViewList.get(0).setOnClickListener(this);
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);

        notificationList();
        // Viewing this screen resets the static unread counter kept by the messaging service to 0;
        // PaymentHistory reads that counter for its badge in onResume.
        MyFirebaseMessagingService.notification_count = 0;
        // Shows MainActivity.cartCount as it is at this moment; nothing in this class updates the
        // badge later.
        textViewList.get(0).setText(String.valueOf(MainActivity.cartCount));

    }

    @Override
    public void onRefresh() {
        // Starts a new request and stops the swipe spinner at once; the progress dialog opened by
        // notificationList covers the wait.
        notificationList();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {

            case R.id.back:
                finish();
                break;

            case R.id.cart_layout:

                startActivity(new Intent(this,Cart.class));

                break;

            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, so pressing back from the new MainActivity does not return to these
            // screens.
            case R.id.home_layout:
                startActivity(new Intent(this,MainActivity.class));
                finishAffinity();
                break;
        }
    }
    private void notificationList() {
        try{
            // The same dialog instance is reused for each refresh, and each path in the callback
            // dismisses it.
            if(progressDialog==null){
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The user id is read from SharedPref under Global_Utils.user_id. enqueue runs the
            // request off the main thread, and Retrofit delivers the callback on the Android main
            // thread, so the callback can touch views.
            Call<ArrayList<NotificationListResponse>> call = apiService.notificationList(sharedPref.getStringData(Global_Utils.user_id)) ;
            call.enqueue(new Callback<ArrayList<NotificationListResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<NotificationListResponse>> call, Response<ArrayList<NotificationListResponse>> response) {
                    try{
                        // Only element 0 of the reply list is read. A null body, an empty list, or
                        // a null error or msg throws here or below and lands in the catch, which
                        // shows the 'Unable to load' toast.
                        System.out.println("Response is---notificationList  "+response.body().get(0).getMsg() +"  ...   "+response.body().get(0).getError());
                        // Both the error code and the exact message text, trailing period
                        // included, must match. For example, error '0' with msg 'Notification list
                        // fetched successfully.' and result [a, b] leaves the list showing a and
                        // b, while error '0' with any other wording falls to the last branch.
                        if (response.body().get(0).getError().equals("0")&&response.body().get(0).getMsg().equals("Notification list fetched successfully."))
                        {
                            resultArrayList.clear();
                            resultArrayList.addAll(response.body().get(0).getResult());
                            adapter=new NotificationAdapter(Notification.this,resultArrayList);
                            notification_list.setAdapter(adapter);
                            progressDialog.dismiss();
                        }else  if (response.body().get(0).getError().equals("1")&&response.body().get(0).getMsg().equals("Ride not found.")){
                            already_registered_popup.show();
                            ok=already_registered_popup.findViewById(R.id.ok);
                            msg=already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());
                            // setOnClickListener replaces the previous listener, so repeated 'Ride
                            // not found.' replies do not stack handlers on the OK view.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        // dismiss closes the window; the same instance can be shown
                                        // again on the next reply.
                                        already_registered_popup.dismiss();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                            progressDialog.dismiss();
                        } else{
                            // Any other reply shows its message twice, as a long toast and in an
                            // alert whose OK button only closes it.
                            Toast.makeText(Notification.this, response.body().get(0).getMsg().toString(),Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Notification.this);
                            alertDialogBuilder.setMessage(response.body().get(0).getMsg().toString());

                            alertDialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {



                                }
                            });


                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(Notification.this, "Unable to load notifications.",Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<NotificationListResponse>> call, Throwable t) {
                    // Called for network or conversion failures; the dialog is closed and the
                    // throwable's message is toasted, while the list keeps whatever rows it showed
                    // before.
                    System.out.println("Error in response--->   "+t.getMessage()+",  "+t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(Notification.this, t.getMessage(),Toast.LENGTH_LONG).show();
                }
            });

        }catch(Exception e){
            // Catches exceptions from building or enqueuing the request; exceptions inside the
            // callbacks are caught there.
            e.printStackTrace();
        }
    }
}
