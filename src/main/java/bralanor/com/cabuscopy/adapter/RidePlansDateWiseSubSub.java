/*
 * Binds each ride of one date group into the shared planned_rides row. The row is cleared first.
 * It is then filled either from the ride itself or from its first todayride entry, with the date
 * and pickup time formatted through Global_Utils. The click listener is attached last. A tap hands
 * the whole list, the tapped position and the isChild flag to RideDetails, which picks the ride
 * out of the list and knows which set of fields to read.
 */
package bralanor.com.cabuscopy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.activity.RideDetails;
import bralanor.com.cabuscopy.getter_setter.RidePlan_DateWise_Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Nested rows of RidePlansDateWiseAdapter: the rides planned on one date. A routine ride with a
 * todayride entry is shown from that entry (the day's own ride). Tapping a row opens RideDetails.
 */
public class RidePlansDateWiseSubSub extends RecyclerView.Adapter<RidePlansDateWiseSubSub.MyViewHolder> {
    private Context context;
    /**
     * Read at bind time and also sent whole as an intent extra, so its elements must be
     * serializable when a row is tapped.
     */
    ArrayList<RidePlan_DateWise_Response.Result.Sub_data> cartList;
    /**
     * Sums per date group, built by the fragments; a row shows its own final_amount instead.
     */

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView ride_id, name, address, d_address, pickup_sch, delete, ride_amount_text, ride_amount;
        CircleImageView ride_image;
        /**
         * The shared row layout has a per-day section that this screen hides on every bind.
         */
        LinearLayout days_layout;

        public MyViewHolder(View view) {
            super(view);
            ride_id = view.findViewById(R.id.ride_id);
            name = view.findViewById(R.id.name);
            address = view.findViewById(R.id.address);
            d_address = view.findViewById(R.id.d_address);
            pickup_sch = view.findViewById(R.id.pickup_sch);
            delete = view.findViewById(R.id.delete);
            ride_amount_text = view.findViewById(R.id.ride_amount_text);
            ride_amount = view.findViewById(R.id.ride_amount);
            ride_image = view.findViewById(R.id.ride_image);
            days_layout = view.findViewById(R.id.days_layout);
            // The reply carries no pickup timing type, so that line stays hidden.
            view.findViewById(R.id.timing_type).setVisibility(View.GONE);
        }
    }

    /**
     * Both lists are kept by reference, not copied.
     */
    public RidePlansDateWiseSubSub(Context context, ArrayList<RidePlan_DateWise_Response.Result.Sub_data> cartList, ArrayList<String> priceList) {
        this.context = context;
        this.cartList = cartList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.planned_rides, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        // A null field or a malformed date is printed and the rest of the row stays blank
        // and cannot be tapped.
        try {
            // Holders are recycled, so the old listener and texts are wiped first. A bind that
            // fails part way then cannot leave the previous ride's text or tap target on the row.
            holder.itemView.setOnClickListener(null);
            holder.ride_id.setText("");
            holder.name.setText("");
            holder.address.setText("");
            holder.d_address.setText("");
            holder.pickup_sch.setText("");
            holder.delete.setText("");
            holder.ride_amount_text.setText("");
            holder.ride_amount.setText("");
            final RidePlan_DateWise_Response.Result.Sub_data ride = cartList.get(i);
            holder.days_layout.setVisibility(View.GONE);

            // Needs ride type "1" and a non-empty todayride list. For example, type "1" with an
            // empty list falls back to the ride's own fields, and any other type never reads
            // todayride.
            final boolean isChild = ride.getRide_type().equals("1")
                    && ride.getTodayride() != null && !ride.getTodayride().isEmpty();
            String startDate, amount;
            holder.ride_id.setText(ride.getOrder_refno());
            if (isChild) {
                // Only the first todayride entry is read; any further entries are ignored.
                RidePlan_DateWise_Response.Result.Sub_data.Todayride today = ride.getTodayride().get(0);
                holder.name.setText(today.getSfirst_name() + " " + today.getSlast_name());
                holder.address.setText(today.getSpickup_address());
                holder.d_address.setText(today.getSdropoff_address());
                startDate = today.getSstart_date();
                amount = today.getSfinal_amount();
            } else {
                holder.name.setText(ride.getFirst_name() + " " + ride.getLast_name());
                holder.address.setText(ride.getPickup_address());
                holder.d_address.setText(ride.getDropoff_address());
                startDate = ride.getStart_date();
                amount = ride.getFinal_amount();
            }
            // Splitting "yyyy-MM-dd" gives [year, month, day], printed as day, month name, year. A
            // date with fewer parts throws ArrayIndexOutOfBoundsException and a non-numeric month
            // throws NumberFormatException, and both are caught below.
            String date[] = startDate.split("-");
            // The pickup time always comes from the outer ride, even when the name, addresses and
            // date come from the todayride entry.
            holder.pickup_sch.setText("PickUp Time: " + Global_Utils.getformat(ride.getPickup_time()) + " on " + date[2] +
                    " " + Global_Utils.getMonth(Integer.parseInt(date[1])) + " " + date[0]);
            holder.ride_amount_text.setText("Ride reserve amount");
            holder.ride_amount.setText("Rs. " + amount);

            // Type "1" is offered discontinuation; every other type is offered cancellation.
            if (ride.getRide_type().equals("1")) {
                holder.ride_image.setImageResource(R.drawable.rr_image);
                holder.delete.setText("Want to discontinue Ride");
            } else {
                // Type "2" gets gr_image; any other type that is not "1", including an unknown
                // value, gets pr_image.
                holder.ride_image.setImageResource(ride.getRide_type().equals("2") ? R.drawable.gr_image : R.drawable.pr_image);
                holder.delete.setText("Want to cancel this Ride");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RideDetails.class);
                    // RideDetails receives the raw type string and makes its own choice of layout
                    // from it.
                    intent.putExtra("source_ride", ride.getRide_type());
                    intent.putExtra("data", cartList);
                    // The position is taken at tap time, not the bound i, so it follows moves made
                    // since binding. It is sent as a String, and it is "-1" if the row is being
                    // removed.
                    intent.putExtra("position", String.valueOf(holder.getAdapterPosition()));
                    intent.putExtra("isChild", isChild);
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            // Nothing is rethrown, so one bad ride leaves its row blank without stopping the rest
            // of the list from binding.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per ride in the date group; an empty list shows no rows.
        return cartList.size();
    }
}
