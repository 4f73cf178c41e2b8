/*
 * Binds upcoming rides into ride_summary_item rows, one row per entry of resultArrayList. Each row
 * shows the order reference, a price from priceList at the same index, and values from the first
 * sub_data entry: both addresses, the rider name, the start date, the pickup time and a ride-type
 * image. Text fields are blanked before any data is read. The constructor calls
 * resultArrayList.size(), so a null list throws when the adapter is built.
 */
package bralanor.com.cabuscopy.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UpcomingRideAdapter extends RecyclerView.Adapter<UpcomingRideAdapter.MyViewHolder> {
    Context context;
    /**
     * Prices are indexed by row position, so this list must have at least as many entries as
     * resultArrayList.
     */
    ArrayList<String> priceList;
    Dialog dialog;
    int pos;
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;
    public UpcomingRideAdapter(Context context, ArrayList<RideSummary_CartList_Response.Result> resultArrayList,ArrayList<String> priceList){
        this.context=context;
        this.resultArrayList=resultArrayList;
        this.priceList=priceList;
        // This is a debug print of the row count, made once at construction.
        System.out.println("size of upcoming adapter---   "+resultArrayList.size());

    }

    @Override
    public UpcomingRideAdapter.MyViewHolder onCreateViewHolder(ViewGroup v, int viewType) {
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.ride_summary_item, v, false);
        UpcomingRideAdapter.MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // A failure in any row is printed, and fields after the failing call are left blank.
        holder.location.setText("");
        holder.d_address.setText("");
        holder.name.setText("");
        holder.date.setText("");
        holder.time.setText("");
        holder.price.setText("");
        try{
            // ride_id is not blanked in advance. It is the first value set, so it is replaced on
            // every bind unless the list lookup itself throws.
            holder.ride_id.setText(resultArrayList.get(position).getOrder_refno());
            holder.location.setText(resultArrayList.get(position).getSub_data().get(0).getPickup_address());
            holder.d_address.setText(resultArrayList.get(position).getSub_data().get(0).getDropoff_address());
            holder.name.setText(resultArrayList.get(position).getSub_data().get(0).getFirst_name()+" "+resultArrayList.get(position).getSub_data().get(0).getLast_name());
            // The date is split on "-", with the third part shown as the day and the second as the
            // month number. For example, parts [y, "04", "15"] give "15 " plus
            // Global_Utils.getMonth(4). Fewer parts, or a non-numeric month, throws into the
            // catch.
            String[] ss = resultArrayList.get(position).getSub_data().get(0).getStart_date().split("-");
            holder.date.setText(ss[2]+" "+Global_Utils.getMonth(Integer.parseInt(ss[1])));
            holder.time.setText(Global_Utils.getformat(resultArrayList.get(position).getSub_data().get(0).getPickup_time()));
            // The price is shown with a "Rs. " prefix and no status check, since upcoming rows
            // have no cancelled or invoiced variants here.
            holder.price.setText("Rs. "+priceList.get(position));



            // Ride types "1" to "3" each pick a drawable. Any other value leaves the current image
            // in place.
            if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("1")){
                holder.ride_image.setImageResource(R.drawable.rr_image);
            }
            else if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("2")){
                holder.ride_image.setImageResource(R.drawable.gr_image);
            }
            else if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("3")){
                holder.ride_image.setImageResource(R.drawable.pr_image);
            }
        }catch (Exception e){
            // On failure the image is cleared, so the row does not show a ride-type picture
            // belonging to a previously bound ride.
            holder.ride_image.setImageDrawable(null);
            e.printStackTrace();

        }
    }

    @Override
    public int getItemCount() {
        return resultArrayList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView name,location,time,price,date,ride_id,d_address,price_text;

        CircleImageView ride_image;
        /**
         * The row layout is shared with the completed-rides list, so the same ids are found here.
         * The status and repeat views are not looked up.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            name= itemView.findViewById(R.id.name);
            ride_id= itemView.findViewById(R.id.ride_id);
            location= itemView.findViewById(R.id.location);
            time= itemView.findViewById(R.id.time);
            price= itemView.findViewById(R.id.price);
            date= itemView.findViewById(R.id.date);
            d_address= itemView.findViewById(R.id.d_address);
            ride_image= itemView.findViewById(R.id.ride_image);
            price_text= itemView.findViewById(R.id.price_text);


        }
    }
}
