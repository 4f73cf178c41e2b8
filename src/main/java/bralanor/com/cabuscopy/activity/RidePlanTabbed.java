/*
 * Hosts three ride-list fragments in a ViewPager with a tab strip and opens on the page that
 * matches the "ride_type" extra. onCreate builds the adapter, picks the start page and links the
 * tabs, then later replaces the tab titles with icon views. It also shows the cart count and wires
 * the back, cart and notification buttons. The notification badge is refreshed in onResume from a
 * static counter and updated live by a local broadcast receiver, which is registered in onCreate
 * and removed in onDestroy.
 */
package bralanor.com.cabuscopy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.fragment.Group_SingleRideFragment;
import bralanor.com.cabuscopy.fragment.PurposeRideFragment;
import bralanor.com.cabuscopy.fragment.RoutineRideFragment;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RidePlanTabbed extends AppCompatActivity implements View.OnClickListener{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int[] tabIcons = {
            R.drawable.rr_image,
            R.drawable.gr_image,
            R.drawable.pr_image
    };@BindViews(R.id.back)
    List<ImageView> imageViewList;
    /**
     * Index 0 is the cart count, 1 the screen title, 2 the notification badge.
     */
    @BindViews({R.id.count,R.id.ride_plan_title,R.id.notify_count})
    List<TextView> textViewList;
    @BindViews({R.id.cart_layout,R.id.notification_layout})
    List<LinearLayout> linearLayouts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_summary);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        viewPager = findViewById(R.id.viewpager);
        // The adapter must be set before setCurrentItem and before the tabs are linked, since both
        // read its pages.
        setupViewPager(viewPager);
        try{
            String  ride_type=getIntent().getStringExtra("ride_type");
System.out.println("Ride plan tab---   "+ ride_type);

            // The page order from setupViewPager is 0 Local, 1 Outstation, 2 Routine, so "1" opens
            // Routine, "2" opens Local and any other value opens Outstation. A missing extra
            // throws on equals; the catch logs it and the pager stays on page 0.
            if (ride_type.equals("1")){
                viewPager.setCurrentItem(2);
            }else if (ride_type.equals("2")){
                viewPager.setCurrentItem(0);

            }else {
                viewPager.setCurrentItem(1);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


        // Runs after the tab strip is laid out. setupWithViewPager rebuilds the tabs from the page
        // titles, so setupTabIcons must follow it, or the rebuild would discard its custom views.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager( viewPager);
                setupTabIcons();
            }
        });
        textViewList.get(1).setText("Ride Plans");
        imageViewList.get(0).setOnClickListener(this);
        linearLayouts.get(0).setOnClickListener(this);
        linearLayouts.get(1).setOnClickListener(this);
        // Read once when the screen is created; onResume does not refresh it.
        textViewList.get(0).setText(String.valueOf(MainActivity.cartCount));
        // Paired with the unregister in onDestroy; the receiver updates the badge whenever a
        // "custom-event-name" broadcast arrives.
        LocalBroadcastManager.getInstance(RidePlanTabbed.this).registerReceiver(mMessageReceiver, new IntentFilter("custom-event-name"));

    }

    /**
     * Tab indexes follow the page order, so Routine goes to tab 2, Local to tab 0 and Outstation
     * to tab 1. getTabAt returns null if the tabs are not built yet, which is why this runs after
     * setupWithViewPager.
     */
    private void setupTabIcons() {

        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_icon, null);
        tabOne.setText("Routine"+"\n"+"Rides");
        tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rr_small, 0, 0);
        tabLayout.getTabAt(2).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_icon, null);
        tabTwo.setText("Local"+"\n"+"Rides");
        tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.gr_small, 0, 0);
        tabLayout.getTabAt(0).setCustomView(tabTwo);

        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_icon, null);
        tabThree.setText("Outstation"+"\n"+"Rides");
        tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pr_small, 0, 0);
        tabLayout.getTabAt(1).setCustomView(tabThree);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            // Unlike RideDetails, the cart and notification buttons open on top of this screen
            // without finishing it.
            case R.id.cart_layout:
                startActivity(new Intent(RidePlanTabbed.this, Cart.class));
                break;
            case R.id.notification_layout:
                startActivity(new Intent(RidePlanTabbed.this, Notification.class));
                break;
        }
    }
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Group_SingleRideFragment(), "Local"+"\n"+"Rides");
        adapter.addFragment(new PurposeRideFragment(), "Outstation"+"\n"+" Rides");
        adapter.addFragment(new RoutineRideFragment(), "Routine"+" \n"+"Rides");
        viewPager.setAdapter(adapter);
    }
    /**
     * Keeps fragments and titles in two parallel lists that addFragment fills together, so index i
     * of each list refers to the same page; all pages must be added before the adapter is set on
     * the pager.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen returns to the foreground, covering
        // notifications counted while it was paused.
        textViewList.get(2).setText(String.valueOf(MyFirebaseMessagingService.notification_count));
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("count");
            // Shows the "count" extra as sent; a broadcast without it passes null, which a
            // TextView shows as empty text.
            textViewList.get(2).setText(message);
            Log.d("receiver", "Got message: " + message);

        }
    };

    @Override
    protected void onDestroy() {

        // Unregistering before super stops the receiver from touching views of a destroyed
        // activity.
        LocalBroadcastManager.getInstance(RidePlanTabbed.this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

}
