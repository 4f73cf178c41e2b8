/*
 * Lists the user's routine rides grouped by date in a swipeable list, loaded from the server by
 * ridePlans when the view is created, on resume, when the page becomes visible and on
 * pull-to-refresh. ridePlans fills resultArrayList and a parallel priceList of per-group totals,
 * then gives both to a new RidePlansDateWiseAdapter. Swiping a row right opens a full-screen
 * calendar bounded by that group's first ride's start and end dates. The days picked there are
 * joined into discontinue_date and sent with the group's ride id (order_refno) by
 * discountinueRide, which on confirmed success reloads the list. Fields such as discontinue_date,
 * order_refno and selectedHolidayDates carry state from the swipe handler into the request, so a
 * swipe must be handled before its done button can send anything.
 */
package bralanor.com.cabuscopy.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

public class RoutineRideFragment extends Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, SwipeRefreshLayout.OnRefreshListener , View.OnClickListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    private RecyclerView recyclerView;
    private List<RideSummary_CartList_Response.Result> cartList;
    private RidePlansDateWiseAdapter mAdapter;
    private RelativeLayout ridePlanLayout;

    View view;
    Dialog date_popup;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout ride_not_found;
    public GregorianCalendar itemmonth;
    public GregorianCalendar month;
    public RidePlanCalendarAdapter adapter;
    /**
     * Static, so it is shared by every instance of this fragment and outlives the view; each swipe
     * clears it before building the new calendar.
     */
    public static ArrayList<String> discontinue_dates;
    /**
     * Static like discontinue_dates; each handled swipe replaces it with a new empty array.
     */
    public static SparseBooleanArray isCheckedArray;
    public Handler handler;
    Dialog material_GP,material_start_date,material_end_date,end_date_popup,already_registered_popup,cart_alert_popup;
    CalendarView cal_GP,start_cal,end_cal;

    Date start_R,end_R;
    TextView return_date, return_date_GP, end_date_RR,done_start,done_end,done,
            start_date_RR,start_month_RR,end_day_RR,end_month_RR;
    TextView start_date1,start_day1,start_month1;
    TextView end_date1,end_day1,end_month1;
    TextView end_date2,end_day2,end_month2;
    TextView end_date3,end_day3,end_month3;
    TextView start_date2,start_date3,start_day2,start_day3,start_month2,start_month3;
    TextView start_return_date,end_return_date;

    TextView start_days_difference,end_days_difference,end_done;
    TextView days_difference, days_difference_GP,gv,done_GP,ok,msg;
    LinearLayout start_end_layout,end_end_layout,end_layout_GP;

    ProgressDialog progressDialog;
    SharedPref sharedPref;
    /**
     * discontinue_date holds the comma-joined "yyyy-MM-dd" days built by the done button, and
     * order_refno holds the ride id of the swiped group's first sub-item; both are reset on every
     * swipe and read by discountinueRide.
     */
    String discontinue_date="",order_refno="";

    TextView start_day_RR,count,cancel_start_cancel_end;
    /**
     * The days currently selected in the swipe calendar; discountinueRide checks its size to
     * decide between an alert and a request.
     */
    List<Calendar> selectedHolidayDates;

    /**
     * Holds one entry per element of resultArrayList at the same index, the group's summed final
     * amounts as a String such as "150.5", so the adapter can pair each group with its total by
     * position.
     */
    ArrayList<String> priceList;
    /**
     * Static list of the start date of every sub-item in the most recently swiped group, refilled
     * on each swipe.
     */
    public static ArrayList<String> selectedDates;
    /**
     * Date groups from the last successful load; onSwiped indexes it by the adapter position, so
     * it must hold the same items, in the same order, that the adapter shows.
     */
    ArrayList<RidePlan_DateWise_Response.Result> resultArrayList;


    /**
     * Filled by ButterKnife.bind in onCreateView; index 0 is the back image.
     */
    @BindViews({R.id.back})
    List<ImageView> imageViewList;

    /**
     * Order matters: index 0 is the cart layout and index 1 the notification layout, matching the
     * two cases in onClick.
     */
    @BindViews({R.id.cart_layout,R.id.notification_layout})
    List<LinearLayout> linearLayouts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_routine_ride, container, false);
        // Must run before imageViewList and linearLayouts are used further down, since the bound
        // lists are empty until then.
        ButterKnife.bind(this,view);
        progressDialog=new ProgressDialog(getActivity());
        recyclerView =  view.findViewById(R.id.ride_plan_list);
        ridePlanLayout =  view.findViewById(R.id.ride_plan_layout);
        cartList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        selectedHolidayDates = new ArrayList<>();

        // Drag flags are 0 and the only swipe direction is right, so the helper reports nothing
        // but right swipes to onSwiped.
        new ItemTouchHelper(new RecyclerItemTouchHelper(0, ItemTouchHelper.RIGHT, this)).attachToRecyclerView(recyclerView);

        resultArrayList=new ArrayList<>();
        priceList=new ArrayList<>();
        selectedDates=new ArrayList<>();
        discontinue_dates=new ArrayList<>();
        sharedPref=new SharedPref(getActivity());
        // Both popups are built once per view and reused by the discontinue callbacks;
        // setCancelable(false) means only their own buttons close them.
        already_registered_popup=new Dialog(getActivity());
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);

        ride_not_found=view.findViewById(R.id.ride_not_found);
        cart_alert_popup=new Dialog(getActivity());
        cart_alert_popup.setCancelable(false);
        cart_alert_popup.setContentView(R.layout.ride_notfound_popup);

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Posted so it runs after the layout pass, making sure the refresh spinner starts hidden.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        count=view.findViewById(R.id.count);

        // Read once from the static MainActivity.cartCount when the view is built; this fragment
        // does not update it afterwards.
        count.setText(String.valueOf(MainActivity.cartCount));

        imageViewList.get(0).setOnClickListener(this);
        // Cart and notification taps go to onClick, which starts the matching activity.
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);

        // First load; onResume and setUserVisibleHint also call ridePlans, each of which starts a
        // fresh request and rebuilds the adapter.
        ridePlans();
        return  view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the page is both shown and resumed; before it is resumed, onResume
        // performs the load instead.
        if (isVisibleToUser && isResumed()) {
            ridePlans();
        }
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Right is the only direction enabled on the touch helper, and only the adapter's
        // MyViewHolder carries the background view used below.
        if (direction == ItemTouchHelper.RIGHT) {
            if (viewHolder instanceof RidePlansDateWiseAdapter.MyViewHolder) {
                viewHolder.getAdapterPosition();
                ((RidePlansDateWiseAdapter.MyViewHolder) viewHolder).viewBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Clicked", Toast.LENGTH_SHORT).show();
                    }
                });

                // Builds a new dialog each swipe and fills its date views from the swiped group's
                // first sub-item.
                date_popup = new Dialog(getActivity());
                date_popup.setCancelable(false);
                date_popup.setContentView(R.layout.ride_plan_calendar);
                TextView cancelrideplan=date_popup.findViewById(R.id.cancel);
                cancelrideplan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        date_popup.hide();
                    }
                });

                System.out.println("Delete butn clicked...");
                TextView done=date_popup.findViewById(R.id.done);

                start_date_RR=date_popup.findViewById(R.id.start_date_RR);
                start_month_RR=date_popup.findViewById(R.id.start_month_RR);
                start_day_RR=date_popup.findViewById(R.id.start_day_RR);
                end_date_RR=date_popup.findViewById(R.id.end_date_RR);
                end_month_RR=date_popup.findViewById(R.id.end_month_RR);
                end_day_RR=date_popup.findViewById(R.id.end_day_RR);
                return_date=date_popup.findViewById(R.id.return_date);
                days_difference=date_popup.findViewById(R.id.days_difference);

                // Dates arrive as "yyyy-MM-dd", so the split gives year, month and day in that
                // order; month "03" parses to 3 for getMonth and the day text is used as is, for
                // example "07".
                String date = resultArrayList.get(position).getSub_data().get(0).getStart_date();
                String[] split = date.split("-");

                start_date_RR.setText(split[2]);
                start_month_RR.setText(Global_Utils.getMonth(Integer.parseInt(split[1]))+" "+split[0]);
                start_day_RR.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date())));

                // The value "0000-00-00" stands for a ride with no end date; then the end views
                // and day count are hidden and "No return date" shown, otherwise the count comes
                // from printDifference, counting both ends.
                if (!resultArrayList.get(position).getSub_data().get(0).getEnd_date().equals("0000-00-00")) {
                    days_difference.setText(String.valueOf(printDifference(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date()),
                            Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date())))+" Days ");
                    String date1 = resultArrayList.get(position).getSub_data().get(0).getEnd_date();
                    String[] split1 = date1.split("-");
                    end_date_RR.setText(split1[2]);
                    end_month_RR.setText(Global_Utils.getMonth(Integer.parseInt(split1[1]))+" "+split1[0]);
                    end_day_RR.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date())));

                } else {
                    days_difference.setVisibility(View.GONE);
                    end_date_RR.setVisibility(View.GONE);
                    end_month_RR.setVisibility(View.GONE);
                    end_day_RR.setVisibility(View.GONE);
                    return_date.setText("No return date");
                }

                // Cleared here and again below, so nothing from an earlier swipe survives into
                // this one.
                discontinue_dates.clear();
                material_start_date=new Dialog(getActivity());
                material_start_date.setCancelable(false);
                material_start_date.setContentView(R.layout.rideplan_calendar_material);
                // Sizes the calendar dialog to fill the screen; the window exists because
                // setContentView was called above.
                material_start_date.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                done_start=material_start_date.findViewById(R.id.done);
                TextView cancel_start=material_start_date.findViewById(R.id.cancel);

                // Ride type "1" labels the confirm button DISCONTINUE and "2" or "3" label it
                // CANCEL; any other value keeps the layout's text, and every label leads to the
                // same discountinueRide call.
                if(resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("1")){
                    done_start.setText("DISCONTINUE");
                    cancel_start.setText("GO BACK");
                }
                else if(resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("2")){
                    done_start.setText("CANCEL");
                    cancel_start.setText("GO BACK");
                }
                else if(resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("3")){
                    done_start.setText("CANCEL");
                    cancel_start.setText("GO BACK");
                }

                start_cal=material_start_date.findViewById(R.id.calendarView);
                start_date1=material_start_date.findViewById(R.id.start_date);
                start_day1=material_start_date.findViewById(R.id.start_day);
                start_month1=material_start_date.findViewById(R.id.start_month);

                start_days_difference=material_start_date.findViewById(R.id.days_difference);
                start_end_layout=material_start_date.findViewById(R.id.end_layout);
                start_return_date=material_start_date.findViewById(R.id.return_date);
                end_date1=material_start_date.findViewById(R.id.end_date);
                end_day1=material_start_date.findViewById(R.id.end_day);
                end_month1=material_start_date.findViewById(R.id.end_month);

                // The start date's month is 1-based in the string but 0-based in Calendar, hence
                // the minus 1; the result is then moved back one day before becoming the
                // calendar's minimum, so month "03" day "01" becomes the last day of February.
                Calendar min = Calendar.getInstance();
                String min_date=resultArrayList.get(position).getSub_data().get(0).getStart_date();
                String[] values_min = min_date.split("-");

                min.set(Integer.parseInt(values_min[0]),Integer.parseInt(values_min[1])-1,Integer.parseInt(values_min[2]));
                min.add(Calendar.DAY_OF_YEAR, -1);
                start_date1.setText(String.valueOf(values_min[2]));
                try {
                    start_month1.setText(String.valueOf(Global_Utils.getMonth(Integer.parseInt(values_min[1]))+" "+values_min[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                start_day1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getStart_date())));
                System.out.println("min date---   "+Integer.parseInt(values_min[0])+" ,,   "+Integer.parseInt(values_min[1])+"  ,,  "+Integer.parseInt(values_min[2]));

                start_cal.setMinimumDate(min);


                // A maximum is set only when an end date exists, with no one-day shift unlike the
                // minimum; without an end date the calendar stays open-ended and the end-date row
                // is hidden.
                if (!resultArrayList.get(position).getSub_data().get(0).getEnd_date().equals("0000-00-00")) {

                    Calendar max = Calendar.getInstance();
                    String max_date=resultArrayList.get(position).getSub_data().get(0).getEnd_date();
                    String[] values_max = max_date.split("-");

                    max.set(Integer.parseInt(values_max[0]),Integer.parseInt(values_max[1])-1,Integer.parseInt(values_max[2]));
                    System.out.println("max date---   "+Integer.parseInt(values_max[0])+" ,,   "+Integer.parseInt(values_max[1])+"  ,,  "+Integer.parseInt(values_max[2]));

                    start_cal.setMaximumDate(max);

                    end_date1.setText(String.valueOf(values_max[2]));
                    try {
                        end_month1.setText(String.valueOf(Global_Utils.getMonth(Integer.parseInt(values_max[1]))+" "+values_max[0]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    end_day1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(resultArrayList.get(position).getSub_data().get(0).getEnd_date())));
                } else {
                    start_days_difference.setVisibility(View.GONE);
                    start_end_layout.setVisibility(View.GONE);
                }

                // Shown before the listeners are attached, but they are set on the main thread in
                // the same pass, so they are in place before any tap is handled.
                material_start_date.show();

                // Each tap stores the tapped day in start_R and copies the calendar's current
                // selection into selectedHolidayDates.
                start_cal.setOnDayClickListener(new OnDayClickListener() {
                    @Override
                    public void onDayClick(EventDay eventDay) {
                        java.util.Calendar clickedDayCalendar = eventDay.getCalendar();
                        start_R= clickedDayCalendar.getTime();
                        selectedHolidayDates = start_cal.getSelectedDates();
                    }});

                // Dismissing alone would leave the row swiped off screen; notifyItemChanged
                // redraws it at its position so it comes back into view.
                cancel_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        material_start_date.dismiss();
                        mAdapter.notifyItemChanged(position);
                    }
                });

                done_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Joins the chosen dates as "yyyy-MM-dd" separated by commas, for example
                        // two picks give "d1,d2". The request goes out once, after the loop.
                        // With nothing selected, discountinueRide shows an alert instead of
                        // sending a request.
                        selectedHolidayDates = start_cal.getSelectedDates();
                        discontinue_date="";
                        for(int i=0;i<selectedHolidayDates.size();i++){
                            if(i<selectedHolidayDates.size()-1){
                                discontinue_date=discontinue_date+new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedHolidayDates.get(i).getTime())+",";
                            }
                            else {
                                discontinue_date=discontinue_date+new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedHolidayDates.get(i).getTime());
                            }
                        }
                        // discountinueRide reads discontinue_date, order_refno and
                        // selectedHolidayDates as set here and below; the dialog is closed right
                        // after the request is queued, while the reply arrives later on its own
                        // callback.
                        discountinueRide();
                        material_start_date.dismiss();
                    }
                });


                // These run when the swipe is handled, before any done click can happen, so the
                // request carries the swiped group's ride id.
                selectedDates.clear();
                discontinue_dates.clear();
                discontinue_date="";
                order_refno="";
                // The ride id of the group's first sub-item stands for the whole group in the
                // discontinue request.
                order_refno=resultArrayList.get(position).getSub_data().get(0).getRide_id();
                // Adds one start date per sub-item, keeping duplicates, in sub-item order.
                for(int i=0;i<resultArrayList.get(position).getSub_data().size();i++) {
                    selectedDates.add(resultArrayList.get(position).getSub_data().get(i).getStart_date());
                }
                isCheckedArray=new SparseBooleanArray();
            }
        }
    }
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1), month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }
    }

    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1), month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }
    }

    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

        }
    };


    public void refreshCalendar() {

        TextView title = date_popup.findViewById(R.id.title);
        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        handler.post(calendarUpdater);
        if (android.os.Build.VERSION.SDK_INT >= 3) {
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
        }}


    @Override
    public void onRefresh() {
        ridePlans();
        // The spinner is stopped as soon as the request is queued; the progress dialog shown by
        // ridePlans covers the wait.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ridePlans();
    }

    /**
     * Fetches the stored user's routine rides grouped by date and rebuilds resultArrayList,
     * priceList and the adapter from the reply, or shows the empty state or the server message.
     */
    private void ridePlans() {

        try {
            // Recreates the progress dialog when it is null, so a load does not depend on
            // onCreateView having set it.
            if(progressDialog==null){
                progressDialog=new ProgressDialog(getActivity());
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            ApiInterface ai =ApiClient.getClient().create(ApiInterface.class);
            System.out.println("User id in ride plan----   "+ sharedPref.getStringData(Global_Utils.user_id));

            // The user id comes from SharedPref under Global_Utils.user_id; enqueue runs the call
            // in the background and Retrofit on Android delivers the callbacks on the main thread,
            // where the views below are touched.
            Call<ArrayList<RidePlan_DateWise_Response>> call = ai.getAllRoutineRideByDate(sharedPref.getStringData(Global_Utils.user_id));
            call.enqueue(new Callback<ArrayList<RidePlan_DateWise_Response>>() {
                @Override
                public void onResponse(Call<ArrayList<RidePlan_DateWise_Response>> call, Response<ArrayList<RidePlan_DateWise_Response>> response) {
                    try {
                        System.out.println("Response is--- ride summary  "+response.body().get(0).getMsg()+"  ...   "+response.body().get(0).getError());
                        // The reply is an array and only its first element is read; error "0"
                        // means success.
                        if(response.body().get(0).getError().equals("0")) {
                            // Both lists are cleared before refilling, so repeated loads replace
                            // rather than append.
                            resultArrayList.clear();
                            priceList.clear();
                            resultArrayList.addAll(response.body().get(0).getResult());
                            for(int i=0;i<resultArrayList.size();i++){
                                double subtotal=0;
                                // Sums each sub-item's final_amount; sub-items "100" and "50.5"
                                // give 150.5, stored as "150.5" when j reaches the last index.
                                for(int j=0;j<resultArrayList.get(i).getSub_data().size();j++){
                                    System.out.println("check two here---   "+resultArrayList.get(i).getSub_data().size());
                                    subtotal=subtotal+Double.parseDouble(resultArrayList.get(i).getSub_data().get(j).getFinal_amount());
                                    System.out.println("check three here---   "+subtotal);
                                    if (j==resultArrayList.get(i).getSub_data().size()-1) {
                                        System.out.println("check size for j  --   "+j);
                                        priceList.add(String.valueOf(subtotal));
                                    }
                                }
                                // An empty group never enters the inner loop, so this adds "0.0"
                                // to keep priceList aligned with resultArrayList index for index.
                                if (resultArrayList.get(i).getSub_data().isEmpty()) {
                                    priceList.add(String.valueOf(subtotal));
                                }
                                // The adapter is built after the last group, when priceList is
                                // complete, and shows the list in place of the empty state.
                                if (i==resultArrayList.size()-1) {
                                    System.out.println("check size for i  --   "+i);
                                    ride_not_found.setVisibility(View.GONE);
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    mAdapter = new RidePlansDateWiseAdapter(getActivity(), resultArrayList,priceList);
                                    recyclerView.setAdapter(mAdapter);
                                    progressDialog.dismiss();
                                }

                            }
                        }
                        else if(response.body().get(0).getError().equals("1") &&  response.body().get(0).getMsg().equals("Ride not found.")){
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            ride_not_found.setVisibility(View.VISIBLE);
                            TextView addraide=view.findViewById(R.id.add_ride);
                            addraide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i=new Intent(getActivity(),AddRide.class);
                                    i.putExtra("source","RoutineRide");
                                    i.putExtra("start_date","");
                                    startActivity(i);
                                }
                            });
                            progressDialog.dismiss();
                        }
                        else {
                            Toast.makeText(getActivity(),response.body().get(0).getMsg().toString(),Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // User clicked OK button
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
                @Override
                public void onFailure(Call<ArrayList<RidePlan_DateWise_Response>> call, Throwable t) {
                    System.out.println("Error in response---> jjjjj  "+t.getMessage()+",  "+t.toString());
                    // Returns early when the fragment has been detached, since the toast below
                    // needs an activity.
                    if (getActivity() == null) {
                        return;
                    }
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        // Ids not listed here fall through with no action.
        switch (view.getId()){
            case R.id.cart_layout:
                Intent intent=new Intent(getActivity(), Cart.class);
                startActivity(intent);
                break;

            case R.id.notification_layout:
                Intent i=new Intent(getActivity(), Notification.class);
                startActivity(i);
                break;
        }
    }


    /**
     * Sends the chosen days (discontinue_date) with the user id and order_refno, or shows an alert
     * when no day is selected; the outcome is shown in already_registered_popup.
     */
    private void discountinueRide() {
        try {
            ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
            // With nothing selected no request is sent and no progress dialog is shown.
            if(selectedHolidayDates.size()==0){
                Global_Utils.showAlertdialog(getActivity(),"Please select date to discontinue.");
            }
            else {

                if(progressDialog==null){progressDialog=new ProgressDialog(getActivity());}
                progressDialog.setMessage("Please wait....");
                progressDialog.show();
                System.out.println("discountinueRide---    "+discontinue_date+"   .. .  "+sharedPref.getStringData(Global_Utils.user_id)+"   --  "+order_refno);

                // Arguments go out in this order: user id, comma-joined days, ride id.
                Call<ArrayList<Error_msg_response>> call = ai.discountinueRide(sharedPref.getStringData(Global_Utils.user_id), discontinue_date, order_refno);
                call.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                        try{
                            System.out.println("Response is---discontinue_date  "+response.body().get(0).getMsg()+"  ...   "+response.body().get(0).getError());
                            // Success needs both error "0" and this exact message; its OK button
                            // also reloads the list so the discontinued days disappear.
                            if((response.body().get(0).getError().equals("0")) && response.body().get(0).getMsg().equals("Ride Discountinue Successfully.")) {
                                already_registered_popup.show();
                                ok=already_registered_popup.findViewById(R.id.ok);
                                msg=already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            already_registered_popup.hide();
                                            ridePlans();
                                        }catch (Exception e){e.printStackTrace();}
                                    }
                                });
                                progressDialog.dismiss();

                            }
                            else if((response.body().get(0).getError().equals("1"))){
                                already_registered_popup.show();
                                ok=already_registered_popup.findViewById(R.id.ok);
                                msg=already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            already_registered_popup.hide();
                                        }catch (Exception e){e.printStackTrace();}
                                    }
                                });
                                progressDialog.dismiss();
                            }
                            else {
                                Toast.makeText(getActivity(),response.body().get(0).getMsg().toString(),Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();


                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(response.body().get(0).getMsg().toString());
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                        System.out.println("Error in response--->   "+t.getMessage()+",  "+t.toString());
                        // Dismissed before the activity check, so the progress dialog closes even
                        // when the fragment is detached.
                        progressDialog.dismiss();
                        if (getActivity()!=null) {
                            Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }catch (Exception e){e.printStackTrace();}
    }


    /**
     * Returns whole days between the two dates, counting both ends. The same day gives 0 + 1 = 1,
     * and an end 9 days after the start gives 10. The day count is rounded to the nearest whole day.
     * The hours, minutes and seconds are only logged.
     */
    public long printDifference(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : "+ endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        // Rounding absorbs a one-hour shift such as a daylight-saving change: 9 days minus 1 hour
        // is about 8.96 days and rounds to 9.
        long days_now = Math.round((double) different / daysInMilli);

        // The remainders are taken from the raw difference, not the rounded count, so the logged
        // hours can reflect a part day that rounding absorbed; a negative difference gives
        // negative remainders.
        different = different % daysInMilli;
        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;
        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;
        long elapsedSeconds = different / secondsInMilli;

        System.out.printf("%d days, %d hours, %d minutes, %d seconds%n",
                days_now, elapsedHours, elapsedMinutes, elapsedSeconds);

        // The +1 counts both the start and the end day.
        return days_now+1;
    }
}
