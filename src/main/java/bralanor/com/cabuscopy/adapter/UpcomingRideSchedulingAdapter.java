/*
 * Binds scheduled rides from TotalScheduleRideResponse into ride_summary_item rows. Each row shows
 * the order reference, and from the first sub_data entry the pickup address, start date, pickup
 * time and a ride-type image. No name, drop-off address or price value is filled; only the price
 * caption is made visible. Location, date, time and image are reset before the data is read.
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
import bralanor.com.cabuscopy.getter_setter.TotalScheduleRideResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UpcomingRideSchedulingAdapter extends RecyclerView.Adapter<UpcomingRideSchedulingAdapter.MyViewHolder> {
    Context context;
    Dialog dialog;
    int pos;
    ArrayList<TotalScheduleRideResponse.Result> resultArrayList;
    public UpcomingRideSchedulingAdapter(Context context, ArrayList<TotalScheduleRideResponse.Result> resultArrayList){
        this.context=context;
        this.resultArrayList=resultArrayList;
        // The row count is printed once. A null list throws here rather than at the first layout
        // pass.
        System.out.println("size of upcoming adapter---   "+resultArrayList.size());

    }

    @Override
    public UpcomingRideSchedulingAdapter.MyViewHolder onCreateViewHolder(ViewGroup v, int viewType) {
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.ride_summary_item, v, false);
        UpcomingRideSchedulingAdapter.MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // A failure in any row is printed, and later fields stay empty rather than showing recycled values.
        holder.location.setText("");
        holder.date.setText("");
        holder.time.setText("");
        holder.ride_image.setImageDrawable(null);
        try{
            // ride_id is not reset beforehand. It is the first value replaced, so it changes
            // unless the list lookup fails.
            holder.ride_id.setText(resultArrayList.get(position).getOrder_refno());
            holder.location.setText(resultArrayList.get(position).getSub_data().get(0).getPickup_address());
            // The start date is split on "-", and its third and second parts become the day and
            // month. For example, parts [y, "04", "15"] show "15 " plus Global_Utils.getMonth(4).
            // Short or non-numeric input throws into the catch.
            String[] ss = resultArrayList.get(position).getSub_data().get(0).getStart_date().split("-");
            holder.date.setText(ss[2]+" "+Global_Utils.getMonth(Integer.parseInt(ss[1])));
            holder.time.setText(Global_Utils.getformat(resultArrayList.get(position).getSub_data().get(0).getPickup_time()));
            // Only the caption's visibility changes. The price view itself is never given text by
            // this adapter.
            holder.price_text.setVisibility(View.VISIBLE);
            // Only "1", "2" and "3" set an image. Other values leave it empty.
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
            e.printStackTrace();

        }
    }

    @Override
    public int getItemCount() {
        return resultArrayList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView location,time,price,date,ride_id,price_text;
        CircleImageView ride_image;
        /**
         * Finds the six text views and the image once for each inflated row. The name and drop-off
         * views of the shared layout are not looked up.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ride_id= itemView.findViewById(R.id.ride_id);
            location= itemView.findViewById(R.id.location);
            time= itemView.findViewById(R.id.time);
            price= itemView.findViewById(R.id.price);
            date= itemView.findViewById(R.id.date);
            ride_image= itemView.findViewById(R.id.ride_image);
            price_text= itemView.findViewById(R.id.price_text);


        }
    }
}
