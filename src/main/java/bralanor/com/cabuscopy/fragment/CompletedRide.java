/*
 * Lists the signed-in user's completed rides. rideSummary asks the ride summary endpoint for
 * status "completed", adds up each ride's sub item amounts into a parallel price list and hands
 * both lists to a CompletedRideAdapter. It runs when the view is created, when the fragment
 * becomes visible while resumed, and on each swipe to refresh, and it reuses the same two lists
 * every time. If the first response element has error "1", the screen switches to the empty-state
 * layout; any other error code shows the server message.
 */
package bralanor.com.cabuscopy.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.adapter.CompletedRideAdapter;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompletedRide extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    RecyclerView ride_list;
    ProgressDialog progressDialog;
    View view;
    SharedPref sharedPref;
    /**
     * Holds the rides from the first element of the latest successful response. The adapter is
     * built over this same list, so it is cleared and refilled in place.
     */
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;
    /**
     * Holds one total per ride, at the same index as resultArrayList. For example, a ride with sub
     * items costing "120.5" and "30" gets "150.5".
     */
    ArrayList<String> priceList;
    CompletedRideAdapter completedRideAdapter;
    Dialog already_registered_popup;
    TextView ok, msg;
    private RelativeLayout ride_not_found;
    TextView message2;
    TextView text;
    TextView add_ride;

    SwipeRefreshLayout mSwipeRefreshLayout;

    public CompletedRide() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain ride_list, message2, text, add_ride, ride_not_found and
        // swipe_container, because each is looked up by id below and used without a null check.
        view=inflater.inflate(R.layout.fragment_completed_ride, container, false);
        ButterKnife.bind(this, view);
        ride_list=view.findViewById(R.id.ride_list);
        progressDialog=new ProgressDialog(getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        ride_list.setLayoutManager(mLayoutManager);
        ride_list.setItemAnimator(new DefaultItemAnimator());
        message2 = view.findViewById(R.id.message2);
        text = view.findViewById(R.id.text);
        add_ride = view.findViewById(R.id.add_ride);
        ride_not_found = view.findViewById(R.id.ride_not_found);
        resultArrayList=new ArrayList<>();
        priceList=new ArrayList<>();
        sharedPref=new SharedPref(getActivity());
        already_registered_popup=new Dialog(getActivity());
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        // The request goes out before mSwipeRefreshLayout is assigned. The response handler still
        // finds it set, because Retrofit delivers callbacks later on the main thread, after
        // onCreateView has returned.
        rideSummary();

        // SwipeRefreshLayout
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Queued on the view, so the refresh indicator is switched off once the layout is attached
        // and the first load shows only the progress dialog.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
                return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            rideSummary();
        }
    }
    /**
     * Shows a progress dialog, then queues a request for the completed rides of the user id stored
     * in SharedPref. The callbacks below fill the list, show the empty state or show the server
     * message, and dismiss the dialog.
     */
    private void rideSummary() {
        try {
            if (progressDialog==null){
                progressDialog=new ProgressDialog(getActivity());
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
            System.out.println("ride summary--->>   "+sharedPref.getStringData(Global_Utils.user_id));
            Call<ArrayList<RideSummary_CartList_Response>> call=apiInterface.rideSummary(sharedPref.getStringData(Global_Utils.user_id),"completed");
            call.enqueue(new Callback<ArrayList<RideSummary_CartList_Response>>() {
                @Override
                public void onResponse(Call<ArrayList<RideSummary_CartList_Response>> call, Response<ArrayList<RideSummary_CartList_Response>> response) {
                    try {
                        // A null body, an empty response array or a null error field makes the
                        // lines below throw. The catch at the end of onResponse prints the
                        // exception and dismisses the dialog, leaving the screen as it was.
                        System.out.println("Response is--- ride summary  "+response.body().get(0).getMsg()+"  ...   "+response.body().get(0).getError());
                        // Only the first element of the response array is read. Its error code
                        // picks the branch: "0" shows the rides, "1" shows the empty state, and
                        // any other value shows the server message.
                        if (response.body().get(0).getError().equals("0")){
                            // Clearing both lists first makes a refresh replace the previous rides
                            // instead of adding to them.
                            resultArrayList.clear();
                            priceList.clear();
                            resultArrayList.addAll(response.body().get(0).getResult());

                            for (int i=0;i<resultArrayList.size();i++){
                                // The total restarts at zero for each ride. A non-numeric
                                // final_amount makes Double.parseDouble throw, which ends this
                                // update in the catch below before any adapter is set.
                                double price = 0;
                                for (int j=0;j<resultArrayList.get(i).getSub_data().size();j++){
                                    price=price+Double.parseDouble(resultArrayList.get(i).getSub_data().get(j).getFinal_amount());
                                    // The total is appended once, after the last sub item. A ride
                                    // with no sub_data gets its entry after this loop.
                                    if (j==(resultArrayList.get(i).getSub_data().size()-1)){
                                        priceList.add(String.valueOf(price));
                                    }
                                }
                                // A ride without sub items still gets an entry, "0.0", which keeps
                                // priceList aligned by index with resultArrayList.
                                if (resultArrayList.get(i).getSub_data().isEmpty()){
                                    priceList.add(String.valueOf(price));
                                }
                                // The adapter is built only after the last ride's total has been
                                // added, so both lists have the same length when it reads them.
                                if (i==(resultArrayList.size()-1)){

                                    completedRideAdapter=new CompletedRideAdapter(getActivity(),resultArrayList,priceList);
                                    ride_list.setAdapter(completedRideAdapter);
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    ride_list.setVisibility(View.VISIBLE);
                                    ride_not_found.setVisibility(View.GONE);
                                    progressDialog.dismiss();
                                }
                            }
                            // An empty result skips the loop above, so the adapter is set here
                            // over empty lists. The visibility of the list and empty-state views
                            // is left unchanged.
                            if (resultArrayList.isEmpty()){
                                completedRideAdapter=new CompletedRideAdapter(getActivity(),resultArrayList,priceList);
                                ride_list.setAdapter(completedRideAdapter);
                                progressDialog.dismiss();
                            }
                        }else if (response.body().get(0).getError().equals("1")){
                            // Error "1" means there are no completed rides. The list is hidden and
                            // the empty-state view shows message2, while text and add_ride are
                            // hidden.
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            ride_list.setVisibility(View.GONE);
                            ride_not_found.setVisibility(View.VISIBLE);
                            text.setVisibility(View.GONE);
                            add_ride.setVisibility(View.GONE);
                            message2.setVisibility(View.VISIBLE);
                            message2.setText("You have not completed any ride yet.");
                            ok=already_registered_popup.findViewById(R.id.ok);
                            msg=already_registered_popup.findViewById(R.id.message);
                            msg.setText("Completed rides are not found.");
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        already_registered_popup.hide();
                                    }catch (Exception e){ e.printStackTrace();}
                                }
                            });
                            progressDialog.dismiss();
                        }else {
                            // Any other error code shows the server's msg twice: as a long toast
                            // and in an AlertDialog whose OK button only closes it.
                            Toast.makeText(getActivity(),response.body().get(0).getMsg().toString(),Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<RideSummary_CartList_Response>> call, Throwable t) {
                    System.out.println("Error in response--->   "+t.getMessage()+",  "+t.toString());
                    // On a network or parsing failure, the dialog is dismissed first. The toast is
                    // skipped when the fragment is no longer attached to an activity.
                    progressDialog.dismiss();
                    if (getActivity()!=null) {
                        Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is turned off as soon as the request is queued, not when it
        // completes; the progress dialog covers the wait instead.
        rideSummary();
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
