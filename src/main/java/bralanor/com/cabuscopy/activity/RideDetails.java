/*
 * Shows the details of one ride picked from a list passed in the launching Intent. onCreate reads
 * the extras and takes the Sub_data entry at the given position. It shows one of three panels,
 * chosen by ride type, and fills the shared text fields with names, phone, addresses, dates,
 * amount and reference number. The back button and the bottom bar all route to onClick, which
 * closes this screen or opens the cart, home or notification screen. Views come from the
 * @BindViews lists, so every list index below must match the id order in its annotation.
 */
package bralanor.com.cabuscopy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.getter_setter.RidePlan_DateWise_Response;

import java.util.ArrayList;
import java.util.List;

public class RideDetails extends AppCompatActivity implements View.OnClickListener{
    /**
     * Index into resultArrayList, parsed from the "position" string extra; every branch below
     * reads resultArrayList.get(position), so it must be less than the list size.
     */
    int position;
    /**
     * Static, so it holds the "source_ride" extra of the most recently created RideDetails and is
     * shared by all instances; here it is only printed.
     */
    public static String source_ride="";
    /**
     * Index order: 0 first name, 1 last name, 2 phone, 3 pickup, 4 drop-off, 5 start, 6 end date,
     * 7 to 9 the way text for the routine, group and purpose panels, 10 price, 11 ride id.
     */
    @BindViews({R.id.fname,R.id.lname,R.id.phone_number,R.id.pl,R.id.dl, R.id.start_date,R.id.end_date,R.id.routine_ride_way_text,R.id.group_ride_way_text,R.id.purpose_ride_way_text,R.id.trip_price,R.id.ride_id})
    List<AppCompatTextView> appCompatEditTexts;
    /**
     * Indexes 0 to 2 are the routine, group and purpose panels toggled by ride type; 3 to 5 are
     * the home, cart and notification buttons wired to onClick.
     */
    @BindViews({R.id.routine_ride_tab,R.id.group_ride_tab,R.id.purpose_ride_tab,R.id.home_layout, R.id.cart_layout, R.id.notification_layout})
    List<LinearLayout> linearLayouts;
    /**
     * Index 0 is the label that is shown or hidden together with the end date field; index 1 gets
     * the amount caption.
     */
    @BindViews({R.id.text8,R.id.text9})
    List<TextView> textViewList;
    @BindViews(R.id.back)
    List<ImageView> imageViewList;
    /**
     * The full list from the "data" extra; only the entry at position is displayed.
     */
    ArrayList<RidePlan_DateWise_Response.Result.Sub_data> resultArrayList;
    /**
     * Raw "position" extra, static like source_ride, so each later launch overwrites it.
     */
    public static String pos="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_details);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates; the lists stay null before this call.
        ButterKnife.bind(this);
       Intent get=getIntent();
       source_ride=get.getStringExtra("source_ride");
        pos=get.getStringExtra("position");

       // The caller must pass position as a decimal string; a missing or non-numeric extra makes
       // parseInt throw, and onCreate fails.
       position =Integer.parseInt(pos);
        resultArrayList=new ArrayList<>();
        // The Serializable "data" extra replaces the empty list; if the extra is absent this
        // becomes null, and the size call below throws.
        resultArrayList = (ArrayList) getIntent().getSerializableExtra("data");

System.out.println("GET INTENT----->>> In ride details  "+source_ride   +"  ,  "+pos+"   ,   "+resultArrayList.size());



        // Ride type "1" shows the routine panel, "2" the group panel and "3" the purpose panel;
        // any other value fills no field, but the buttons are still wired below.
        if (resultArrayList.get(position).getRide_type().equals("1")){
            // isChild decides where the date, amount, names and addresses come from: the first
            // todayride sub-record when true, the parent entry when false or absent.
            isChild =get.getBooleanExtra("isChild",false);

            if (isChild) {
                linearLayouts.get(0).setVisibility(View.VISIBLE);
                linearLayouts.get(1).setVisibility(View.GONE);
                linearLayouts.get(2).setVisibility(View.GONE);
                // Way type "1" reads One Way; every other value, including an empty one, reads Two
                // Way.
                if (resultArrayList.get(position).getWay_type().equals("1")) {
                    appCompatEditTexts.get(7).setText("One Way");
                } else {
                    appCompatEditTexts.get(7).setText("Two Way");
                }
                // An end date of exactly 0000-00-00 hides both the end date field and its label;
                // any other value is shown.
                if (!resultArrayList.get(position).getEnd_date().equals("0000-00-00")) {
                    appCompatEditTexts.get(6).setVisibility(View.VISIBLE);
                    textViewList.get(0).setVisibility(View.VISIBLE);

                    // The date is expected as year-month-day; parts 2, 1 and 0 are shown day
                    // first, with the month number passed to Global_Utils.getMonth, so a value
                    // with fewer than two dashes throws ArrayIndexOutOfBoundsException.
                    String arr[] = resultArrayList.get(position).getEnd_date().split("-");
                    appCompatEditTexts.get(6).setText(arr[2] + " " + Global_Utils.getMonth(Integer.parseInt(arr[1])) + " " + arr[0]);
                } else {
                    appCompatEditTexts.get(6).setVisibility(View.GONE);
                    textViewList.get(0).setVisibility(View.GONE);
                }
                // Reads the first todayride record, so that list must hold at least one entry when
                // isChild is true.
                String arr[]=resultArrayList.get(position).getTodayride().get(0).getSstart_date().split("-");
                // Builds the pickup time through Global_Utils.getformat, then " on ", the day,
                // month and year, then " Onwards".
                appCompatEditTexts.get(5).setText(Global_Utils.getformat(resultArrayList.get(position).getPickup_time()) + " on " + arr[2] + " " + Global_Utils.getMonth(Integer.parseInt(arr[1])) + " " + arr[0] + " Onwards");
                textViewList.get(1).setText("Ride reserve amount.");
                appCompatEditTexts.get(10).setText("Rs. " + resultArrayList.get(position).getTodayride().get(0).getSfinal_amount());
                appCompatEditTexts.get(0).setText(resultArrayList.get(position).getTodayride().get(0).getSfirst_name() + " " + resultArrayList.get(position).getTodayride().get(0).getSlast_name());
                appCompatEditTexts.get(1).setText(resultArrayList.get(position).getTodayride().get(0).getSlast_name());
                // The mobile number and, below, the order reference come from the parent entry
                // even in the child branch.
                appCompatEditTexts.get(2).setText(resultArrayList.get(position).getMobile());

                appCompatEditTexts.get(3).setText(resultArrayList.get(position).getTodayride().get(0).getSpickup_address());

                appCompatEditTexts.get(4).setText(resultArrayList.get(position).getTodayride().get(0).getSdropoff_address());
                appCompatEditTexts.get(11).setText(resultArrayList.get(position).getOrder_refno());
            }else {
                linearLayouts.get(0).setVisibility(View.VISIBLE);
                linearLayouts.get(1).setVisibility(View.GONE);
                linearLayouts.get(2).setVisibility(View.GONE);
                if (resultArrayList.get(position).getWay_type().equals("1")) {
                    appCompatEditTexts.get(7).setText("One Way");
                } else {
                    appCompatEditTexts.get(7).setText("Two Way");
                }
                if (!resultArrayList.get(position).getEnd_date().equals("0000-00-00")) {
                    appCompatEditTexts.get(6).setVisibility(View.VISIBLE);
                    textViewList.get(0).setVisibility(View.VISIBLE);

                    String arr[] = resultArrayList.get(position).getEnd_date().split("-");
                    appCompatEditTexts.get(6).setText(arr[2] + " " + Global_Utils.getMonth(Integer.parseInt(arr[1])) + " " + arr[0]);
                } else {
                    appCompatEditTexts.get(6).setVisibility(View.GONE);
                    textViewList.get(0).setVisibility(View.GONE);
                }
                String arr[]=resultArrayList.get(position).getStart_date().split("-");
                appCompatEditTexts.get(5).setText(Global_Utils.getformat(resultArrayList.get(position).getPickup_time()) + " on " + arr[2] + " " + Global_Utils.getMonth(Integer.parseInt(arr[1])) + " " + arr[0] + " Onwards");
                textViewList.get(1).setText("Ride reserve amount.");
                appCompatEditTexts.get(10).setText("Rs. " + resultArrayList.get(position).getFinal_amount());
                appCompatEditTexts.get(0).setText(resultArrayList.get(position).getFirst_name() + " " + resultArrayList.get(position).getLast_name());
                appCompatEditTexts.get(1).setText(resultArrayList.get(position).getLast_name());
                appCompatEditTexts.get(2).setText(resultArrayList.get(position).getMobile());
                appCompatEditTexts.get(3).setText(resultArrayList.get(position).getPickup_address());
                appCompatEditTexts.get(4).setText(resultArrayList.get(position).getDropoff_address());
                appCompatEditTexts.get(11).setText(resultArrayList.get(position).getOrder_refno());
            }


        }else if (resultArrayList.get(position).getRide_type().equals("2")){
            // The group branch always hides the end date field and its label, whatever the entry
            // holds.
            linearLayouts.get(1).setVisibility(View.VISIBLE);
            linearLayouts.get(0).setVisibility(View.GONE);
            linearLayouts.get(2).setVisibility(View.GONE);
            appCompatEditTexts.get(6).setVisibility(View.GONE);
            textViewList.get(0).setVisibility(View.GONE);
            if (resultArrayList.get(position).getWay_type().equals("1")){
                appCompatEditTexts.get(8).setText("One Way");
            }else {
                appCompatEditTexts.get(8).setText("Two Way");
            }
            String arr[]=resultArrayList.get(position).getStart_date().split("-");

            // Unlike the routine text, no " Onwards" suffix is added here.
            appCompatEditTexts.get(5).setText(Global_Utils.getformat(resultArrayList.get(position).getPickup_time())+" on "+arr[2]+" "+Global_Utils.getMonth(Integer.parseInt(arr[1]))+" "+arr[0]);
            textViewList.get(1).setText("Ride reserve amount.");
            appCompatEditTexts.get(10).setText("Rs. "+resultArrayList.get(position).getFinal_amount());
            appCompatEditTexts.get(0).setText(resultArrayList.get(position).getFirst_name()+" "+resultArrayList.get(position).getLast_name());
            appCompatEditTexts.get(1).setText(resultArrayList.get(position).getLast_name());
            appCompatEditTexts.get(2).setText(resultArrayList.get(position).getMobile());
            appCompatEditTexts.get(3).setText(resultArrayList.get(position).getPickup_address());
            appCompatEditTexts.get(4).setText(resultArrayList.get(position).getDropoff_address());
            appCompatEditTexts.get(11).setText(resultArrayList.get(position).getOrder_refno());

        }else if (resultArrayList.get(position).getRide_type().equals("3")){
            // Mirrors the group branch, but the way text goes to field 9, the purpose panel's
            // field.
            linearLayouts.get(2).setVisibility(View.VISIBLE);
            linearLayouts.get(1).setVisibility(View.GONE);
            linearLayouts.get(0).setVisibility(View.GONE);
            appCompatEditTexts.get(6).setVisibility(View.GONE);
            textViewList.get(0).setVisibility(View.GONE);
            if (resultArrayList.get(position).getWay_type().equals("1")){
                appCompatEditTexts.get(9).setText("One Way");
            }else {
                appCompatEditTexts.get(9).setText("Two Way");
            }
            String arr[]=resultArrayList.get(position).getStart_date().split("-");

            appCompatEditTexts.get(5).setText(Global_Utils.getformat(resultArrayList.get(position).getPickup_time())+" on "+arr[2]+" "+Global_Utils.getMonth(Integer.parseInt(arr[1]))+" "+arr[0]);
            textViewList.get(1).setText("Ride reserve amount.");
            appCompatEditTexts.get(10).setText("Rs. "+resultArrayList.get(position).getFinal_amount());
            appCompatEditTexts.get(0).setText(resultArrayList.get(position).getFirst_name()+" "+resultArrayList.get(position).getLast_name());
            appCompatEditTexts.get(1).setText(resultArrayList.get(position).getLast_name());
            appCompatEditTexts.get(2).setText(resultArrayList.get(position).getMobile());
            appCompatEditTexts.get(3).setText(resultArrayList.get(position).getPickup_address());
            appCompatEditTexts.get(4).setText(resultArrayList.get(position).getDropoff_address());
            appCompatEditTexts.get(11).setText(resultArrayList.get(position).getOrder_refno());

        }

        // Listeners are attached after all branches, so the buttons work whatever the ride type.
        imageViewList.get(0).setOnClickListener(this);
        linearLayouts.get(3).setOnClickListener(this);
        linearLayouts.get(4).setOnClickListener(this);
        linearLayouts.get(5).setOnClickListener(this);
    }

    /**
     * Set only in the ride type "1" branch; it stays false for other types.
     */
    boolean isChild=false;

    @Override
    public void onClick(View v) {
        // Cart and notification replace this screen; home also clears the activities beneath it in
        // the task through finishAffinity, so pressing back from MainActivity does not return
        // here.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.cart_layout:
                startActivity(new Intent(RideDetails.this, Cart.class));
                finish();
                break;
            case R.id.home_layout:
                startActivity(new Intent(RideDetails.this, MainActivity.class));
                finishAffinity();
                break;
            case R.id.notification_layout:
                startActivity(new Intent(RideDetails.this, Notification.class));
                finish();
                break;
        }
    }


}
