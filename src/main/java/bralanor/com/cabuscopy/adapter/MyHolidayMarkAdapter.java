package bralanor.com.cabuscopy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.getter_setter.HolidayMark_Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Rows of MyHolidayMark: one routine ride each, with its reference and the span of its scheduled
 * days. A right swipe on a row opens that ride's date grid (MyHolidayMark.onSwiped).
 */
public class MyHolidayMarkAdapter extends RecyclerView.Adapter<MyHolidayMarkAdapter.MyViewHolder> {
    ArrayList<HolidayMark_Response.Result> cartList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView ride_id, selected_days, pickup_sch, delete;
        CircleImageView ride_image;

        public MyViewHolder(View view) {
            super(view);
            ride_id = view.findViewById(R.id.ride_id);
            selected_days = view.findViewById(R.id.selected_days);
            pickup_sch = view.findViewById(R.id.pickup_sch);
            delete = view.findViewById(R.id.delete);
            ride_image = view.findViewById(R.id.ride_image);
            // The reply carries no names, addresses, timing or amount, so those views stay hidden.
            for (int id : new int[]{R.id.name, R.id.address, R.id.d_address, R.id.timing_type,
                    R.id.ride_amount_text, R.id.ride_amount}) {
                view.findViewById(id).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list is kept by reference, not copied.
     */
    public MyHolidayMarkAdapter(Context context, ArrayList<HolidayMark_Response.Result> cartList) {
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
        // A ride without scheduled days or with a malformed date is printed and its row shows
        // no day count or date span.
        try {
            holder.ride_image.setImageResource(R.drawable.rr_image);
            holder.ride_id.setText(cartList.get(i).getOrder_refno());

            ArrayList<HolidayMark_Response.Result.Sub_data> days = cartList.get(i).getSub_data();
            holder.selected_days.setText("This ride is scheduled for " + days.size() + " days.");
            // Scheduled days are "yyyy-MM-dd"; the first and the last give the span.
            String start[] = days.get(0).getStart_date().split("-");
            String end[] = days.get(days.size() - 1).getStart_date().split("-");
            holder.pickup_sch.setText("From " + start[2] + " " + Global_Utils.getMonth(Integer.parseInt(start[1])) + " " + start[0]
                    + " to " + end[2] + " " + Global_Utils.getMonth(Integer.parseInt(end[1])) + " " + end[0]);
            holder.delete.setText("Want to discontinue Ride");
        } catch (Exception e) {
            e.printStackTrace();
            holder.selected_days.setText("");
            holder.pickup_sch.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }
}
