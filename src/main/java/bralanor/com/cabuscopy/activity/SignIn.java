/*
 * Collects a ten-character mobile number and a passcode split over six boxes, checks them locally
 * and then sends them to the login API. onClick joins the six boxes in list order and calls login
 * only when every check passes and the device is online. login's callback writes the user's
 * SharedPref keys before opening MainActivity and subscribing to the user's push topic.
 * textChangeListener, wired once in onCreate, moves focus between the boxes as they fill or empty,
 * and the show and hide icons toggle whether the boxes mask their digits.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import bralanor.com.cabuscopy.getter_setter.LoginResponse;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen: the registered mobile number and the 6-digit passcode typed into six boxes. A
 * login the server accepts stores the user's id and details and opens the dashboard; links lead
 * to registration (GetStarted) and to ForgotPasscode.
 */
public class SignIn extends AppCompatActivity implements View.OnClickListener {
    /**
     * Index 0 is signup, 1 forgot_text and 2 sign_in.
     */
    @BindViews({R.id.signup, R.id.forgot_text, R.id.sign_in})
    List<TextView> textViews;
    /**
     * Indexes 0 to 5 are the passcode boxes and 6 is the mobile number.
     */
    @BindViews({R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6, R.id.phone_number_edt})
    List<AppCompatEditText> appCompatEditTexts;
    /**
     * Index 0 (show) reveals the passcode and index 1 (hide) masks it; after each click only the
     * opposite icon is visible.
     */
    @BindViews({R.id.show, R.id.hide})
    List<ImageView> imageViews;

    /**
     * One dialog built in onCreate and reused for every rejected login.
     */
    Dialog already_registered_popup;
    /**
     * Shown when login starts and dismissed on every callback path, including the exception path.
     */
    ProgressDialog progressDialog;
    SharedPref sharedPref;
    TextView ok, msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must follow setContentView, since the lists are looked up in the inflated layout.
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);
        sharedPref = new SharedPref(this);
        already_registered_popup = new Dialog(this);
        // Back presses and outside touches do not close it; only the ok button wired in login
        // does.
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);

        textViews.get(0).setOnClickListener(this);
        textViews.get(1).setOnClickListener(this);
        textViews.get(2).setOnClickListener(this);
        imageViews.get(0).setOnClickListener(this);
        imageViews.get(1).setOnClickListener(this);
        // Adds the watchers once, relying on the box order of appCompatEditTexts.
        textChangeListener();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signup:
                Global_Utils.callIntent(this, GetStarted.class);
                break;
            case R.id.forgot_text:
                Global_Utils.callIntent(this, ForgotPasscode.class);
                break;
            // The icons swap so only the action that is still available stays visible.
            case R.id.show:
                imageViews.get(1).setVisibility(View.VISIBLE);
                imageViews.get(0).setVisibility(View.GONE);
                // Only indexes 0 to 5 change, so the mobile number field keeps its own
                // transformation.
                for (int i = 0; i < 6; i++)
                    appCompatEditTexts.get(i).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.hide:
                imageViews.get(0).setVisibility(View.VISIBLE);
                imageViews.get(1).setVisibility(View.GONE);
                for (int i = 0; i < 6; i++)
                    appCompatEditTexts.get(i).setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.sign_in:
                String passCode = "";
                // Each box is trimmed and appended, so an empty box adds nothing: boxes 1, 2,
                // empty, 4, 5, 6 give "12456", whose length 5 fails the check below.
                for (int i = 0; i < 6; i++)
                    passCode = passCode + appCompatEditTexts.get(i).getText().toString().trim();
                // These checks count characters, not digits; any ten characters pass.
                if (appCompatEditTexts.get(6).getText().toString().length() == 0) {
                    appCompatEditTexts.get(6).setError("Please enter mobile number");
                    Toast.makeText(SignIn.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                } else if (appCompatEditTexts.get(6).getText().toString().length() != 10) {
                    appCompatEditTexts.get(6).setError("Please enter 10 digit mobile number");
                    Toast.makeText(SignIn.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                } else if (passCode.length() != 6) {
                    Global_Utils.showAlertdialog(SignIn.this, "Please enter pass code.");
                } else if (Global_Utils.isOnline(this)) {
                    login(appCompatEditTexts.get(6).getText().toString(), passCode);
                }
                break;
        }
    }

    /**
     * Sends the login. Error "0" stores user_id, fName, lName, mobileNumber and email (the keys the
     * ride forms fill their "my details" from) and opens MainActivity; any other answer shows the
     * server's message in the popup.
     */
    private void login(String mobile, String passCode) {
        try {
            // Shown before the request so the wait is visible until a callback dismisses it.
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<LoginResponse>> callDetail = apiInterface.login(mobile, passCode);
            callDetail.enqueue(new Callback<ArrayList<LoginResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<LoginResponse>> call, Response<ArrayList<LoginResponse>> response) {
                    try {
                        System.out.println("Response is--- login  " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                        // Dismissed before branching so both outcomes close it; a null or empty
                        // body throws one line earlier and the catch dismisses it instead.
                        progressDialog.dismiss();
                        if (response.body().get(0).getError().equals("0")) {
                            sharedPref.setStringData(Global_Utils.user_id, response.body().get(0).getUser_id());
                            sharedPref.setStringData(Global_Utils.fName, response.body().get(0).getFirst_name());
                            sharedPref.setStringData(Global_Utils.lName, response.body().get(0).getLast_name());
                            sharedPref.setStringData(Global_Utils.mobileNumber, response.body().get(0).getMobile());
                            sharedPref.setStringData(Global_Utils.email, response.body().get(0).getEmail());
                            Intent intent = new Intent(SignIn.this, MainActivity.class);
                            // If MainActivity is already in the task, the activities above it are
                            // cleared and that instance gets the intent; finish then removes
                            // SignIn from the back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                            // Pushes for this user come on the topic "cabus_" + user id, as after
                            // sign-up.
                            FirebaseMessaging.getInstance().subscribeToTopic("cabus_" + sharedPref.getStringData(Global_Utils.user_id).trim());
                        } else {
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // hide keeps the dialog so the next rejected login can show it
                                    // again with a new message.
                                    already_registered_popup.hide();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        // Covers a body that is null, empty or missing fields, so the user still
                        // gets feedback.
                        Toast.makeText(getApplicationContext(), "Unable to sign in. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<LoginResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    // Network or parsing failures show the raw throwable message.
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A digit typed into a passcode box moves focus to the next box; clearing a box moves it back.
     */
    public void textChangeListener() {
        for (int i = 0; i < 6; i++) {
            // A final copy of the loop index for the anonymous watcher, which needs a fixed box
            // number.
            final int box = i;
            appCompatEditTexts.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // One character in boxes 0 to 4 moves focus to the next: a digit in box 2
                    // focuses box 3. Box 5 keeps focus.
                    if (s.length() == 1 && box < 5) {
                        appCompatEditTexts.get(box + 1).requestFocus();
                    }
                    // Emptying a box moves focus back one box; emptying box 0 leaves focus where
                    // it is.
                    if (s.length() == 0 && box > 0) {
                        appCompatEditTexts.get(box - 1).requestFocus();
                    }
                }
            });
        }
    }
}
