/*
 * Lists wallet transactions in payment_history_item rows, showing the transaction id, the date and
 * the net amount. All three are coloured by whether the entry's type is credit. Rows whose
 * particular is "Booked Ride" show an arrow and open PaymentHistoryDetails when tapped, passing
 * the whole list and the row index. Other rows hide the arrow and drop any click listener, so a
 * recycled view does not keep the listener from an earlier row.
 */
package bralanor.com.cabuscopy.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.activity.PaymentHistoryDetails;
import bralanor.com.cabuscopy.getter_setter.WalletSummaryResponse;

import java.util.ArrayList;

public class PaymentHstoryAdapter extends RecyclerView.Adapter<PaymentHstoryAdapter.MyViewHolder> {
Context context;
Dialog dialog;
int pos;
ArrayList<WalletSummaryResponse.Result> walletSummaryResponses;
    public PaymentHstoryAdapter(Context context,ArrayList<WalletSummaryResponse.Result> walletSummaryResponses){
        this.context=context;
        this.walletSummaryResponses=walletSummaryResponses;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup v, int viewType) {
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.payment_history_item, v, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        try{
            // This only logs the wallet id and type for each bound row.
            System.out.println("wallet id---   "+walletSummaryResponses.get(position).getWallet_id()+"  //   "+walletSummaryResponses.get(position).getType() );
            holder.id.setText(walletSummaryResponses.get(position).getTransaction_id());
            // The first ten characters of date_time are split on "-" and rejoined in reverse
            // order, so parts A-B-C become C-B-A. A value shorter than ten characters throws
            // StringIndexOutOfBoundsException into the catch.
            String[] ss = walletSummaryResponses.get(position).getDate_time().substring(0,10).split("-");
            holder.date.setText(ss[2]+"-"+ss[1]+"-"+ss[0]);
            holder.price.setText("Rs. "+walletSummaryResponses.get(position).getNet_amount());
            // Only the exact type "cr" uses the first colour. Every other type value uses the
            // second colour.
            if (walletSummaryResponses.get(position).getType().equals("cr")){

                holder.id.setTextColor(Color.parseColor("#4fbc4b"));
                holder.date.setTextColor(Color.parseColor("#4fbc4b"));
                holder.price.setTextColor(Color.parseColor("#4fbc4b"));

            }
            else {
                holder.id.setTextColor(Color.parseColor("#f76969"));
                holder.date.setTextColor(Color.parseColor("#f76969"));
                holder.price.setTextColor(Color.parseColor("#f76969"));


            }
            // This is an exact, case-sensitive match on the particular text. A null particular
            // throws into the catch.
            if (walletSummaryResponses.get(position).getParticular().equals("Booked Ride")){
                holder.right.setVisibility(View.VISIBLE);
                // The listener captures the position passed to this bind call, not a value read at
                // click time.
                holder.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PaymentHistoryDetails.class);
                        // The whole list goes into the intent, not one entry. The position is sent
                        // as a String under "position", so the receiving screen must parse it to
                        // select the item.
                        intent.putExtra("data", walletSummaryResponses);
                        intent.putExtra("position", String.valueOf(position));
                        context.startActivity(intent);
                    }
                });

            }
            else {
                // INVISIBLE keeps the arrow's space in the layout, which GONE would not.
                holder.right.setVisibility(View.INVISIBLE);
                // The listener is cleared explicitly because a recycled row may still carry the
                // booked-ride listener.
                holder.ll.setOnClickListener(null);
            }


        }catch (Exception e){
            e.printStackTrace();

        }
    }

    @Override
    public int getItemCount() {
        return walletSummaryResponses.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView address1,reject,verify;
        LinearLayout heading;
        public TextView id,date,price;
        ImageView right;
        LinearLayout ll;

        /**
         * Looks up the header, the three text views, the arrow and the clickable row container
         * once for each inflated row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            heading=itemView.findViewById(R.id.heading);
            id=itemView.findViewById(R.id.id);
            date=itemView.findViewById(R.id.date);
            price=itemView.findViewById(R.id.price);
            right=itemView.findViewById(R.id.right);
            ll= itemView.findViewById(R.id.ll);





        }
    }
}
