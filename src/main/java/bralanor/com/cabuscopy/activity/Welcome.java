/*
 * Runs the welcome screen: a ViewPager of three intro slides that auto-advances, plus get started
 * and sign in buttons that open other activities. onCreate binds the views and starts a timer.
 * Each onResume, when the device is online, fetches the slide list. If the first element's error
 * is "0", the handler builds the adapter from the three images, three fixed captions and the
 * fetched results, then attaches the circle indicator. The static currentPage is written both by
 * the timer's runnable and by the indicator's page listener.
 */
package bralanor.com.cabuscopy.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.ViewPagerAdapter;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.IntroSlideResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Response;

public class Welcome extends AppCompatActivity implements View.OnClickListener {

    @BindViews({R.id.get_started, R.id.sign_in})
    List<TextView> textViews;

    ProgressDialog progressDialog;
    Timer timer;
    ViewPager viewpager;
    PagerAdapter adapter;
    int[] img;

    /**
     * Static, so the value is shared by every Welcome instance and survives when the activity is
     * recreated.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;

    ArrayList<String> arrayList;

    ArrayList<IntroSlideResponse.Result> resultArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ButterKnife.bind(this);

        // Three drawables, so NUM_PAGES becomes 3 below and the adapter gets three images.
        img = new int[] { R.drawable.set_b, R.drawable.get_b, R.drawable.go_b};
        viewpager = findViewById(R.id.pager);
        progressDialog = new ProgressDialog(this);
        resultArrayList = new ArrayList<>();
        arrayList = new ArrayList<>();

        // Index 0 is get_started and index 1 is sign_in, matching the id order in @BindViews.
        textViews.get(0).setOnClickListener(this);
        textViews.get(1).setOnClickListener(this);

        textViews.get(1).requestFocus();
        textViews.get(1).setFocusable(true);
        viewpager.setFocusable(false);

        NUM_PAGES = img.length;

        // Auto-advance the slides every 5 seconds, wrapping around after the last page
        Handler handler = new Handler();
        // The Timer fires on its own background thread, so the page change is wrapped in a
        // Runnable and posted to the Handler created here on the main thread.
        Runnable Update = new Runnable() {
            public void run() {
                // With NUM_PAGES at 3, a counter of 3 wraps to 0 before use, so the value passed
                // is always between 0 and 2. The post-increment passes the current value and then
                // advances the counter.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                viewpager.setCurrentItem(currentPage++, true);
            }
        };

        timer = new Timer();
        // The first tick comes after 5000 ms and repeats every 5000 ms until the timer is
        // cancelled in onDestroy.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 5000);

        AppCompatEditText appCompatEditText = findViewById(R.id.phone_number_edt);
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen fetches the slides again and builds a
        // new adapter.
        if (Global_Utils.isOnline(Welcome.this)) {
            introSlideList();
        } else {
            Toast.makeText(this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks; without it the timer thread would keep posting page
        // changes after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.get_started:
                Global_Utils.callIntent(this, GetStarted.class);
                break;

            case R.id.sign_in:
                Global_Utils.callIntent(this, SignIn.class);
                break;

        }
    }

    private void introSlideList() {
        try {
            // onCreate already creates the dialog, so this only matters if the field was cleared.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<IntroSlideResponse>> call = apiInterface.introSlideList();
            call.enqueue(new retrofit2.Callback<ArrayList<IntroSlideResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<IntroSlideResponse>> call, Response<ArrayList<IntroSlideResponse>> response) {

                    try {

                        // Only the first element of the response list is read. A null body or an
                        // empty list throws here, and the catch below dismisses the dialog.
                        System.out.println("Response is---   introSlideList  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());

                        // The string "0" in error selects the success branch; any other value
                        // shows the server's message instead.
                        if (response.body().get(0).getError().equals("0")) {

                            resultArrayList.clear();
                            arrayList.clear();
                            resultArrayList.addAll(response.body().get(0).getResult());

                            // The captions are fixed here, one for each of the three images,
                            // rather than taken from the response.
                            arrayList.add("Set!");
                            arrayList.add("Get!");
                            arrayList.add("Go!");

                            progressDialog.dismiss();
                            adapter = new ViewPagerAdapter(Welcome.this, img, arrayList, resultArrayList);
                            viewpager.setAdapter(adapter);

                            CircleIndicator indicator = findViewById(R.id.indicator);
                            indicator.setViewPager(viewpager);

                            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Stores the selected position in the shared static counter
                                    // that the timer runnable advances.
                                    currentPage = position;
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });

                        } else {

                            // The server message is shown twice, first as a toast and then in a
                            // dialog whose OK button only closes it.
                            Toast.makeText(Welcome.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();

                            AlertDialog.Builder builder = new AlertDialog.Builder(Welcome.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while handling the response only dismisses the dialog, so
                        // no adapter is set on that attempt.
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<IntroSlideResponse>> call, Throwable t) {
                    // Log error here since request failed
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    // On a network failure the dialog closes and the throwable's message is
                    // toasted; nothing retries until the next onResume.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
