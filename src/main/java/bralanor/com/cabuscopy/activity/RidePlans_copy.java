/*
 * Loads the signed-in user's ride plans from the server into a list and lets a right swipe on a
 * row open a calendar dialog for choosing dates on which to discontinue or cancel that ride.
 * ridePlans runs on every resume and on pull-to-refresh. It refills resultArrayList and a parallel
 * priceList of summed fares, then builds a new adapter over them. onSwiped reads the swiped ride's
 * first sub-entry to bound the calendar and to set order_refno. The dialog's done button joins the
 * picked days into discontinue_date, and discountinueRide sends them with the user id and
 * order_refno. After a successful request, pressing OK reloads the list.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.adapter.RidePlansAdapter;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.calendar.RidePlanCalendarAdapter;
import bralanor.com.cabuscopy.calendar.Utility;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.listener.RecyclerItemTouchHelper;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own swipe, pull-to-refresh and click listener, so onCreate passes this for all three
 * registrations.
 */
public class RidePlans_copy extends AppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener
        , SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    private RecyclerView recyclerView;

    private List<RideSummary_CartList_Response.Result> cartList;
    /**
     * Replaced by a new adapter on each successful load in ridePlans, so rows, and therefore
     * swipes, exist only after one load has succeeded.
     */
    private RidePlansAdapter mAdapter;
    private RelativeLayout ridePlanLayout;

    Dialog date_popup;
    Dialog material_start_date;

    CalendarView start_cal, end_cal, cal_GP;
    LinearLayout end_end_layout, start_end_layout;

    TextView cancel_start_cancel_end, return_date, start_return_date, end_return_date, return_date_GP, start_day1, end_day1, end_day2, start_month1, start_date1, end_date1
            , end_month1, start_day2, start_month2, start_date2, end_date2, end_month2, start_day3, start_month3, start_date3, end_date3, end_month3, end_day3, days_difference
            , days_difference_GP, end_days_difference, start_days_difference, start_date_RR, end_day_RR, start_month_RR, end_date_RR, end_month_RR, start_day_RR;

    /**
     * Rides from the last successful load, passed to each new adapter. onSwiped indexes it by the
     * swiped row's position, so its order must match the rows shown.
     */
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;

    ProgressDialog progressDialog;
    SharedPref sharedPref;
    Dialog already_registered_popup, cart_alert_popup;
    TextView ok, msg, done, done_GP, end_done, done_end, done_start;
    LinearLayout end_layout_GP;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public GregorianCalendar month, itemmonth;// calendar instances.
    public Handler handler;

    /**
     * Reset to a fresh, empty array on every swipe.
     */
    public static SparseBooleanArray isCheckedArray;
    /**
     * Filled by onSwiped with the start date of every sub-entry of the swiped ride, after being
     * cleared.
     */
    public static ArrayList<String> selectedDates;
    public static ArrayList<String> discontinue_dates;
    TextView gv, count;
    private RelativeLayout ride_not_found;
    /**
     * Parallel to resultArrayList: entry i is ride i's summed final_amount as a string. For
     * example, sub-entry amounts "120.5" and "80" give "200.5".
     */
    ArrayList<String> priceList;
    /**
     * Days picked in the start-date calendar. discountinueRide checks its size, so the done button
     * reloads it from the calendar before that call.
     */
    List<Calendar> selectedHolidayDates;
    public RidePlanCalendarAdapter adapter;
    /**
     * Request parameters for discountinueRide. order_refno is set when a row is swiped, and
     * discontinue_date is built when the dialog's done button is pressed.
     */
    String discontinue_date = "", order_refno = "";
    /**
     * Order matters: index 0 is the cart layout and index 1 the notification layout, as onCreate
     * uses them.
     */
    @BindViews({R.id.cart_layout, R.id.notification_layout})
    List<LinearLayout> linearLayouts;
    @BindViews({R.id.back})
    List<ImageView> imageViewList;
    Dialog material_end_date, end_date_popup, material_GP;

    /**
     * start_R holds the last day tapped in the start calendar and is set by its day-click
     * listener.
     */
    Date start_R, end_R;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_plans);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must follow setContentView so the bound view lists can be found in the inflated layout.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        recyclerView = findViewById(R.id.ride_plan_list);
        ridePlanLayout = findViewById(R.id.ride_plan_layout);

        cartList = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        selectedHolidayDates = new ArrayList<Calendar>();
        // Drag directions are 0 and only right swipes are enabled, with this activity receiving
        // onSwiped.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.RIGHT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
        resultArrayList = new ArrayList<RideSummary_CartList_Response.Result>();

        priceList = new ArrayList<String>();
        selectedDates = new ArrayList<String>();
        discontinue_dates = new ArrayList<String>();
        sharedPref = new SharedPref(RidePlans_copy.this);
        // Reused by discountinueRide to show the server's message. It is not cancelable, so only
        // its OK button closes it.
        already_registered_popup = new Dialog(RidePlans_copy.this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        ride_not_found = findViewById(R.id.ride_not_found);

        cart_alert_popup = new Dialog(RidePlans_copy.this);
        cart_alert_popup.setCancelable(false);
        cart_alert_popup.setContentView(R.layout.ride_notfound_popup);

        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Posted so it runs once the layout is attached and turns the refresh spinner off.
        // ridePlans shows a progress dialog while loading instead.
        mSwipeRefreshLayout.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         mSwipeRefreshLayout.setRefreshing(false);
                                     }
                                 }
        );

        count = findViewById(R.id.count);
        // Set only here, so the badge shows the cart count as it was when the activity was
        // created.
        count.setText(String.valueOf(MainActivity.cartCount));

        imageViewList.get(0).setOnClickListener((View.OnClickListener) this);
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener((View.OnClickListener) this);
    }


    /**
     * Reloads the plans on every resume, including the first one after onCreate and any return
     * from the cart or notification screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ridePlans();
    }

    /**
     * Handles a right swipe on a ride row. It fills a summary dialog and a full-screen calendar
     * dialog from the ride's first sub-entry and shows the calendar, then resets the shared
     * request state for that ride. position is used directly as an index into resultArrayList.
     */
    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (direction == ItemTouchHelper.RIGHT) {
            if (viewHolder instanceof RidePlansAdapter.MyViewHolder) {
                viewHolder.getAdapterPosition();

                ((RidePlansAdapter.MyViewHolder) viewHolder).viewBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(RidePlans_copy.this, "Clicked", Toast.LENGTH_SHORT).show();

                    }
                });

                // A new dialog is built on every swipe. refreshCalendar reads its title view, so
                // it needs a swipe to have happened first.
                date_popup = new Dialog(RidePlans_copy.this);
                date_popup.setCancelable(false);
                date_popup.setContentView(R.layout.ride_plan_calendar);

                TextView cancel = date_popup.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        date_popup.hide();
                    }
                });
                System.out.println("Delete butn clicked...");

                TextView done = date_popup.findViewById(R.id.done);
                start_date_RR = date_popup.findViewById(R.id.start_date_RR);
                start_month_RR = date_popup.findViewById(R.id.start_month_RR);
                start_day_RR = date_popup.findViewById(R.id.start_day_RR);
                end_date_RR = date_popup.findViewById(R.id.end_date_RR);
                end_month_RR = date_popup.findViewById(R.id.end_month_RR);
                end_day_RR = date_popup.findViewById(R.id.end_day_RR);

                return_date = date_popup.findViewById(R.id.return_date);
                days_difference = date_popup.findViewById(R.id.days_difference);

                // Dates arrive as yyyy-MM-dd. After the split, index 0 is the year, index 1 the
                // month number passed to getMonth, and index 2 the day, which is shown as written,
                // so any leading zero stays.
                String[] split_start = resultArrayList.get(position).getSub_data().get(0).getStart_date().split("-");
                start_date_RR.setText(split_start[2]);
                start_month_RR.setText(Global_Utils.getMonth(Integer.parseInt(split_start[1])) + " " + split_start[0]);
                start_day_RR.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date())));

                // "0000-00-00" marks a ride with no return date. In that case the end fields and
                // day count are hidden and "No return date" is shown.
                if (!resultArrayList.get(position).getSub_data().get(0).getEnd_date().equals("0000-00-00")) {
                    days_difference.setText(String.valueOf(printDifference(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date())
                            , Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date())) + " Days "));

                    String[] split_end = resultArrayList.get(position).getSub_data().get(0).getEnd_date().split("-");
                    end_date_RR.setText(split_end[2]);
                    end_month_RR.setText(Global_Utils.getMonth(Integer.parseInt(split_end[1])) + " " + split_end[0]);
                    end_day_RR.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date())));
                } else {
                    days_difference.setVisibility(View.GONE);
                    end_date_RR.setVisibility(View.GONE);
                    end_month_RR.setVisibility(View.GONE);
                    end_day_RR.setVisibility(View.GONE);
                    return_date.setText("No return date");
                }

                // Cleared on each swipe so dates from an earlier ride are not carried over.
                discontinue_dates.clear();
                // start date popup
                material_start_date = new Dialog(RidePlans_copy.this);
                material_start_date.setCancelable(false);
                material_start_date.setContentView(R.layout.rideplan_calendar_material);
                material_start_date.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                done_start = material_start_date.findViewById(R.id.done);
                TextView cancel_start = material_start_date.findViewById(R.id.cancel);
                // Ride type "1" labels the action DISCONTINUE, while "2" and "3" label it CANCEL.
                // Any other type keeps the layout's own button texts.
                if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("1")) {
                    done_start.setText("DISCONTINUE");
                    cancel_start.setText("GO BACK");
                }else if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("2")){
                    done_start.setText("CANCEL");
                    cancel_start.setText("GO BACK");
                }else if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("3")){
                    done_start.setText("CANCEL");
                    cancel_start.setText("GO BACK");
                }

                start_cal = material_start_date.findViewById(R.id.calendarView);
                start_date1 = material_start_date.findViewById(R.id.start_date);
                start_day1 = material_start_date.findViewById(R.id.start_day);
                start_month1 = material_start_date.findViewById(R.id.start_month);
                start_days_difference = material_start_date.findViewById(R.id.days_difference);
                start_end_layout = material_start_date.findViewById(R.id.end_layout);
                start_return_date = material_start_date.findViewById(R.id.return_date);
                end_date1 = material_start_date.findViewById(R.id.end_date);
                end_day1 = material_start_date.findViewById(R.id.end_day);
                end_month1 = material_start_date.findViewById(R.id.end_month);

                // Calendar.getInstance keeps the current time of day, and only the year, month and
                // day are replaced below.
                Calendar calendar = Calendar.getInstance();

                String[] split_start24 = resultArrayList.get(position).getSub_data().get(0).getStart_date().split("-");
                // Calendar months are zero-based, so the parsed month is reduced by one; for
                // example, "03" becomes 2, which is March.
                calendar.set(Integer.parseInt(split_start24[0]), Integer.parseInt(split_start24[1]) - 1, Integer.parseInt(split_start24[2]));
                // The minimum passed to the calendar is one day before the start date. DAY_OF_YEAR
                // rolls the month and year, so a start on day 1 of January gives 31 December of
                // the previous year.
                calendar.add(Calendar.DAY_OF_YEAR, -1);

                start_date1.setText(String.valueOf(split_start24[2]));
                try {
                    start_month1.setText(String.valueOf(Global_Utils.getMonth(Integer.parseInt(split_start24[1])) + " " + split_start24[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                start_day1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date())));
                System.out.println("min date---   " + Integer.parseInt(split_start24[0]) + " ,,   " + Integer.parseInt(split_start24[1]) + "  ,,  " + Integer.parseInt(split_start24[2]));

                start_cal.setMinimumDate(calendar);

                // The maximum date is the end date itself, with no shift. A ride with no end date
                // gets no maximum, and the end layout is hidden.
                if (!resultArrayList.get(position).getSub_data().get(0).getEnd_date().equals("0000-00-00")) {
                    Calendar calendar1 = Calendar.getInstance();

                    String[] split_end24 = resultArrayList.get(position).getSub_data().get(0).getEnd_date().split("-");
                    calendar1.set(Integer.parseInt(split_end24[0]), Integer.parseInt(split_end24[1]) - 1, Integer.parseInt(split_end24[2]));

                    System.out.println("max date---   " + Integer.parseInt(split_end24[0]) + " ,,   " + Integer.parseInt(split_end24[1]) + "  ,,  " + Integer.parseInt(split_end24[2]));

                    start_cal.setMaximumDate(calendar1);

                    end_date1.setText(String.valueOf(split_end24[2]));
                    try {
                        end_month1.setText(String.valueOf(Global_Utils.getMonth(Integer.parseInt(split_end24[1])) + " " + split_end24[0]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    end_day1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date())));

                } else {
                    start_days_difference.setVisibility(View.GONE);
                    start_end_layout.setVisibility(View.GONE);
                }
                // Shown before its listeners are attached. Clicks are delivered later on the main
                // thread, so the listeners are in place before any click arrives.
                material_start_date.show();

                // Records the tapped day and rereads the calendar's whole selection, which the
                // done button rereads again anyway.
                start_cal.setOnDayClickListener(new OnDayClickListener() {
                    @Override
                    public void onDayClick(EventDay eventDay) {
                        Calendar clickedDay = eventDay.getCalendar();
                        start_R = clickedDay.getTime();
                        selectedHolidayDates = start_cal.getSelectedDates();
                    }
                });

                cancel_start.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Dismissing alone leaves the swiped row off screen. notifyItemChanged
                        // makes the adapter redraw it in place.
                        material_start_date.dismiss();
                        mAdapter.notifyItemChanged(position);
                    }
                });

                done_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reread here rather than relying on the day-click listener, so the
                        // request uses the final selection at the moment done is pressed.
                        selectedHolidayDates = start_cal.getSelectedDates();
                        discontinue_date = "";
                        // Joins the selected days as "yyyy-MM-dd" values with commas and no
                        // trailing comma, so three picks give "a,b,c". discountinueRide is called
                        // once, after the string is complete. With no selection it shows an
                        // alert and makes no request.
                        for (int i = 0; i < selectedHolidayDates.size(); i++) {

                            if (i < selectedHolidayDates.size() - 1) {
                                discontinue_date += new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedHolidayDates.get(i).getTime()) + ",";
                            } else {
                                discontinue_date += new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedHolidayDates.get(i).getTime());
                            }
                        }
                        discountinueRide();
                        material_start_date.dismiss();


                    }
                });
                // These resets run right after the dialog is shown but before any click, so
                // order_refno belongs to the swiped ride when done is pressed.
                selectedDates.clear();
                discontinue_dates.clear();
                discontinue_date = "";
                order_refno = "";

                // The ride id of the first sub-entry serves as the order reference for the whole
                // ride.
                order_refno = resultArrayList.get(position).getSub_data().get(0).getRide_id();
                for (int k = 0; k < resultArrayList.get(position).getSub_data().size(); k++) {
                    selectedDates.add(resultArrayList.get(position).getSub_data().get(k).getStart_date());
                }

                isCheckedArray = new SparseBooleanArray();
            }
        }
    }

    // all calendar functions start here
    protected void setNextMonth() {
        // Moves month forward by one, wrapping from the last month to the first month of the next
        // year. For example, month index 11 sets the year plus one, month 0, day 1. The plain add
        // keeps the day of month, clamped by GregorianCalendar, while the wrap resets it to 1.
        // month must be set before this is called.
        if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1), month
                    .getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }
    }

    protected void setPreviousMonth() {
        // Mirrors setNextMonth: from month index 0 it goes to index 11 of the previous year on day
        // 1; otherwise it steps back one month.
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1), month
                    .getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }
    }

    /**
     * Posted by refreshCalendar on handler. It only logs Utility.startDates.
     */
    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Log.d("=====Date ARRAY====", Utility.startDates.toString());
        }
    };

    /**
     * Needs adapter, handler, month and date_popup to be set beforehand. The title uses the full
     * month name followed by the four-digit year.
     */
    public void refreshCalendar() {
        TextView title = date_popup.findViewById(R.id.title);

        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        handler.post(calendarUpdater);

        if (Build.VERSION.SDK_INT >= 3) {
            title.setText(DateFormat.format("MMMM yyyy",
                    month));
        }
    }

    /**
     * The spinner is turned off as soon as the request is queued, not when it returns, because
     * ridePlans's progress dialog covers the wait.
     */
    @Override
    public void onRefresh() {
        // Refresh items
        ridePlans();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fetches the user's rides with type "ride_plans" and rebuilds the list. Success, "not found"
     * and any other reply each close the progress dialog in their own branch.
     */
    private void ridePlans() {
        try {
            if (progressDialog == null)
                progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("User id in ride plan----   " + sharedPref.getStringData(Global_Utils.user_id));
            ai.rideSummary(sharedPref.getStringData(Global_Utils.user_id), "ride_plans").enqueue(new Callback<ArrayList<RideSummary_CartList_Response>>() {
                @Override
                public void onResponse(Call<ArrayList<RideSummary_CartList_Response>> call, Response<ArrayList<RideSummary_CartList_Response>> response) {
                    try {
                        System.out.println("Response is--- ride summary  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                        // Success needs error "0" and this exact message. Any other message text,
                        // even with error "0", falls to the final else branch.
                        if (response.body().get(0).getError().equals("0") && (response.body().get(0).getMsg().equals("Ride fetched successfully."))) {
                            // Both lists are cleared before refilling so that repeated loads do
                            // not duplicate rows or misalign prices.
                            resultArrayList.clear();
                            priceList.clear();
                            resultArrayList.addAll(response.body().get(0).getResult());
                            System.out.println("check one here outside---   " + resultArrayList.size());
                            for (int i = 0; i < resultArrayList.size(); i++) {
                                System.out.println("check one here inside---   " + resultArrayList.size());
                                double price=0;
                                // Sums each sub-entry's final_amount for ride i and appends the
                                // total once, on the last sub-entry. A non-numeric amount throws
                                // NumberFormatException, which is caught below.
                                for (int j = 0; j < resultArrayList.get(i).getSub_data().size(); j++) {
                                    System.out.println("check two here---   " + resultArrayList.get(i).getSub_data().size());
                                    price += Double.parseDouble(resultArrayList.get(i).getSub_data().get(j).getFinal_amount());
                                    System.out.println("check three here---   " + price);
                                    if (j == resultArrayList.get(i).getSub_data().size() - 1) {
                                        System.out.println("check size for j  --   " + j);
                                        priceList.add(String.valueOf(price));
                                    }
                                }
                                // A ride with no sub-entries still appends "0.0", keeping
                                // priceList aligned index for index with resultArrayList.
                                if (resultArrayList.get(i).getSub_data().isEmpty()) {
                                    priceList.add(String.valueOf(price));
                                }
                                // The adapter is built only on the last ride, after every price
                                // has been appended.
                                if (i == resultArrayList.size() - 1) {
                                    System.out.println("check size for i  --   " + i);
                                    ride_not_found.setVisibility(View.GONE);
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    mAdapter = new RidePlansAdapter(RidePlans_copy.this, resultArrayList, priceList);
                                    recyclerView.setAdapter(mAdapter);
                                    progressDialog.dismiss();
                                }
                            }
                        } else if (response.body().get(0).getError().equals("1") && (response.body().get(0).getMsg().equals("Ride not found."))){
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            ride_not_found.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                        } else {
                            // Any other reply shows its message twice: once as a toast and once in
                            // a dialog whose OK button only closes it.
                            Toast.makeText(RidePlans_copy.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(RidePlans_copy.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());

                            builder.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                // Network or conversion failures arrive here. The dialog is closed and the
                // throwable's message is shown.
                @Override
                public void onFailure(Call<ArrayList<RideSummary_CartList_Response>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(RidePlans_copy.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ids match the views bound in onCreate: back closes this screen, and the other two open
     * the notification and cart screens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.notification_layout:
                startActivity(new Intent(this, Notification.class));
                break;
            case R.id.cart_layout:
                startActivity(new Intent(this, Cart.class));
                break;
        }
    }

    /**
     * Sends discontinue_date and order_refno with the user id. It reads selectedHolidayDates and
     * order_refno, so the done button must have set them first.
     */
    private void discountinueRide() {
        try {
            ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
            // An empty selection shows an alert and sends nothing, so no request is made with an
            // empty date string.
            if (selectedHolidayDates.size() == 0) {
                Global_Utils.showAlertdialog(RidePlans_copy.this, "Please select date to discontinue.");
            } else {
                if (progressDialog == null)
                    progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait....");
                progressDialog.show();
                System.out.println("discountinueRide---    " + discontinue_date + "   .. .  " + sharedPref.getStringData(Global_Utils.user_id) + "   --  " + order_refno);
                ai.discountinueRide(sharedPref.getStringData(Global_Utils.user_id), discontinue_date, order_refno).enqueue(new Callback<ArrayList<Error_msg_response>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                        try {
                            System.out.println("Response is---discontinue_date  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                            // Only this exact success message makes OK reload the plans. Other
                            // replies with error "0" reach the final else branch.
                            if (response.body().get(0).getError().equals("0") && (response.body().get(0).getMsg().equals("Ride Discountinue Successfully."))) {
                                already_registered_popup.show();
                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());
                                // setOnClickListener replaces the previous listener on the reused
                                // popup, so only the latest reply's action runs.
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            already_registered_popup.hide();
                                            ridePlans();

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
                                // Any other reply shows its message as a toast and in a dialog
                                // whose OK button only closes it.
                                Toast.makeText(RidePlans_copy.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(RidePlans_copy.this);
                                builder.setMessage(response.body().get(0).getMsg().toString());

                                builder.setPositiveButton(
                                        "OK",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        } catch (Exception e) {
                            // A null body or empty list throws and only dismisses the progress
                            // dialog.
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 1 minute = 60 seconds
     * 1 hour = 60 x 60 = 3600
     * 1 day = 3600 x 24 = 86400
     * Calculates the number of whole days between two dates.
     */

    public long printDifference(Date date1, Date date2) {

        //milliseconds
        long different = date2.getTime() - date1.getTime();

        System.out.println("startDate : " + date1);
        System.out.println("endDate : " + date2);
        System.out.println("different : " + different);

        // Unit sizes in milliseconds; daysInMilli comes to 86,400,000.
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Rounded to the nearest whole day, so a 23- or 25-hour day across a clock change still
        // counts as one. The hours, minutes and seconds below are only printed; the caller gets
        // whole days.
        long elapsedDays = Math.round((double) different / daysInMilli);
        // The remainder uses truncating modulo, not the rounded day count. For example, 1.5 days
        // (129,600,000 ms) returns 2 days but prints 12 hours. When date2 is before date1, the
        // difference and remainder are negative; for example, -1 day returns -1.
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);
        // onSwiped passes the start date first and the end date second, so a normal ride gives a
        // non-negative day count.
        return elapsedDays;

    }

}
