/*
 * Shows ride plans grouped by day in a RecyclerView. Each row displays a formatted date and hosts
 * a nested list of that day's rides, built by RidePlansDateWiseSubSub. The adapter is also the
 * swipe listener. A right swipe on a nested ride row either opens a calendar to pick days to
 * discontinue (ride_type "1") or asks to confirm removal (ride_type "2" or "3"). Both paths fill
 * the shared fields order_refno and discontinue_date and then call discountinueRide, which posts
 * them to the server and shows the reply in a reused popup, a toast or an alert.
 */
package bralanor.com.cabuscopy.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindViews;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.activity.MainActivity;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.calendar.RidePlanCalendarAdapter;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.RidePlan_DateWise_Response;
import bralanor.com.cabuscopy.listener.RecyclerItemTouchHelper;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormatSymbols;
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
 * Many dialog and view fields live at class level so the swipe handler, its click listeners and
 * the network callback can all reach them. Each swipe overwrites them, so they always refer to the
 * views of the most recent dialog.
 */
public class RidePlansDateWiseAdapter extends RecyclerView.Adapter<RidePlansDateWiseAdapter.MyViewHolder> implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Static, so all instances share one list. Every constructor call replaces it, and every type
     * "1" swipe clears it and refills it with the start dates of the swiped ride's list.
     */
    public static ArrayList<String> selectedDates;
    /**
     * Static. Each type "1" swipe replaces it with a fresh empty list.
     */
    public static ArrayList<String> discontinue_dates;
    /**
     * Static. Replaced with an empty array at the end of each type "1" swipe.
     */
    public static SparseBooleanArray isCheckedArray;
    public TextView name;
    public TextView description;
    public TextView price;
    public ImageView thumbnail;
    public RelativeLayout viewBackground, viewForeground;
    public GregorianCalendar month;// calendar instances.
    public GregorianCalendar itemmonth;
    public RidePlanCalendarAdapter adapter;
    View view;
    /**
     * Overwritten on every bind with the rides of the row being bound, so it only ever holds the
     * last bound row's rides.
     */
    ArrayList<RidePlan_DateWise_Response.Result.Sub_data> sub_dataArrayList;
    private RecyclerView recyclerView;
    /**
     * Holds only the nested adapter created by the latest bind; each row keeps its own through its
     * RecyclerView.
     */
    private RidePlansDateWiseSubSub mAdapter;
    private Context context;
    /**
     * Day groups shown as rows. getItemCount counts these groups, not the rides inside them.
     */
    ArrayList<RidePlan_DateWise_Response.Result> cartList;
    ArrayList<RidePlan_DateWise_Response.Result> resultArrayList;
    /**
     * Handed unchanged to every nested adapter.
     */
    ArrayList<String> priceList;
    TextView done, gv, msg, ok, done_end, done_GP, option1, option2;
    TextView count;
    @BindViews({R.id.back})
    List<ImageView> imageViewList;
    CalendarView start_cal, end_cal, cal_GP;
    /**
     * Set to the last day tapped in the start calendar; a later tap replaces it.
     */
    Date start_R, end_R;
    Dialog date_popup, already_registered_popup1, end_date_popup, material_start_date, material_end_date, material_GP;
    TextView start_date_RR, end_date_RR, start_month_RR, end_month_RR, start_day_RR, end_day_RR, return_date,
            days_difference, start_date1, end_date1, start_date2, end_date2, start_date3, end_date3, start_day1, end_day1,
            start_day2, end_day2, start_day3, end_day3, start_month1, end_month1, start_month2, end_month2,
            start_month3, end_month3, start_days_difference, end_days_difference, start_return_date, end_return_date,
            days_difference_GP, return_date_GP;
    LinearLayout start_end_layout, end_end_layout, end_layout_GP;
    PopupMenu popup;
    /**
     * Days picked in the material calendar. discountinueRide refuses to send while that calendar
     * is showing and this list is empty.
     */
    List<Calendar> selectedHolidayDates;
    @BindViews({R.id.cart_layout, R.id.notification_layout})
    List<LinearLayout> linearLayouts;
    SharedPref sharedPref;
    ProgressDialog progressDialog;
    TextView cancel_start_cancel_end, done_start;
    /**
     * Together with order_refno, this forms the request parameters that the dialogs set and
     * discountinueRide reads.
     */
    String discontinue_date = "";
    String order_refno = "";
    private RelativeLayout ridePlanLayout, ride_not_found;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created once in the constructor and reused to show every server reply. Type "2"/"3" swipes
     * give it a fresh content view, and the reply handler looks its views up again each time.
     */
    Dialog already_registered_popup;
    /**
     * Keeps references to the given lists rather than copies. It also replaces the static
     * selectedDates, so building a second adapter resets the list the first one sees.
     */
    public RidePlansDateWiseAdapter(Context context, ArrayList<RidePlan_DateWise_Response.Result> cartList, ArrayList<String> priceList) {
        this.context = context;
        this.cartList = cartList;
        this.priceList = priceList;
        resultArrayList = new ArrayList<>();
        selectedDates = new ArrayList<>();
        selectedHolidayDates = new ArrayList<>();
        already_registered_popup = new Dialog(context);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        progressDialog = new ProgressDialog(context);
        sharedPref = new SharedPref(context);
    }

    @Override
    public RidePlansDateWiseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ride_plan_item_date_wise, parent, false);

        return new RidePlansDateWiseAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RidePlansDateWiseAdapter.MyViewHolder holder, int position) {
        // Any parse or index failure is only printed. The recycled holder then keeps whatever date
        // and nested list it last showed.
        try {
            {
                sub_dataArrayList = cartList.get(position).getSub_data();

                // getDate is split on "-" into year, month and day parts. For example, parts Y, 3
                // and 05 show as "05", then the name Global_Utils.getMonth gives for 3, then Y.
                String[] data = cartList.get(position).getDate().split("-");
                // A new nested adapter per bind, so each date row lists only its own rides.
                mAdapter = new RidePlansDateWiseSubSub(context, sub_dataArrayList, priceList);
                holder.date.setText(data[2] + " " + Global_Utils.getMonth(Integer.parseInt(data[1])).toString().trim() + " " + data[0]);

                // A fresh LinearLayoutManager on every bind, because one layout manager can be
                // attached to only one RecyclerView.
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
                holder.super_ride.setLayoutManager(mLayoutManager);
                holder.super_ride.setItemAnimator(new DefaultItemAnimator());
                holder.super_ride.setAdapter(mAdapter);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * Converts 24-hour "HH:mm:ss" to a lowercase 12-hour "h:mma" string, so in an English locale
     * "14:05:00" becomes "2:05pm". If parsing fails, the exception is printed and the initial
     * empty return_time is returned.
     */
    public String getformat(String time1) {
        String return_time = "";
        Date date = null;
        try {
            date = new SimpleDateFormat("HH:mm:ss").parse(time1);
            return_time = new SimpleDateFormat("h:mma").format(date).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return return_time;
    }

    /**
     * month is 1-based and indexes the default locale's month names, so 1 gives the first month. A
     * value of 0 throws ArrayIndexOutOfBoundsException.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month - 1];
    }

    /**
     * Only right swipes on a nested ride holder do anything. Other directions and other holder
     * types fall through with no effect.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (direction == ItemTouchHelper.RIGHT) {
            if (viewHolder instanceof RidePlansDateWiseSubSub.MyViewHolder) {
                // position is the ride's place in its date's nested list, so the rides are read
                // from that list, not from the date groups.
                final ArrayList<RidePlan_DateWise_Response.Result.Sub_data> result = ((RidePlansDateWiseSubSub) viewHolder.getBindingAdapter()).cartList;

                // Ride type "1" opens the calendar to discontinue chosen days. Types "2" and "3"
                // ask to confirm removing the whole ride. Any other type is ignored.
                if (result.get(position).getRide_type().equals("1")) {
                    int p = viewHolder.getAdapterPosition();
                    date_popup = new Dialog(context);
                    date_popup.setCancelable(false);
                    date_popup.setContentView(R.layout.ride_plan_calendar);
                    final TextView cancel = date_popup.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            date_popup.dismiss();
                        }
                    });
                    final TextView done = date_popup.findViewById(R.id.done);

                    /*Roundtrip*/
                    start_date_RR = date_popup.findViewById(R.id.start_date_RR);
                    start_month_RR = date_popup.findViewById(R.id.start_month_RR);
                    start_day_RR = date_popup.findViewById(R.id.start_day_RR);

                    end_date_RR = date_popup.findViewById(R.id.end_date_RR);
                    end_month_RR = date_popup.findViewById(R.id.end_month_RR);
                    end_day_RR = date_popup.findViewById(R.id.end_day_RR);

                    return_date = date_popup.findViewById(R.id.return_date);
                    days_difference = date_popup.findViewById(R.id.days_difference);
                    // Start and end dates are split on "-" into year, month and day. Each part
                    // fills its own view, and the weekday comes from the parsed date.
                    String[] data1 = result.get(position).getStart_date().split("-");

                    start_date_RR.setText(data1[2]);
                    start_month_RR.setText(Global_Utils.getMonth(Integer.parseInt(data1[1])) + " " + data1[0]);
                    start_day_RR.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(result.get(position).getStart_date())));

                    // The literal "0000-00-00" means there is no end date. In that case the end
                    // views and the day count are hidden and "No return date" is shown.
                    if (!result.get(position).getEnd_date().equals("0000-00-00")) {
                        // The gap between start and end in whole days. A start and end one day
                        // apart give "1 Days ".
                        days_difference.setText(String.valueOf(printDifference(Global_Utils.converStringToDate(result.get(position).getStart_date()), Global_Utils.converStringToDate(result.get(position).getEnd_date()))) + " Days ");

                        String[] data2 = result.get(position).getEnd_date().split("-");
                        end_date_RR.setText(data2[2]);
                        end_month_RR.setText(Global_Utils.getMonth(Integer.parseInt(data2[1])) + " " + data2[0]);
                        end_day_RR.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(result.get(position).getEnd_date())));
                    } else {
                        days_difference.setVisibility(View.GONE);
                        end_date_RR.setVisibility(View.GONE);
                        end_month_RR.setVisibility(View.GONE);
                        end_day_RR.setVisibility(View.GONE);
                        return_date.setText("No return date");
                    }

                    /*Material start date*/
                    discontinue_dates = new ArrayList<>();
                    discontinue_dates.clear();
                    material_start_date = new Dialog(context);
                    material_start_date.setCancelable(false);
                    material_start_date.setContentView(R.layout.rideplan_calendar_material);
                    // -1 is MATCH_PARENT, so the calendar dialog fills the screen in both width
                    // and height.
                    material_start_date.getWindow().setLayout(-1, -1);
                    done_start = material_start_date.findViewById(R.id.done);
                    TextView cancel_start_cancel = material_start_date.findViewById(R.id.cancel);

                    if (result.get(position).getRide_type().equals("1")) {
                        done_start.setText("DISCONTINUE");
                        cancel_start_cancel.setText("GO BACK");
                    } else if (result.get(position).getRide_type().equals("2")) {
                        done_start.setText("CANCEL");
                        cancel_start_cancel.setText("GO BACK");
                    } else if (result.get(position).getRide_type().equals("3")) {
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
                    /* Back end_date of material start_date*/
                    end_date1 = material_start_date.findViewById(R.id.end_date);
                    end_day1 = material_start_date.findViewById(R.id.end_day);
                    end_month1 = material_start_date.findViewById(R.id.end_month);

                    // Builds the day before the ride's start. Calendar months are 0-based, so
                    // month part 3 is set as 2. Parts Y, 3 and 10 therefore become the 10th of the
                    // third month, then the 9th after subtracting a day.
                    Calendar calendar = Calendar.getInstance();
                    String[] material_date = result.get(position).getStart_date().split("-");
                    calendar.set(Integer.parseInt(material_date[0]), Integer.parseInt(material_date[1]) - 1, Integer.parseInt(material_date[2]));
                    calendar.add(Calendar.DATE, -1);

                    start_date1.setText(String.valueOf(material_date[2]));
                    try {
                        start_month1.setText(String.valueOf(Global_Utils.getMonth(Integer.parseInt(material_date[1])) + " " + material_date[0]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    start_day1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(result.get(position).getStart_date())));

                    // The lowest selectable day defaults to the day before the start. Today's date
                    // is formatted to yyyy-MM-dd and parsed back so the time of day is dropped
                    // before comparing. A start later than today keeps this default, and a start
                    // equal to today also keeps it because neither branch runs.
                    start_cal.setMinimumDate(calendar);
                    if (Global_Utils.converStringToDate(result.get(position).getStart_date()).compareTo(Global_Utils.converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()))) > 0) {
                        start_cal.setMinimumDate(calendar);
                    } else if (Global_Utils.converStringToDate(result.get(position).getStart_date()).compareTo(Global_Utils.converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()))) < 0) {
                        // Both branches set the minimum to the current moment. So when the ride
                        // started in the past, only today onward can be picked, whatever the end
                        // date is.
                        if (!result.get(position).getEnd_date().equals("0000-00-00") && Global_Utils.converStringToDate(result.get(position).getEnd_date()).compareTo(Global_Utils.converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()))) > 0 || Global_Utils.converStringToDate(result.get(position).getEnd_date()).compareTo(Global_Utils.converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()))) == 0) {
                            Calendar calendar1 = Calendar.getInstance();
                            start_cal.setMinimumDate(calendar1);
                        } else {
                            Calendar calendar1 = Calendar.getInstance();
                            start_cal.setMinimumDate(calendar1);
                        }
                    }

                    // With a real end date, the end date caps the selectable range and fills the
                    // end views. Without one, no maximum is set and the end layout is hidden.
                    if (!result.get(position).getEnd_date().equals("0000-00-00")) {
                        Calendar calendar2 = Calendar.getInstance();
                        String[] max_date = result.get(position).getEnd_date().split("-");
                        // Again minus one, because Calendar months are 0-based.
                        calendar2.set(Integer.parseInt(max_date[0]), Integer.parseInt(max_date[1]) - 1, Integer.parseInt(max_date[2]));
                        start_cal.setMaximumDate(calendar2);
                        end_date1.setText(String.valueOf(max_date[2]));
                        try {
                            end_month1.setText(String.valueOf(Global_Utils.getMonth(Integer.parseInt(max_date[1])) + " " + max_date[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        end_day1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(result.get(position).getEnd_date())));

                        start_days_difference.setText(String.valueOf(printDifference(Global_Utils.converStringToDate(result.get(position).getStart_date()), Global_Utils.converStringToDate(result.get(position).getEnd_date()))) + " Days ");
                    } else {
                        start_days_difference.setVisibility(View.GONE);
                        start_end_layout.setVisibility(View.GONE);
                    }
                    // The listeners below are attached after show(). Clicks are handled on the
                    // main thread only after this method returns, so none are missed.
                    material_start_date.show();

                    // Records the tapped day and the selection so far. The Done button reads the
                    // selection again anyway, so this copy is not the one sent.
                    start_cal.setOnDayClickListener(new OnDayClickListener() {
                        @Override
                        public void onDayClick(EventDay eventDay) {
                            Calendar clickedDayCalendar = eventDay.getCalendar();
                            start_R = clickedDayCalendar.getTime();
                            selectedHolidayDates = start_cal.getSelectedDates();
                        }
                    });

                    // Going back only closes the calendar. discontinue_date and order_refno keep
                    // their values until the next swipe resets them.
                    cancel_start_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            material_start_date.dismiss();
                        }
                    });

                    done_start.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Selected days are joined with commas, and the request is sent once
                            // after the loop. For example, three picked days give
                            // "d1,d2,d3" and one call. If nothing is selected, discountinueRide
                            // asks for a date. discontinue_date is reset first so a second press
                            // does not append to the previous list.
                            selectedHolidayDates = start_cal.getSelectedDates();

                            discontinue_date = "";
                            for (int i = 0; i < selectedHolidayDates.size(); i++) {
                                // Every day except the last gets a trailing comma. Locale.US keeps
                                // the digits ASCII whatever the device language.
                                if (i < selectedHolidayDates.size() - 1)
                                    discontinue_date = discontinue_date + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedHolidayDates.get(i).getTime()) + ",";
                                else {
                                    discontinue_date = discontinue_date + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedHolidayDates.get(i).getTime());
                                }
                            }
                            // Called before dismiss() so material_start_date is still showing.
                            // That makes the empty-selection check in discountinueRide apply. The
                            // dialog closes even when that check only shows the alert.
                            discountinueRide();
                            material_start_date.dismiss();
                        }
                    });
                    // These shared fields are reset after the dialog is set up. order_refno comes
                    // from the swiped ride, and selectedDates gets the start date of every ride in
                    // its list, in list order.
                    selectedDates.clear();
                    discontinue_dates.clear();
                    discontinue_date = "";
                    order_refno = "";
                    order_refno = result.get(position).getRide_id();
                    for (int i = 0; i < result.size(); i++) {
                        selectedDates.add(result.get(i).getStart_date());
                    }
                    // A fresh empty array for each type "1" swipe.
                    isCheckedArray = new SparseBooleanArray();
                } else if (result.get(position).getRide_type().equals("2") || result.get(position).getRide_type().equals("3")) {
                    // Builds a Yes/No confirmation dialog. It also rebuilds the content of the
                    // shared reply popup, so the reply handler finds fresh ok and message views.
                    already_registered_popup1 = new Dialog(context);
                    already_registered_popup.setCancelable(false);
                    already_registered_popup.setContentView(R.layout.already_registered_popup);
                    already_registered_popup1.setCancelable(false);
                    already_registered_popup1.setContentView(R.layout.confirmation_dialog);
                    ok = already_registered_popup1.findViewById(R.id.ok);
                    msg = already_registered_popup1.findViewById(R.id.msg);
                    option1 = already_registered_popup1.findViewById(R.id.option1);
                    option2 = already_registered_popup1.findViewById(R.id.option2);
                    option1.setText("Yes");
                    option2.setText("No");
                    msg.setText("Are you sure you want to remove this ride?");
                    already_registered_popup1.show();
                    // The position is read when the button is clicked, not when the dialog opens.
                    // If the ride list changes in between, a different ride's id is sent. The
                    // empty discontinue_date asks for the whole ride to be removed rather than
                    // specific days.
                    option1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            order_refno = result.get(position).getRide_id();
                            discontinue_date = "";
                            discountinueRide();
                            already_registered_popup1.dismiss();
                        }
                    });

                    // No only closes the confirmation. The request fields keep their values.
                    option2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            already_registered_popup1.dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Sends the user id from SharedPref, the comma-joined dates in discontinue_date and the ride
     * id in order_refno. Both fields must be set before calling. Only the calendar's Done, while
     * the calendar shows, needs a selected day; Yes on a one-way or return ride removes it whole.
     */
    private void discountinueRide() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The empty-selection check applies only while the calendar dialog is showing. A
            // confirmation after an earlier calendar was closed passes with no selected days and
            // sends the request.
            if (material_start_date != null && material_start_date.isShowing() && selectedHolidayDates.size() == 0) {
                Global_Utils.showAlertdialog(context, "Please select date to discontinue.");
            } else {
                // The constructor already creates progressDialog. The null check rebuilds it only
                // if it was never created.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                }
                progressDialog.setMessage("Please wait....");
                progressDialog.show();

                System.out.println("discountinueRide---    " + discontinue_date + "   .. .  " + sharedPref.getStringData(Global_Utils.user_id) + "   --  " + order_refno);

                // Parameters are sent in this order: user id, joined dates, ride id. enqueue
                // returns at once, and Retrofit on Android delivers the callbacks on the main
                // thread.
                Call<ArrayList<Error_msg_response>> call = apiInterface.discountinueRide(sharedPref.getStringData(Global_Utils.user_id), discontinue_date, order_refno);
                call.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                        try {
                            System.out.println("Response is---discontinue_date  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                            // Success needs both error "0" and this exact message text. An error
                            // "0" with any other message falls to the last branch instead.
                            if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Ride Discountinue Successfully.")) {
                                // The popup is shown before its ok and message views are looked
                                // up. hide() rather than dismiss() keeps the dialog so later
                                // replies can show it again.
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
                                // Any other reply shows its message twice, first as a toast and
                                // then as a one-button alert whose OK only closes it.
                                Toast.makeText(context, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(response.body().get(0).getMsg().toString());
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                builder.create().show();
                            }

                        } catch (Exception e) {
                            // A null body (as Retrofit gives for a non-2xx reply), an empty list
                            // or a null field ends up here. The progress dialog is closed and
                            // nothing is shown to the user.
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                        System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                        progressDialog.dismiss();
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whole elapsed days, rounded to the nearest day so a 23-hour day across a clock
     * change still counts. For example, 90,000,000 ms is 1 day (86,400,000 ms) plus 1 hour, and
     * the method returns 1. An end before the start gives zero or a negative count. Hours,
     * minutes and seconds are only printed.
     */
    public long printDifference(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = Math.round((double) different / daysInMilli);
        // The remainder comes from the unrounded total. So 23 hours rounds to 1 day but still
        // leaves 23 in elapsedHours, and a negative difference leaves negative remainders.
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf("%d days, %d hours, %d minutes, %d seconds%n", elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);
        return elapsedDays;
    }

    /**
     * The constructor looks up only date, super_ride, viewBackground and viewForeground. The other
     * fields stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView d_address;
        public TextView address;
        public TextView timing_type;
        public TextView pickup_sch;
        public TextView return_sch;
        public TextView date, ride_id;
        public RelativeLayout viewBackground, viewForeground;
        public TextView delete;
        public ImageView setting;
        CircleImageView ride_image;
        RecyclerView super_ride;

        public MyViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            super_ride = view.findViewById(R.id.super_ride);
            viewBackground = view.findViewById(R.id.view_background);
            viewForeground = view.findViewById(R.id.view_foreground);
        }
    }
}
