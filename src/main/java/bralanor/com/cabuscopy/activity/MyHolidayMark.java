/*
 * Lists the user's routine rides fetched from the server and lets them discontinue chosen
 * scheduled dates of one ride. Both onResume and pull to refresh call ridePlans, which refills
 * resultArrayList and sets a fresh MyHolidayMarkAdapter on it. A right swipe on a row loads that
 * row's order reference and start dates, then opens a calendar dialog in which tapping a scheduled
 * date toggles it in the static discontinue_dates list. Pressing done joins those dates with
 * commas into discontinue_date, and discountinueRide posts them with the user id and order
 * reference; a successful reply's OK button fetches the list again. A local broadcast receiver
 * keeps the notification count label current while the activity lives.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import bralanor.com.cabuscopy.adapter.MyHolidayMarkAdapter;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.calendar.RidePlanCalendarAdapter;
import bralanor.com.cabuscopy.calendar.Utility;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.HolidayMark_Response;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.listener.RecyclerItemTouchHelper;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.google.android.material.snackbar.Snackbar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity itself is the swipe, refresh and click listener, so onCreate passes this wherever a
 * listener is needed.
 */
public class MyHolidayMark extends AppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private MyHolidayMarkAdapter mAdapter;
    private List<RideSummary_CartList_Response.Result> cartList;
    private RelativeLayout ridePlanLayout;
    ProgressDialog progressDialog;
    /**
     * Rows from the latest successful fetch; the adapter is built on this same list object, and
     * onSwiped indexes it by the swiped position.
     */
    ArrayList<HolidayMark_Response.Result> resultArrayList;
    ArrayList<String> priceList;
    /**
     * One message dialog is reused for the not found fetch reply and for both discontinue replies;
     * each use looks up its views again and replaces the OK listener.
     */
    Dialog already_registered_popup;
    TextView ok, msg;
    SharedPref sharedPref;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Index 0 is the screen title, 1 the cart count and 2 the notification count, following the
     * order of the ids.
     */
    @BindViews({R.id.title, R.id.count, R.id.notify_count})
    List<TextView> textViewList;
    @BindViews({R.id.back})
    List<ImageView> imageViewList;
    /**
     * Index 0 opens the cart screen and index 1 opens the notification screen, as dispatched in
     * onClick.
     */
    @BindViews({R.id.cart_layout, R.id.notification_layout})
    List<LinearLayout> linearLayouts;
    Dialog date_popup;
    public RidePlanCalendarAdapter adapter;
    /**
     * month is the month the calendar grid shows and is moved by setNextMonth and
     * setPreviousMonth; itemmonth is a separate copy taken when a popup opens and is stepped by
     * calendarUpdater.
     */
    public GregorianCalendar month, itemmonth;// calendar instances.
    /**
     * Static, so one set of values is shared by every instance of this activity; isCheckedArray is
     * rebuilt for each popup and maps a grid position to whether that cell is checked.
     */
    public static SparseBooleanArray isCheckedArray = null;
    /**
     * Start dates of the swiped ride's sub entries; only a grid date whose string equals one of
     * these can be toggled.
     */
    public static ArrayList<String> selectedDates = null;
    /**
     * Dates the user has checked to discontinue, in tap order; unchecking a cell removes the first
     * equal string.
     */
    public static ArrayList<String> discontinue_dates = null;

    public Handler handler;
    /**
     * discontinue_date is the comma joined form of discontinue_dates, for example two checked
     * dates d1 and d2 give "d1,d2"; order_refno is the swiped ride's reference. Each popup resets
     * both to empty.
     */
    String discontinue_date = "", order_refno = "";

    /**
     * Posted to handler when a popup opens and after each month change; it advances itemmonth one
     * day per entry in Utility.startDates and then makes the grid redraw its cells.
     */
    public Runnable calendarUpdater = new Runnable() {
        @Override
        public void run() {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

            for (int i = 0; i < Utility.startDates.size(); i++) {
                df.format(itemmonth.getTime());
                itemmonth.add(GregorianCalendar.DATE, 1);
            }

            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_plans);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must follow setContentView, because it finds the title, count, back and layout views in
        // the inflated layout to fill the annotated lists used below.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);

        recyclerView = findViewById(R.id.ride_plan_list);
        ridePlanLayout = findViewById(R.id.ride_plan_layout);

        cartList = new ArrayList<>();

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // No drag directions and only right swipes are enabled, and each completed swipe is
        // delivered to onSwiped.
        new ItemTouchHelper(new RecyclerItemTouchHelper(0, ItemTouchHelper.RIGHT, this)).attachToRecyclerView(recyclerView);

        // These lists are created here and afterwards only cleared and refilled, so any adapter
        // built on them keeps seeing the same objects.
        resultArrayList=new ArrayList<>();
        priceList=new ArrayList<>();
        selectedDates=new ArrayList<>();
        discontinue_dates=new ArrayList<>();

        sharedPref=new SharedPref(this);
        already_registered_popup=new Dialog(this);
        // Not cancelable, so it closes only through its OK button.
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);

        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Queued to run after the current layout pass, leaving the refresh spinner off at start;
        // the actual fetch is started from onResume.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        //---- Click listener ----
        imageViewList.get(0).setOnClickListener(this);
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);
        textViewList.get(0).setText("My Holiday mark");
        // Shows the cart count held in MainActivity at the time this screen is created; nothing in
        // this class updates it later.
        textViewList.get(1).setText(String.valueOf(MainActivity.cartCount));
        // Paired with the unregister call in onDestroy; broadcasts with this action update the
        // notification badge from their "count" extra.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
    }
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("count");
            // Index 2 is the notification count label, so the badge shows whatever string the
            // broadcast carried.
            textViewList.get(2).setText(message);

            Log.d("receiver", "Got message: " + message);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The list is emptied before every refetch. Rows are read by swipe position from whatever
        // list the latest successful fetch filled.
        resultArrayList.clear();
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        // On every resume the badge is reset from the static counter; the receiver above updates
        // it while the activity is running.
        textViewList.get(2).setText(String.valueOf(MyFirebaseMessagingService.notification_count));
        // Runs on every resume, including the first one right after onCreate, so the list is
        // fetched without a manual refresh.
        ridePlans();
    }

    /**
     * callback when recycler view is swiped
     * prepares the calendar popup for choosing the dates to discontinue
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        // The touch helper was created with only RIGHT as its swipe direction, so swipes from it
        // always pass this check.
        if (direction == ItemTouchHelper.RIGHT) {


            if (viewHolder instanceof MyHolidayMarkAdapter.MyViewHolder) {
                viewHolder.getAdapterPosition();
                // Rebinding the swiped row brings it back into view; the row is not removed from
                // resultArrayList or the adapter.
                mAdapter.notifyItemChanged(position);

                // showing snack bar with Undo option
                Snackbar snackbar = Snackbar
                        .make(ridePlanLayout, "Hello ...." + " removed from cart!", Snackbar.LENGTH_LONG);
                snackbar.setAction("UNDO", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                snackbar.setActionTextColor(Color.YELLOW);
                snackbar.show();

                // A new dialog is built for every swipe, and its done button and grid listeners
                // capture this swipe's position and views.
                date_popup = new Dialog(this);
                date_popup.setCancelable(false);
                date_popup.setContentView(R.layout.ride_plan_calendar);

                System.out.println("Delete butn clicked...");

                final TextView done = date_popup
                        .findViewById(R.id.done);

                // refreshCalendar later posts to this same handler, so a month change only works
                // after a popup has been opened by a swipe.
                handler = new Handler();

                // The runnable reads adapter and itemmonth, which are assigned further down; since
                // onSwiped runs on the main thread, the posted runnable runs only after this
                // method returns and both are set.
                handler.post(calendarUpdater);

                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Joins the dates with commas: for [a, b, c] the first two passes append
                        // "a," and "b,", and the last appends "c" and sends the request, so one
                        // done press sends at most one request. With nothing checked the loop body
                        // never runs, no request is sent and the popup just closes.
                        System.out.println("discontinue_dates.size()---   "+discontinue_dates.size());
                        for (int i = 0; i < discontinue_dates.size(); i++) {
                            if (i < discontinue_dates.size()-1) {
                                discontinue_date = discontinue_date + discontinue_dates.get(i) + ",";
                                System.out.println("discontinue_date   if   " + discontinue_date);

                            } else{
                                discontinue_date=discontinue_date+discontinue_dates.get(i);
                                System.out.println("discontinue_date   else   " + discontinue_date);
                                discountinueRide();
                            }
                        }

                        // The popup closes whether or not a request was sent; the server reply is
                        // shown later in the shared message dialog.
                        date_popup.dismiss();
                    }
                });

                //Gridcell click listener
                final TextView[] tv = new TextView[1];
                // Any child views of this layout are removed on every grid tap.
                final LinearLayout text = date_popup
                        .findViewById(R.id.text);

                {
                    // The calendar opens on the current month; itemmonth is cloned so that
                    // calendarUpdater can step it without moving month.
                    month = (GregorianCalendar) GregorianCalendar.getInstance();
                    itemmonth = (GregorianCalendar) month.clone();
                    ArrayList<String> items = new ArrayList<String>();
                    // Resets all per popup selection state before loading this ride, so dates
                    // checked for a previous swipe do not carry over.
                    selectedDates.clear();
                    discontinue_dates.clear();
                    discontinue_date = "";
                    order_refno = "";
                    // position is the swiped row's index into the list the adapter currently
                    // shows.
                    order_refno = resultArrayList.get(position).getOrder_refno();
                    // Each sub entry's start date becomes a date the grid allows the user to
                    // toggle.
                    for (int i = 0; i < resultArrayList.get(position).getSub_data().size(); i++) {
                        selectedDates.add(resultArrayList.get(position).getSub_data().get(i).getStart_date());
                    }

                    // A fresh map is handed to the adapter, so the adapter and this listener share
                    // checked states by grid position.
                    isCheckedArray = new SparseBooleanArray();

                    adapter = new RidePlanCalendarAdapter(this, month, isCheckedArray);

                    items = new ArrayList<String>();

                    final GridView gridview = date_popup
                            .findViewById(R.id.gridview);
                    gridview.setAdapter(adapter);
                    date_popup.show();

                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(final AdapterView<?> parent, final View v, final int position, long id) {
                            try {
                                if (text.getChildCount() > 0)
                                    text.removeAllViews();

                                int num_children = gridview.getChildCount();
                                tv[0] = (TextView) v;

                                // The tapped grid position indexes the adapter's static dayString
                                // list, which gives the date string of that cell.
                                String date = RidePlanCalendarAdapter.dayString
                                        .get(position);

                                // Each tap flips the cell's state in isCheckedArray and its
                                // colours; a checked date is one to discontinue.
                                if (selectedDates.contains(date)) {
                                    // Because the contains check chooses between adding and
                                    // removing, a date is never held twice in discontinue_dates.
                                    if (!discontinue_dates.contains(date)) {
                                        System.out.println("Under false...   ");
                                        tv[0].setBackgroundColor(Color
                                                .parseColor("#D14C6F"));
                                        tv[0].setTextColor(Color
                                                .parseColor("#FFFFFF"));
                                        isCheckedArray.put(position, true);
                                        discontinue_dates.add(RidePlanCalendarAdapter.dayString.get(position));
                                    } else {
                                        System.out.println("Under if...   ");
                                        tv[0].setBackgroundColor(Color
                                                .parseColor("#FFFFFF"));
                                        tv[0].setTextColor(Color
                                                .parseColor("#000000"));
                                        isCheckedArray.put(position, false);
                                        discontinue_dates.remove(RidePlanCalendarAdapter.dayString.get(position));
                                    }
                                }else{
                                    // A date outside the ride's schedule keeps its look and state;
                                    // only this message is shown.
                                    Toast.makeText(MyHolidayMark.this,"Unscheduled dates can't be discontinued." ,Toast.LENGTH_SHORT).show();
                                }

                                ((RidePlanCalendarAdapter) parent.getAdapter()).setSelected(v);

                                String selectedGridDate = RidePlanCalendarAdapter
                                        .dayString.get(position);

                                System.out.println("Selected gride date---   "+selectedGridDate);

                                // The date is split on "-" and the third part is the day; a string
                                // with fewer than three parts throws and is caught below.
                                String[] dateParts = selectedGridDate
                                        .split("-");
                                // taking last part of date. ie; 2 from 2012-12-02

                                String gridvalueString = dateParts[2]
                                        .replaceFirst("^0*", "");
                                // taking 02 and converting to 2
                                int gridvalue = Integer
                                        .parseInt(gridvalueString);
                                // checking whether the day is in current month or
                                // not.
                                if (gridvalue > 10 && (position < 8)) {

                                    // A day above 10 in the first 8 cells is a trailing day of the
                                    // previous month, for example day 29 at position 3, so the
                                    // calendar moves back a month and redraws.
                                    setPreviousMonth();
                                    refreshCalendar();

                                } else if (gridvalue < 7 && (position > 28)) {
                                    // A day below 7 beyond position 28 is a leading day of the
                                    // next month, for example day 2 at position 35, so the
                                    // calendar moves forward a month and redraws.
                                    setNextMonth();
                                    refreshCalendar();
                                }

                                ((RidePlanCalendarAdapter) parent.getAdapter()).setSelected(v);
                            } catch (Exception e) {
                                // Any failure during a tap, such as a date string that cannot be
                                // parsed, is printed and the tap otherwise ignored.
                                e.printStackTrace();
                            }
                        }

                    });

                }
            }
        }
    }

    /**
     * At the last month it wraps to the first month of the next year, on day 1. Otherwise it adds
     * one month, keeping the day of month where the new month has it.
     */
    protected void setNextMonth() {
        // For a GregorianCalendar the actual maximum of MONTH is 11, the last month of the year.
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1),
                    month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }

    }

    /**
     * Mirror of setNextMonth: from the first month it sets the last month of the previous year on
     * day 1; otherwise it subtracts one month, and add clamps the day, so the 31st stepping back
     * into a 30 day month becomes the 30th.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }

    }

    /**
     * Redraws the popup for the current value of month: the adapter recomputes its day list,
     * calendarUpdater is queued, and the title shows the month name and year. It needs date_popup,
     * adapter and handler from an earlier swipe.
     */
    public void refreshCalendar() {
        TextView title = date_popup.findViewById(R.id.title);
        adapter.refreshDays();
        adapter.notifyDataSetChanged();

        handler.post(calendarUpdater); // generate some calendar items

        // CUPCAKE is API level 3, so this branch holds on every device this androidx based
        // activity can run on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            title.setText(android.text.format.DateFormat.format("MMMM yyyy",
                    month));
        }
    }

    @Override
    public void onRefresh() {
        // swipe refresh is performed, fetch the ride plans again
        ridePlans();

        // The pull to refresh spinner stops at once; the ProgressDialog shown by ridePlans covers
        // the wait instead.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //-----------------------------------------ride plans-----------------------------------------
    private void ridePlans() {
        try{
            // Reuses the dialog created in onCreate and only builds a new one if that field is
            // null.
            if(progressDialog==null)
            {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            System.out.println("User id in holiday mark----   "+sharedPref.getStringData(Global_Utils.user_id));

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            // The request is keyed only by the stored user id; the reply is a list whose first
            // element carries the error code, message and results.
            Call<ArrayList<HolidayMark_Response>> call = apiInterface.getAllRoutineRide(sharedPref.getStringData(Global_Utils.user_id));
            // The call runs asynchronously, and Retrofit on Android delivers these callbacks on
            // the main thread, so they can touch views directly.
            call.enqueue(new Callback<ArrayList<HolidayMark_Response>>() {
                @Override
                public void onResponse(Call<ArrayList<HolidayMark_Response>> call, Response<ArrayList<HolidayMark_Response>> response) {
                    try{
                        System.out.println("Response is---" +" holiday mark  "+response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());

                        // Success needs both error "0" and this exact message text; any other
                        // message, even with error "0", falls through to the last branch.
                        if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Ride fetched successfully.")) {

                            // Clearing and refilling keeps the same list object, and a new adapter
                            // is set on the recycler view after every successful fetch.
                            resultArrayList.clear();
                            priceList.clear();

                            resultArrayList.addAll(response.body().get(0).getResult());

                            System.out.println("check one here outside---   "+resultArrayList.size());

                            mAdapter=new MyHolidayMarkAdapter(MyHolidayMark.this,resultArrayList);
                            recyclerView.setAdapter(mAdapter);

                            progressDialog.dismiss();
                        }

                        else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("Ride not found.")) {
                            // Error "1" with this exact message shows the server text in the
                            // shared dialog and leaves resultArrayList unchanged.
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());

                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        // hide keeps the dialog so the next use can show it again.
                                        already_registered_popup.hide();
                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            progressDialog.dismiss();
                        }


                        else {
                            // Any other reply is shown twice, as a toast and as an alert whose OK
                            // button only closes the alert.
                            Toast.makeText(MyHolidayMark.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();

                            AlertDialog.Builder builder = new AlertDialog.Builder(MyHolidayMark.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });

                            builder.create().show();
                        }

                    }catch (Exception e)
                    {
                        // A null body or an empty reply list throws inside this block, and the
                        // only recovery is closing the progress dialog.
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<HolidayMark_Response>> call, Throwable t) {
                    // A transport failure prints the error, closes the progress dialog and shows
                    // the throwable's message as a toast.
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(MyHolidayMark.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the back icon, the cart layout and the notification layout
        // registered in onCreate.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.cart_layout:
                startActivity(new Intent(MyHolidayMark.this, Cart.class));
                break;

            case R.id.notification_layout:
                startActivity(new Intent(MyHolidayMark.this, Notification.class));
                break;
        }


    }
    /**
     * Sends discontinue_date with the user id and order_refno to the server. It relies on the done
     * handler having built discontinue_date and on order_refno having been set by the swipe that
     * opened the popup.
     */
    private void discountinueRide() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            // An empty selection shows an alert and sends no request.
            if (discontinue_dates.size() == 0) {
                Global_Utils.showAlertdialog(this, "Please select date to discontinue.");
            } else {
                if(progressDialog==null)
                {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage("Please wait....");
                progressDialog.show();

                System.out.println("discountinueRide---    "+discontinue_date+"   .. .  "+sharedPref.getStringData(Global_Utils.user_id));

                Call<ArrayList<Error_msg_response>> call = apiInterface.discountinueRide(sharedPref.getStringData(Global_Utils.user_id),
                       discontinue_date,order_refno);
                call.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                        try {
                            System.out.println("Response is---" + "discontinue_date  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());

                            // Success needs error "0" and this exact message text; its OK button
                            // closes the dialog and calls ridePlans, so the list shows the
                            // server's current data.
                            if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Ride Discountinue Successfully.")) {

                                already_registered_popup.show();
                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());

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
                            }
                            else if (response.body().get(0).getError().equals("1")) {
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
                                Toast.makeText(MyHolidayMark.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();

                                AlertDialog.Builder builder = new AlertDialog.Builder(MyHolidayMark.this);
                                builder.setMessage(response.body().get(0).getMsg().toString());

                                // For any other reply, OK on this alert closes the activity.
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        finish();
                                    }
                                });

                                builder.create().show();
                            }

                        } catch (Exception e) {
                            // A null body or an empty reply list throws here, and only the
                            // progress dialog is closed.
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                        System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                        progressDialog.dismiss();
                        Toast.makeText(MyHolidayMark.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onCreate, so broadcasts no longer update views of a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
