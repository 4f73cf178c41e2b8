/*
 * Shows the signed-in user's ride plans of one ride type, grouped by date, and lets the user
 * discontinue or cancel chosen days of a plan. ridePlans fetches the plans through ApiClient. It
 * fills resultArrayList, builds a matching per-group total in priceList, and rebuilds the
 * RecyclerView adapter. It runs when the view is created, on pull-to-refresh, when the fragment
 * becomes visible while resumed, and after a successful discontinue. Swiping a row right opens a
 * full-screen calendar bounded by the first ride's start and end dates and stores that ride's id
 * in order_refno; the done button then joins the picked days and discountinueRide posts them. The
 * cart and notification headers open their own activities.
 */
package bralanor.com.cabuscopy.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.activity.AddRide;
import bralanor.com.cabuscopy.activity.Cart;
import bralanor.com.cabuscopy.activity.MainActivity;
import bralanor.com.cabuscopy.activity.Notification;
import bralanor.com.cabuscopy.adapter.RidePlansDateWiseAdapter;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.calendar.RidePlanCalendarAdapter;
import bralanor.com.cabuscopy.calendar.Utility;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.RidePlan_DateWise_Response;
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
 * The fragment is its own swipe listener, refresh listener and header click listener, so the
 * item-touch helper, the SwipeRefreshLayout and the bound header views all call back into this one
 * instance and share its fields.
 */
@SuppressWarnings("ALL")
public class Group_SingleRideFragment extends Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener
        , SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private RidePlansDateWiseAdapter mAdapter;
    private RelativeLayout ridePlanLayout, ride_not_found;
    View view;
    ProgressDialog progressDialog;
    private List<RideSummary_CartList_Response.Result> cartList;
    /**
     * Date groups from the last successful load; each entry's sub_data holds that group's rides,
     * and onSwiped reads the swiped plan from here by the adapter position it is given.
     */
    ArrayList<RidePlan_DateWise_Response.Result> resultArrayList;
    /**
     * One total of final_amount per group, kept index-aligned with resultArrayList because
     * ridePlans appends exactly one value for every group, empty groups included.
     */
    ArrayList<String> priceList;
    public RidePlanCalendarAdapter adapter;
    public GregorianCalendar month, itemmonth;// calendar instances.
    public Handler handler;
    /**
     * Static, so every instance of this fragment shares the same lists; onCreateView assigns fresh
     * ones, and onSwiped clears both and refills selectedDates with each ride's start date in the
     * swiped group.
     */
    public static ArrayList<String> selectedDates, discontinue_dates;
    SharedPref sharedPref;
    /**
     * start_R receives the last day clicked in the start-date calendar.
     */
    Date start_R, end_R;
    TextView msg, ok, done, days_difference, end_date_RR, end_month_RR, return_date,
            end_day_RR, start_date_RR, start_month_RR, start_day_RR, start_days_difference, end_days_difference,
            start_date1, start_day1, start_month1, start_month3, start_date3, start_day3, start_month2, start_date2,
            start_day2, end_month3, end_date3, end_day3, end_month2, end_date2, end_day2, count, days_difference_GP, done_GP;
    CalendarView start_cal, end_cal, cal_GP;
    /**
     * Static and shared like the date lists; onSwiped replaces it with an empty array on every
     * swipe.
     */
    public static SparseBooleanArray isCheckedArray;
    Dialog already_registered_popup, date_popup, cart_alert_popup;
    /**
     * Comma-joined yyyy-MM-dd days built by the done button and sent by discountinueRide; reset to
     * empty before each rebuild so old days are not carried over.
     */
    String discontinue_date = "";
    /**
     * Ride id of the first ride in the last swiped group; discountinueRide sends it together with
     * the chosen days.
     */
    String order_refno = "";
    LinearLayout start_end_layout, end_end_layout, end_layout_GP;
    Dialog material_start_date, material_end_date, material_GP;
    TextView done_start, done_end, cancel_start_cancel_end, return_date_GP, end_return_date;
    Dialog end_date_popup;
    TextView end_date1, end_day1, end_month1, start_return_date, end_done, gv;
    /**
     * Days picked in the start-date calendar; discountinueRide shows an alert and sends nothing
     * while this is empty.
     */
    List<Calendar> selectedHolidayDates;
    /**
     * Filled by ButterKnife.bind in onCreateView in annotation order, so index 0 is the cart
     * layout and index 1 the notification layout.
     */
    @BindViews({R.id.cart_layout, R.id.notification_layout}) List<LinearLayout> linearLayouts;
    @BindViews(R.id.back) List<ImageView> imageViewList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /** The ride type listed and the AddRide source offered when none is found; PurposeRideFragment sets its own. */
    String rideType = "2", addRideSource = "GroupRide";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_routine_ride, container, false);
        // Binding must happen before the header listeners below read linearLayouts and
        // imageViewList, which stay unset until then.
        ButterKnife.bind(this, view);

        // Created once per view; ridePlans and discountinueRide build a new one only if this is
        // still null.
        progressDialog = new ProgressDialog(getActivity());
        recyclerView = view.findViewById(R.id.ride_plan_list);
        ridePlanLayout = view.findViewById(R.id.ride_plan_layout);
        cartList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        selectedHolidayDates = new ArrayList<>();

        // The helper gets 0 and RIGHT, and onSwiped acts only on rightward swipes of adapter rows,
        // so a right swipe is the gesture that opens the discontinue calendar.
        RecyclerItemTouchHelper itemTouchHelper = new RecyclerItemTouchHelper(0, ItemTouchHelper.RIGHT, this);
        new ItemTouchHelper(itemTouchHelper).attachToRecyclerView(recyclerView);

        resultArrayList = new ArrayList<>();
        priceList = new ArrayList<>();

        selectedDates = new ArrayList<>();
        discontinue_dates = new ArrayList<>();
        sharedPref = new SharedPref(getActivity());

        // Both popups are built once per view and reused; discountinueRide shows
        // already_registered_popup for success and for error replies, resetting its text and OK
        // handler each time.
        already_registered_popup = new Dialog(getActivity());
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        ride_not_found = view.findViewById(R.id.ride_not_found);
        cart_alert_popup = new Dialog(getActivity());
        cart_alert_popup.setCancelable(false);
        cart_alert_popup.setContentView(R.layout.ride_notfound_popup);

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Posted so it runs after the layout pass, leaving the pull spinner off when the view
        // first appears; loading is shown by the progress dialog instead.
        mSwipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        count = (TextView) view. findViewById(R.id.count);
        // Copies the cart count held statically in MainActivity at the moment the view is built.
        count.setText(String.valueOf(MainActivity.cartCount));

        imageViewList.get(0).setOnClickListener(this);
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);
        // Starts the first load each time the view is created; the request is asynchronous, so the
        // list appears only when the reply arrives.
        ridePlans();
        return view;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads when a pager makes this page visible; the isResumed check skips calls that come
        // before the fragment is resumed, when the views and sharedPref used by ridePlans may not
        // exist yet.
        if (isVisibleToUser && isResumed()) {
            ridePlans();
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        if (direction == ItemTouchHelper.RIGHT && viewHolder instanceof RidePlansDateWiseAdapter.MyViewHolder) {
            int deletedIndex = viewHolder.getAdapterPosition();

            ((RidePlansDateWiseAdapter.MyViewHolder) viewHolder).viewBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getActivity(),
                            "Clicked", Toast.LENGTH_SHORT).show();
                }
            });

            // Built anew on each swipe with its own cancel handler; its header views receive the
            // plan's start and end dates below.
            date_popup = new Dialog(getActivity());
            date_popup.setCancelable(false);
            date_popup.setContentView(R.layout.ride_plan_calendar);

            final TextView cancel = date_popup.findViewById(R.id.cancel);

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

            // Dates arrive as yyyy-MM-dd, so after the split index 0 is the year, 1 the month
            // number and 2 the day; the group's first ride supplies both dates.
            String StartdateStr = resultArrayList.get(position).getSub_data().get(0).getStart_date();
            String[] separated = StartdateStr.split("-");
            start_date_RR.setText(separated[2]); // this will contain "day"
            // A month part of 03 parses to 3 for Global_Utils.getMonth, and the year follows after
            // one space.
            start_month_RR.setText(Global_Utils.getMonth(Integer.parseInt(separated[1])) + " " + separated[0]);
            start_day_RR.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date())));
            // The all-zero date marks a plan with no return date, so the end fields and day count
            // are hidden and the label says there is none; otherwise printDifference gives the
            // whole days between start and end.
            if (!resultArrayList.get(position).getSub_data().get(0).getEnd_date().equals("0000-00-00")) {
                days_difference.setText(String.valueOf(printDifference(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date()),
                        Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date()))) + " Days ");
                String EnddateStr = resultArrayList.get(position).getSub_data().get(0).getEnd_date();
                String[] sep = EnddateStr.split("-");
                end_date_RR.setText(sep[2]);
                end_month_RR.setText(Global_Utils.getMonth(Integer.parseInt(sep[1])) + " " + sep[0]);
                end_day_RR.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date())));
            } else {
                days_difference.setVisibility(View.GONE);
                end_date_RR.setVisibility(View.GONE);
                end_month_RR.setVisibility(View.GONE);
                end_day_RR.setVisibility(View.GONE);
                return_date.setText("No return date");
            }
            discontinue_dates.clear();
            // Start Date Calendar dialog
            material_start_date = new Dialog(getActivity());
            material_start_date.setCancelable(false);
            material_start_date.setContentView(R.layout.rideplan_calendar_material);
            // Full-screen so the calendar and both date headers fit.
            material_start_date.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            done_start = material_start_date.findViewById(R.id.done);
            final TextView cancel_start_cal = material_start_date.findViewById(R.id.cancel);
            // Ride type 1 offers DISCONTINUE and types 2 and 3 offer CANCEL; any other type keeps
            // the layout's own text. Every label leads to the same done handler.
            if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("1")) {
                done_start.setText("DISCONTINUE");
                cancel_start_cal.setText("GO BACK");
            } else if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("2")) {
                done_start.setText("CANCEL");
                cancel_start_cal.setText("GO BACK");
            } else if ((resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("3"))) {
                done_start.setText("CANCEL");
                cancel_start_cal.setText("GO BACK");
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

            // Calendar.getInstance starts from now, so only year, month and day are replaced below
            // and the time of day stays current.
            Calendar min = Calendar.getInstance();
            String sstartDate = resultArrayList.get(position).getSub_data().get(0).getStart_date();
            String[] sstart = sstartDate.split("-");

            min.set(Calendar.YEAR, Integer.parseInt(sstart[0]) - 0);
            // Calendar months are zero-based, so a month part of 03 becomes 2.
            min.set(Calendar.MONTH, Integer.parseInt(sstart[1]) - 1);
            // The day is reduced by one, so the earliest selectable day is the one before the
            // start date; a day part of 01 gives 0, which a lenient Calendar rolls to the last day
            // of the previous month.
            min.set(Calendar.DAY_OF_MONTH, Integer.parseInt(sstart[2]) - 1);

            start_date1.setText(String.valueOf(sstart[2]));
            try {
                start_month1.setText(String.valueOf(Global_Utils.getMonth(Integer.parseInt(sstart[1])) + " " + sstart[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
            start_day1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date())));
            System.out.println("min date---   " + Integer.parseInt(sstart[0]) + " ,,   " + Integer.parseInt(sstart[1]) + "  ,,  " + Integer.parseInt(sstart[2]));
            start_cal.setMinimumDate(min);
            // With no end date the calendar gets no maximum and the end header and day count are
            // hidden.
            if (!resultArrayList.get(position).getSub_data().get(0).getEnd_date().equals("0000-00-00")) {
                Calendar max = Calendar.getInstance();
                String sendDate = resultArrayList.get(position).getSub_data().get(0).getEnd_date();
                String[] send = sendDate.split("-");
                max.set(Calendar.YEAR, Integer.parseInt(send[0]) - 0);
                max.set(Calendar.MONTH, Integer.parseInt(send[1]) - 1);
                // Unlike the minimum, the day is not reduced, so the latest selectable day is the
                // end date itself.
                max.set(Calendar.DAY_OF_MONTH, Integer.parseInt(send[2]));
                System.out.println("max date---   " + Integer.parseInt(send[0]) + " ,,   " + Integer.parseInt(send[1]) + "  ,,  " + Integer.parseInt(send[2]));
                start_cal.setMaximumDate(max);
                end_date1.setText(String.valueOf(send[2]));
                try {
                    end_month1.setText(String.valueOf(Global_Utils.getMonth(Integer.parseInt(send[1])) + " " + send[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                end_day1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date())));

            } else {
                start_days_difference.setVisibility(View.GONE);
                start_end_layout.setVisibility(View.GONE);


            }
            // Shown before the listeners below are set; clicks are delivered later on the same
            // main thread, so they are in place before any tap.
            material_start_date.show();

            start_cal.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar clickedDayCalendar = eventDay.getCalendar();
                    start_R = clickedDayCalendar.getTime();
                    // Keeps the latest click and the calendar's current selection; the done
                    // handler reads the selection again before building the request.
                    selectedHolidayDates = start_cal.getSelectedDates();
                }
            });
            cancel_start_cal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    material_start_date.dismiss();
                    // Rebinding the swiped row redraws it in place, since the swipe otherwise
                    // leaves it slid out of view.
                    mAdapter.notifyItemChanged(position);
                }
            });
            done_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedHolidayDates = start_cal.getSelectedDates();
                    discontinue_date = "";
                    // This builds one comma-separated string of yyyy-MM-dd values. Three selected
                    // days give three values joined by two commas. The request is sent after the
                    // loop, so it goes out once per tap. With no day selected discountinueRide
                    // shows an alert and sends nothing.
                    for (int i = 0; i < selectedHolidayDates.size(); i++) {
                        if (i < selectedHolidayDates.size() - 1) {
                            discontinue_date = discontinue_date + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedHolidayDates.get(i).getTime()) + ",";
                        } else {
                            discontinue_date = discontinue_date + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedHolidayDates.get(i).getTime());
                        }
                    }
                    // discountinueRide reads discontinue_date, selectedHolidayDates and
                    // order_refno; order_refno is already set, because the code after this
                    // listener runs as soon as the swipe is handled, before any tap.
                    discountinueRide();
                    material_start_date.dismiss();
                }
            });

            selectedDates.clear();
            discontinue_dates.clear();
            discontinue_date = "";
            order_refno = "";
            // Only the first ride's id in the group is sent, however many rides the group holds.
            order_refno = resultArrayList.get(position).getSub_data().get(0).getRide_id();

            // Adds each ride's start date in the group to the shared static list, in sub_data
            // order.
            for (int i = 0; i < resultArrayList.get(position).getSub_data().size(); i++) {
                selectedDates.add(resultArrayList.get(position).getSub_data().get(i).getStart_date());
            }

            isCheckedArray = new SparseBooleanArray();

        }
    }

    /**
     * Moves month forward by one; in the year's last month it sets the first month of the next
     * year at day 1, otherwise Calendar.add steps it. Example: MONTH 11 becomes MONTH 0, day 1, of
     * the following year.
     */
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1), month
                    .getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }

    }

    /**
     * Mirror of setNextMonth: from MONTH 0 it jumps to MONTH 11, day 1, of the previous year; any
     * other month steps back by one through Calendar.add.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1), month
                    .getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }

    }

    /**
     * Reloads the day grid of the calendar adapter, posts calendarUpdater on handler, and titles
     * date_popup with month's full month name and year; adapter, handler and month must all be set
     * before this runs.
     */
    public void refreshCalendar() {
        TextView title = date_popup.findViewById(R.id.title);

        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        handler.post(calendarUpdater);
        if (Build.VERSION.SDK_INT >= 3) {
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
        }
    }

    /**
     * Logs the start dates held in Utility each time refreshCalendar posts it.
     */
    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            Log.d("=====Date ARRAY====", Utility.startDates.toString());
        }
    };

    @Override
    public void onRefresh() {
        ridePlans();

        //to stop the refreshing indicator
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fetches ride plans for the stored user id and rideType and rebuilds the list. The first
     * element of the reply body carries the error code, the message and the results, and each
     * outcome dismisses the progress dialog shown at the start.
     */
    private void ridePlans() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("User id in ride plan----   " + sharedPref.getStringData(Global_Utils.user_id));
            Call<ArrayList<RidePlan_DateWise_Response>> result = ai.rideSummaryByDate(sharedPref.getStringData(Global_Utils.user_id), "ride_plans", rideType);
            result.enqueue(new Callback<ArrayList<RidePlan_DateWise_Response>>() {
                @Override
                public void onResponse(Call<ArrayList<RidePlan_DateWise_Response>> call, final Response<ArrayList<RidePlan_DateWise_Response>> response) {
                    try {
                        System.out.println("Response is--- ride summary  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                        // Error 0 means plans were found; both lists are cleared before refilling,
                        // so a reload replaces the old rows instead of appending to them.
                        if (response.body().get(0).getError().equals("0")) {
                            resultArrayList.clear();
                            priceList.clear();
                            resultArrayList.addAll(response.body().get(0).getResult());
                            for (int i = 0; i < resultArrayList.size(); i++) {
                                // Sums final_amount over the group's rides; amounts 100 and 50.5
                                // give the entry 150.5. The total is appended on the last ride, so
                                // each group yields a single entry.
                                double total = 0;
                                for (int k = 0; k < resultArrayList.get(i).getSub_data().size(); k++) {
                                    total = total + Double.parseDouble(resultArrayList.get(i).getSub_data().get(k).getFinal_amount());
                                    if (k == resultArrayList.get(i).getSub_data().size() - 1) {
                                        priceList.add(String.valueOf(total));
                                    }
                                }
                                // A group with no rides still gets 0.0, keeping priceList aligned
                                // with resultArrayList.
                                if (resultArrayList.get(i).getSub_data().isEmpty()) {
                                    priceList.add(String.valueOf(total));
                                }
                                // The adapter is rebuilt and the dialog dismissed on the last
                                // group, once every total exists.
                                if (i == resultArrayList.size() - 1) {
                                    ride_not_found.setVisibility(View.GONE);
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    mAdapter = new RidePlansDateWiseAdapter(getActivity(), resultArrayList, priceList);

                                    recyclerView.setAdapter(mAdapter);
                                    progressDialog.dismiss();
                                }
                            }
                        } else if (response.body().get(0).getError().equals("1")) {
                            // Error 1 means the user has no plans of this type: the list is hidden
                            // and the empty-state layout is shown in its place.
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            ride_not_found.setVisibility(View.VISIBLE);
                            // Opens AddRide with addRideSource (a group ride here), with an empty start date.
                            TextView add_ride = view.findViewById(R.id.add_ride);
                            add_ride.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), AddRide.class);
                                    intent.putExtra("source",addRideSource);
                                    intent.putExtra("start_date", "");
                                    startActivity(intent);
                                }
                            });
                            progressDialog.dismiss();
                        } else {
                            // Any other code shows the server's message both as a toast and as an
                            // alert whose OK button only closes it.
                            Toast.makeText(getActivity(), response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            // Setting Dialog Message
                            alertDialog.setMessage(response.body().get(0).getMsg().toString());
                            // Setting OK Button
                            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            // Showing Alert Message
                            alertDialog.create().show();

                        }
                    } catch (Exception e) {
                        // A missing body or field, or an amount that does not parse, lands here;
                        // getActivity is checked because the fragment may be detached when the
                        // reply arrives.
                        e.printStackTrace();
                        progressDialog.dismiss();
                        if (getActivity()!=null) {
                            Toast.makeText(getActivity(), "Unable to load rides, please try again", Toast.LENGTH_LONG).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<RidePlan_DateWise_Response>> call, Throwable t) {
                    // Network or conversion failure: the dialog closes and the throwable's message
                    // is shown if the fragment is still attached.
                    progressDialog.dismiss();
                    if (getActivity()!=null) {
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        // Routes header clicks: cart and notification each start their activity, while back is
        // bound but does nothing here.
        switch (view.getId()) {
            case R.id.cart_layout:
                startActivity(new Intent(getActivity(), Cart.class));
                break;
            case R.id.notification_layout:
                startActivity(new Intent(getActivity(), Notification.class));
                break;
            case R.id.back:
                break;
            default:
        }
    }

    /**
     * Sends discontinue_date and order_refno for the stored user. With nothing selected it shows
     * an alert and sends nothing. Otherwise it reads the reply's first body element and shows its
     * message.
     */
    private void discountinueRide() {
        try {
            ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);

            if (selectedHolidayDates.size() == 0) {
                Global_Utils.showAlertdialog(getActivity(), "Please select date to discontinue.");
            } else {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getActivity());
                }
                progressDialog.setMessage("Please wait....");
                progressDialog.show();
                System.out.println("discountinueRide---    " + discontinue_date + "   .. .  " + sharedPref.getStringData(Global_Utils.user_id) + "   --  " + order_refno);
                Call<ArrayList<Error_msg_response>> result = ai.discountinueRide(sharedPref.getStringData(Global_Utils.user_id), discontinue_date, order_refno);
                result.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Error_msg_response>> call, final Response<ArrayList<Error_msg_response>> response) {
                        try {
                            System.out.println("Response is---discontinue_date  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                            // Success needs both error 0 and this exact message; error 0 with any
                            // other message falls to the last branch. On success, OK closes the
                            // popup and reloads the list through ridePlans.
                            if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Ride Discountinue Successfully.")) {
                                already_registered_popup.show();

                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());
                                // The OK listener is replaced on every reply because the popup is
                                // shared; the last one set decides what OK does.
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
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

                                // Error 1 shows the server message in the same popup, but here OK
                                // only closes it, without reloading.
                                already_registered_popup.show();

                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());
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
                                Toast.makeText(getActivity(), response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                                // Setting Dialog Message
                                alertDialog.setMessage(response.body().get(0).getMsg().toString());
                                // Setting OK Button
                                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                // Showing Alert Message
                                alertDialog.create().show();

                            }
                        } catch (Exception e) {
                            // A missing body or field lands here; the dialog is closed and nothing
                            // else is shown.
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                        System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                        // Network or conversion failure: the dialog closes and the message is
                        // toasted only while the fragment is attached.
                        progressDialog.dismiss();
                        if (getActivity()!=null) {
                            Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param date1 time 1
     * @param date2 time 2
     * @return difference in days
     */
    public long printDifference(Date date1, Date date2) {

        //milliseconds
        long different = date2.getTime() - date1.getTime();

        System.out.println("startDate : " + date1);
        System.out.println("endDate : " + date2);
        System.out.println("different : " + different);

        // Millisecond sizes of each unit; a day is 86,400,000 ms. Example: a 3-day span of
        // 259,200,000 ms gives 3 days with zero hours, minutes and seconds.
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Rounded to the nearest whole day, so a 23-hour day across a clock change still counts
        // as one. A date2 earlier than date1 gives a negative or zero result.
        long elapsedDays = Math.round((double) different / daysInMilli);
        // The remainder after whole days feeds the hours, minutes and seconds, which are only
        // printed; callers receive the day count alone.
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

        return elapsedDays;
    }
}
