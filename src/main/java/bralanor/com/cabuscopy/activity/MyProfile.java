/*
 * Shows the signed-in user's profile and saves gender, date of birth, location and GST number back
 * to the server. onCreate binds the views through ButterKnife and wires the listeners. onResume
 * calls userProfile, which fetches the profile for the stored user id, fills the form and disables
 * the name, email, mobile, city and state inputs. The save button runs updateUserInfo, which
 * checks the gender code set by the radio group listener, the date text and the location before
 * posting them. The overflow popup either opens EditProfile with the current field text or blanks
 * the stored user id and opens SignIn.
 */
package bralanor.com.cabuscopy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.GetStateListResponse;
import bralanor.com.cabuscopy.getter_setter.UserProfileResponse;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfile extends AppCompatActivity implements View.OnClickListener {
    /**
     * Positions matter: 0 is back, 1 the overflow button, 2 the calendar icon, and onCreate reads
     * them by these indexes.
     */
    @BindViews({R.id.back,R.id.more,R.id.cal})
    List<ImageView>imageViewList;
    /**
     * Indexes used below: 0 first name, 1 last name, 2 email, 4 location, 5 GST, 6 mobile, 7
     * state; the date of birth is read from and written to appCompatTextView instead.
     */
    @BindViews({R.id.fname,R.id.lname,R.id.email,R.id.dob,R.id.location,R.id.gst,R.id.phone_number_edt,R.id.state})
    List<AppCompatEditText>appCompatEditTexts;
    /**
     * Its single text view holds both the displayed date and the value sent as date of birth, so
     * empty text blocks saving.
     */
    @BindViews({R.id.dob_tv})
    List<AppCompatTextView>appCompatTextView;
    @BindViews({R.id.select_gender})
    List<RadioGroup>radioGroups;
    /**
     * Index 0 is male and 1 is female, matching the server gender codes "1" and "2" checked in
     * userProfile.
     */
    @BindViews({R.id.radioMale,R.id.radioFemale})
    List<RadioButton>radioButtons;
    @BindViews({R.id.save})
    List<TextView>textViewList;
    /**
     * Anchored to the overflow button and built once in onCreate; its item listener is set again
     * on every press of that button.
     */
    PopupMenu popup;
    SharedPref sharedPref;
    AlertDialog.Builder builder;
    /**
     * Non-cancelable message dialog reused for server messages; its ok and message views are
     * looked up each time it is shown.
     */
    Dialog already_registered_popup;
    /**
     * Shared by all three requests: each one re-creates it only if null, shows it, and dismisses
     * it in its response, exception and failure branches.
     */
    ProgressDialog progressDialog;
    TextView msg, ok;

    DatePickerDialog picker;
    List<String> stringList;
    String passcode;
    private ArrayAdapter<String> stateListResponseArrayAdapter;
    /**
     * Gender code sent on save, "1" male or "2" female; it stays empty until a button is checked,
     * and while empty updateUserInfo refuses to save. Checking a button from userProfile also
     * fires the group listener, so a fetched gender fills it too.
     */
    String gender="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        getWindow().setFlags(WindowManager.LayoutParams. FLAG_FULLSCREEN  ,
                WindowManager.LayoutParams. FLAG_FULLSCREEN);

        // Must run before the try block, because every bound list used below is filled here and
        // get(...) on an unbound list would throw.
        ButterKnife.bind(this);

        // Any exception during setup is only printed, so listeners after the failing step would
        // stay unattached.
        try {
            progressDialog = new ProgressDialog(MyProfile.this);
            already_registered_popup = new Dialog(this);
            already_registered_popup.setCancelable(false);
            already_registered_popup.setContentView(R.layout.already_registered_popup);

            sharedPref=new SharedPref(this);
            // Anchored to index 1, the overflow button, so the menu drops down from it.
            popup= new PopupMenu(this, imageViewList.get(1));

            popup.getMenuInflater().inflate(R.menu.menu, popup.getMenu());

            // All four click targets route to this activity's onClick, which picks the action by
            // view id.
            imageViewList.get(1).setOnClickListener(this);
            imageViewList.get(0).setOnClickListener(this);
            imageViewList.get(2).setOnClickListener(this);
            textViewList.get(0).setOnClickListener(this);
            builder = new AlertDialog.Builder(MyProfile.this);

            // Tapping the date text opens the same picker as the calendar icon.
            appCompatTextView.get(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDatePicker();
                }
            });



            // Clearing first keeps gender empty until the user or a fetched profile checks a
            // button.
            radioGroups.get(0).clearCheck();
            radioGroups.get(0).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    Log.d("chk","radioGroups.get(0)"+i);
                    // i is the checked button's id, or -1 after clearCheck, in which case gender
                    // keeps its previous value.
                    if (i == R.id.radioMale) {
                        gender ="1";
                    }else if (i == R.id.radioFemale){
                        gender="2";
                    }
                }
            });



        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View view) {
        // Back closes the screen, save validates and posts, more shows the popup menu, and cal
        // opens the date picker.
        switch (view.getId()){
            case R.id.back:
                finish();

                break;
            case R.id.save:
                updateUserInfo();
                break;

            case R.id.more:



                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        // Items are matched by title text, so renaming "Edit" or "LogOut" in the
                        // menu resource stops these branches from running.
                        if(menuItem.getTitle().equals("Edit")) {

                            // Passes the form's current text rather than a fresh fetch, so
                            // EditProfile receives whatever userProfile last filled in.
                            Intent intent = new Intent(MyProfile.this,EditProfile.class);
                            intent.putExtra("fname",appCompatEditTexts.get(0).getText().toString());
                            intent.putExtra("lname",appCompatEditTexts.get(1).getText().toString());
                            intent.putExtra("email",appCompatEditTexts.get(2).getText().toString());
                            intent.putExtra("source","my_profile");
                            intent.putExtra("mobile_number",appCompatEditTexts.get(6).getText().toString());
                            intent.putExtra("city",appCompatEditTexts.get(4).getText().toString());
                            intent.putExtra("state",appCompatEditTexts.get(7).getText().toString());
                            startActivity(intent);
                        }

                        else if(menuItem.getTitle().equals("LogOut")) {

                            // Closes this task's activities, starts SignIn, then blanks the stored
                            // user id so later profile requests carry an empty id.
                            finishAffinity();
                            Intent intent = new Intent(MyProfile.this, SignIn.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            sharedPref.setStringData(Global_Utils.user_id,"");

                        }

                        return true;
                    }
                });
                popup.show();
                break;

            case R.id.cal:
                showDatePicker();
                break;
            default:
                break;
        }

    }

    /**
     * Fetches the profile for the stored user id and fills the form. Success needs error "1"
     * together with the exact message "User profile fetched successfully."; error "1" with any
     * other message shows it in the reusable popup; any other code shows a toast and an alert. A
     * null body or empty list throws inside the callback, which is caught and only dismisses the
     * progress dialog.
     */
    private void userProfile() {

        try {
            if (progressDialog==null)
                progressDialog = new ProgressDialog(MyProfile.this);
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<UserProfileResponse>> call = apiInterface.userProfile(sharedPref.getStringData(Global_Utils.user_id));
            call.enqueue(new Callback<ArrayList<UserProfileResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<UserProfileResponse>> call, Response<ArrayList<UserProfileResponse>> response) {
                    try {
                        System.out.println("Response is--- userProfile " + sharedPref.getStringData(Global_Utils.user_id) + response.body().get(0) + "  ...   " + response.body().get(0).getError());

                        if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("User profile fetched successfully.")) {

                            appCompatEditTexts.get(0).setText(response.body().get(0).getFirst_name());
                            appCompatEditTexts.get(1).setText(response.body().get(0).getLast_name());
                            appCompatEditTexts.get(2).setText(response.body().get(0).getEmail());

                            System.out.println("get mobile number---   "+response.body().get(0).getMobile());
                            System.out.println("get dob---  "+response.body().get(0).getDob());

                            appCompatEditTexts.get(4).setText(response.body().get(0).getCity());
                            appCompatEditTexts.get(7).setText(response.body().get(0).getState());

                            appCompatEditTexts.get(6).setText(response.body().get(0).getMobile());
                            appCompatEditTexts.get(5).setText(response.body().get(0).getGst_number());

                            // A gender code other than "1" or "2" leaves both buttons as they
                            // were.
                            if(response.body().get(0).getGender().equals("1")){
                                radioButtons.get(0).setChecked(true);
                                radioButtons.get(1).setChecked(false);

                            }
                            if(response.body().get(0).getGender().equals("2")){
                                radioButtons.get(0).setChecked(false);
                                radioButtons.get(1).setChecked(true);

                            }

                            // "0000-00-00" means no date and leaves the text untouched;
                            // "1990-07-15" splits into "1990", "07", "15", parseInt gives month 7,
                            // and the text becomes "15 " + getMonth(7) + " 1990".
                            if (!response.body().get(0).getDob().equals("0000-00-00")) {
                                String[] s = response.body().get(0).getDob().split("-");
                                System.out.println("s0---   " + s[0]);
                                System.out.println("s1---   " + s[1]);
                                System.out.println("s2---   " + s[2]+ "   --   "+Integer.parseInt(s[1]));

                                appCompatTextView.get(0).setText(s[2] + " " + Global_Utils.getMonth(Integer.parseInt(s[1])) + " " + s[0]);
                            }

                            // The name, email, mobile, location and state inputs become read-only
                            // here, while the GST input stays editable.
                            appCompatEditTexts.get(0).setEnabled(false);
                            appCompatEditTexts.get(1).setEnabled(false);
                            appCompatEditTexts.get(2).setEnabled(false);
                            appCompatEditTexts.get(6).setEnabled(false);
                            appCompatEditTexts.get(4).setEnabled(false);
                            appCompatEditTexts.get(7).setEnabled(false);

                            progressDialog.dismiss();
                        } else if(response.body().get(0).getError().equals("1")) {

                            already_registered_popup.show();

                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());

                            ok.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    try {
                                        // hide keeps the dialog instance so the next message can
                                        // reuse it.
                                        already_registered_popup.hide();

                                    }catch (Exception e){
                                        e.printStackTrace();}

                                }
                            });

                            progressDialog.dismiss();
                        }

                        else {
                            // The server message is shown twice, once as a toast and once as an
                            // alert with an OK button that only closes it.
                            Toast.makeText(MyProfile.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyProfile.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            builder.create().show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<UserProfileResponse>> call, Throwable t) {
                    // Network and response-conversion failures end here and show the throwable's
                    // message.
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**********DatePicker********************/
    public void showDatePicker() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // Opens the picker on today's date, taken from the device calendar.
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mday = c.get(c.DAY_OF_YEAR);

        picker = new DatePickerDialog(MyProfile.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override

                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The picker's month is zero based, hence monthOfYear + 1: choosing 3
                        // March 2000 gives monthOfYear 2 and the text "3 " + getMonth(3) + "
                        // 2000".
                        appCompatTextView.get(0).setText(dayOfMonth + " " + Global_Utils.getMonth(monthOfYear + 1) + " " + year);


                    }

                }, mYear, mMonth, mDay);

        // Capping at the current time keeps a future birth date from being picked.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());

        picker.show();
    }

    /**
     * Checks gender, then the date text, then the location; the first one missing shows a popup
     * and nothing is sent. Otherwise it posts the user id, gender code, displayed date text,
     * location and GST text.
     */
    private void updateUserInfo(){

        try {



            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            if(gender.equals(""))
            {
                showPopupMsg("Please select gender");

            }  else if(appCompatTextView.get(0).getText().toString().length()==0){
                showPopupMsg("Please select date of birth");

            } else if(appCompatEditTexts.get(4).getText().toString().length()==0){
                showPopupMsg("Please enter location");

            }  else {
                if (progressDialog == null)
                    progressDialog = new ProgressDialog(MyProfile.this);
                progressDialog.setMessage("Please wait....");
                progressDialog.show();

                // The date is sent as the displayed "day month year" text built with getMonth, not
                // in the year-month-day form userProfile receives.
                Call<ArrayList<Error_msg_response>> call = apiInterface.updateUserInfo(sharedPref.getStringData(Global_Utils.user_id),gender,appCompatTextView.get(0).getText().toString(),appCompatEditTexts.get(4).getText().toString(),appCompatEditTexts.get(5).getText().toString());
                call.enqueue(new Callback<ArrayList<Error_msg_response>>() {


                    @Override
                    public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {

                        try {
                            System.out.println("Response is--- OTP  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());

                            // The error code and the message text must both match for a branch to
                            // be taken. Any other pair, a saved profile ("0") among them, ends in the
                            // toast and alert below.
                            if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("Invalid login detail.")) {

                                // Only error "1" with "Invalid login detail." reaches the reusable
                                // popup.
                                already_registered_popup.show();

                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());

                                ok.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {

                                        try {
                                            already_registered_popup.hide();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                progressDialog.dismiss();


                            }

                            else {
                                Toast.makeText(MyProfile.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyProfile.this);
                                builder.setMessage(response.body().get(0).getMsg().toString());
                                builder.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        });
                                builder.create().show();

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


            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Reuses the activity's single builder, replacing its message and button on each call before
     * creating a new dialog from it.
     */
    public void showPopupMsg(String popupMsg){
        builder.setMessage(popupMsg);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        builder.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // Every item counts as handled.
        return true;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from EditProfile, so the form reloads from
        // the server each time.
        userProfile();
        super.onResume();
    }

    /**
     * Fetches state names and appends them after a "Select state" entry in stringList, then
     * notifies the adapter. Here error "0" means success, unlike userProfile's "1"; any other code
     * shows "State List Not Found".
     */
    private void getStateList() {

        try {
            if (progressDialog==null)
                progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<GetStateListResponse>> call = apiInterface.Getstates();
            call.enqueue(new Callback<ArrayList<GetStateListResponse>>() {

                @Override

                public void onResponse(Call<ArrayList<GetStateListResponse>> call, Response<ArrayList<GetStateListResponse>> response) {

                    try {

                        System.out.println("Response is--- OTP  " + response.body().get(0).getError() + "  ...   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0")
                               ) {

                                          stringList.add("Select state");
                                          // All names come from the first element of the response
                                          // list.
                                          stringList.addAll(response.body().get(0).getName());
                                           stateListResponseArrayAdapter.notifyDataSetChanged();
                                           progressDialog.dismiss();

                                                    }
                        else {

                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyProfile.this);
                            builder.setMessage("State List Not Found");
                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            builder.create().show();

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<GetStateListResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
