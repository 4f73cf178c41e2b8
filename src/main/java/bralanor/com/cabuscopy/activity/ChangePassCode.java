/*
 * A screen where the user types a new passcode twice into two PIN views, can show or mask each
 * one, and submits it. On submit the two values are compared. On a match, the "type" intent extra
 * picks one of two asynchronous Retrofit requests: by mobile number or by email. Both reply
 * handlers read only the first element of the returned list. They show one shared popup, which
 * either leads to SignIn with the task cleared or just closes. A separate set of twelve text
 * fields is wired so that focus moves forward as each one gets a character and back as each one is
 * emptied.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.goodiebag.pinview.Pinview;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassCode extends AppCompatActivity implements  View.OnClickListener{

    /**
     * Index order is used by onClick: 0 show and 1 hide belong to the first PIN view, 2 show_conf
     * and 3 hide_conf to the confirm PIN view.
     */
    @BindViews({R.id.show, R.id.hide, R.id.show_conf, R.id.hide_conf})
    List<ImageView> imageViews1;

    /**
     * Holds only the submit button, reached as index 0.
     */
    @BindViews(R.id.submit)
    List<TextView> textViews;

   /**
    * Twelve fields in focus-chain order. Indices 0-5 are otp1-otp6 and 6-11 are otp11-otp61, so
    * textChangeListener's index arithmetic crosses from one group into the next at 5→6.
    */
   @BindViews({R.id.otp1, R.id.otp2,R.id.otp3,R.id.otp4,R.id.otp5,R.id.otp6,
            R.id.otp11, R.id.otp21,R.id.otp31,R.id.otp41,R.id.otp51,R.id.otp61}) List<AppCompatEditText> appCompatEditTexts;

    /**
     * Filled from the two PIN views on each submit; changePassCode and changePasscodeViaEmail
     * receive these values as arguments.
     */
    String newPass ,confirmPass;
    Pinview p_pin, c_pin;
   ProgressDialog progressDialog;
    /**
     * One dialog reused for every message on this screen. Its ok listener is replaced each time it
     * is shown, so only the latest handler runs.
     */
    Dialog already_registered_popup;
    /**
     * Stays empty until a "mobile" submit reads the intent extra. changePassCode reads this field
     * directly, so it must be set before that call.
     */
    String mobile_number="";
    /**
     * Looked up again from the popup every time it is shown, then overwritten.
     */
    TextView ok,msg;
    SharedPref sharedPref;
    /**
     * type is set once in onCreate; email is filled only on an "email" submit, just before
     * changePasscodeViaEmail reads it.
     */
    String type="",email="";
    /**
     * Sets up the layout, dialogs, listeners and PIN views. ButterKnife binding must follow
     * setContentView so the bound ids can be found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_code);

        // Requests a full-screen window for this activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fills imageViews1, textViews and appCompatEditTexts; every later use of those lists
        // depends on this having run.
        ButterKnife.bind(this);

        sharedPref=new SharedPref(ChangePassCode.this);

        // The popup cannot be cancelled by back or outside touch, so its ok button is the way to
        // close it.
        already_registered_popup = new Dialog(ChangePassCode.this);
        progressDialog=new ProgressDialog(ChangePassCode.this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);

        textViews.get(0).setOnClickListener(this);
        // Attaches the focus-chaining watchers to all twelve text fields.
        textChangeListener();

        // Read once here; submit later compares it, ignoring case, against "mobile" and "email".
        type=getIntent().getStringExtra("type");

            // The PIN views are found directly rather than through the bound lists; both start
            // with the same background.
            p_pin = findViewById(R.id.p_pinview);
            p_pin.setPinBackgroundRes(R.drawable.round_corner_light_pink);
            c_pin = findViewById(R.id.c_pinview);
            c_pin.setPinBackgroundRes(R.drawable.round_corner_light_pink);

            // All four eye icons go to onClick, which tells them apart by view id.
            imageViews1.get(0).setOnClickListener(this);
            imageViews1.get(1).setOnClickListener(this);
            imageViews1.get(2).setOnClickListener(this);
            imageViews1.get(3).setOnClickListener(this);


    }

    /**
     * Sends the passcode change identified by the mobile_number field and returns at once; the
     * result arrives later in the callback. From submit, old_pass receives the new value and
     * new_pass the confirm value, and those two are sent with the number.
     */
    public void changePassCode(String id, String old_pass, String new_pass) {
        try {
            // Recreates the progress dialog only if it was never made; normally onCreate has
            // already created it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ChangePassCode.this);
            }
            progressDialog.setMessage("Verifying....");
            progressDialog.show();

            // Builds a service from the shared client for each call; no service object is kept
            // between requests.
            final ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            System.out.println("Change passcode---   "+mobile_number);
            Call<ArrayList<Error_msg_response>> call = apiService.changePasscode(mobile_number, old_pass, new_pass);


            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can touch dialogs and views directly.
            call.enqueue(new Callback<ArrayList<Error_msg_response>>() {

                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {

                    try {
                        // Success needs both the exact message text and error "0". For example, a
                        // message of "Passcode updated successfully." with error "1" takes the
                        // else branch, and the popup shows that same message.
                        if (response.body().get(0).getMsg().equals("Passcode updated successfully.")&&response.body().get(0).getError().equals("0")) {
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());

                            ok.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    try {
                                        already_registered_popup.hide();
                                        // finishAffinity closes this activity and those below it
                                        // in the task. SignIn is then started, so back cannot
                                        // return to this screen.
                                        finishAffinity();
                                        Intent intent = new Intent(ChangePassCode.this, SignIn.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // The progress dialog is dismissed only after the popup is set up; it
                            // stays visible if anything above throws, until the catch below closes
                            // it.
                            progressDialog.dismiss();
                        } else {
                            // On any other reply, the server's message is shown and ok only closes
                            // the popup, leaving the user here to retry.
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());


                            ok.setOnClickListener(new View.OnClickListener() {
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
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ChangePassCode.this.getApplicationContext(), "Passcode could not be changed. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    Toast.makeText(ChangePassCode.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same flow as changePassCode, but the account is identified by the email field set on submit.
     * Both the new and the confirm passcode are sent. Success likewise needs the exact "Passcode
     * updated successfully." text together with error "0".
     */
    public void changePasscodeViaEmail( String new_pass,String comfirm_pass) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ChangePassCode.this);
            }
            progressDialog.setMessage("Verifying....");
            progressDialog.show();

            final ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            System.out.println("changePasscodeViaEmail   input---   "+email);
            Call<ArrayList<Error_msg_response>> call = apiService.changePasscodeViaEmail(email,new_pass,comfirm_pass);


            call.enqueue(new Callback<ArrayList<Error_msg_response>>() {

                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {

                    try {
                        System.out.println("changePasscodeViaEmail   response---   "+mobile_number);

                        // Any message other than that exact text, or any error other than "0",
                        // goes to the else branch and shows the server message.
                        if (response.body().get(0).getMsg().equals("Passcode updated successfully.")&&response.body().get(0).getError().equals("0")) {
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());

                            ok.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    try {
                                        already_registered_popup.hide();
                                        // Clears this task and opens SignIn, as in the mobile
                                        // flow.
                                        finishAffinity();
                                        Intent intent = new Intent(ChangePassCode.this, SignIn.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            progressDialog.dismiss();
                        } else {
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());


                            ok.setOnClickListener(new View.OnClickListener() {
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
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ChangePassCode.this.getApplicationContext(), "Passcode could not be changed. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    Toast.makeText(ChangePassCode.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Handles the four eye icons and submit. Each show/hide pair keeps one icon visible. Tapping
     * hide shows the show icon and masks the PIN. Tapping show reveals the digits and shows the
     * hide icon.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.hide:
                imageViews1.get(0).setVisibility(View.VISIBLE);
                imageViews1.get(1).setVisibility(View.GONE);
                p_pin.setPassword(true);

                break;
            case R.id.hide_conf:

                imageViews1.get(2).setVisibility(View.VISIBLE);
                imageViews1.get(3).setVisibility(View.GONE);
                c_pin.setPassword(true);
                break;

            case R.id.show:
                imageViews1.get(1).setVisibility(View.VISIBLE);
                imageViews1.get(0).setVisibility(View.GONE);
                p_pin.setPassword(false);

                break;
            case R.id.show_conf:

                imageViews1.get(3).setVisibility(View.VISIBLE);
                imageViews1.get(2).setVisibility(View.GONE);
                c_pin.setPassword(false);
                break;

            // Both values are reset and then read fresh from the PIN views on every submit.
            case R.id.submit:
                newPass="";
                confirmPass="";
                newPass=p_pin.getValue();
                confirmPass=c_pin.getValue();

                // Compared after trimming, but the untrimmed values are sent. For example, "1234 "
                // and "1234" count as a match, and "1234 " is sent as the new value.
                if(confirmPass.trim().equals(newPass.trim())) {
                    // The two checks are independent. A type that is neither "mobile" nor "email"
                    // sends nothing and gives no feedback.
                    if(type.equalsIgnoreCase("mobile")) {
                        // The mobile number is read from the intent at submit time and stored in
                        // mobile_number, which changePassCode then reads.
                        mobile_number=getIntent().getStringExtra("mobile");
                        changePassCode(sharedPref.getStringData(Global_Utils.user_id), newPass, confirmPass);
                    }
                    if(type.equalsIgnoreCase("email")){
                        email=getIntent().getStringExtra("email");
                        System.out.println("Email change passcode---   "+email);
                        changePasscodeViaEmail(newPass, confirmPass);
                    }
                }
                else{
                    // On a mismatch no request is made; the popup explains and ok only closes it.
                    already_registered_popup.show();
                    ok = already_registered_popup.findViewById(R.id.ok);
                    msg = already_registered_popup.findViewById(R.id.message);
                    msg.setText("Confirm password does not match to new password.");

                    ok.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            try{
                                already_registered_popup.hide();


                            }catch(Exception e){e.printStackTrace(); }
                        }});}        break;
        }
    }


    /**
     * Chains the twelve fields. Each of indices 0-10 moves focus to the next field when its text
     * becomes exactly one character long. Each of indices 1-11 moves focus back to the previous
     * field when its text becomes empty. Index 0 has no backward step and index 11 no forward
     * step, so focus stops at both ends.
     */
    public void textChangeListener() {
        appCompatEditTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the resulting length rather than count. Pasting "12" into an empty field
                // gives length 2, so focus stays put.
                if (s.length()==1) {
                    System.out.println("count   "+count);
                    appCompatEditTexts.get(1).requestFocus();
                    appCompatEditTexts.get(1).setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        appCompatEditTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    System.out.println("count   "+count);
                    appCompatEditTexts.get(2).requestFocus();
                    appCompatEditTexts.get(2).setCursorVisible(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                // Runs after the edit, so deleting the only character leaves length 0 and sends
                // focus back to index 0.
                if (s.length() == 0) {

                    System.out.println("count   "+s.length());
                    appCompatEditTexts.get(0).requestFocus();
                    appCompatEditTexts.get(0).setCursorVisible(true);
                }
            }
        });
        appCompatEditTexts.get(2).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    System.out.println("count   "+count);
                    appCompatEditTexts.get(3).requestFocus();
                    appCompatEditTexts.get(3).setCursorVisible(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() == 0) {

                    System.out.println("count   "+s.length());
                    appCompatEditTexts.get(1).requestFocus();
                    appCompatEditTexts.get(1).setCursorVisible(true);
                }
            }
        });
        appCompatEditTexts.get(3).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    System.out.println("count   "+count);
                    appCompatEditTexts.get(4).requestFocus();
                    appCompatEditTexts.get(4).setCursorVisible(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() == 0) {

                    System.out.println("count   "+s.length());
                    appCompatEditTexts.get(2).requestFocus();
                    appCompatEditTexts.get(2).setCursorVisible(true);
                }
            }
        });
        appCompatEditTexts.get(4).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    System.out.println("count   "+count);
                    appCompatEditTexts.get(5).requestFocus();
                    appCompatEditTexts.get(5).setCursorVisible(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() == 0) {

                    System.out.println("count   "+s.length());
                    appCompatEditTexts.get(3).requestFocus();
                    appCompatEditTexts.get(3).setCursorVisible(true);
                }
            }
        });
        // Index 5 is otp6 and index 6 is otp11, so typing in the last field of the first group
        // jumps into the second group.
        appCompatEditTexts.get(5).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    System.out.println("count   "+count);
                    appCompatEditTexts.get(6).requestFocus();
                    appCompatEditTexts.get(6).setCursorVisible(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() == 0) {

                    System.out.println("count   "+s.length());
                    appCompatEditTexts.get(4).requestFocus();
                    appCompatEditTexts.get(4).setCursorVisible(true);
                }
            }
        });
        // Index 6 starts the second group, yet emptying it still steps back to index 5, so
        // backspacing crosses between the groups too.
        appCompatEditTexts.get(6).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    System.out.println("count   "+count);
                    appCompatEditTexts.get(7).requestFocus();
                    appCompatEditTexts.get(7).setCursorVisible(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() == 0) {

                    System.out.println("count   "+s.length());
                    appCompatEditTexts.get(5).requestFocus();
                    appCompatEditTexts.get(5).setCursorVisible(true);
                }
            }
        });
        appCompatEditTexts.get(7).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    System.out.println("count   "+count);
                    appCompatEditTexts.get(8).requestFocus();
                    appCompatEditTexts.get(8).setCursorVisible(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() == 0) {

                    System.out.println("count   "+s.length());
                    appCompatEditTexts.get(6).requestFocus();
                    appCompatEditTexts.get(6).setCursorVisible(true);
                }
            }
        });
        appCompatEditTexts.get(8).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    System.out.println("count   "+count);
                    appCompatEditTexts.get(9).requestFocus();
                    appCompatEditTexts.get(9).setCursorVisible(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() == 0) {

                    System.out.println("count   "+s.length());
                    appCompatEditTexts.get(7).requestFocus();
                    appCompatEditTexts.get(7).setCursorVisible(true);
                }
            }
        });
        appCompatEditTexts.get(9).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    System.out.println("count   "+count);
                    appCompatEditTexts.get(10).requestFocus();
                    appCompatEditTexts.get(10).setCursorVisible(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() == 0) {

                    System.out.println("count   "+s.length());
                    appCompatEditTexts.get(8).requestFocus();
                    appCompatEditTexts.get(8).setCursorVisible(true);
                }
            }
        });
        appCompatEditTexts.get(10).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    System.out.println("count   "+count);
                    appCompatEditTexts.get(11).requestFocus();
                    appCompatEditTexts.get(11).setCursorVisible(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() == 0) {

                    System.out.println("count   "+s.length());
                    appCompatEditTexts.get(9).requestFocus();
                    appCompatEditTexts.get(9).setCursorVisible(true);
                }
            }
        });
        // The final field has no forward move; it only steps back to index 10 when emptied.
        appCompatEditTexts.get(11).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.length() == 0) {

                    System.out.println("count   "+s.length());
                    appCompatEditTexts.get(10).requestFocus();
                    appCompatEditTexts.get(10).setCursorVisible(true);
                }
            }
        });   }
}
