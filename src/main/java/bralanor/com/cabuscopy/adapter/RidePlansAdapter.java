/*
 * Fills a RecyclerView with one card per planned ride, taking each card's text from the first
 * sub-data entry of the matching cart-list Result. RecyclerView calls onCreateViewHolder to
 * inflate the planned_rides layout into a MyViewHolder, then onBindViewHolder to pick labels,
 * visibility and icons from string codes for ride type, way type, days type and pick-up timing
 * type. getformat and getMonth turn a stored time and a month number into display text. The
 * settings icon opens a popup whose Edit and View items start EditRideRepeat or RideDetails,
 * passing this adapter's list or the ride's entries as extras.
 */
package bralanor.com.cabuscopy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.activity.EditRideRepeat;
import bralanor.com.cabuscopy.activity.RideDetails;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RidePlansAdapter extends RecyclerView.Adapter<RidePlansAdapter.MyViewHolder> {
    public TextView description, name, price;
    public ImageView thumbnail;
    public RelativeLayout viewBackground, viewForeground;
    private Context context;
    /**
     * Rows to show, one card per Result. The list is held by reference and getItemCount reads its
     * size directly, so after the caller changes it the adapter must be notified before
     * RecyclerView sees the change.
     */
    ArrayList<RideSummary_CartList_Response.Result> cartList;
    ArrayList<String> priceList;
    /**
     * Most recently built settings popup; each tap on a row's settings icon replaces it with a new
     * instance.
     */
    PopupMenu popup;


    /**
     * Holds the views of one planned_rides card. They are looked up once when the card is
     * inflated, so binding does not repeat findViewById for every row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView ride_id, name, timing_type, address
                , return_sch, pickup_sch, selected_days, delete, d_address, ride_amount_text, ride_amount;
        public RelativeLayout viewBackground, viewForeground;
        CircleImageView ride_image;
        public ImageView renew_icon, setting;
        LinearLayout days_layout;

        /**
         * findViewById returns null when the layout has no view with that id, so a renamed id only
         * shows up later as a NullPointerException caught inside onBindViewHolder.
         */
        public MyViewHolder(View view) {
            super(view);
            ride_id = view.findViewById(R.id.ride_id);
            name = view.findViewById(R.id.name);
            timing_type = view.findViewById(R.id.timing_type);
            address = view.findViewById(R.id.address);
            setting = view.findViewById(R.id.setting);
            return_sch = view.findViewById(R.id.return_sch);
            pickup_sch = view.findViewById(R.id.pickup_sch);
            selected_days = view.findViewById(R.id.selected_days);
            delete = view.findViewById(R.id.delete);
            viewBackground = view.findViewById(R.id.view_background);
            viewForeground = view.findViewById(R.id.view_foreground);
            d_address = view.findViewById(R.id.d_address);
            ride_image = view.findViewById(R.id.ride_image);
            renew_icon = view.findViewById(R.id.renew_icon);
            days_layout = view.findViewById(R.id.days_layout);
            ride_amount_text = view.findViewById(R.id.ride_amount_text);
            ride_amount = view.findViewById(R.id.ride_amount);
        }
    }

    /**
     * Keeps the context used to build popups and start activities, plus the two lists, without
     * copying them.
     */
    public RidePlansAdapter(Context context, ArrayList<RideSummary_CartList_Response.Result> cartList, ArrayList<String> priceList) {
        this.context = context;
        this.cartList = cartList;
        this.priceList = priceList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's own layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.planned_rides, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Binds card i from cartList.get(i).getSub_data().get(0): names, addresses, schedule lines,
     * amount, icon and click listeners. The listeners capture i as it was at this bind, so a click
     * acts on the position the card had when it was last bound.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        // All binding runs in one try block. An empty sub-data list, a null field or a date with
        // too few parts throws, the trace is printed, and the card keeps whatever the steps before
        // the failure had set.
        try {
            // renew_icon is hidden on every bind; setting is shown, as it carries the Edit/View
            // menu listener set below.
            holder.renew_icon.setVisibility(View.GONE);
            holder.setting.setVisibility(View.VISIBLE);
            System.out.println("End date----   in ride plan---   " + cartList.get(i).getSub_data().get(0).getReturnpickup_time() + "   //   " +
                    cartList.get(i).getSub_data().get(0).getEnd_date());
            // Only the order reference comes from the Result itself; every other value on the card
            // comes from its first sub-data entry.
            holder.ride_id.setText(cartList.get(i).getOrder_refno());
            holder.name.setText(cartList.get(i).getSub_data().get(0).getFirst_name() + " " + cartList.get(i).getSub_data().get(0).getLast_name());
            holder.address.setText(cartList.get(i).getSub_data().get(0).getPickup_address());
            holder.d_address.setText(cartList.get(i).getSub_data().get(0).getDropoff_address());
            // The start date is split on hyphens into year, month and day (date[0], date[1],
            // date[2]). It needs at least three parts, or the first read of date[2] throws and
            // ends the bind.
            String d = cartList.get(i).getSub_data().get(0).getStart_date();
            String date[] = d.split("-");

            // Ride type "1" is the only type that shows days_layout. Its days_type code picks the
            // sentence: "1" all days, "2" weekdays, "3" the names from getDays_name. Any other
            // code leaves selected_days unchanged.
            if (cartList.get(i).getSub_data().get(0).getRide_type().equals("1")) {
                holder.days_layout.setVisibility(View.VISIBLE);
                if (cartList.get(i).getSub_data().get(0).getDays_type().
                        equals("1")) {
                    holder.selected_days.setText("This ride is scheduled for all days.");
                } else if (cartList.get(i).getSub_data().get(0).getDays_type().
                        equals("2")) {
                    holder.selected_days.setText("This ride is scheduled for weekdays.");

                } else if (cartList.get(i).getSub_data().get(0).getDays_type().
                        equals("3")) {
                    holder.selected_days.setText("This ride is scheduled for " + cartList.get(i).getSub_data().get(0).
                            getDays_name() + ".");
                }

                // The return line depends on way type and on whether the end date is the zero date
                // "0000-00-00". With a real end date and way type "2", both the return time and
                // the end day and month appear: end[2] is the day, and a middle part "03" parses
                // to 3, so getMonth(3) gives the third month's name.
                if (!cartList.get(i).getSub_data().get(0).getEnd_date().
                        equals("0000-00-00") &&
                        cartList.get(i).getSub_data().get(0).getWay_type().
                                equals("2")) {
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setText("Return Scheduled: " + getformat(cartList.get(i).getSub_data().get(0).getReturnpickup_time()) + " on " + end[2] +
                            " " + getMonth(Integer.parseInt(end[1])) + " Onwards");
                    holder.return_sch.setVisibility(View.VISIBLE);
                } else if (cartList.get(i).getSub_data().get(0).getEnd_date().
                        equals("0000-00-00") &&
                        cartList.get(i).getSub_data().get(0).getWay_type().
                                equals("2")) {
                    // Zero end date with way type "2": only the return time is shown, as there is
                    // no day or month to take from the zero date. Parsing "00" for the log gives 0
                    // without error.
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setText("Return Scheduled: " + getformat(cartList.get(i).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                    holder.return_sch.setVisibility(View.VISIBLE);
                } else if (!cartList.get(i).getSub_data().get(0).getEnd_date().
                        equals("0000-00-00") &&
                        cartList.get(i).getSub_data().get(0).getWay_type().
                                equals("1")) {
                    // Real end date with way type "1": the line shows the end day and month but no
                    // return time.
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setText("Return Scheduled: on " + end[2] +
                            " " + getMonth(Integer.parseInt(end[1])) + " Onwards");
                    holder.return_sch.setVisibility(View.VISIBLE);
                } else if (cartList.get(i).getSub_data().get(0).getEnd_date().
                        equals("0000-00-00") &&
                        cartList.get(i).getSub_data().get(0).getWay_type().
                                equals("1")) {
                    // Zero end date with way type "1": the return line is hidden.
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setVisibility(View.GONE);
                } else {
                    // Reached for any way type other than "1" or "2"; only the return time is
                    // shown. Parsing end[1] for the log still needs an end date with a numeric
                    // middle part, or the bind stops here.
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setText("Return Scheduled: " + getformat(cartList.get(i).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                    holder.return_sch.setVisibility(View.VISIBLE);
                }

                // Each of the three handled ride types shows this same label, with the final
                // amount prefixed by "Rs. " and shown as received.
                holder.ride_amount_text.setText("Ride reserve amount");
                holder.ride_amount.setText("Rs. " + cartList.get(i).getSub_data().get(0).getFinal_amount());

            } else if (cartList.get(i).getSub_data().get(0).getRide_type().equals("3")) {
                // Ride type "3" hides days_layout and tests way type first. Its four branches
                // cover way type "1" or "2" combined with a zero or a real end date.
                holder.days_layout.setVisibility(View.GONE);
                if (cartList.get(i).getSub_data().get(0).getWay_type().
                        equals("2") && cartList.get(i).getSub_data().get(0).getEnd_date().
                        equals("0000-00-00")) {
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setText("Return Scheduled: " + getformat(cartList.get(i).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                    holder.return_sch.setVisibility(View.VISIBLE);
                } else if (cartList.get(i).getSub_data().get(0).getWay_type().
                        equals("2") && !cartList.get(i).getSub_data().get(0).getEnd_date().
                        equals("0000-00-00")) {
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setText("Return Scheduled: " + getformat(cartList.get(i).getSub_data().get(0).getReturnpickup_time()) + " on " + end[2] +
                            " " + getMonth(Integer.parseInt(end[1])) + " Onwards");
                    holder.return_sch.setVisibility(View.VISIBLE);
                } else if (cartList.get(i).getSub_data().get(0).getWay_type().
                        equals("1") && cartList.get(i).getSub_data().get(0).getEnd_date().
                        equals("0000-00-00")) {
                    System.out.println("jjjjjjjjjjjjjjjjjjjj");
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setText("Return Scheduled: " + getformat(cartList.get(i).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                    holder.return_sch.setVisibility(View.GONE);
                } else if (cartList.get(i).getSub_data().get(0).getWay_type().
                        equals("1") && !cartList.get(i).getSub_data().get(0).getEnd_date().
                        equals("0000-00-00")) {
                    // Way type "1" with a real end date shows the time, day and month here,
                    // whereas ride type "1" leaves the time out in the same case.
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setText("Return Scheduled: " + getformat(cartList.get(i).getSub_data().get(0).getReturnpickup_time()) + " on " + end[2] +
                            " " + getMonth(Integer.parseInt(end[1])) + " Onwards");
                    holder.return_sch.setVisibility(View.VISIBLE);
                }
                holder.ride_amount_text.setText("Ride reserve amount");
                holder.ride_amount.setText("Rs. " + cartList.get(i).getSub_data().get(0).getFinal_amount());

            } else if (cartList.get(i).getSub_data().get(0).getRide_type().equals("2")) {
                // Ride type "2" hides days_layout. A real or zero end date with way type "1" keeps
                // the return line hidden, while a zero end date with way type "2" shows the return
                // time alone.
                holder.days_layout.setVisibility(View.GONE);
                if (!cartList.get(i).getSub_data().get(0).getEnd_date().
                        equals("0000-00-00") && cartList.get(i).getSub_data().get(0).getWay_type().
                        equals("1")) {
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setText("Return Scheduled: " + getformat(cartList.get(i).getSub_data().get(0).getReturnpickup_time()) + " on " + end[2] +
                            " " + getMonth(Integer.parseInt(end[1])) + " Onwards");
                    holder.return_sch.setVisibility(View.GONE);
                } else if (cartList.get(i).getSub_data().get(0).getEnd_date().
                        equals("0000-00-00") &&
                        cartList.get(i).getSub_data().get(0).getWay_type().equals("2")) {
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setText("Return Scheduled: " + getformat(cartList.get(i).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                    holder.return_sch.setVisibility(View.VISIBLE);
                } else if (cartList.get(i).getSub_data().get(0).getEnd_date().
                        equals("0000-00-00") &&
                        cartList.get(i).getSub_data().get(0).getWay_type().equals("1")) {
                    String d1 = cartList.get(i).getSub_data().get(0).getEnd_date();
                    String end[] = d1.split("-");
                    System.out.println("Ride reserve amount||   " + cartList.get(i).getSub_data().get(0).getFinal_amount() + "  , " +
                            " " + cartList.get(i).getSub_data().get(0).getStart_date() + "   " + date[2] + "    " + date[1]
                            + "  //   " + cartList.get(i).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(end[1]));
                    holder.return_sch.setText("Return Scheduled: " + getformat(cartList.get(i).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                    holder.return_sch.setVisibility(View.GONE);
                }
                holder.ride_amount_text.setText("Ride reserve amount");
                holder.ride_amount.setText("Rs. " + cartList.get(i).getSub_data().get(0).getFinal_amount());
            }
            // The pick-up line uses the start date parts, with the year appended, and calls the
            // Global_Utils helpers rather than this adapter's getformat and getMonth.
            holder.pickup_sch.setText("PickUp Time: " + Global_Utils.getformat(cartList.get(i).getSub_data().get(0).getPickup_time()) + " on " + date[2] +
                    " " + Global_Utils.getMonth(Integer.parseInt(date[1])) + " " + date[0]);
            holder.return_sch.setVisibility(View.GONE);
            // Ride type picks the card's icon; a type other than "1", "2" or "3" leaves the image
            // unchanged.
            if (cartList.get(i).getSub_data().get(0).getRide_type().equals("1")) {
                holder.ride_image.setImageResource(R.drawable.rr_image);
            } else if (cartList.get(i).getSub_data().get(0).getRide_type().
                    equals("2")) {
                holder.ride_image.setImageResource(R.drawable.gr_image);
            } else if (cartList.get(i).getSub_data().get(0).getRide_type().
                    equals("3")) {
                holder.ride_image.setImageResource(R.drawable.pr_image);
            }
            System.out.println("Pickuptiming type----   " + cartList.get(i).getSub_data().get(0).getPickuptiming_type());
            // Pick-up timing type "1" gives the flexible wording and "2" the set-timing wording;
            // other values leave timing_type unchanged.
            if (cartList.get(i).getSub_data().get(0).getPickuptiming_type().equals("1")) {
                holder.timing_type.setText("Ride with flexible pick-up timing");
            } else if (cartList.get(i).getSub_data().get(0).getPickuptiming_type().equals("2")) {
                holder.timing_type.setText("Ride on set pick-up timing");
            }

            // Ride type "1" gets the discontinue wording; every other type, unknown ones included,
            // gets the cancel wording.
            if (cartList.get(i).getSub_data().get(0).getRide_type().equals("1")) {
                holder.delete.setText("Want to discontinue Ride");
            } else {
                holder.delete.setText("Want to cancel this Ride");
            }
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("On click listener called..");
                }
            });

            // A new listener is set on each bind and replaces the one from the card's previous
            // position, so the popup reads the ride at the current i.
            holder.setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is anchored below the settings icon and inflated from seting_menu
                    // each time it is opened.
                    popup = new PopupMenu(context, holder.setting, Gravity.BOTTOM);
                    popup.getMenuInflater().inflate(R.menu.seting_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            // Items are told apart by their title text, so the titles in
                            // seting_menu must stay exactly "Edit" and "View"; any other item does
                            // nothing but is still reported as handled.
                            if (item.getTitle().equals("Edit")) {
                                String ride_type = "";
                                System.out.println("Get ride type--- in ride plan adapter    " + cartList.get(i).getSub_data().get(0).getRide_type() + "   " + i + "   "
                                        + i + "   ''%%   " + cartList.get(i).getSub_data().get(0).getHoliday_marked_date());

                                // ride_type copies the code only when it is "1", "2" or "3"; any
                                // other value is sent as an empty string.
                                if (cartList.get(i).getSub_data().get(0).getRide_type().equals("1")) {
                                    ride_type = "1";
                                } else if (cartList.get(i).getSub_data().get(0).getRide_type().equals("2")) {
                                    ride_type = "2";
                                } else if (cartList.get(i).getSub_data().get(0).getRide_type().equals("3")) {
                                    ride_type = "3";
                                }
                                Intent intent = new Intent(context, EditRideRepeat.class);
                                intent.putExtra("source_ride", ride_type);
                                // EditRideRepeat gets the whole list and this row's index. The
                                // index goes in as a String, not an int, so the receiver has to
                                // read it with getStringExtra.
                                intent.putExtra("data", cartList);
                                intent.putExtra("position", String.valueOf(i));
                                context.startActivity(intent);
                            } else if (item.getTitle().equals("View")) {
                                String ride_type = "";
                                System.out.println("Get ride type--- in view    " + cartList.get(i).getSub_data().get(0).getRide_type() + "   " + i + "   " + i);
                                if (cartList.get(i).getSub_data().get(0).getRide_type().equals("1")) {
                                    ride_type = "1";
                                } else if (cartList.get(i).getSub_data().get(0).getRide_type().equals("2")) {
                                    ride_type = "2";
                                } else if (cartList.get(i).getSub_data().get(0).getRide_type().equals("3")) {
                                    ride_type = "3";
                                }
                                // View sends only this ride's sub-data list, so the index into it
                                // is "0" rather than i.
                                Intent intent = new Intent(context, RideDetails.class);
                                intent.putExtra("source_ride", ride_type);
                                // RideDetails reads a list of date-wise rides: this ride's days,
                                // from its first.
                                intent.putExtra("data", cartList.get(i).getSub_data());
                                intent.putExtra("position", "0");
                                context.startActivity(intent);
                            }
                            // Returning true marks the click as consumed for every item, matched
                            // or not.
                            return true;
                        }

                    });

                    // The item listener is set before the popup is shown, so the first tap on an
                    // item is already handled.
                    popup.show();//showing popup menu
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } catch (Exception e) {
            // The failure is only logged; the bind returns normally and the row stays on screen
            // with partial content.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Counts Results, not sub-data entries, so each Result is one card however many entries it
        // holds.
        return cartList.size();
    }

    /**
     * Converts a 24-hour "HH:mm:ss" time to lower-case 12-hour text; for example "14:05:00" parses
     * to 2:05 PM and comes back as "2:05pm". A null or unparsable input is caught and yields an
     * empty string, so the caller's text simply lacks the time.
     */
    public String getformat(String date) {
        String convert_date = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            Date d = simpleDateFormat.parse(date);
            // "h" is not zero-padded, so a morning time such as "09:30:00" becomes "9:30am"; the
            // AM/PM marker follows the default locale before lower-casing.
            SimpleDateFormat format = new SimpleDateFormat("h:mma");
            convert_date = format.format(d).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convert_date;
    }

    /**
     * Maps a 1-based month number to its full name in the default locale by subtracting one for
     * the 0-based array, so 1 gives the first month. The array from getMonths has thirteen
     * entries, the last one empty: 13 returns an empty string, and 0, a negative number or
     * anything above 13 throws ArrayIndexOutOfBoundsException. In this adapter it is only called
     * with months parsed from real end dates, never from the zero date.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month - 1];
    }
}
