/*
 * Fills the dashboard from several independent server calls and keeps it current by repeating most
 * of them in onResume. onCreate binds the view lists, computes today's date and sends every
 * clickable view to the single onClick dispatcher. It also builds the menu and the two-page rides
 * pager, reads the installed version and asks the server once for the latest one. Each call runs
 * asynchronously, and its callback writes into textViewList or relativeLayouts by the indexes
 * listed on those fields, so reordering a BindViews list means updating every index. The static
 * cartCount and the push broadcast receiver are the state shared with other code.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.fragment.CompletedRide;
import bralanor.com.cabuscopy.fragment.UpcomingRide;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.GetVersionResponse;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.getter_setter.TotalScheduleRideResponse;
import bralanor.com.cabuscopy.getter_setter.UserBalanceResponse;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home dashboard: wallet balance, today's date and number of rides, the ride alert, the cart
 * and notification badges, the app version, the three "add a ride" tabs and the upcoming and
 * completed rides pager. The menu ("more") opens the screens that nothing else starts.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Indexes: 0 cart_layout, 1 notification_layout, 2 number_rides_layout, 3 routine_ride_tab,
     * 4 group_ride_tab, 5 purpose_ride_tab, 6 balance_layout.
     */
    @BindViews({R.id.cart_layout, R.id.notification_layout, R.id.number_rides_layout, R.id.routine_ride_tab,
            R.id.group_ride_tab, R.id.purpose_ride_tab, R.id.balance_layout})
    List<LinearLayout> linearLayouts;
    /**
     * Indexes: 0 current_balance, 1 todays_date, 2 todays_m_y, 3 number_rides, 4 text, 5 count (cart
     * badge), 6 notify_count, 7 refer, 8 help, 9 version1, 10 new_version.
     */
    @BindViews({R.id.current_balance, R.id.todays_date, R.id.todays_m_y, R.id.number_rides, R.id.text, R.id.count,
            R.id.notify_count, R.id.refer, R.id.help, R.id.version1, R.id.new_version})
    List<TextView> textViewList;
    /**
     * Index 0 (rl) holds the ride alert.
     */
    @BindViews(R.id.rl)
    List<RelativeLayout> relativeLayouts;

    /**
     * Number of rides in the cart, set from cartList each time the dashboard resumes. Every screen
     * with a cart badge shows it.
     */
    public static int cartCount = 0;

    /**
     * Supplies the signed-in user's id to every request; SignIn stores it at login.
     */
    SharedPref sharedPref;
    Dialog already_registered_popup;
    /**
     * Looked up from the popup each time userBalance shows it.
     */
    TextView ok, msg;
    ImageView more;
    PopupMenu popup;
    /** Today as yyyy-MM-dd. */
    String date = "";
    /**
     * Installed version read in onCreate and compared by getVersion's callback; it stays empty
     * when the package info cannot be read.
     */
    String versionName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must follow setContentView, since the bound lists are looked up in the inflated layout.
        ButterKnife.bind(this);

        sharedPref = new SharedPref(this);
        already_registered_popup = new Dialog(this);
        // Back presses and outside touches do not close it; only the ok button wired in
        // userBalance does.
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);

        // Today's day of month, then "Month year".
        Calendar c = Calendar.getInstance();
        // Locale.US keeps the digits and pattern fixed whatever the device language; the result
        // goes to totalScheduleRide and to RideScheduling as its date extra, and is computed once
        // per creation.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        textViewList.get(1).setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        // Calendar.MONTH counts from 0 and getMonth from 1, so January's 0 becomes getMonth(1),
        // the first month name.
        textViewList.get(2).setText(Global_Utils.getMonth(c.get(Calendar.MONTH) + 1) + " " + c.get(Calendar.YEAR));

        // All seven layouts share onClick, which tells them apart by view id rather than by list
        // index.
        for (int i = 0; i < linearLayouts.size(); i++)
            linearLayouts.get(i).setOnClickListener(this);
        textViewList.get(7).setOnClickListener(this);
        textViewList.get(8).setOnClickListener(this);
        // more is found directly rather than bound, and it also anchors the popup menu built
        // below.
        more = findViewById(R.id.more);
        more.setOnClickListener(this);

        // The items open the screens that only the dashboard leads to.
        popup = new PopupMenu(this, more);
        popup.getMenuInflater().inflate(R.menu.home_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // An item id not listed falls through, and the click still counts as handled
                // because true is returned.
                switch (menuItem.getItemId()) {
                    case R.id.home_profile:
                        Global_Utils.callIntent(MainActivity.this, MyProfile.class);
                        break;
                    case R.id.home_ride_plans:
                        Global_Utils.callIntent(MainActivity.this, RidePlans.class);
                        break;
                    case R.id.home_routine_rides:
                        Global_Utils.callIntent(MainActivity.this, RoutineRides_copy.class);
                        break;
                    case R.id.home_holiday_mark:
                        Global_Utils.callIntent(MainActivity.this, MyHolidayMark.class);
                        break;
                    case R.id.home_payment_history:
                        Global_Utils.callIntent(MainActivity.this, PaymentHistory.class);
                        break;
                    case R.id.home_faq:
                        Global_Utils.callIntent(MainActivity.this, FAQ.class);
                        break;
                    case R.id.home_about:
                        Global_Utils.callIntent(MainActivity.this, AboutUs.class);
                        break;
                    case R.id.home_policies:
                        Global_Utils.callIntent(MainActivity.this, PolicyTop.class);
                        break;
                    case R.id.home_privacy:
                        Global_Utils.callIntent(MainActivity.this, PrivacyPolicy.class);
                        break;
                }
                return true;
            }
        });

        // The upcoming and completed rides, hosted as RidePlanTabbed hosts its three fragments.
        ViewPager viewPager = findViewById(R.id.home_pager);
        RidePlanTabbed.ViewPagerAdapter adapter = new RidePlanTabbed.ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFragment sets the page order: upcoming is page 0 and completed is page
        // 1.
        adapter.addFragment(new UpcomingRide(), "Upcoming Rides");
        adapter.addFragment(new CompletedRide(), "Completed Rides");
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must come after
        // setAdapter.
        TabLayout tabLayout = findViewById(R.id.home_tabs);
        tabLayout.setupWithViewPager(viewPager);

        // getPackageInfo declares a checked exception; on failure versionName stays empty and
        // version1 keeps its layout text.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            textViewList.get(9).setText("Version " + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called once per creation rather than in onResume, and only after versionName is set, so
        // the answer can be compared with it.
        getVersion();

        // Paired with unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge starts from the count the messaging service keeps; mMessageReceiver updates it
        // whenever a broadcast arrives while this activity exists.
        textViewList.get(6).setText(String.valueOf(MyFirebaseMessagingService.notification_count));
        // Reloaded on every return, so a ride added, a checkout or a top-up shows at once.
        userBalance();
        // The requests are independent and their callbacks arrive in any order, so each touches
        // only its own views.
        totalScheduleRide();
        cartList();
        showAlertRide();
        // The upcoming and completed lists too, once the pager has created them.
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            if (fragment instanceof SwipeRefreshLayout.OnRefreshListener && fragment.getView() != null)
                ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
    }

    @Override
    public void onClick(View view) {
        // Each case matches an id given this listener in onCreate; any other id does nothing.
        switch (view.getId()) {
            case R.id.cart_layout:
                startActivity(new Intent(MainActivity.this, Cart.class));
                break;
            case R.id.notification_layout:
                startActivity(new Intent(MainActivity.this, Notification.class));
                break;
            case R.id.number_rides_layout:
                Intent rides = new Intent(MainActivity.this, RideScheduling.class);
                // RideScheduling receives the same yyyy-MM-dd date that totalScheduleRide counts
                // rides for.
                rides.putExtra("date", date);
                startActivity(rides);
                break;
            case R.id.routine_ride_tab:
                addRide("RoutineRide");
                break;
            case R.id.group_ride_tab:
                // AddRide opens its group form for the source "MainActivity".
                addRide("MainActivity");
                break;
            case R.id.purpose_ride_tab:
                addRide("PurposeRide");
                break;
            case R.id.balance_layout:
                startActivity(new Intent(MainActivity.this, MyWallet.class));
                break;
            case R.id.refer:
                startActivity(new Intent(MainActivity.this, ReferCabUs.class));
                break;
            case R.id.help:
                startActivity(new Intent(MainActivity.this, HelpDesk.class));
                break;
            case R.id.more:
                popup.show();
                break;
        }
    }

    /** Opens AddRide's form for the source, with no start date. */
    private void addRide(String source) {
        Intent intent = new Intent(MainActivity.this, AddRide.class);
        intent.putExtra("source", source);
        intent.putExtra("start_date", "");
        startActivity(intent);
    }

    /**
     * Shows the wallet balance as "Rs. " and the server's value; another answer shows its message
     * in the popup.
     */
    private void userBalance() {
        try {
            // A new service from ApiClient is created for each request.
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<UserBalanceResponse>> userCall = apiInterface.userBalance(sharedPref.getStringData(Global_Utils.user_id));
            userCall.enqueue(new Callback<ArrayList<UserBalanceResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<UserBalanceResponse>> call, Response<ArrayList<UserBalanceResponse>> response) {
                    try {
                        // A null or empty body has no element 0, so the HTTP status message is
                        // shown and the method stops before reading it.
                        if (response.body() == null || response.body().isEmpty()) {
                            Toast.makeText(MainActivity.this.getApplicationContext(), response.message(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        System.out.println("Response is--- userBalance " + response.body().get(0).getBalance()
                                + "  ...   " + response.body().get(0).getError());
                        // Only error "0" updates the balance; otherwise the previous balance text
                        // stays and the server's message appears.
                        if (response.body().get(0).getError().equals("0")) {
                            textViewList.get(0).setText("Rs. " + response.body().get(0).getBalance());
                        } else {
                            already_registered_popup.show();
                            // The views are looked up again and the ok listener is replaced on
                            // each failure, so repeated failures reuse the one dialog.
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    already_registered_popup.dismiss();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<UserBalanceResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    // Unlike the other dashboard calls, a network failure here is shown to the
                    // user as well as logged.
                    Toast.makeText(MainActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the number of rides scheduled today; "0" when the server finds none. */
    private void totalScheduleRide() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Counts rides for the date computed in onCreate, not for the current clock.
            Call<ArrayList<TotalScheduleRideResponse>> userCall = apiInterface.totalScheduleRide
                    (sharedPref.getStringData(Global_Utils.user_id), date);
            userCall.enqueue(new Callback<ArrayList<TotalScheduleRideResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<TotalScheduleRideResponse>> call, Response<ArrayList<TotalScheduleRideResponse>> response) {
                    try {
                        // This log line reads element 0 first, so a null or empty body throws here
                        // and the catch leaves number_rides as it was.
                        System.out.println("Response is--- TotalScheduleRideResponse " + response.body().get(0).getTotal()
                                + "  ...   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0")) {
                            textViewList.get(3).setText(response.body().get(0).getTotal());
                        } else {
                            // Any non-zero error is shown as zero rides.
                            textViewList.get(3).setText("0");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<TotalScheduleRideResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sets cartCount to the number of rides in the cart (0 when the cart is empty) and shows it. */
    private void cartList() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<RideSummary_CartList_Response>> userCall = apiInterface.cartList(sharedPref.getStringData(Global_Utils.user_id));
            userCall.enqueue(new Callback<ArrayList<RideSummary_CartList_Response>>() {
                @Override
                public void onResponse(Call<ArrayList<RideSummary_CartList_Response>> call, Response<ArrayList<RideSummary_CartList_Response>> response) {
                    try {
                        System.out.println("Response is--- cartList  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0")) {
                            // The count is the size of element 0's result list; other screens'
                            // badges read this static value, so it must be set before the badge
                            // below.
                            cartCount = response.body().get(0).getResult().size();
                        } else {
                            cartCount = 0;
                        }
                        // Runs after either branch, so an error answer shows 0 on the badge.
                        textViewList.get(5).setText(String.valueOf(cartCount));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<RideSummary_CartList_Response>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's alert about rides today and tomorrow in rl (its text in text), or hides
     * rl when there is none. This is the API's one Observable: it runs on an io thread and hands
     * its answer to the UI thread.
     */
    private void showAlertRide() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            apiInterface.showAlertRide(sharedPref.getStringData(Global_Utils.user_id))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Error_msg_response>() {
                        @Override
                        public void accept(final Error_msg_response response) {
                            // subscribeOn moves the request to an io thread and no observeOn
                            // follows, so accept runs off the main thread and must post its view
                            // changes here.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (response.getError().equals("0")) {
                                        textViewList.get(4).setText(response.getMsg());
                                        relativeLayouts.get(0).setVisibility(View.VISIBLE);
                                    } else {
                                        // Any non-zero error hides the alert, including one shown
                                        // by an earlier resume.
                                        relativeLayouts.get(0).setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable t) {
                            System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows new_version only when the server names a version above the installed one. */
    private void getVersion() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<GetVersionResponse>> userCall = apiInterface.getVersion();
            userCall.enqueue(new Callback<ArrayList<GetVersionResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<GetVersionResponse>> call, Response<ArrayList<GetVersionResponse>> response) {
                    try {
                        System.out.println("Response is--- getVersion " + response.body().get(0).getVersion()
                                + "  ...   " + response.body().get(0).getError());
                        // A server error, an equal version or an older one all hide new_version.
                        if (response.body().get(0).getError().equals("0")
                                && isNewer(response.body().get(0).getVersion(), versionName)) {
                            textViewList.get(10).setText("New version " + response.body().get(0).getVersion() + " available");
                            textViewList.get(10).setVisibility(View.VISIBLE);
                        } else {
                            textViewList.get(10).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<GetVersionResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** True when the dotted version (e.g. "1.2.0") is above the installed one, part by part. */
    private boolean isNewer(String server, String installed) {
        // Splits on literal dots, so "1.10" gives the parts 1 and 10, which are compared as
        // numbers, not as text.
        String[] s = server.trim().split("\\.");
        String[] i = installed.trim().split("\\.");
        // A part that is not a plain integer, or an empty installed version, makes parseInt throw;
        // onResponse's catch only logs it, so new_version keeps its previous visibility.
        for (int k = 0; k < Math.max(s.length, i.length); k++) {
            // A missing part counts as 0, so "1.2" against "1.2.0" never differs and the result is
            // false.
            int a = k < s.length ? Integer.parseInt(s[k]) : 0;
            int b = k < i.length ? Integer.parseInt(i[k]) : 0;
            // The first differing part decides. For server "1.10" and installed "1.9", part 1
            // gives 10 against 9, so the result is true. For "1.3" against "2.0", part 0 gives 1
            // against 2, so it is false.
            if (a != b)
                return a > b;
        }
        // All parts equal means the server version is not newer.
        return false;
    }

    /**
     * Sets the notification badge to the "count" extra of the push broadcast.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("count");
            // Only the badge text changes here; the next onResume sets it again from
            // notification_count.
            textViewList.get(6).setText(message);
            Log.d("receiver", "Got message: " + message);
        }
    };

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy to match the registration in onCreate, so the broadcast
        // manager stops holding this activity and its views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
