/*
 * Shows each cart ride as a list row with the rider's name, pickup and return schedule, addresses
 * and fare, and lets the user edit or remove that ride. onBindViewHolder reads only the first
 * sub_data entry of each result and turns its yyyy-MM-dd dates and HH:mm:ss times into text
 * through getMonth and getformat, and under the last row it shows a total summed from priceList.
 * Editing starts EditCartRide with the whole list and the row's position. Removing a ride goes
 * through one shared confirmation dialog into deleteCartItem, which calls the deleteCartRide
 * endpoint and, on success, drops the row and then either finishes the host activity or asks Cart
 * to reload its list. The context passed in must therefore be an Activity, and a Cart whenever
 * rows remain after a delete.
 */
package bralanor.com.cabuscopy.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.activity.Cart;
import bralanor.com.cabuscopy.activity.EditCartRide;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.getter_setter.Withdraw_response;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * getItemCount follows resultArrayList alone; priceList is a separate list of fare strings that is
 * read only to build the total shown under the last row.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder>
{

    /**
     * Used for dialogs, toasts and starting EditCartRide, and cast to Activity or Cart after a
     * successful delete.
     */
    Context context;
    /**
     * Created in the constructor and reused for every delete request, so only one progress dialog
     * exists per adapter.
     */
    ProgressDialog progressDialog;
    /**
     * Held as given rather than copied, so the removal in deleteCartItem changes the same list
     * object the caller passed in.
     */
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;
    ArrayList<String> priceList;
    /**
     * Overwritten by every bind, so it holds the position of the most recent bind rather than of
     * any particular row; the click listeners look up data through the captured position parameter
     * instead.
     */
    int pos;
    /**
     * Built once and shared by all rows: the first shows a server message with one button, the
     * second is the yes/no removal prompt.
     */
    Dialog already_registered_popup,already_registered_popup1;
    /**
     * Reassigned from whichever popup is being shown, so these always point at views of the dialog
     * opened last.
     */
    TextView ok;
    TextView msg;
    TextView option1,option2;
    Dialog dialog;
    /**
     * Recomputed from scratch each time the last row is bound, so its value between binds has no
     * meaning of its own.
     */
    double totalPrice = 0.0;
    SharedPref sharedPref;

    /**
     * All dialogs are built here, once per adapter, so that rows share them instead of creating
     * one per click.
     */
    public CartAdapter(Context context,ArrayList<RideSummary_CartList_Response.Result>  resultArrayList,ArrayList<String> priceList)
    {
        this.context = context;
        this.resultArrayList = resultArrayList;
        this.priceList = priceList;
        progressDialog = new ProgressDialog(context);
        already_registered_popup = new Dialog(context);
        already_registered_popup1 = new Dialog(context);
        // Not cancelable, so back or an outside touch will not close the popups; only their own
        // buttons do.
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        already_registered_popup1.setCancelable(false);
        already_registered_popup1.setContentView(R.layout.confirmation_dialog);
        sharedPref = new SharedPref(context);
        totalPrice = 0.0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type)
    {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_list_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
     try
     {
         pos = position;
         // Only the first sub_data entry is read. An empty sub_data list, or any other exception
         // in this method, is caught at the end and leaves the rest of the row with whatever a
         // recycled holder showed before.
         holder.name.setText(resultArrayList.get(pos).getSub_data().get(0).getFirst_name() + " " + resultArrayList.get(pos).getSub_data().get(0).getLast_name());



         System.out.println("Check cart info---   " + resultArrayList.get(pos).getSub_data().get(0).getStart_date() + " //  " + sharedPref.getStringData(Global_Utils.user_id) + "   " + resultArrayList.get(pos).getSub_data().get(0).getEnd_date() + "   ,,   " + resultArrayList.get(pos).getSub_data().get(0).getWay_type());


         // dates arrive as yyyy-MM-dd
         String sStrings[] = resultArrayList.get(pos).getSub_data().get(0).getStart_date().split("-");

         // Ride type codes 1, 2 and 3 pick the row icon; any other code leaves the image a
         // recycled holder already had.
         if (resultArrayList.get(pos).getSub_data().get(0).getRide_type().equals("1"))
         {
             holder.ride_image.setImageResource(R.drawable.rr_image);
         }
         else  if (resultArrayList.get(pos).getSub_data().get(0).getRide_type().equals("2"))
         {
             holder.ride_image.setImageResource(R.drawable.gr_image);
         }
         else  if (resultArrayList.get(pos).getSub_data().get(0).getRide_type().equals("3"))
         {
             holder.ride_image.setImageResource(R.drawable.pr_image);
         }


         // The schedule text depends on ride type, way type (1 or 2) and whether the end date is
         // the zero placeholder; only type 1 adds "Onwards" to the pickup line.
         if (resultArrayList.get(pos).getSub_data().get(0).getRide_type().equals("1"))
         {

              // sStrings[2] is the day text as sent, leading zero kept, and sStrings[1] is parsed
              // to pick the month name: a month part of "03" parses to 3, and getMonth(3) gives
              // "March" in an English locale.
              holder.pickup_sch.setText("PickUp Scheduled: " + Global_Utils.getformat(resultArrayList.get(pos).getSub_data().get(0).getPickup_time()) + " on " + sStrings[2] + " " + getMonth(Integer.parseInt(sStrings[1])) + " Onwards");

              // Type 1 with way type 2 and a real end date shows both the return time and the
              // return day and month.
              if (!resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00") && resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("2"))
              {
                  String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");

                  System.out.println("Ride Approx amount   " + resultArrayList.get(pos).getSub_data().get(0).getFinal_amount() + "  ,  " + resultArrayList.get(pos).getSub_data().get(0).getStart_date() + "   " + sStrings[2] + "    " + sStrings[1]  + "  //   " + resultArrayList.get(pos).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(returnS[1]));

                  // The return time goes through this class's getformat, while the pickup time
                  // goes through Global_Utils.getformat.
                  holder.return_sch.setText("Return Scheduled: " + getformat(resultArrayList.get(pos).getSub_data().get(0).getReturnpickup_time()) + " on " + returnS[2] + " " + getMonth(Integer.parseInt(returnS[1])) + " Onwards");
                  holder.return_sch.setVisibility(View.VISIBLE);
              }
              else if (resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00") && resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("2"))
              {
                  // The month part here is "00", so getMonth is not called on it; getMonth(0)
                  // would index -1 and throw. The text carries only the return time.
                  String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");

                  System.out.println("Ride Approx amount   " + resultArrayList.get(pos).getSub_data().get(0).getFinal_amount() + "  ,  " + resultArrayList.get(pos).getSub_data().get(0).getStart_date() + "   " + sStrings[2] + "    " + sStrings[1]  + "  //   " + resultArrayList.get(pos).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(returnS[1]));

                  holder.return_sch.setText("Return Scheduled: " + getformat(resultArrayList.get(pos).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                  holder.return_sch.setVisibility(View.VISIBLE);
              }
              else if (!resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00") && resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("1"))
              {
                  String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");

                  System.out.println("Ride Approx amount   " + resultArrayList.get(pos).getSub_data().get(0).getFinal_amount() + "  ,  " + resultArrayList.get(pos).getSub_data().get(0).getStart_date() + "   " + sStrings[2] + "    " + sStrings[1]  + "  //   " + resultArrayList.get(pos).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(returnS[1]));

                  // Way type 1 with a real end date shows the return day and month but no return
                  // time.
                  holder.return_sch.setText("Return Scheduled: on " + returnS[2] + " " + getMonth(Integer.parseInt(returnS[1])) + " Onwards");
                  holder.return_sch.setVisibility(View.VISIBLE);
              }
              else if (resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00") && resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("1"))
              {
                  String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");

                  System.out.println("Ride Approx amount   " + resultArrayList.get(pos).getSub_data().get(0).getFinal_amount() + "  ,  " + resultArrayList.get(pos).getSub_data().get(0).getStart_date() + "   " + sStrings[2] + "    " + sStrings[1]  + "  //   " + resultArrayList.get(pos).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(returnS[1]));

                  // Way type 1 with no end date hides the return line entirely.
                  holder.return_sch.setVisibility(View.GONE);
              }
              else
              {
                  // Reached for type 1 rides whose way type is neither 1 nor 2, which still show a
                  // return time.
                  String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");

                  System.out.println("Ride Approx amount   " + resultArrayList.get(pos).getSub_data().get(0).getFinal_amount() + "  ,  " + resultArrayList.get(pos).getSub_data().get(0).getStart_date() + "   " + sStrings[2] + "    " + sStrings[1]  + "  //   " + resultArrayList.get(pos).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(returnS[1]));

                  holder.return_sch.setText("Return Scheduled: " + getformat(resultArrayList.get(pos).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                  holder.return_sch.setVisibility(View.VISIBLE);
              }
         }
         else if (resultArrayList.get(pos).getSub_data().get(0).getRide_type().equals("3"))
         {
             // Types 2 and 3 show the pickup line without "Onwards".
             holder.pickup_sch.setText("PickUp Scheduled: " + Global_Utils.getformat(resultArrayList.get(pos).getSub_data().get(0).getPickup_time()) + " on " + sStrings[2] + " " + getMonth(Integer.parseInt(sStrings[1])));


             // For ride type 3, any way type other than 1 or 2 matches no branch, and return_sch
             // keeps its earlier text and visibility.
             if (resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("2") && resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00"))
             {
                 String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");

                 System.out.println("Ride Approx amount   " + resultArrayList.get(pos).getSub_data().get(0).getFinal_amount() + "  ,  " + resultArrayList.get(pos).getSub_data().get(0).getStart_date() + "   " + sStrings[2] + "    " + sStrings[1]  + "  //   " + resultArrayList.get(pos).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(returnS[1]));


                 holder.return_sch.setText("Return Scheduled: " + getformat(resultArrayList.get(pos).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                 holder.return_sch.setVisibility(View.VISIBLE);
             }
             else if (resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("2") && !resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00"))
             {
                 String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");

                 System.out.println("Ride Approx amount   " + resultArrayList.get(pos).getSub_data().get(0).getFinal_amount() + "  ,  " + resultArrayList.get(pos).getSub_data().get(0).getStart_date() + "   " + sStrings[2] + "    " + sStrings[1]  + "  //   " + resultArrayList.get(pos).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(returnS[1]));


                 holder.return_sch.setText("Return Scheduled: " + getformat(resultArrayList.get(pos).getSub_data().get(0).getReturnpickup_time()) + " on " + returnS[2] + " " + getMonth(Integer.parseInt(returnS[1])) + " Onwards");
                 holder.return_sch.setVisibility(View.VISIBLE);
             }
             else if (resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("1") && resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00"))
             {
                 String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");

                 System.out.println("Ride Approx amount   " + resultArrayList.get(pos).getSub_data().get(0).getFinal_amount() + "  ,  " + resultArrayList.get(pos).getSub_data().get(0).getStart_date() + "   " + sStrings[2] + "    " + sStrings[1]  + "  //   " + resultArrayList.get(pos).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(returnS[1]));


                 // The text is set but the line is hidden, so a one-way type 3 ride with no end
                 // date shows no return line.
                 holder.return_sch.setText("Return Scheduled: " + getformat(resultArrayList.get(pos).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                 holder.return_sch.setVisibility(View.GONE);
             }
             else if (resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("1") && !resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00"))
             {
                 String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");

                 System.out.println("Ride Approx amount   " + resultArrayList.get(pos).getSub_data().get(0).getFinal_amount() + "  ,  " + resultArrayList.get(pos).getSub_data().get(0).getStart_date() + "   " + sStrings[2] + "    " + sStrings[1]  + "  //   " + resultArrayList.get(pos).getSub_data().get(0).getEnd_date() + "  ...   " + Integer.parseInt(returnS[1]));


                 holder.return_sch.setText("Return Scheduled: " + getformat(resultArrayList.get(pos).getSub_data().get(0).getReturnpickup_time()) + " on " + returnS[2] + " " + getMonth(Integer.parseInt(returnS[1])) + " Onwards");
                 // Way type 1 with a real end date is still shown for type 3, unlike type 2, which
                 // hides it.
                 holder.return_sch.setVisibility(View.VISIBLE);
             }
         }
         else if (resultArrayList.get(pos).getSub_data().get(0).getRide_type().equals("2"))
         {
             // For ride type 2, only way type 2 ends with a visible return line.
             holder.pickup_sch.setText("PickUp Scheduled: " + Global_Utils.getformat(resultArrayList.get(pos).getSub_data().get(0).getPickup_time()) + " on " + sStrings[2] + " " + getMonth(Integer.parseInt(sStrings[1])));

             // Each of the four way-type and end-date pairs is handled here.
             if (!resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00") && resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("1"))
             {
                 String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");


                 // The text is filled in, but the line is hidden just below.
                 holder.return_sch.setText("Return Scheduled: " + getformat(resultArrayList.get(pos).getSub_data().get(0).getReturnpickup_time()) + " on " + returnS[2] + " " + getMonth(Integer.parseInt(returnS[1])) + " Onwards");
                 holder.return_sch.setVisibility(View.GONE);
             }
             else if (resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00") && resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("2"))
             {
                 String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");


                 holder.return_sch.setText("Return Scheduled: " + getformat(resultArrayList.get(pos).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                 holder.return_sch.setVisibility(View.VISIBLE);
             }
             else if (resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00") && resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("1"))
             {
                 String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");



                 holder.return_sch.setText("Return Scheduled: " + getformat(resultArrayList.get(pos).getSub_data().get(0).getReturnpickup_time()) + " Onwards");
                 holder.return_sch.setVisibility(View.GONE);
             }
             else if (!resultArrayList.get(pos).getSub_data().get(0).getEnd_date().equals("0000-00-00") && resultArrayList.get(pos).getSub_data().get(0).getWay_type().equals("2"))
             {
                 String returnS[] = resultArrayList.get(pos).getSub_data().get(0).getEnd_date().split("-");

                 holder.return_sch.setText("Return Scheduled: " + getformat(resultArrayList.get(pos).getSub_data().get(0).getReturnpickup_time()) + " on " + returnS[2] + " " + getMonth(Integer.parseInt(returnS[1])) + " Onwards");
                 holder.return_sch.setVisibility(View.VISIBLE);
             }
         }


         System.out.println("Cart list data---   " + resultArrayList.get(pos).getSub_data().get(0).getPickup_address());

         // A final amount that is not a number throws NumberFormatException. Because that is
         // caught at the end, the addresses, listeners and total for this row are then skipped.
         holder.estimate.setText("Ride Approx amount " + Global_Utils.roundTwoDecimals(Double.parseDouble(resultArrayList.get(pos).getSub_data().get(0).getFinal_amount())) + " Rs.");


         System.out.println("Pickup time in cart----   " + getformat(resultArrayList.get(pos).getSub_data().get(0).getPickup_time()) + "   ..." + "   " + resultArrayList.get(pos).getSub_data().get(0).getPickup_time());

         // Pickup and drop-off addresses are shown as sent, without formatting.
         holder.address.setText(resultArrayList.get(pos).getSub_data().get(0).getPickup_address());

         holder.d_address.setText(resultArrayList.get(pos).getSub_data().get(0).getDropoff_address());

        // A new listener is set on each bind, so it always captures the position this row was last
        // bound with.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {


                // Logs the shared pos next to the captured position; the two can differ once other
                // rows have been bound since.
                System.out.println("Get ride type---    " + resultArrayList.get(pos).getSub_data().get(0).getRide_type() + "   " + position + "   " + pos);

                String source_ride  = "";

                // source_ride copies ride codes 1 to 3 as they are; any other code sends an empty
                // string.
                if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("1"))
                {
                    source_ride = "1";
                }
                else if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("2"))
                {
                    source_ride = "2";
                }
                else if (resultArrayList.get(position).getSub_data().get(0).getRide_type().equals("3"))
                {
                    source_ride = "3";
                }

                                                        Intent intent = new Intent(context,EditCartRide.class);
                                                        intent.putExtra("source_ride",source_ride);
                                                        // The whole list is passed, and the position as a
                                                        // string, so the receiving screen picks the item out
                                                        // of the list itself.
                                                        intent.putExtra("data", resultArrayList);
                                                        intent.putExtra("position",String.valueOf(position));
                                                        context.startActivity(intent);
            }
        });




        // The removal prompt is the shared already_registered_popup1, so its view lookups and
        // button listeners are redone on every tap.
        holder.close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // These lookups go into the shared fields, which point at the confirmation dialog
                // until a server message popup reassigns ok and msg.
                ok = already_registered_popup1.findViewById(R.id.ok);
                msg = already_registered_popup1.findViewById(R.id.msg);
                option1 = already_registered_popup1.findViewById(R.id.option1);
                option2 = already_registered_popup1.findViewById(R.id.option2);

                option1.setText("Yes");
                option2.setText("No");
                msg.setText("Are you sure you want to remove this ride?");

                already_registered_popup1.show();


                // Replacing the listener on every open ties "Yes" to the row whose close icon was
                // tapped last.
                option1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // The dialog is hidden right away, while the delete request goes on in the
                        // background under the progress dialog.
                        deleteCartItem(resultArrayList.get(position).getOrder_refno(), position);
                        already_registered_popup1.hide();
                    }
                });

                option2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        already_registered_popup1.hide();
                    }
                });
            }
        });


        System.out.println("jbhbhbhbhbhhhhhh----   " + pos + "   ...   " + resultArrayList.size() + "    " + priceList.size());

        // the running total is shown only under the last item
        if (pos == resultArrayList.size() - 1 && resultArrayList.size() > 1)
        {
            // Reset before summing so that binding the last row again does not add the prices a
            // second time; for priceList ["120.5", "80"] the total becomes 200.5.
            totalPrice = 0.0;
            for (int i=0;i<priceList.size();i++)
            {
                totalPrice = totalPrice + Double.parseDouble(priceList.get(i));
            }

            // Shown only when the last row is bound and the list has more than one ride; a
            // single-ride cart shows no total line.
            holder.estimate_total.setText("Total Ride Approx amount " + Global_Utils.roundTwoDecimals(totalPrice) +  "Rs.");

            holder.line.setVisibility(View.VISIBLE);
            holder.estimate_total.setVisibility(View.VISIBLE);
        }
        else
        {
            // Hidden explicitly, because a recycled holder may have shown the total when it was
            // last bound.
            holder.line.setVisibility(View.GONE);
            holder.estimate_total.setVisibility(View.GONE);
        }
     }
     catch (Exception e)
     {
         e.printStackTrace();
     }

    }


    @Override
    public int getItemCount()
    {
        return resultArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        TextView name,pickup_sch,address,estimate,estimate_total,return_sch,d_address;
        View line;
        CircleImageView ride_image;
        ImageView close,edit;


        public MyViewHolder(View view)
        {
            super(view);

            name = view.findViewById(R.id.name);
            pickup_sch = view.findViewById(R.id.pickup_sch);
            return_sch = view.findViewById(R.id.return_sch);
            address = view.findViewById(R.id.address);
            // The ids are crossed: estimate is bound to R.id.estimate_a, and estimate_total to
            // R.id.estimate.
            estimate = view.findViewById(R.id.estimate_a);
            estimate_total = view.findViewById(R.id.estimate);
            line = view.findViewById(R.id.line);
            close =  view.findViewById(R.id.close);
            edit =  view.findViewById(R.id.edit);
            d_address =  view.findViewById(R.id.d_address);
            ride_image =  view.findViewById(R.id.ride_image);
        }
    }


    /**
     * Converts a 24-hour time with seconds to a 12-hour lowercase form; "14:05:00" gives "2:05pm"
     * in an English locale.
     */
    public String getformat(String timeIn)
    {
        String strDate;

        try
        {
            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            final Date dateObj = sdf.parse(timeIn);
            // The AM/PM marker comes from the default locale; toLowerCase turns "PM" into "pm".
            strDate = new SimpleDateFormat("h:mma").format(dateObj).toLowerCase();
            return strDate;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // If the time cannot be parsed, the result is an empty string, and the caller's text then
        // has nothing where the time would be.
        return "";
    }

    /**
     * Takes a month number from 1 to 12 and returns its name in the default locale; 1 gives
     * "January", and 0 gives index -1, which throws ArrayIndexOutOfBoundsException.
     */
    public String getMonth(int month)
    {
        return new DateFormatSymbols().getMonths()[month-1];
    }


    /**
     * Sends the delete for one order reference and, on success, removes the item at posItem.
     * posItem is the adapter position captured when the confirmation was opened.
     */
    private void deleteCartItem(String orderrefno, final int posItem)
    {
        try
        {

            // The dialog is made once and reused before every delete request.
            if (progressDialog == null)
            {
                progressDialog = new ProgressDialog(context);
            }

            // The progress dialog stays up until one of the response branches or onFailure
            // dismisses it.
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            // A new service instance is created from ApiClient's client on each delete.
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            System.out.println("deleteCartRide-------->   " + orderrefno);

            // enqueue runs the request in the background; Retrofit on Android delivers these
            // callbacks on the main thread, so the views and dialogs can be touched here.
            apiInterface.deleteCartRide(orderrefno).enqueue(new Callback<java.util.ArrayList<Withdraw_response>>()
            {
                @Override
                public void onResponse(Call<java.util.ArrayList<Withdraw_response>> call, Response<java.util.ArrayList<Withdraw_response>> response)
                {
                   try
                   {

                       // If the body is null or empty, this line throws. The catch below then only
                       // dismisses the progress dialog, and the list is left unchanged.
                       System.out.println("Response is--- deleteCartRide " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());

                       // The error code "0" in the first response element marks success; any other
                       // code falls through to the message handling below.
                       if (response.body().get(0).getError().equals("0"))
                       {
                           // The item is removed before notifying, so the count RecyclerView reads
                           // afterwards is already one smaller.
                           resultArrayList.remove(posItem);
                           notifyItemRemoved(posItem);
                           // Rebinding from posItem onward refreshes the positions that later rows
                           // captured in their listeners, and moves the total line onto the new
                           // last row.
                           notifyItemRangeChanged(posItem, resultArrayList.size());
                           // The server's success message is shown in a dialog whether or not the
                           // list became empty.
                           Global_Utils.showAlertdialog(context,response.body().get(0).getMsg());
                           progressDialog.dismiss();
                           // With no rides left, the confirmation popup is dismissed and the host
                           // Activity is closed, so the empty cart is never shown.
                           if (resultArrayList.size()==0)
                           {
                               already_registered_popup1.dismiss();
                               ((Activity) context).finish();
                           }
                           else
                           {
                               // The cart's total and minimum balance come from the server again.
                               ((Cart) context).getCartList();
                           }
                       }
                       else
                       {


                           // The message is stripped of HTML before it is compared, so markup
                           // around the not-found text still matches.
                           if (response.body().get(0).getError().equals("1") && Html.fromHtml(response.body().get(0).getMsg()).toString().equals("Ride Cart id Not found.."))
                           {
                               // Only the not-found case uses the non-cancelable message popup; it
                               // is shown first and then filled with the message.
                               already_registered_popup.show();
                               ok = already_registered_popup.findViewById(R.id.ok);
                               msg = already_registered_popup.findViewById(R.id.message);
                               msg.setText(Html.fromHtml(response.body().get(0).getMsg()));

                               // Hiding keeps the dialog object, so the same popup can be shown
                               // again on a later failure.
                               ok.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view)
                                   {
                                       try {
                                           already_registered_popup.hide();
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               });

                               progressDialog.dismiss();

                           }

                           else
                           {
                               // Any other error shows the message twice, as a toast and as an
                               // alert whose OK button only closes it.
                               Toast.makeText(context,response.body().get(0).getMsg().toString(),Toast.LENGTH_LONG).show();
                               AlertDialog.Builder builder = new AlertDialog.Builder(context);
                               builder.setMessage(response.body().get(0).getMsg().toString());
                               builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                               {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which)
                                   {

                                   }
                               });
                               AlertDialog alert = builder.create();
                               alert.show();
                               progressDialog.dismiss();
                           }
                       }

                   }
                   catch (Exception e)
                   {
                       // Covers a null body, a missing message, and a context that is not a Cart;
                       // the progress dialog is still dismissed in each of these cases.
                       e.printStackTrace();
                       progressDialog.dismiss();
                   }

                }

                // Network or conversion failures leave the list untouched, close the progress
                // dialog and show the throwable's message.
                @Override
                public void onFailure(Call<java.util.ArrayList<Withdraw_response>> call, Throwable t) {

                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(context,t.getMessage(),Toast.LENGTH_LONG).show();
                }
            });


        }
        catch (Exception e)
        {
            // Failures while building or sending the request are only printed here.
            e.printStackTrace();
        }
    }

}
