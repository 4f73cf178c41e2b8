/*
 * Shows the signed-in user's ride cart and lets them check it out against their wallet. On each
 * resume it fetches the cart for the user id stored in SharedPref, sums each ride's sub-item final
 * amounts into a per-ride price list and a grand total, and hands both lists to CartAdapter. A
 * successful load with at least one ride starts a minimum-balance request, and that request's
 * success starts a remaining-balance request. The fields checkOutAmount and remaining_bal, filled
 * by those two callbacks, decide at the checkout tap whether the server checks the cart out or the
 * user is sent to MyWallet with the amount. A local broadcast refreshes the notification badge,
 * and the click handler routes to the wallet, ride entry, home, notifications or back.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.adapter.CartAdapter;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.CartMiniBalanceResponse;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.getter_setter.Totaluserbalance_Response;
import bralanor.com.cabuscopy.getter_setter.UserBalanceResponse;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Cart extends AppCompatActivity implements View.OnClickListener {

    /**
     * Indices follow the id order in the annotation: 0 estimate, 1 not_found, 2 add_money, 3
     * add_more_rides, 4 check_out, 5 min_balance, 6 add_ride, 7 notify_count. The code reaches
     * each view only by get(n), so reordering these ids silently changes which view each call
     * touches.
     */
    @BindViews({R.id.estimate, R.id.not_found, R.id.add_money, R.id.add_more_rides, R.id.check_out, R.id.min_balance,
            R.id.add_ride, R.id.notify_count})
    List<TextView> textViewList;

    /**
     * Indices are 0 cart_layout, 1 notification_layout, 2 layout1, 3 layout2. Layouts 2 and 3 are
     * shown or hidden together with the minimum-balance text, and hidden in the empty-cart state.
     */
    @BindViews({R.id.cart_layout, R.id.notification_layout
            , R.id.layout1, R.id.layout2})
    List<LinearLayout> linearLayouts;


    /**
     * Single-element list; get(0) is the not-found panel, made visible when the cart is empty, the
     * server reports an error or the response cannot be read.
     */
    @BindViews(R.id.ride_not_found)
    List<RelativeLayout> relativeLayouts;

    @BindViews(R.id.line)
    List<View> viewList;

    @BindViews(R.id.back)
    List<ImageView> imageViewList;

    RecyclerView cartList;
    ProgressDialog progressDialog;
    SharedPref sharedPref;
    /**
     * Cleared and refilled on each successful load. After a load, priceList index i holds the
     * summed price of ride i in resultArrayList, and both lists are passed together to
     * CartAdapter.
     */
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;
    ArrayList<String> priceList;
    CartAdapter cartListAdapter;
    /**
     * Shown when the server answers with error "1" and the message "Invalid User Id". It is not
     * cancelable, so the back key and outside touches leave it up and only its ok button hides it.
     */
    Dialog already_registered_popup;
    TextView ok, msg;
    /**
     * Built once and reused. getCartMiniBalance looks up its message and button views, and the
     * checkout tap hides it before deciding where to go.
     */
    Dialog cart_not_found;
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Sum of every ride's final amounts from the latest successful cart load. It is reset to zero
     * at the start of each load so repeated resumes do not add onto an old sum.
     */
    double total = 0.00d;
    /**
     * Filled only by totalUserBalance. Until that response arrives it keeps its previous value,
     * 0.00 on first load, so a checkout tap before then compares against that value.
     */
    double remaining_bal = 0.00d;
    /**
     * Holds the minimum balance rounded up to a whole number, for example "150". It stays empty
     * until getCartMiniBalance succeeds, and it is sent to MyWallet as the "ca" extra.
     */
    String checkOutAmount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must run before any access to textViewList, linearLayouts or the other bound lists
        // below; until binding they are null.
        ButterKnife.bind(this);
        // The list view is not in the bound id arrays, so it is looked up directly and given a
        // vertical linear layout with divider lines.
        cartList = findViewById(R.id.cartList);
        progressDialog = new ProgressDialog(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Cart.this);
        cartList.setLayoutManager(linearLayoutManager);
        cartList.setItemAnimator(new DefaultItemAnimator());
        cartList.addItemDecoration(new DividerItemDecoration(Cart.this, DividerItemDecoration.VERTICAL));
        resultArrayList = new ArrayList<>();
        priceList = new ArrayList<>();
        sharedPref = new SharedPref(this);

        // Both dialogs are created once here and reused by the network callbacks.
        // setCancelable(false) means only code or the dialog's own buttons close them.
        already_registered_popup = new Dialog(this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        cart_not_found = new Dialog(this);
        cart_not_found.setCancelable(false);
        cart_not_found.setContentView(R.layout.cart_alert_popup);
        // Makes the cart alert span the full screen width while its height follows its content.
        cart_not_found.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.WRAP_CONTENT);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);


        // Only add_money, add_ride, back, cart_layout and notification_layout are routed to
        // onClick. add_more_rides and check_out get their own listeners once the minimum-balance
        // request succeeds.
        textViewList.get(2).setOnClickListener(this);
        textViewList.get(6).setOnClickListener(this);
        imageViewList.get(0).setOnClickListener(this);
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);

        // Registered for the activity's whole life and unregistered in onDestroy. Each broadcast
        // with this action updates the notification badge.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
    }

    /**
     * Shows the progress dialog, requests the cart for the stored user id, and on error "0"
     * rebuilds the lists, the total and the adapter. Any other error code switches to the
     * empty-cart state. It is called from onResume, so returning to this screen fetches the cart
     * again.
     */
    public void getCartList() {
        try {
            // Reuses the dialog made in onCreate, so every later dismiss call in any callback acts
            // on this same instance.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(Cart.this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The user id is read from SharedPref under the key Global_Utils.user_id. The other
            // requests in this class send the same value.
            Call<ArrayList<RideSummary_CartList_Response>> cartListCall = apiInterface.cartList(sharedPref.getStringData(Global_Utils.user_id));
            cartListCall.enqueue(new Callback<ArrayList<RideSummary_CartList_Response>>() {
                @Override
                public void onResponse(Call<ArrayList<RideSummary_CartList_Response>> call, Response<ArrayList<RideSummary_CartList_Response>> response) {
                    // A null body or an empty list throws before the error check. The catch below
                    // then dismisses the progress dialog, stops the shimmer and shows the
                    // not-found layout.
                    try {
                        System.out.println("Response is--- cartList  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                        // Only the first element of the response list is read. The error code
                        // arrives as a string, and "0" means success.
                        if (response.body().get(0).getError().equals("0")) {
                            // Clearing both lists before refilling keeps rides and prices from
                            // piling up across repeated resumes.
                            resultArrayList.clear();
                            priceList.clear();
                            resultArrayList.addAll(response.body().get(0).getResult());
                            if (cartListAdapter != null) {
                                cartListAdapter.notifyDataSetChanged();
                            }
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            relativeLayouts.get(0).setVisibility(View.GONE);
                            total = 0.00;
                            for (int i = 0; i < resultArrayList.size(); i++) {
                                double a = 0.00;
                                // A price is added on the last sub-item, or as 0.0 for a ride with
                                // empty sub-data, so priceList keeps one entry per ride in
                                // resultArrayList.
                                for (int j = 0; j < resultArrayList.get(i).getSub_data().size(); j++) {
                                    // Example: a ride with sub amounts "40.5" and "60" gives a =
                                    // 40.5 after j = 0 and a = 100.5 after j = 1. On that last
                                    // index, "100.5" is added to priceList and 100.5 to total. A
                                    // non-numeric amount throws into the outer catch.
                                    a = a + Double.parseDouble(resultArrayList.get(i).getSub_data().get(j).getFinal_amount());
                                    if (j == (resultArrayList.get(i).getSub_data().size() - 1)) {
                                        priceList.add(String.valueOf(a));
                                        total = total + a;
                                    }
                                }
                                if (resultArrayList.get(i).getSub_data().size() == 0) {
                                    priceList.add(String.valueOf(a));
                                }
                                // The adapter, the estimate text and the minimum-balance request
                                // are set up only on the last outer pass. An empty result list
                                // keeps the old adapter, notified of the cleared data above, and
                                // never calls getCartMiniBalance.
                                if (i == (resultArrayList.size() - 1)) {
                                    // A new adapter is built on each successful load with rides,
                                    // holding the freshly filled lists.
                                    cartListAdapter = new CartAdapter(Cart.this, resultArrayList, priceList);
                                    cartList.setAdapter(cartListAdapter);
                                    // The estimate shows the grand total formatted by
                                    // Global_Utils.roundTwoDecimals, followed by "Rs.".
                                    textViewList.get(0).setText("Total ride reserve amount|| " + Global_Utils.roundTwoDecimals(total) + "Rs.");
                                    progressDialog.dismiss();
                                    // The minimum-balance request starts only here, so it follows
                                    // a cart load that returned at least one ride.
                                    getCartMiniBalance();
                                }
                            }
                            // This dismiss also covers an empty result list, where the loop body
                            // and its dismiss never run.
                            progressDialog.dismiss();
                        } else {
                            // Empty-cart state: stops the shimmer, shows the not-found panel, and
                            // hides the estimate, the minimum-balance layouts, the list and the
                            // add-money button. The not-found text is set to "Cart Not Found".
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            relativeLayouts.get(0).setVisibility(View.VISIBLE);
                            textViewList.get(0).setVisibility(View.GONE);
                            linearLayouts.get(2).setVisibility(View.GONE);
                            linearLayouts.get(3).setVisibility(View.GONE);
                            progressDialog.dismiss();
                            try {
                                cartList.setVisibility(View.GONE);
                                textViewList.get(0).setVisibility(View.GONE);
                                textViewList.get(2).setVisibility(View.GONE);
                                textViewList.get(1).setText("Cart Not Found");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        relativeLayouts.get(0).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<RideSummary_CartList_Response>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(Cart.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline, no request is made and only a toast is shown, but the shimmer still starts
        // below.
        if (Global_Utils.isOnline(this)) {
            getCartList();
        } else {
            Toast.makeText(Cart.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
        }
        // Retrofit delivers callbacks on the main thread, so the stop calls in getCartList's
        // response always run after this start.
        mShimmerViewContainer.startShimmerAnimation();
        // The badge starts from the static count kept in MyFirebaseMessagingService.
        // mMessageReceiver then updates it while the activity exists.
        textViewList.get(7).setText(String.valueOf(MyFirebaseMessagingService.notification_count));
    }

    @Override
    protected void onPause() {
        // Stops the shimmer animation while the screen is not in the foreground. onResume starts
        // it again.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // add_money, add_ride and cart_layout call finish before starting the next screen, so Cart
        // leaves the back stack. notification_layout keeps Cart underneath. CLEAR_TOP with
        // SINGLE_TOP reuses an existing MainActivity or Notification instance already in the task
        // instead of stacking a new one. add_ride opens AddRide with source "GroupRide" and an
        // empty start_date.
        switch (v.getId()) {
            case R.id.add_money:
                Cart.this.finish();
                Intent intent = new Intent(Cart.this, MyWallet.class);
                startActivity(intent);
                break;

            case R.id.add_ride:
                Cart.this.finish();
                Intent intent1111 = new Intent(this, AddRide.class);
                intent1111.putExtra("source", "GroupRide");
                intent1111.putExtra("start_date", "");
                startActivity(intent1111);
                break;

            case R.id.cart_layout:
                Cart.this.finish();
                Intent intent11 = new Intent(Cart.this, MainActivity.class);
                intent11.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent11);
                break;

            case R.id.notification_layout:
                Intent intent1 = new Intent(Cart.this, Notification.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                break;

            case R.id.back:
                Cart.this.finish();
                break;

            default:
                break;
        }
    }

    private void walletBalance() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));
            Call<ArrayList<UserBalanceResponse>> userBalance = apiInterface.userBalance(sharedPref.getStringData(Global_Utils.user_id));
            userBalance.enqueue(new Callback<ArrayList<UserBalanceResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<UserBalanceResponse>> call, Response<ArrayList<UserBalanceResponse>> response) {
                    try {
                        System.out.println("Response is--- userBalance " + response.body().get(0).getBalance() + "  ...   " + response.body().get(0).getError() + "  total--  " + total);
                        if (response.body().get(0).getError().equals("0")) {
                            if (Double.parseDouble(response.body().get(0).getBalance().replaceAll(",", "").trim()) < total) {
                                TextView message1 = cart_not_found.findViewById(R.id.message1);
                                TextView message2 = cart_not_found.findViewById(R.id.message2);
                                TextView addmoney = cart_not_found.findViewById(R.id.addmoney);
                                TextView no = cart_not_found.findViewById(R.id.no);

                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        cart_not_found.dismiss();
                                        Cart.this.finish();
                                        Cart.this.finish();

                                        Intent intent = new Intent(Cart.this, AddRide.class);
                                        intent.putExtra("source", "RoutineRide");
                                        intent.putExtra("start_date", "");
                                        startActivity(intent);
                                    }
                                });

                                addmoney.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        cart_not_found.dismiss();
                                        Cart.this.finish();
                                        Intent intent = new Intent(Cart.this, MyWallet.class);
                                        intent.putExtra("ca", checkOutAmount);
                                        intent.putExtra("action", "checkout");
                                        startActivity(intent);
                                    }
                                });
                                System.out.println();
                                message1.setText("Minimum balance needed: " +
                                        String.valueOf(Math.ceil(total - Double.parseDouble(response.body().get(0).getBalance().replaceAll(",", "").trim()))));
                                checkOutAmount = String.valueOf(Math.ceil(total - Double.parseDouble(response.body().get(0).getBalance().replaceAll(",", "").trim())));
                            }
                            progressDialog.dismiss();
                        } else if (response.body().get(0).getError().equals("1") && Html.fromHtml(response.body().get(0).getMsg()).toString().equals("Invalid User Id")) {
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(Html.fromHtml(response.body().get(0).getMsg()));

                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        already_registered_popup.hide();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            progressDialog.dismiss();
                        } else {
                            AlertDialog.Builder aleret = new AlertDialog.Builder(Cart.this);
                            aleret.setMessage(response.body().get(0).getMsg().toString());
                            aleret.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                            aleret.create().show();
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<UserBalanceResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the minimum balance this cart needs. A value of zero or more shows the
     * minimum text and layouts, stores the rounded amount in checkOutAmount, starts
     * totalUserBalance, and installs the add-more-rides and checkout listeners. A negative value
     * hides them. This request is started only from getCartList, so the cart and total are loaded
     * first.
     */
    private void getCartMiniBalance() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));
            Call<ArrayList<CartMiniBalanceResponse>> getCartMiniBalance = apiInterface.getCartMiniBalance(sharedPref.getStringData(Global_Utils.user_id));
            getCartMiniBalance.enqueue(new Callback<ArrayList<CartMiniBalanceResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<CartMiniBalanceResponse>> call, Response<ArrayList<CartMiniBalanceResponse>> response) {
                    try {
                        System.out.println("Response is--- getCartMiniBalance " + response.body().get(0).getMinimim_balance() + "  ...   " + response.body().get(0).getError());

                        if (response.body().get(0).getError().equals("0")) {
                            // Zero counts as a valid minimum and takes the visible branch; only a
                            // negative value hides the checkout section.
                            if (response.body().get(0).getMinimim_balance() >= 0) {
                                textViewList.get(5).setVisibility(View.VISIBLE);
                                linearLayouts.get(2).setVisibility(View.VISIBLE);
                                linearLayouts.get(3).setVisibility(View.VISIBLE);
                                TextView message1 = cart_not_found.findViewById(R.id.message1);
                                TextView message2 = cart_not_found.findViewById(R.id.message2);
                                TextView addmoney = cart_not_found.findViewById(R.id.addmoney);
                                TextView no = cart_not_found.findViewById(R.id.no);

                                // Example: a minimum of 149.2 rounds up with Math.ceil to 150.0
                                // and casts to 150. The text reads "Minimum balance needed: 150
                                // Rs." and checkOutAmount becomes "150".
                                textViewList.get(5).setText("Minimum balance needed: " + String.valueOf((int) Math.ceil(response.body().get(0).getMinimim_balance())) + " Rs.");
                                checkOutAmount = String.valueOf((int) Math.ceil(response.body().get(0).getMinimim_balance()));
                                // Runs asynchronously. remaining_bal keeps its earlier value until
                                // this response arrives, and the checkout listener below reads
                                // whatever value it holds at tap time.
                                totalUserBalance();
                                // add_more_rides closes the cart and opens AddRide with source
                                // "RoutineRide" and an empty start_date.
                                textViewList.get(3).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Cart.this.finish();
                                        Intent intent = new Intent(Cart.this, AddRide.class);
                                        intent.putExtra("source", "RoutineRide");
                                        intent.putExtra("start_date", "");
                                        startActivity(intent);
                                    }
                                });
                                // Checkout compares the wallet's remaining balance with the
                                // rounded minimum. For example, with remaining_bal 200 and
                                // checkOutAmount "150", checkoutCartRide runs. With remaining_bal
                                // 100, the cart closes and MyWallet opens with ca "150" and action
                                // "checkout".
                                textViewList.get(4).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        cart_not_found.hide();
                                        if (remaining_bal >= Double.parseDouble(checkOutAmount)) {
                                            checkoutCartRide();
                                        } else {
                                            Cart.this.finish();
                                            Intent intent = new Intent(Cart.this, MyWallet.class);
                                            intent.putExtra("ca", checkOutAmount);
                                            intent.putExtra("action", "checkout");
                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else {
                                textViewList.get(5).setVisibility(View.GONE);
                                linearLayouts.get(2).setVisibility(View.GONE);
                                linearLayouts.get(3).setVisibility(View.GONE);
                            }
                            progressDialog.dismiss();
                        } else if (response.body().get(0).getError().equals("1") && Html.fromHtml(response.body().get(0).getMsg()).toString().equals("Invalid User Id")) {
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(Html.fromHtml(response.body().get(0).getMsg()));

                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        already_registered_popup.hide();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<CartMiniBalanceResponse>> call, Throwable t) {
                    System.out.println("Error in response--->  getCartMiniBalance " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to check out the whole cart for the stored user id. On error "0", a toast
     * and an alert show the server message, and the alert's OK closes the cart. On any other code,
     * the same toast and alert appear unless the trimmed message equals "Insufficent Balance.". In
     * that case only the progress dialog is dismissed and the cart stays open. The comparison is
     * exact, so the text must match the server's message character for character.
     */
    private void checkoutCartRide() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));
            Call<ArrayList<Error_msg_response>> checkoutCartRide = apiInterface.checkoutCartRide(sharedPref.getStringData(Global_Utils.user_id));
            checkoutCartRide.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                    try {
                        System.out.println("Response is--- checkoutCartRide " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());

                        // Success path: the activity finishes only when OK is pressed, so the user
                        // sees the server's confirmation first.
                        if (response.body().get(0).getError().equals("0")) {
                            Toast.makeText(Cart.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            AlertDialog.Builder aleret = new AlertDialog.Builder(Cart.this);
                            aleret.setMessage(response.body().get(0).getMsg().toString());
                            aleret.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Cart.this.finish();
                                }
                            });
                            aleret.create().show();
                            progressDialog.dismiss();
                        } else if (response.body().get(0).getError().equals("1")) {
                            if (!response.body().get(0).getMsg().toString().trim().equals("Insufficent Balance.")) {
                                Toast.makeText(Cart.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                AlertDialog.Builder aleret = new AlertDialog.Builder(Cart.this);
                                aleret.setMessage(response.body().get(0).getMsg().toString());
                                aleret.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Cart.this.finish();
                                    }
                                });
                                aleret.create().show();
                            }
                            progressDialog.dismiss();
                        } else {
                            if (!response.body().get(0).getMsg().toString().trim().equals("Insufficent Balance.")) {
                                Toast.makeText(Cart.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                AlertDialog.Builder aleret = new AlertDialog.Builder(Cart.this);
                                aleret.setMessage(response.body().get(0).getMsg().toString());
                                aleret.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Cart.this.finish();
                                    }
                                });
                                aleret.create().show();
                            }
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the wallet's remaining amount and stores it in remaining_bal for the checkout
     * comparison. Any error code other than "0" shows "Something went wrong." as both a toast and
     * an alert whose OK closes the cart. It is started only from a successful getCartMiniBalance
     * response.
     */
    private void totalUserBalance() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));
            Call<ArrayList<Totaluserbalance_Response>> userBalance = apiInterface.totaluserbalance(sharedPref.getStringData(Global_Utils.user_id));
            userBalance.enqueue(new Callback<ArrayList<Totaluserbalance_Response>>() {
                @Override
                public void onResponse(Call<ArrayList<Totaluserbalance_Response>> call, Response<ArrayList<Totaluserbalance_Response>> response) {
                    try {
                        System.out.println("Response is--- userBalance " + response.body().get(0).getRemainingAmount() + "  ...   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0")) {
                            String amount = response.body().get(0).getRemainingAmount();
                            // The amount is parsed without removing commas or spaces. A
                            // non-numeric value throws into the catch and leaves remaining_bal at
                            // its previous value.
                            remaining_bal = Double.parseDouble(amount);
                        } else {
                            Toast.makeText(Cart.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                            AlertDialog.Builder aleret = new AlertDialog.Builder(Cart.this);
                            aleret.setMessage("Something went wrong.");
                            aleret.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Cart.this.finish();
                                }
                            });
                            aleret.create().show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Totaluserbalance_Response>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so no broadcast reaches the
        // receiver after the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * LocalBroadcastManager delivers on the main thread, so the receiver can set the badge text
     * directly from the "count" string extra.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("count");
            textViewList.get(7).setText(message);
            Log.d("receiver", "Got message: " + message);
        }
    };
}
