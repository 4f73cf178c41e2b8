/*
 * Binds notification results into notification_layout_item rows. The time, created date and
 * message text are copied straight through, and one title value is rewritten. Each row reads the
 * entry at its position, and getItemCount reports the list size.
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

import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.getter_setter.NotificationListResponse;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    Context context;
    Dialog dialog;
    int pos;
    ArrayList<NotificationListResponse.Result> resultArrayList;
    public NotificationAdapter(Context context,ArrayList<NotificationListResponse.Result> resultArrayList){
        this.context=context;
        this.resultArrayList=resultArrayList;
    }

    @Override
    public NotificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup v, int viewType) {
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.notification_layout_item, v, false);
        NotificationAdapter.MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        try{

            // Values are shown exactly as received. No formatting is applied to the time or the
            // date.
            holder.time.setText(resultArrayList.get(position).getTime());
            holder.date.setText(resultArrayList.get(position).getCreated_date());
            holder.message.setText(resultArrayList.get(position).getMessage());
            // A title of "Ride." (after trimming, in any letter case) is shown as "Ride Alert.".
            // Every other title is shown unchanged.
            if (resultArrayList.get(position).getTitle().trim().equalsIgnoreCase("Ride.")){
                holder.title.setText("Ride Alert.");
            }
            else {
                holder.title.setText(resultArrayList.get(position).getTitle());

            }

        }
        catch (Exception e){
            // A null title or a missing entry is printed here, and the fields already set for this
            // row remain.
            e.printStackTrace();

        }
    }

    @Override
    public int getItemCount() {
        return resultArrayList.size();
    }
    /**
     * Holds the four text views, found once for each inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView time,message,date,title;
        public MyViewHolder(View itemView) {
            super(itemView);
            time= itemView.findViewById(R.id.time);
            message= itemView.findViewById(R.id.message);
            date= itemView.findViewById(R.id.date);
            title= itemView.findViewById(R.id.title);
        }
    }
}
