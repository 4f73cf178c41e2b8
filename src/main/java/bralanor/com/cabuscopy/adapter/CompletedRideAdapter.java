/*
 * Binds completed and cancelled rides into ride_summary_item rows, one row per entry of
 * resultArrayList. Each row reads the first sub_data entry for the rider name, both addresses,
 * start date, pickup time, status and ride type. The price comes from priceList at the same
 * position, so priceList must be at least as long as resultArrayList. A status string paired with
 * an invoice flag sets the status label, its colour, the price caption and the price text. An
 * exception while binding a row is printed, and the fields after the failing call are not filled.
 */
package bralanor.com.cabuscopy.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CompletedRideAdapter extends RecyclerView.Adapter<CompletedRideAdapter.MyViewHolder> {
    Context context;
    Dialog dialog;
    int pos;
    /**
     * Source of the rows; getItemCount returns its size, so a null list throws there.
     */
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;
    /**
     * Price strings indexed by row position, parallel to resultArrayList.
     */
    ArrayList<String> priceList;
    public CompletedRideAdapter(Context context,ArrayList<RideSummary_CartList_Response.Result> resultArrayList,ArrayList<String> priceList){
        this.context=context;
        this.resultArrayList=resultArrayList;
        this.priceList=priceList;
    }

    @Override
    public CompletedRideAdapter.MyViewHolder onCreateViewHolder(ViewGroup v, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.ride_summary_item, v, false);
        CompletedRideAdapter.MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        try{
            holder.ride_id.setText(resultArrayList.get(position).getOrder_refno());
            // An empty sub_data list throws IndexOutOfBoundsException here. The catch below prints
            // it, and the row keeps only the ride id set above.
            holder.name.setText(resultArrayList.get(position).getSub_data().get(0).getFirst_name()+" "+resultArrayList.get(position).getSub_data().get(0).getLast_name());
            holder.repeat.setVisibility(View.GONE);
            holder.location.setText(resultArrayList.get(position).getSub_data().get(0).getPickup_address());
            // The start date is split on "-". The third part is shown as the day and the second is
            // parsed as a month number, so parts [y, "04", "15"] give "15 " followed by
            // Global_Utils.getMonth(4). Fewer than three parts, or a non-numeric month part,
            // throws into the catch.
            String[] ss = resultArrayList.get(position).getSub_data().get(0).getStart_date().split("-");
            System.out.println("date----  time----    "+ss[2]+" "+ Global_Utils.getMonth(Integer.parseInt(ss[1]))+"    //   "+Global_Utils.getformat(resultArrayList.get(position).getSub_data().get(0).getPickup_time()));
            holder.date.setText(ss[2]+" "+Global_Utils.getMonth(Integer.parseInt(ss[1])));
            holder.time.setText(Global_Utils.getformat(resultArrayList.get(position).getSub_data().get(0).getPickup_time()));
            // This is the default price text in "<price> Rs." form. Each status branch below
            // rewrites it as "Rs. <price>", so it survives only when the status is neither
            // "cancelled" nor "completed".
            holder.price.setText(priceList.get(position)+" Rs.");
            holder.d_address.setText(resultArrayList.get(position).getSub_data().get(0).getDropoff_address());

            System.out.println("invoice and status---   "+resultArrayList.get(position).getSub_data().get(0).getStatus()+"  ..   "+resultArrayList.get(position).getSub_data().get(0).getInvoice_status());
            // The four branches cover "cancelled" or "completed" combined with an invoice_status
            // of zero or non-zero. The status is trimmed, but the comparison is case-sensitive.
            // Cancelled with no invoice shows "Rs. 0" under "Approx amount" rather than the listed
            // price.
            if (resultArrayList.get(position).getSub_data().get(0).getStatus().trim().equals("cancelled") && resultArrayList.get(position).getSub_data().get(0).getInvoice_status()==0){
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("Cancelled");
                holder.price_text.setText("Approx amount");
                holder.price.setText("Rs. "+0);
                holder.status.setTextColor(Color.parseColor("#F72828"));

            }else if (resultArrayList.get(position).getSub_data().get(0).getStatus().trim().equals("completed") && resultArrayList.get(position).getSub_data().get(0).getInvoice_status()!=0){
                holder.status.setVisibility(View.VISIBLE);
                holder.price_text.setText("Amount");


                holder.status.setText("Completed");
                holder.price.setText("Rs. "+priceList.get(position));
                holder.status.setTextColor(Color.parseColor("#4fbc4b"));
            }
            else if (resultArrayList.get(position).getSub_data().get(0).getStatus().trim().equals("completed") && resultArrayList.get(position).getSub_data().get(0).getInvoice_status()==0){
                holder.price_text.setText("Approx amount");
                holder.price.setText("Rs. "+priceList.get(position));
                holder.status.setVisibility(View.GONE);
            }
            else if (resultArrayList.get(position).getSub_data().get(0).getStatus().trim().equals("cancelled") && resultArrayList.get(position).getSub_data().get(0).getInvoice_status()!=0){
                holder.price_text.setText("Amount");
                holder.price.setText("Rs. "+priceList.get(position));
                holder.status.setVisibility(View.GONE);
            }


            // Ride types "1", "2" and "3" each select a drawable. Any other value leaves the image
            // view as it was.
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
        TextView name,location,time,price,date,ride_id,d_address,price_text,status,repeat;
        LinearLayout address;
        CircleImageView ride_image;
        /**
         * Each row view is looked up once per inflated layout, so binding does not search again.
         * The repeat view is looked up only so that binding can hide it.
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
            status= itemView.findViewById(R.id.status);
            repeat= itemView.findViewById(R.id.repeat);


        }
    }
}
