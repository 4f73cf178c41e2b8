/*
 * Shows the signed-in user's routine rides in a pull-to-refresh list and lets a right swipe on a
 * row open a calendar for discontinuing or cancelling dates of that ride. Every resume or pull
 * runs ridePlans, which fetches the rides for the user id kept in SharedPref, refills
 * resultArrayList with a parallel priceList of per-ride totals and builds a new RidePlansAdapter.
 * onSwiped reads the swiped ride's first sub-ride to set the calendar's date range and button
 * labels and stores its ride id in order_refno. The dialog's done button joins the picked days
 * into discontinue_date and calls discountinueRide, which posts them and refetches on success. The
 * month-stepping helpers and refreshCalendar work on the month, adapter, handler and date_popup
 * fields.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import retrofit2.Response;

/**
 * Registers itself as the swipe, refresh and click listener, so onSwiped, onRefresh and onClick
 * below are called by the RecyclerItemTouchHelper, the SwipeRefreshLayout and the back, cart and
 * notification views wired in onCreate.
 */
public class RoutineRides_copy extends AppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private RidePlansAdapter mAdapter;
    private List<RideSummary_CartList_Response.Result> cartList;
    private RelativeLayout ridePlanLayout, ride_not_found;

    /**
     * Static, so one array is shared by every instance of this screen; onSwiped replaces it with a
     * new empty array on each swipe.
     */
    public static SparseBooleanArray isCheckedArray;

    SwipeRefreshLayout mSwipeRefreshLayout;
    SharedPref sharedPref;
    /**
     * already_registered_popup and cart_alert_popup are built once in onCreate and reused, while
     * date_popup and material_start_date are rebuilt on every swipe.
     */
    Dialog already_registered_popup, date_popup, cart_alert_popup, material_start_date, material_end_date, material_GP;

    TextView gv, count, ok, msg, done, done_GP, start_date_RR, start_month_RR, start_day_RR, end_date_RR, end_month_RR, end_day_RR, return_date, days_difference, start_date1, end_date1, start_month1, end_month1, start_day1, end_day1, end_return_date, start_return_date, done_end, cancel_start_cancel_end, days_difference_GP, return_date_GP, start_date2, start_date3, start_day2, start_day3, start_month2, start_month3, end_date2, end_date3, end_day2, end_day3, end_month2, end_month3, done_start, start_days_difference, end_days_difference;
    CalendarView start_cal, end_cal, cal_GP;

    /**
     * Days picked in the discontinue calendar; discountinueRide decides from its size whether to
     * send a request, so the done button refreshes it from start_cal before calling it.
     */
    List<Calendar> selectedHolidayDates;
    Date start_R, end_R;

    /**
     * Read and stepped by setNextMonth, setPreviousMonth and refreshCalendar, which need month to
     * be assigned before they are called.
     */
    public GregorianCalendar month, itemmonth;// calendar instances.
    public RidePlanCalendarAdapter adapter;// adapter instance
    public Handler handler;
    /**
     * Static list that onSwiped clears and then fills with the start date of every sub-ride of the
     * swiped ride, so it only ever holds one ride's dates.
     */
    public static ArrayList<String> selectedDates;

    LinearLayout start_end_layout, end_end_layout, end_layout_GP;

    /**
     * ButterKnife fills the list in the order of the ids, so index 0 is the cart layout and index
     * 1 the notification layout, which onCreate relies on.
     */
    @BindViews({R.id.cart_layout, R.id.notification_layout})
    List<LinearLayout> linearLayouts;

    @BindViews(R.id.back)
    List<ImageView> imageViewList;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_plans);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must follow setContentView, because ButterKnife looks the bound ids up in the content
        // view; linearLayouts and imageViewList are used at the end of this method.
        ButterKnife.bind(this);

        // Created here, though ridePlans and discountinueRide still recreate it if the field is
        // null.
        progressDialog = new ProgressDialog(this);

        recyclerView = findViewById(R.id.ride_plan_list);
        ridePlanLayout = findViewById(R.id.ride_plan_layout);

        cartList = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        selectedHolidayDates = new ArrayList<>();
        // Drag is off (0) and only right swipes are enabled, so onSwiped is reached with
        // ItemTouchHelper.RIGHT; the third argument routes the callback to this activity.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.RIGHT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);

        // Created before any fetch, since ridePlans clears and refills resultArrayList and
        // priceList in place rather than replacing them.
        resultArrayList = new ArrayList<>();
        priceList = new ArrayList<>();
        selectedDates = new ArrayList<>();
        discontinue_dates = new ArrayList<>();
        sharedPref = new SharedPref(this);

        // Not cancelable, so the user must tap its OK button, whose listener discountinueRide sets
        // each time it shows the popup.
        already_registered_popup = new Dialog(this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);

        ride_not_found = findViewById(R.id.ride_not_found);

        cart_alert_popup = new Dialog(this);
        cart_alert_popup.setCancelable(false);
        cart_alert_popup.setContentView(R.layout.ride_notfound_popup);

        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        // Posted so it runs once the layout is attached; the indicator starts off and the progress
        // dialog shown by ridePlans covers the first load instead.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        count = findViewById(R.id.count);
        // Shows the static cart count from MainActivity as it stands when this screen is created;
        // nothing in this class updates it afterwards.
        count.setText(String.valueOf(MainActivity.cartCount));

        // Index 0 of each bound list maps to the back, cart and notification cases of onClick.
        imageViewList.get(0).setOnClickListener(this);
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);
    }

    /**
     * Refetches on every resume, which includes the first start after onCreate and each return
     * from the screens opened by onClick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ridePlans();
    }

    /**
     * Uses the position argument to index resultArrayList, so rows must match that list's order;
     * every value shown and sent comes from the ride's first sub_data entry.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (direction == ItemTouchHelper.RIGHT) {

            if (viewHolder instanceof RidePlansAdapter.MyViewHolder) {
                final int deletedIndex = viewHolder.getAdapterPosition();

                ((RidePlansAdapter.MyViewHolder) viewHolder).viewBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(RoutineRides_copy.this, "Clicked", Toast.LENGTH_SHORT).show();
                    }
                });

                // Rebuilt on each swipe and filled with the ride's dates below; refreshCalendar
                // also reads its title view.
                date_popup = new Dialog(this);
                date_popup.setCancelable(false);
                date_popup.setContentView(R.layout.ride_plan_calendar);

                TextView cancel = date_popup.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        date_popup.hide();
                    }
                });

                System.out.println("Delete butn clicked...");

                android.widget.TextView done = (android.widget.TextView) date_popup.findViewById(R.id.done);

                start_date_RR = date_popup.findViewById(R.id.start_date_RR);
                start_month_RR = date_popup.findViewById(R.id.start_month_RR);
                start_day_RR = date_popup.findViewById(R.id.start_day_RR);
                end_date_RR = date_popup.findViewById(R.id.end_date_RR);
                end_month_RR = date_popup.findViewById(R.id.end_month_RR);
                end_day_RR = date_popup.findViewById(R.id.end_day_RR);
                return_date = date_popup.findViewById(R.id.return_date);
                days_difference = date_popup.findViewById(R.id.days_difference);

                // Dates come as year-month-day text split on '-': part 0 is the year, part 1 the
                // month number passed to Global_Utils.getMonth and part 2 the day shown on its
                // own.
                String strt_date_RR = resultArrayList.get(position).getSub_data().get(0).getStart_date();
                String[] startDate2 = strt_date_RR.split("-");

                start_date_RR.setText(startDate2[2]);
                start_month_RR.setText(Global_Utils.getMonth(Integer.parseInt(startDate2[1])) + " " + startDate2[0]);
                start_day_RR.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date())));
                // The value 0000-00-00 marks a ride with no end date; then the day count and end
                // fields are hidden and the return text says so instead of being filled.
                if (!resultArrayList.get(position).getSub_data().get(0).getEnd_date().equals("0000-00-00")) {
                    days_difference.setText(String.valueOf(printDifference(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date()), Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date()))) + " Days ");
                    String strt_date_RR1 = resultArrayList.get(position).getSub_data().get(0).getEnd_date();
                    String[] startDate_RR1 = strt_date_RR1.split("-");
                    end_date_RR.setText(startDate_RR1[2]);
                    end_month_RR.setText(Global_Utils.getMonth(Integer.parseInt(startDate_RR1[1])) + " " + startDate_RR1[0]);
                    end_day_RR.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date())));
                } else {
                    days_difference.setVisibility(View.GONE);
                    end_date_RR.setVisibility(View.GONE);
                    end_month_RR.setVisibility(View.GONE);
                    end_day_RR.setVisibility(View.GONE);
                    return_date.setText("No return date");

                }
                // Built full screen on each swipe; its done and cancel labels depend on the ride
                // type checked next.
                discontinue_dates.clear();
                material_start_date = new Dialog(this);
                material_start_date.setCancelable(false);
                material_start_date.setContentView(R.layout.rideplan_calendar_material);
                material_start_date.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                done_start = material_start_date.findViewById(R.id.done);
                TextView cancel_start_cancel = material_start_date.findViewById(R.id.cancel);

                // Type 1 offers DISCONTINUE and types 2 and 3 offer CANCEL; any other value keeps
                // the labels from the layout.
                if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("1")) {
                    done_start.setText("DISCONTINUE");
                    cancel_start_cancel.setText("GO BACK");
                } else if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("2")) {
                    done_start.setText("CANCEL");
                    cancel_start_cancel.setText("GO BACK");
                } else if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("3")) {
                    done_start.setText("CANCEL");
                    cancel_start_cancel.setText("GO BACK");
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


                Calendar calendar = Calendar.getInstance();

                String strt_date = resultArrayList.get(position).getSub_data().get(0).getStart_date();
                String[] startDate = strt_date.split("-");
                // Calendar months count from 0, hence the -1 on the month part; the day is then
                // moved back one, so the minimum given to start_cal is the day before the ride
                // starts.
                calendar.set(Integer.parseInt(startDate[0]), Integer.parseInt(startDate[1]) - 1, Integer.parseInt(startDate[2]));
                calendar.add(Calendar.DAY_OF_YEAR, -1);

                start_date1.setText(String.valueOf(startDate[2]));
                // A failure in the month parse or lookup only leaves the month text unset; the
                // rest of the dialog is still filled.
                try {
                    start_month1.setText(String.valueOf(Global_Utils.getMonth(Integer.parseInt(startDate[1])) + " " + startDate[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                start_day1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date())));
                System.out.println("min date---   " + Integer.parseInt(startDate[0]) + " ,,   " + Integer.parseInt(startDate[1]) + "  ,,  " + Integer.parseInt(startDate[2]));

                start_cal.setMinimumDate(calendar);

                // With a real end date the calendar is also capped at that day, so no day after
                // the ride ends can be picked; without one there is no upper limit.
                if (!resultArrayList.get(position).getSub_data().get(0).getEnd_date().equals("0000-00-00")) {

                    Calendar calendar1 = Calendar.getInstance();

                    String strt_date1 = resultArrayList.get(position).getSub_data().get(0).getEnd_date();
                    String[] startDate1 = strt_date1.split("-");
                    // Same zero-based month rule as the start date; no day is subtracted here, so
                    // the cap is the end date itself.
                    calendar1.set(Integer.parseInt(startDate1[0]), Integer.parseInt(startDate1[1]) - 1, Integer.parseInt(startDate1[2]));

                    System.out.println("max date---   " + Integer.parseInt(startDate1[0]) + " ,,   " + Integer.parseInt(startDate1[1]) + "  ,,  " + Integer.parseInt(startDate1[2]));
                    start_cal.setMaximumDate(calendar1);

                    end_date1.setText(String.valueOf(startDate1[2]));
                    try {
                        end_month1.setText(String.valueOf(Global_Utils.getMonth(Integer.parseInt(startDate1[1])) + " " + startDate1[0]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    end_day1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date())));
                } else {
                    start_days_difference.setVisibility(View.GONE);
                    start_end_layout.setVisibility(View.GONE);
                }

                // Showing before the listeners below are attached is fine: taps are handled on the
                // main thread only after onSwiped has returned.
                material_start_date.show();

                // start_R keeps the last tapped day and selectedHolidayDates follows the
                // calendar's selection on each tap; the done button reads the selection again
                // anyway.
                start_cal.setOnDayClickListener(new OnDayClickListener() {
                    @Override
                    public void onDayClick(EventDay eventDay) {

                        Calendar clickedDayCalendar = eventDay.getCalendar();
                        start_R = clickedDayCalendar.getTime();
                        selectedHolidayDates = start_cal.getSelectedDates();
                    }
                });

                // Redrawing the swiped row brings it back into view, since ItemTouchHelper leaves
                // a swiped row out of place until the adapter reports it changed.
                cancel_start_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        material_start_date.dismiss();
                        mAdapter.notifyItemChanged(position);
                    }
                });

                done_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedHolidayDates = start_cal.getSelectedDates();
                        // Reset before the loop so days from an earlier tap are dropped; Locale.US
                        // keeps ASCII digits, and three picked days give d1,d2,d3 with commas only
                        // between them.
                        discontinue_date = "";
                        for (int i = 0; i < selectedHolidayDates.size(); i++) {

                            if (i < selectedHolidayDates.size() - 1) {
                                //multiple dates selected
                                discontinue_date += new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedHolidayDates.get(i).getTime()) + ",";
                            } else {
                                //last date selected
                                discontinue_date += new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedHolidayDates.get(i).getTime());
                            }
                        }
                        // Runs once, after the last date is appended, so the request carries the
                        // full list. With no date selected it shows an alert and sends nothing.
                        discountinueRide();
                        material_start_date.dismiss();
                    }
                });
                // Runs right after the dialog opens and before any tap, so order_refno and
                // selectedDates are set by the time done_start calls discountinueRide.
                selectedDates.clear();
                discontinue_dates.clear();
                discontinue_date = "";
                order_refno = "";

                // The first sub-ride's ride id identifies the whole ride to the discontinue
                // request.
                order_refno = resultArrayList.get(position).getSub_data().get(0).getRide_id();
                for (int k = 0; k < resultArrayList.get(position).getSub_data().size(); k++) {
                    selectedDates.add(resultArrayList.get(position).getSub_data().get(k).getStart_date());
                }
                // A new empty array on each swipe, so no checked state carries over from an
                // earlier ride.
                isCheckedArray = new SparseBooleanArray();
            }
        }
    }

    /**
     * At the year's last month it jumps to day 1 of the first month of the next year, so December
     * moves to January of the following year; other months go through add.
     */
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1), month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            // add keeps the day where the new month has it, so the 31st of January becomes the
            // last day of February.
            month.add(GregorianCalendar.MONTH, 1);
        }

    }

    /**
     * Mirror of setNextMonth: January goes to day 1 of December of the previous year, and any
     * other month steps back one with add, keeping the day where the earlier month has it.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1), month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }

    }


    /**
     * Needs date_popup, adapter, handler and month to be assigned; it rebuilds the day cells,
     * redraws them, queues calendarUpdater and sets the title to the full month name followed by
     * the four-digit year.
     */
    public void refreshCalendar() {
        TextView title = date_popup.findViewById(R.id.title);

        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        handler.post(calendarUpdater);

        if (android.os.Build.VERSION.SDK_INT >= 3) {
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
        }
    }

    /**
     * Runs on handler after each refreshCalendar and only logs Utility.startDates.
     */
    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

        }
    };

    /**
     * discontinue_date and order_refno carry the picked days and the ride id from onSwiped and its
     * done button to discountinueRide.
     */
    String discontinue_date = "";
    String order_refno = "";
    Dialog end_date_popup;
    TextView end_done;
    /**
     * priceList entry i holds the total for resultArrayList entry i; both are handed to
     * RidePlansAdapter together.
     */
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;
    ArrayList<String> priceList;

    /**
     * The indicator is turned off as soon as the request is queued, not when it completes; the
     * progress dialog from ridePlans shows the wait instead.
     */
    @Override
    public void onRefresh() {

        ridePlans();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fetches the rides for the stored user id, rebuilds the list and price totals, and switches
     * between the list and the not-found layout by the server's reply.
     */
    private void ridePlans() {

        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }

            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("User id in ride plan----   " + sharedPref.getStringData(Global_Utils.user_id));
            Call<ArrayList<RideSummary_CartList_Response>> call = ai.getAllRoutineRide1(sharedPref.getStringData(Global_Utils.user_id));
            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // views and dialogs directly.
            call.enqueue(new retrofit2.Callback<ArrayList<RideSummary_CartList_Response>>() {
                @Override
                public void onResponse(Call<ArrayList<RideSummary_CartList_Response>> call, Response<ArrayList<RideSummary_CartList_Response>> response) {

                    try {
                        System.out.println("Response is--- ride summary  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                        // Only the first element of the body is read; success needs error 0
                        // together with this exact message, and any other message, even with error
                        // 0, falls to the last branch.
                        if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Ride fetched successfully.")) {
                            resultArrayList.clear();
                            priceList.clear();
                            resultArrayList.addAll(response.body().get(0).getResult());
                            System.out.println("check one here outside---   " + resultArrayList.size());

                            String priceTotal = "";
                            // tot is reset per ride inside the loop, so totals never run on from
                            // one ride into the next.
                            double tot = 0.0, amount = 0.00;

                            for (int i = 0; i < resultArrayList.size(); i++) {
                                tot = 0.0;
                                System.out.println("check one here inside---   " + resultArrayList.size());
                                for (int j = 0; j < resultArrayList.get(i).getSub_data().size(); j++) {
                                    System.out.println("check two here---   " + resultArrayList.get(i).getSub_data().size());
                                    // Amounts 120.5 and 80 in one ride give tot 200.5 and
                                    // priceTotal 200.5; a value that fails to parse throws into
                                    // the catch below, which dismisses the dialog without building
                                    // the list.
                                    amount = Double.parseDouble(resultArrayList.get(i).getSub_data().get(j).getFinal_amount());
                                    tot = tot + amount;
                                    priceTotal = String.valueOf(tot);

                                    System.out.println("check three here---   " + priceTotal);
                                    // A ride's total is added at its last sub_data entry, or after
                                    // the loop for a ride with an empty sub_data, so priceList
                                    // holds one entry per ride.
                                    if (j == resultArrayList.get(i).getSub_data().size() - 1) {
                                        System.out.println("check size for j  --   " + j);
                                        priceList.add(String.valueOf(priceTotal));
                                    }
                                }
                                if (resultArrayList.get(i).getSub_data().isEmpty()) {
                                    priceList.add(String.valueOf(priceTotal));
                                }
                                // The adapter is built and the dialog dismissed only at the last
                                // ride, so this happens once per fetch after priceList is
                                // complete.
                                if (i == resultArrayList.size() - 1) {
                                    System.out.println("check size for i  --   " + i);
                                    ride_not_found.setVisibility(View.GONE);
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    mAdapter = new RidePlansAdapter(RoutineRides_copy.this, resultArrayList, priceList);
                                    recyclerView.setAdapter(mAdapter);
                                    progressDialog.dismiss();
                                }
                            }


                        } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("Ride not found.")) {

                            // Hides the list and shows the not-found layout, which is undone by a
                            // later successful fetch.
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            ride_not_found.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();

                        } else {
                            // Any other reply is shown twice, as a toast and as a dialog with a
                            // plain OK button.
                            Toast.makeText(RoutineRides_copy.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();

                            AlertDialog.Builder builder = new AlertDialog.Builder(RoutineRides_copy.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            builder.create().show();
                        }
                    } catch (Exception ex) {
                        // A null body, an empty list or a bad amount all end here; dismissing the
                        // dialog keeps the screen from staying blocked.
                        ex.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<RideSummary_CartList_Response>> call, Throwable t) {
                    // Network or conversion failure: the dialog is dismissed and the throwable's
                    // message is shown as a toast.
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(RoutineRides_copy.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Back closes this screen; the cart and notification layouts open their screens on top,
        // and onResume refetches when the user returns.
        switch (v.getId()){
            case R.id.back :
                finish();
                break;
            case R.id.cart_layout :
                Intent i = new Intent(RoutineRides_copy.this, Cart.class);
                startActivity(i);
                break;
            case R.id.notification_layout:
                Intent i1 = new Intent(RoutineRides_copy.this, Notification.class);
                startActivity(i1);
                break;
        }
    }

    /**
     * Static list cleared in onCreate and on each swipe.
     */
    public static ArrayList<String> discontinue_dates;

    /**
     * Reads selectedHolidayDates, discontinue_date and order_refno as left by the done button and
     * onSwiped; with an empty selection it shows an alert and makes no call.
     */
    private void discountinueRide() {
        try {
            ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
            if (selectedHolidayDates.size() == 0) {
                Global_Utils.showAlertdialog(RoutineRides_copy.this, "Please select date to discontinue.");
            } else {

                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }

                progressDialog.setMessage("Please wait....");
                progressDialog.show();
                System.out.println("discountinueRide---    " + discontinue_date + "   .. .  " + sharedPref.getStringData(Global_Utils.user_id) + "   --  " + order_refno);
                // Sends the user id, the comma-joined days and the ride id; the progress dialog
                // stays up until a callback dismisses it.
                Call<ArrayList<Error_msg_response>> call = ai.discountinueRide(sharedPref.getStringData(Global_Utils.user_id), discontinue_date, order_refno);
                call.enqueue(new retrofit2.Callback<ArrayList<Error_msg_response>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {

                        try {
                            System.out.println("Response is---discontinue_date  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                            // Success needs error 0 and this exact message; only this branch
                            // refetches the rides when OK is tapped, so the list shows the change.
                            if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Ride Discountinue Successfully.")) {

                                already_registered_popup.show();

                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());

                                // The popup is reused, and setOnClickListener replaces the
                                // listener set on an earlier call, so OK only runs the action for
                                // the latest reply.
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            already_registered_popup.hide();

                                            ridePlans();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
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
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });

                                progressDialog.dismiss();
                            } else {
                                Toast.makeText(RoutineRides_copy.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(RoutineRides_copy.this);
                                builder.setMessage(response.body().get(0).getMsg().toString());
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                                builder.create().show();
                            }
                        } catch (Exception ex) {
                            // A null or empty body ends here; the dialog is dismissed so the
                            // screen is not left blocked.
                            ex.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                        System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                        progressDialog.dismiss();
                        // Uses the application context for the toast, so it shows even if this
                        // screen has gone.
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whole days only, rounded to the nearest day; hours, minutes and seconds are computed
     * solely for the log. A span of 2 days and 5 hours returns 2, and a span of 71 hours returns
     * 3. The result is negative when endDate is before startDate.
     */
    public long printDifference(Date startDate, Date endDate) {

        // Milliseconds between the two dates; the order of subtraction is what makes the result
        // negative for an earlier end.
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        // One day is 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
        long daysInMilli = hoursInMilli * 24;

        // The cast to double lets Math.round round to the nearest day instead of truncating, and
        // the remainder kept for the log is taken from the unrounded difference.
        long elapsedDays = Math.round((double) different / daysInMilli);
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf("%d days, %d hours, %d minutes, %d seconds%n", elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);
        return elapsedDays;
    }
}
