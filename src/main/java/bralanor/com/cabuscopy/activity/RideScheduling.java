/*
 * Runs the ride-planning screen. A calendar picks a day, and the planned rides for that day are
 * fetched and listed, each with a total summed from its sub-entries, next to the wallet balance,
 * the cart count and the notification count. The shared date field links the parts: it is set from
 * the launching intent's "date" extra and from calendar picks, sent with the planned-ride request,
 * and handed to AddRide as start_date. Each request runs through Retrofit's enqueue, so results
 * arrive later on callbacks that read the first element of the returned list and branch on its
 * error code. One ProgressDialog is shown before a request and dismissed in the callback branches,
 * and a local broadcast receiver, registered in onCreate and removed in onDestroy, keeps the
 * notification badge current.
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
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.adapter.CompletedRideAdapter;
import bralanor.com.cabuscopy.adapter.RidePlansAdapter;
import bralanor.com.cabuscopy.adapter.UpcomingRideSchedulingAdapter;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.getter_setter.TotalScheduleRideResponse;
import bralanor.com.cabuscopy.getter_setter.UserBalanceResponse;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own click listener and swipe-refresh listener. onClick handles the back, cart and
 * notification taps, and onRefresh reloads the planned rides for the current date.
 */
public class RideScheduling extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife binds these in id order, so index 0 is the cart row, 1 is the notification row
     * and 2 is the ll1 block, which is shown only while planned rides are listed.
     */
    @BindViews({R.id.cart_layout, R.id.notification_layout, R.id.ll1})
    List<LinearLayout> linearLayouts;
    /**
     * Index 0 is the same add_ride view that onCreate finds again by id. Index 1 is the
     * notification badge written by onResume and by the broadcast receiver.
     */
    @BindViews({R.id.add_ride, R.id.notify_count})
    List<TextView> textViewList;

    /**
     * Holds only the back arrow, whose tap finishes the activity through onClick.
     */
    @BindViews({R.id.back})
    List<ImageView> imageViewList;

    CalendarView calendarView;
    private RecyclerView recyclerView;
    private RecyclerView upcoming_list;
    private RecyclerView completed_list;
    CompletedRideAdapter completedRideAdapter;
    /**
     * Built once in onCreate and reused for the not-found and invalid-user messages. Its OK button
     * only hides it, so each later show reuses the same instance and sets the listener again.
     */
    Dialog already_registered_popup;

    private RidePlansAdapter mAdapter;
    private RelativeLayout ride_not_found;
    /**
     * The day whose rides are requested. The calendar builds it as year-month-day without zero
     * padding, and onCreate may overwrite it from the intent extra. It is sent with the
     * planned-ride request and passed to AddRide.
     */
    String date = "";
    UpcomingRideSchedulingAdapter upcomingRideAdapter;
    /**
     * Filled by totalScheduleRide with at most two upcoming rides.
     */
    ArrayList<TotalScheduleRideResponse.Result> upcomingRideList;
    /**
     * Rides shown in a list. Both rideSummary and RideScheduling clear it and refill it, so
     * whichever reply arrives last decides its contents.
     */
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;
    /**
     * RideScheduling keeps this aligned by index with resultArrayList: entry i is the sum of ride
     * i's sub_data final amounts, stored as a string.
     */
    ArrayList<String> priceList;
    /**
     * t1 is shown when there are no upcoming rides, and t2 when there are no completed rides.
     */
    TextView t1, t2;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shared by the two request methods that show a wait message. It is created here, and their
     * null checks only create a new one if this field was cleared.
     */
    ProgressDialog progressDialog;
    TextView ok, msg, price, count;
    SharedPref sharedPref;
    TextView add_money, add_ride, date_planned, not_found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_scheduling);
        // Hides the status bar while this screen is open.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must run after setContentView so that the @BindViews lists can find their views. The
        // listeners set below depend on those lists.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        upcoming_list = findViewById(R.id.upcoming_list);
        completed_list = findViewById(R.id.completed_list);
        add_ride = findViewById(R.id.add_ride);

        // textViewList.get(0) is bound to this same R.id.add_ride view, so the listener set on it
        // later in onCreate replaces this one, and only the later listener runs on a tap.
        add_ride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RideScheduling.this, AddRide.class);
                startActivity(intent);

            }
        });

        // Each RecyclerView gets its own LayoutManager, because a single manager cannot be
        // attached to two lists.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        upcoming_list.setLayoutManager(mLayoutManager);
        upcoming_list.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this);
        completed_list.setLayoutManager(mLayoutManager2);
        completed_list.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so both lists move with their scrolling parent instead of
        // scrolling on their own.
        upcoming_list.setNestedScrollingEnabled(false);
        completed_list.setNestedScrollingEnabled(false);
        add_money = findViewById(R.id.add_money);
        date_planned = findViewById(R.id.date_planned);
        add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RideScheduling.this, MyWallet.class);
                startActivity(intent);
            }
        });

        ride_not_found = findViewById(R.id.ride_not_found);
        count = findViewById(R.id.count);
        // The cart count is read once from MainActivity's static field. onResume does not refresh
        // it.
        count.setText(String.valueOf(MainActivity.cartCount));

        already_registered_popup = new Dialog(this);
        // Not cancelable, so only its OK button can close it.
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);


        resultArrayList = new ArrayList<>();
        upcomingRideList = new ArrayList<>();
        priceList = new ArrayList<>();
        price = findViewById(R.id.price);
        sharedPref = new SharedPref(RideScheduling.this);
        calendarView = findViewById(R.id.calendarView);
        // The minimum date sits one second before now, which keeps today selectable and blocks
        // every earlier day.
        calendarView.setMinDate(System.currentTimeMillis() - 1000);
        Date c = Calendar.getInstance().getTime();

        // The back arrow is routed to this class's onClick switch.
        imageViewList.get(0).setOnClickListener(this);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = df.format(c);
        System.out.println("Current time => " + c + "   --  " + formattedDate);

        // Each day picked on the calendar rebuilds date, updates the heading and requests the
        // rides for that day.
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int i, int i1, int i2) {

                System.out.println("check rides for dates---   " + i + " - " + i1 + " - " + i2);
                String year = String.valueOf(i);
                // CalendarView months are 0-based, so an i1 of 0 becomes "1". Nothing is
                // zero-padded, so day 5 stays "5" in the date string.
                String month = String.valueOf(i1 + 1);
                String day = String.valueOf(i2);
                date = String.valueOf(year + "-" + month + "-" + day);
                String string = date;
                System.out.println("date----in ride scheduling--    " + date);
                String[] parts = string.split("-");
                // parts[0], parts[1] and parts[2] are the year, month and day. The heading shows
                // the day, the month name from Global_Utils.getMonth, and then the year.
                date_planned.setText(parts[2] + " " + Global_Utils.getMonth(Integer.parseInt(parts[1])).toString().trim()
                        + " " + parts[0]);
                // Replaces the planned list with the rides for the newly picked date.
                RideScheduling();
            }
        });

        // The cart and notification rows are routed to the onClick switch.
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);
        // The balance request starts before the planned-ride request. The two run independently,
        // and their replies can arrive in either order.
        walletBalance();
        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);
        recyclerView = findViewById(R.id.planned_list);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager1);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        // A pull gesture calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Posted so that it runs after layout, which leaves the spinner off when the screen first
        // shows.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // Without a "date" extra, getStringExtra returns null, so date becomes null and split
        // throws. The catch only prints the error, so the heading keeps its layout text.
        try {
            Intent intent = getIntent();
            date = intent.getStringExtra("date");
            String string = date;
            System.out.println("date----in ride scheduling--    " + date);
            String[] parts = string.split("-");
            // The extra is "yyyy-MM-dd", as the calendar handler builds it and AddRide reads it.
            date_planned.setText(parts[2] + " " + Global_Utils.getMonth(Integer.parseInt(parts[1])).toString().trim() + " " + parts[0]);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // First load of the planned rides, using whatever date now holds. That value is null when
        // the extra was missing.
        RideScheduling();
        // Replaces the add_ride listener set earlier. A tap opens AddRide marked as a RoutineRide,
        // with the current date as start_date.
        textViewList.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RideScheduling.this, AddRide.class);
                intent.putExtra("source", "RoutineRide");
                intent.putExtra("start_date", date);
                startActivity(intent);
            }
        });

        // Paired with unregisterReceiver in onDestroy. Only local broadcasts whose action matches
        // this string reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
    }

    /**
     * Copies the broadcast's "count" extra, a string, straight into the notification badge.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("count");
            textViewList.get(1).setText(message);
            Log.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public void onClick(View view) {
        // Only the three views registered with this listener reach this switch. Any other id
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.cart_layout:
                startActivity(new Intent(RideScheduling.this, Cart.class));
                break;

            case R.id.notification_layout:
                Intent intent = new Intent(RideScheduling.this, Notification.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge from the service's static count each time the screen comes to the
        // front.
        textViewList.get(1).setText(String.valueOf(MyFirebaseMessagingService.notification_count));
    }

    /**
     * Fetches the stored user's completed rides and shows at most one of them in completed_list,
     * together with its total.
     */
    private void rideSummary() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            retrofit2.Call<ArrayList<RideSummary_CartList_Response>> userCall =
                    apiInterface.rideSummary(sharedPref.getStringData(Global_Utils.user_id), "completed");
            userCall.enqueue(new retrofit2.Callback<ArrayList<RideSummary_CartList_Response>>() {
                @Override
                public void onResponse(retrofit2.Call<ArrayList<RideSummary_CartList_Response>> call,
                                       Response<ArrayList<RideSummary_CartList_Response>> response) {
                    try {
                        System.out.println("Response is--- ride summary  " + response.body().get(0).getMsg()
                                + "  ...   " + response.body().get(0).getError());

                        // Success needs both error "0" and this exact message text. A "0" with any
                        // other message falls through to the generic dialog branch.
                        if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg()
                                .equals("Ride fetched successfully.")) {
                            t2.setVisibility(View.GONE);
                            resultArrayList.clear();
                            // Both branches keep at most one ride. With several results only index
                            // 0 is copied; otherwise the zero or one results are copied as they
                            // are.
                            if (response.body().get(0).getResult().size() > 1) {
                                for (int k = 0; k < 1; k++)
                                    resultArrayList.add(response.body().get(0).getResult().get(k));
                            } else {
                                for (int k = 0; k < response.body().get(0).getResult().size(); k++)
                                    resultArrayList.add(response.body().get(0).getResult().get(k));

                            }

                            // Each ride's final amounts are summed; for example, "100" and "50.5"
                            // give 150.5, which is added as "150.5". A ride with no sub_data adds
                            // no entry, and priceList is appended to here without being cleared
                            // first.
                            for (int i = 0; i < resultArrayList.size(); i++) {
                                double sum = 0.0;
                                for (int j = 0; j < resultArrayList.get(i).getSub_data().size(); j++) {
                                    sum = sum + Double.parseDouble(resultArrayList.get(i).getSub_data().get(j).getFinal_amount());
                                    if (j == resultArrayList.get(i).getSub_data().size() - 1) {
                                        priceList.add(String.valueOf(sum));
                                    }

                                }

                                // The adapter is built only at the last ride, so an empty result
                                // leaves completed_list as it was.
                                if (i == resultArrayList.size() - 1) {
                                    completedRideAdapter = new CompletedRideAdapter
                                            (RideScheduling.this, resultArrayList, priceList);
                                    completed_list.setAdapter(completedRideAdapter);

                                }
                            }


                        } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg()
                                .equals("Ride not found.")) {

                            Toast.makeText(RideScheduling.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            t2.setVisibility(View.VISIBLE);
                            // Shows the shared popup with a completed-rides message. Its OK button
                            // only hides the popup.
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText("Completed rides are not found.");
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
                        } else {
                            // Any other error or message shows a toast and a dialog whose OK
                            // button only closes the dialog.
                            Toast.makeText(RideScheduling.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            AlertDialog.Builder builder = new AlertDialog.Builder(RideScheduling.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }

                    } catch (Exception e) {
                        // A null body, an empty list or an amount that will not parse ends up
                        // here, and the error is only printed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ArrayList<RideSummary_CartList_Response>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    Toast.makeText(RideScheduling.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the stored user's scheduled rides, passing imagePath as the request's second
     * argument, and lists up to two of them in upcoming_list.
     */
    private void totalScheduleRide(final String imagePath) {
        try {

            // Recreates the dialog only if the field was cleared; the one made in onCreate is
            // normally reused.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(RideScheduling.this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));
            Call<ArrayList<TotalScheduleRideResponse>> userCall = apiInterface.totalScheduleRide
                    (sharedPref.getStringData(Global_Utils.user_id), imagePath);
            userCall.enqueue(new retrofit2.Callback<ArrayList<TotalScheduleRideResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<TotalScheduleRideResponse>> call, Response<ArrayList<TotalScheduleRideResponse>> response) {
                    try {
                        // A null body or an empty list throws here. The catch prints the trace
                        // and dismisses the dialog.
                        System.out.println("Response is--- TotalScheduleRideResponse " + response.body().get(0).getTotal()
                                + "  ...   " + response.body().get(0).getError());

                        // Cleared on every reply, before the error code is checked.
                        upcomingRideList.clear();

                        if (response.body().get(0).getError().equals("0")) {
                            // With more than two results, t1 is hidden and only the first two are
                            // kept. With one or two, t1's visibility is left unchanged. With none,
                            // the check below shows t1.
                            if (response.body().get(0).getResult().size() > 2) {
                                t1.setVisibility(View.GONE);
                                for (int k = 0; k < 2; k++)
                                    upcomingRideList.add(response.body().get(0).getResult().get(k));
                            } else {
                                for (int k = 0; k < response.body().get(0).getResult().size(); k++)
                                    upcomingRideList.add(response.body().get(0).getResult().get(k));
                            }
                            if (response.body().get(0).getResult().size() == 0)
                                t1.setVisibility(View.VISIBLE);

                            // A new adapter is set on every successful reply, rather than
                            // notifying the old one.
                            upcomingRideAdapter = new UpcomingRideSchedulingAdapter
                                    (RideScheduling.this, upcomingRideList);
                            upcoming_list.setAdapter(upcomingRideAdapter);
                            progressDialog.dismiss();
                        } else {
                            t1.setVisibility(View.VISIBLE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    RideScheduling.this);
                            builder.setMessage(response.body().get(0).getMsg());
                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            // hide() rather than dismiss(): the dialog object stays for the next
                            // call to show again.
                            progressDialog.hide();
                            AlertDialog alert = builder.create();
                            alert.show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Dismissing here keeps the wait dialog from staying up after a failed
                        // parse.
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<TotalScheduleRideResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    // A network or conversion failure closes the wait dialog before the toast is
                    // shown.
                    progressDialog.dismiss();
                    Toast.makeText(RideScheduling.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the stored user's wallet balance and shows it in price. It has no wait dialog, so it
     * can run alongside the planned-ride request.
     */
    private void walletBalance() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));
            Call<ArrayList<UserBalanceResponse>> userCall = apiInterface.userBalance(sharedPref.getStringData(Global_Utils.user_id));
            userCall.enqueue(new retrofit2.Callback<ArrayList<UserBalanceResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<UserBalanceResponse>> call, Response<ArrayList<UserBalanceResponse>> response) {
                    try {
                        System.out.println("Response is--- userBalance " + response.body().get(0).getBalance()
                                + "  ...   " + response.body().get(0).getError());

                        if (response.body().get(0).getError().equals("0")) {
                            // The balance string is shown exactly as received after "Rs. "; for
                            // example, "250" is shown as "Rs. 250".
                            price.setText("Rs. " + response.body().get(0).getBalance());
                        } else if (response.body().get(0).getError().equals("1") &&
                                Html.fromHtml(response.body().get(0).getMsg()).toString().equals("Invalid User Id")) {
                            // An invalid user id reuses the shared popup, showing the message with
                            // its HTML formatting rendered.
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(Html.fromHtml(response.body().get(0).getMsg()));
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
                        } else {
                            Toast.makeText(RideScheduling.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            AlertDialog.Builder builder = new AlertDialog.Builder(RideScheduling.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Only this branch's OK button closes the activity.
                                            // The popup branch above only hides its dialog.
                                            finish();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<UserBalanceResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    Toast.makeText(RideScheduling.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once while the request is still running, so progress is shown by
        // the ProgressDialog instead.
        RideScheduling();
        mSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Fetches the stored user's planned rides for the current date, refills resultArrayList and
     * priceList, and switches the screen between the ride list and the not-found view.
     */
    private void RideScheduling() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(RideScheduling.this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("User id in ride scheduled---   " + sharedPref.getStringData(Global_Utils.user_id) + "   ,,   " + date);
            Call<ArrayList<RideSummary_CartList_Response>> userCall = apiInterface.totalPlannedRide
                    (sharedPref.getStringData(Global_Utils.user_id), date);
            userCall.enqueue(new retrofit2.Callback<ArrayList<RideSummary_CartList_Response>>() {
                @Override
                public void onResponse(Call<ArrayList<RideSummary_CartList_Response>> call, Response<ArrayList<RideSummary_CartList_Response>> response) {
                    try {
                        System.out.println("Response is--- ride summary  " + response.body().get(0).getMsg()
                                + "  ...   " + response.body().get(0).getError());


                        // Error "0" means the reply is usable. The result can still be empty, and
                        // that case is handled after the loop.
                        if (response.body().get(0).getError().equals("0")) {
                            resultArrayList.clear();
                            priceList.clear();
                            // Both lists are replaced, not merged, so rides from an earlier date
                            // or an earlier completed-rides reply do not stay on screen.
                            resultArrayList.addAll(response.body().get(0).getResult());
                            System.out.println("check one here outside---   " + resultArrayList.size());
                            // With an empty result this loop never runs; the not-found view is
                            // shown after it instead.
                            for (int i = 0; i < resultArrayList.size(); i++) {
                                double sum = 0.0;
                                System.out.println("check one here inside---   " + resultArrayList.size());
                                for (int j = 0; j < resultArrayList.get(i).getSub_data().size(); j++) {
                                    System.out.println("check two here---   " + resultArrayList.get(i).getSub_data().size());
                                    sum = sum + Double.parseDouble(resultArrayList.get(i).getSub_data().get(j).getFinal_amount());
                                    System.out.println("check three here---   " + sum);

                                    // The running sum is stored once, at the last sub-entry. For
                                    // example, a ride whose amounts are "120" and "30" adds
                                    // "150.0".
                                    if (j == resultArrayList.get(i).getSub_data().size() - 1) {
                                        System.out.println("check size for j  --   " + j);
                                        priceList.add(String.valueOf(sum));
                                    }

                                }
                                // A ride with no sub_data still gets "0.0", which keeps priceList
                                // aligned by index with resultArrayList for RidePlansAdapter.
                                if (resultArrayList.get(i).getSub_data().size() == 0) {
                                    priceList.add(String.valueOf(sum));
                                }

                                // At the last ride the list, the date heading and ll1 are shown,
                                // the swipe container and the not-found view are hidden, and a new
                                // adapter is set. When rides exist, this is where the wait dialog
                                // closes.
                                if (i == resultArrayList.size() - 1) {
                                    System.out.println("check size for i  --   " + i);
                                    ride_not_found.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    date_planned.setVisibility(View.VISIBLE);

                                    linearLayouts.get(2).setVisibility(View.VISIBLE);
                                    mSwipeRefreshLayout.setVisibility(View.GONE);
                                    mAdapter = new RidePlansAdapter
                                            (RideScheduling.this, resultArrayList, priceList);
                                    recyclerView.setAdapter(mAdapter);
                                    progressDialog.dismiss();
                                }
                            }
                            // An empty result hides the list parts, shows the not-found view and
                            // closes the wait dialog, which the loop above never reached.
                            if (resultArrayList.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setVisibility(View.GONE);
                                date_planned.setVisibility(View.GONE);
                                linearLayouts.get(2).setVisibility(View.GONE);
                                ride_not_found.setVisibility(View.VISIBLE);
                                progressDialog.dismiss();
                            }

                        } else if (response.body().get(0).getError().equals("1")) {
                            // Error "1" is treated as no rides for the date and gets the same
                            // not-found layout as an empty result.
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            date_planned.setVisibility(View.GONE);
                            linearLayouts.get(2).setVisibility(View.GONE);
                            ride_not_found.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                        } else {
                            // Any other error code shows the server message as a toast and in a
                            // dialog whose OK button only closes it.
                            Toast.makeText(RideScheduling.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(RideScheduling.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A null body, an empty list or an unparsable final_amount lands here.
                        // Dismissing the dialog keeps the screen usable.
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<RideSummary_CartList_Response>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    // A network or conversion failure closes the wait dialog and shows the failure
                    // message.
                    progressDialog.dismiss();
                    Toast.makeText(RideScheduling.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
