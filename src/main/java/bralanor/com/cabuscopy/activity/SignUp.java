/*
 * Runs the sign-up screen. It binds the form views with ButterKnife, loads the state list into a
 * spinner at start-up, and checks the fields in a fixed order when register is tapped. A form that
 * passes goes through two chained Retrofit calls: first checkEmail, then signUp, but only for one
 * specific reply; both share one ProgressDialog and the popup dialog built in onCreate. After a
 * successful sign-up, the returned user fields are saved to SharedPref, the device subscribes to a
 * Firebase topic built from the saved user id, a local notification is posted and MainActivity
 * takes over. Text watchers move focus between the single-character pass code boxes and toggle the
 * required-field markers, and the back key opens an exit confirmation instead of closing the
 * screen.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.GetStateListResponse;
import bralanor.com.cabuscopy.getter_setter.LoginResponse;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.goodiebag.pinview.Pinview;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that owns the whole sign-up form; it handles the show/hide icons and the register text
 * itself through onClick, while the terms link, dialogs, checkbox and spinner use anonymous
 * listeners set up in onCreate.
 */
public class SignUp extends AppCompatActivity implements View.OnClickListener {
    // Indices 4-9 are the pass code digits, 10-15 the confirm pass code digits.
    @BindViews({R.id.phone_number_edt, R.id.fname, R.id.lname, R.id.refer_code, R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4
            , R.id.otp5, R.id.otp6, R.id.otp11, R.id.otp21, R.id.otp31, R.id.otp41, R.id.otp51, R.id.otp61, R.id.email, R.id.city})
    List<EditText> appCompatEditTexts;

    /**
     * Index 0 is the register text handled by onClick; index 1 is the terms text, which gets its
     * own click listener and is later turned into a link.
     */
    @BindViews({R.id.register, R.id.terms_text})
    List<TextView> textViewList;

    /**
     * Eye icons in pairs: 0 and 1 switch the pass code digits between shown and masked, 2 and 3 do
     * the same for the confirm digits; onClick keeps only one icon of each pair visible.
     */
    @BindViews({R.id.show, R.id.hide, R.id.show_conf, R.id.hide_conf})
    List<ImageView> imageViews1;

    /**
     * Required-field markers for first name, last name and email, shown by GenericTextWatcher
     * while the matching field is empty.
     */
    @BindViews({R.id.mandatory1, R.id.mandatory2, R.id.mandatory3})
    List<ImageView> imageViews;

    /**
     * Referral checkbox; its listener in onCreate sets isReferralChecked, which decides whether
     * signUp sends the referral code.
     */
    @BindViews(R.id.refer)
    List<AppCompatCheckBox> getAppCompatCheckBox;

    /**
     * Shown and hidden together with the view in viewList when the referral checkbox changes.
     */
    @BindViews(R.id.email_layout)
    List<LinearLayout> linearLayoutList;

    @BindViews(R.id.line5)
    List<View> viewList;

    /**
     * Terms checkbox; the register check refuses to continue until it is checked.
     */
    @BindView(R.id.terms)
    AppCompatCheckBox appCompatCheckBox;

    /**
     * Single state spinner whose adapter is filled by getStateList.
     */
    @BindViews(R.id.state)
    List<Spinner> spinnerViewList;

    /**
     * Dispatches on view id. The four icon cases change masking on both the six digit EditTexts
     * and the matching Pinview so they stay in step. The register case validates the form from top
     * to bottom and reaches checkEmail only when every check passes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reveal: hide this eye, show its counterpart, and switch to
            // HideReturnsTransformationMethod so the digits are drawn as typed.
            case R.id.show:
                imageViews1.get(1).setVisibility(View.VISIBLE);
                imageViews1.get(0).setVisibility(View.GONE);
                appCompatEditTexts.get(4).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                appCompatEditTexts.get(5).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                appCompatEditTexts.get(6).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                appCompatEditTexts.get(7).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                appCompatEditTexts.get(8).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                appCompatEditTexts.get(9).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                p_pin.setPassword(false);
                break;
            // Mask again with PasswordTransformationMethod; the icons swap back so the next tap
            // reveals.
            case R.id.hide:
                imageViews1.get(0).setVisibility(View.VISIBLE);
                imageViews1.get(1).setVisibility(View.GONE);
                appCompatEditTexts.get(4).setTransformationMethod(PasswordTransformationMethod.getInstance());
                appCompatEditTexts.get(5).setTransformationMethod(PasswordTransformationMethod.getInstance());
                appCompatEditTexts.get(6).setTransformationMethod(PasswordTransformationMethod.getInstance());
                appCompatEditTexts.get(7).setTransformationMethod(PasswordTransformationMethod.getInstance());
                appCompatEditTexts.get(8).setTransformationMethod(PasswordTransformationMethod.getInstance());
                appCompatEditTexts.get(9).setTransformationMethod(PasswordTransformationMethod.getInstance());
                p_pin.setPassword(true);
                break;
            // Same reveal as above, but for the confirm boxes 10-15 and c_pin.
            case R.id.show_conf:
                imageViews1.get(3).setVisibility(View.VISIBLE);
                imageViews1.get(2).setVisibility(View.GONE);
                appCompatEditTexts.get(10).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                appCompatEditTexts.get(11).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                appCompatEditTexts.get(12).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                appCompatEditTexts.get(13).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                appCompatEditTexts.get(14).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                appCompatEditTexts.get(15).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                c_pin.setPassword(false);
                break;
            // Same masking as the hide case, applied to the confirm boxes and c_pin.
            case R.id.hide_conf:
                imageViews1.get(2).setVisibility(View.VISIBLE);
                imageViews1.get(3).setVisibility(View.GONE);
                appCompatEditTexts.get(10).setTransformationMethod(PasswordTransformationMethod.getInstance());
                appCompatEditTexts.get(11).setTransformationMethod(PasswordTransformationMethod.getInstance());
                appCompatEditTexts.get(12).setTransformationMethod(PasswordTransformationMethod.getInstance());
                appCompatEditTexts.get(13).setTransformationMethod(PasswordTransformationMethod.getInstance());
                appCompatEditTexts.get(14).setTransformationMethod(PasswordTransformationMethod.getInstance());
                appCompatEditTexts.get(15).setTransformationMethod(PasswordTransformationMethod.getInstance());
                c_pin.setPassword(true);
                break;
            // Within each if-else chain below, the first failing check shows its message and the
            // later checks in that chain are skipped.
            case R.id.register:
                 try {
                     // Reset on every click so codes from an earlier attempt are never reused; the
                     // values come from the two Pinviews, not from the separate digit EditTexts.
                     passCode = "";
                     repeatPassCode = "";
                     passCode = p_pin.getValue();
                     repeatPassCode=c_pin.getValue();
                     // A mobile number is required; break leaves the switch, so none of the later
                     // checks run for this click.
                     if (appCompatEditTexts.get(0).getText().toString().length() == 0) {
                        appCompatEditTexts.get(0).setError("Please enter mobile number");
                        Toast.makeText(SignUp.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (appCompatEditTexts.get(0).getText().toString().length() > 10 || appCompatEditTexts.get(0).getText().toString().length() < 10) {
                        // Reached when the length is not exactly 10 characters. Only the count is
                        // checked, so 98765 (5 characters) stops here while any 10 characters
                        // pass.
                        appCompatEditTexts.get(0).setError("Please enter 10 digit mobile number");
                        Toast.makeText(SignUp.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (appCompatEditTexts.get(1).getText().toString().length() == 0) {
                        appCompatEditTexts.get(1).setError("Please enter first name");
                        Toast.makeText(SignUp.this, "Please enter first name", Toast.LENGTH_SHORT).show();
                    } else if (appCompatEditTexts.get(2).getText().toString().length() == 0) {
                        appCompatEditTexts.get(2).setError("Please enter last Name");
                        Toast.makeText(SignUp.this, "Please enter last Name", Toast.LENGTH_SHORT).show();
                    }
                     // Runs after the chain above whenever the mobile number passed. It repeats
                     // the name checks, then continues with email, city, state, codes and terms,
                     // and ends in checkEmail.
                     if (appCompatEditTexts.get(1).getText().toString().length() == 0) {
                        appCompatEditTexts.get(1).setError("Please enter first name");
                        Toast.makeText(SignUp.this, "Please enter first name", Toast.LENGTH_SHORT).show();
                    } else if (appCompatEditTexts.get(2).getText().toString().length() == 0) {
                        appCompatEditTexts.get(2).setError("Please enter last Name");
                        Toast.makeText(SignUp.this, "Please enter last Name", Toast.LENGTH_SHORT).show();
                    } else if (appCompatEditTexts.get(16).getText().toString().length() == 0 || !validateEmail(appCompatEditTexts.get(16).getText().toString())){
                        appCompatEditTexts.get(16).setError("Please enter valid email");
                        Toast.makeText(SignUp.this, "Please enter valid email", Toast.LENGTH_SHORT).show();
                    }else if (appCompatEditTexts.get(17).getText().toString().length() == 0){
                        appCompatEditTexts.get(17).setError("Please enter city");
                        Toast.makeText(SignUp.this, "Please enter city", Toast.LENGTH_SHORT).show();
                    } else if (spinnerViewList.get(0).getSelectedItem().toString().equals("Select state")) {
                        Toast.makeText(SignUp.this, "Please select state", Toast.LENGTH_SHORT).show();
                    }else if (spinnerViewList.get(0).getSelectedItem().toString().trim().equals("Select state")) {
                         // Catches a selection that equals the placeholder only after trimming
                         // whitespace; this case also shows an alert dialog.
                         Global_Utils.showAlertdialog(SignUp.this,"Please select state.");
                         Toast.makeText(SignUp.this, "Please select state", Toast.LENGTH_SHORT).show();
                     }else if (passCode.trim().length()==0) {
                         // The pass code is trimmed before the length test, so a code of only
                         // spaces counts as empty.
                         Global_Utils.showAlertdialog(SignUp.this,"Please enter pass code.");
                         Toast.makeText(SignUp.this, "Please enter pass code.", Toast.LENGTH_SHORT).show();
                    } else if(passCode.toString().trim().equals("111111") ||passCode.toString().trim().equals("222222")||passCode.toString().trim().equals("333333") ||passCode.toString().trim().equals("444444")|| passCode.toString().trim().equals("555555") || passCode.toString().trim().equals("666666") || passCode.toString().trim().equals("777777") || passCode.toString().trim().equals("888888")||passCode.toString().trim().equals("999999")||passCode.toString().trim().equals("123456")||passCode.toString().trim().equals("654321")||passCode.toString().trim().equals("000000")){
                         // Rejects twelve fixed codes: the ten repeated-digit ones from 000000 to
                         // 999999, plus 123456 and 654321. For example, 555555 stops here with an
                         // alert and no toast.
                         Global_Utils.showAlertdialog(SignUp.this,"Please don't set common password. ");
                    } else if (repeatPassCode.trim().length()==0) {
                         Global_Utils.showAlertdialog(SignUp.this,"Please enter confirm pass code.");
                         Toast.makeText(SignUp.this, "Please enter confirm pass code.", Toast.LENGTH_SHORT).show();
                     }else if (!passCode.trim().equals(repeatPassCode.trim())) {
                         // Both codes are trimmed before comparing; 482915 and 482915 pass, while
                         // 482915 and 482951 stop here.
                         Toast.makeText(SignUp.this, "Repeat pass code does not match to set pass code.", Toast.LENGTH_SHORT).show();
                    } else if (!appCompatCheckBox.isChecked()){
                         // Terms must be accepted last; this is the final gate before any network
                         // call.
                         Toast.makeText(SignUp.this, "Please accept terms and conditions.", Toast.LENGTH_SHORT).show();
                     }else {
                        // Every check passed; the server's reply to the email check decides
                        // whether registration goes ahead.
                        checkEmail();
                     }
                 }catch (Exception e){
                     // Any exception during validation, such as a null spinner selection, is only
                     // logged, and the form stays as it was.
                     e.printStackTrace();
                 }
                break;
        }
    }

    public boolean validateEmail(String emailStr) {
        Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");
        Matcher matcher = emailPattern.matcher(emailStr);
        return matcher.matches();
    }

    /**
     * Taken from the launching Intent's extra named mobile and used to prefill field 0 in
     * onCreate; it is null when that extra is absent.
     */
    String mobile_number = "";
    /**
     * Filled from the two Pinviews on each register click; signUp later sends passCode, so it must
     * hold the validated value when the request is built.
     */
    String passCode,repeatPassCode;
    /**
     * Shared by getStateList, checkEmail and signUp; each call resets its message and shows it,
     * and the callbacks dismiss or hide it.
     */
    ProgressDialog progressDialog;

    TextView ok;
    TextView msg;
    /**
     * already_registered_popup shows server messages with an OK button and cannot be cancelled by
     * the user; already_registered_popup4 is the exit confirmation opened by the back key.
     */
    Dialog already_registered_popup,already_registered_popup4;
    TextView cancel;
    TextView exit;
    /**
     * Mirrors the referral checkbox, so signUp knows whether to send the referral code or an empty
     * string.
     */
    boolean isReferralChecked = false;
    SharedPref sharedPref;

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Pinviews for the pass code (p_pin) and its confirmation (c_pin). They are found with
     * findViewById instead of ButterKnife and are read by onClick for masking and validation.
     */
    Pinview c_pin;
    Pinview p_pin;
    /**
     * Builds the screen in a fixed order: layout and full-screen flag, ButterKnife binding,
     * listeners and dialogs, then the spinner adapter before getStateList starts, so the callback
     * always finds stringList and the adapter ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run after setContentView because the bound views are looked up in the inflated
        // layout; every bound List field is null until then.
        ButterKnife.bind(this);
        try {
            textViewList.get(0).setOnClickListener(this);

            // Attaches focus-moving watchers to the digit boxes and the email field; the
            // GenericTextWatchers added next are extra listeners, and the email field keeps both.
            textChangeListener();
            sharedPref = new SharedPref(SignUp.this);
            mobile_number = getIntent().getStringExtra("mobile");
            appCompatEditTexts.get(0).setText(mobile_number);
            // The popup's layout is set once here; checkEmail and signUp only look up its ok and
            // message views and replace the text.
            already_registered_popup = new Dialog(this);
            progressDialog = new ProgressDialog(this);
            already_registered_popup.setCancelable(false);
            already_registered_popup.setContentView(R.layout.already_registered_popup);
            appCompatEditTexts.get(1).addTextChangedListener(new SignUp.GenericTextWatcher(appCompatEditTexts.get(1)));
            appCompatEditTexts.get(2).addTextChangedListener(new SignUp.GenericTextWatcher(appCompatEditTexts.get(2)));
            appCompatEditTexts.get(16).addTextChangedListener(new SignUp.GenericTextWatcher(appCompatEditTexts.get(16)));
            imageViews1.get(0).setOnClickListener(this);
            imageViews1.get(1).setOnClickListener(this);
            imageViews1.get(2).setOnClickListener(this);
            imageViews1.get(3).setOnClickListener(this);
            // Tapping the terms text starts an ACTION_VIEW intent, so the terms page opens in
            // whatever app handles web links.
            textViewList.get(1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ridenow.example/terms-condition"));
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Backing list for the spinner adapter; getStateList appends to this same list object, so
        // it must not be replaced after the adapter is created.
        stringList = new ArrayList<>();
        // simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item the open
        // list.
        stateListResponseArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stringList);
        stateListResponseArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerViewList.get(0).setAdapter(stateListResponseArrayAdapter);
        // The selected state is read only at submit time, so this listener stores nothing.
        spinnerViewList.get(0).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String state = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Starts the asynchronous state request; Retrofit delivers its callback later on the main
        // thread, after onCreate has returned.
        getStateList();

        // Assigned outside the try block above, so the Pinviews are set even if an earlier step
        // throws.
        p_pin = findViewById( R.id.p_pinview );
        p_pin.setPinBackgroundRes(R.drawable.round_corner_light_pink);
        c_pin = findViewById( R.id.c_pinview );
        c_pin.setPinBackgroundRes(R.drawable.round_corner_light_pink);

        // Html.fromHtml turns the anchor into a URLSpan, and LinkMovementMethod makes that span
        // respond to taps.
        String t_c = "<a href='https://www.ridenow.example/terms-condition'>I accept terms and conditions of RideNow</a>";
        Spanned spanned = Html.fromHtml(t_c);
        textViewList.get(1).setMovementMethod(LinkMovementMethod.getInstance());
        textViewList.get(1).setText(spanned);

        // Checking shows the referral section and sets isReferralChecked; unchecking hides it and
        // clears the flag, so signUp ignores a code typed earlier.
        getAppCompatCheckBox.get(0).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    linearLayoutList.get(0).setVisibility(View.VISIBLE);
                    viewList.get(0).setVisibility(View.VISIBLE);
                    isReferralChecked = true;
                } else {
                    linearLayoutList.get(0).setVisibility(View.GONE);
                    viewList.get(0).setVisibility(View.GONE);
                    isReferralChecked = false;
                }
            }
        });

        // Exit confirmation that the user can cancel; the cancel button only hides it, and the
        // exit button finishes the activity.
        already_registered_popup4 = new Dialog( SignUp.this );
        already_registered_popup4.setCancelable( true );
        already_registered_popup4.setContentView( R.layout.exit_popup );
        cancel=already_registered_popup4.findViewById(R.id.cancel);
        exit=already_registered_popup4.findViewById(R.id.exit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                already_registered_popup4.hide();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends the email from field 16 to the server and branches on the first element of the reply.
     * Error 0 with the exact message E-mail id is valid. shows the already-registered popup; error
     * 1 with Invalid E-mail Id. continues to signUp; any other reply shows its message. The
     * branches compare the full message text, so a different wording falls through to the last
     * case.
     */
    public void checkEmail() {
        try {
            // Re-created only when missing; onCreate normally creates it first.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(SignUp.this);
            }
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The email is sent as typed, without trimming.
            Call<ArrayList<Error_msg_response>> checkEmailCall = apiInterface.checkEmail(appCompatEditTexts.get(16).getText().toString());
            checkEmailCall.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                    try {
                        // A null body or an empty list throws here; both cases end in the catch
                        // below, which dismisses the dialog and asks the user to try again.
                        System.out.println("Response is--- check email   " + response.body().get(0).getMsg() + "  ..   " + response.body().get(0).getError());
                        // This pair is handled as an address already in use: the user sees a fixed
                        // message and stays on the form.
                        if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("E-mail id is valid.")) {
                            already_registered_popup.show();
                            // The views are looked up each time the popup is shown, and the new
                            // listener replaces the previous one.
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText("Email ID is already registered.");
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
                            progressDialog.hide();
                        }  else if(response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("Invalid E-mail Id.")){
                            // This pair lets registration continue; the progress dialog stays up
                            // because signUp shows it again and dismisses it in its own callbacks.
                            System.out.println("Selected state--   "+spinnerViewList.get(0).getSelectedItem().toString());
                            signUp();
                        }  else {
                            // Any other reply: the server message is shown as a toast and, with
                            // HTML removed through Html.fromHtml, in a dialog that only closes
                            // with OK.
                            Toast.makeText(SignUp.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder alert_box = new AlertDialog.Builder(SignUp.this);
                            alert_box.setMessage(Html.fromHtml(response.body().get(0).getMsg().toString()).toString());
                            alert_box.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            AlertDialog alert = alert_box.create();
                            alert.setCancelable(false);
                            alert.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(SignUp.this, "Please try again.", Toast.LENGTH_LONG).show();
                    }
                }
                // Network or conversion failure: the dialog is dismissed and the throwable's
                // message is toasted.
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
     * Registers the user with the form fields, passCode and the optional referral code, then reads
     * the error field of the first element of the reply. 0 means success; 1 shows the server
     * message in the popup; anything else shows it in an alert whose OK closes the activity. It is
     * reached only from checkEmail, after onClick's validation.
     */
    public void signUp() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(SignUp.this);
            }
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            String code="";
            // The referral code is trimmed and sent only when the checkbox is on; otherwise an
            // empty string is sent, even if field 3 has text.
            if (isReferralChecked) {
                code = appCompatEditTexts.get(3).getText().toString().trim();
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("===>>>>    "+appCompatEditTexts.get(1).getText().toString()+"   ,,,   " + appCompatEditTexts.get(2).getText().toString()+"  ///   " + appCompatEditTexts.get(16).getText().toString()+"  ,,   " + appCompatEditTexts.get(0).getText().toString()+"  ...   " + appCompatEditTexts.get(3).getText().toString()+"  ...   " + appCompatEditTexts.get(17).getText().toString()+" ..   " + spinnerViewList.get(0).getSelectedItem().toString().trim());
            // Only the state is trimmed; the name, email, mobile and city fields are sent exactly
            // as typed.
            Call<ArrayList<LoginResponse>> registerCall = apiInterface.register(appCompatEditTexts.get(1).getText().toString(), appCompatEditTexts.get(2).getText().toString(), appCompatEditTexts.get(16).getText().toString(),
                    appCompatEditTexts.get(0).getText().toString(), passCode, code, appCompatEditTexts.get(17).getText().toString(),spinnerViewList.get(0).getSelectedItem().toString().trim(),"2");
            registerCall.enqueue(new Callback<ArrayList<LoginResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<LoginResponse>> call, Response<ArrayList<LoginResponse>> response) {
                    try {
                        System.out.println("Response is--- check email   " + response.body().get(0).getMsg() + "  ..   " + response.body().get(0).getError());
                        // Success path: everything after this runs in one try block, so an
                        // exception part-way leaves later steps, such as saving user data or
                        // leaving the screen, undone.
                        if (response.body().get(0).getError().equals("0")) {
                            try {
                                // Shows the server's message, with HTML tags removed, in the
                                // popup; it is dismissed again just before finish.
                                already_registered_popup.show();
                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(Html.fromHtml(response.body().get(0).getMsg().toString()).toString());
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
                                Toast.makeText(SignUp.this, "Registered Successfully", Toast.LENGTH_SHORT).show();
                                NotificationManager mNotificationManager =
                                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                // Tapping the welcome notification opens MainActivity.
                                Intent intent = new Intent(SignUp.this, MainActivity.class);
                                PendingIntent pendingIntent = PendingIntent.getActivity(SignUp.this, 0, intent, 0);
                                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "notify_001");
                                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                                bigText.bigText("Welcome to RideNow! A new way to book hassle free cab rides. For more Information read RideNow Terms and conditions, FAQs or contact our helpdesk. Team RN");

                                mBuilder.setSmallIcon(R.drawable.logo);
                                mBuilder.setContentTitle(getString(R.string.app_name));
                                mBuilder.setPriority(Notification.PRIORITY_MAX);
                                mBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                                // setStyle keeps only the last style set, so the notification uses
                                // BigTextStyle with the welcome text.
                                mBuilder.setStyle(bigText);
                                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                                mBuilder.setContentText(getString(R.string.app_name)).build();
                                mBuilder.setContentIntent(pendingIntent);

                                // From Android 8, a notification needs a channel; this id matches
                                // the one given to the builder, and creating an existing channel
                                // again is allowed.
                                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    NotificationChannel notificationChannel = new NotificationChannel("notify_001", "Notification Channel", NotificationManager.IMPORTANCE_HIGH);
                                    mNotificationManager.createNotificationChannel(notificationChannel);
                                }
                                // Posting with the fixed id 2 replaces any earlier notification
                                // from this app that used the same id.
                                mNotificationManager.notify(2, mBuilder.build());
                                // User data is saved before the topic subscription because the
                                // topic name is read back from SharedPref's user_id.
                                sharedPref.setStringData(Global_Utils.user_id,response.body().get(0).getUser_id());
                                sharedPref.setStringData(Global_Utils.fName, response.body().get(0).getFirst_name());
                                sharedPref.setStringData(Global_Utils.lName, response.body().get(0).getLast_name());
                                sharedPref.setStringData(Global_Utils.mobileNumber, response.body().get(0).getMobile());
                                sharedPref.setStringData(Global_Utils.email, response.body().get(0).getEmail());
                                mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                                    @Override
                                    public void onReceive(Context context, Intent intent) {
                                        // checking for type intent filter
                                        if (intent.getAction().equals("registrationComplete")) {
                                            // subscribe to the user's own topic
                                            FirebaseMessaging.getInstance().subscribeToTopic("cabus_" + sharedPref.getStringData(Global_Utils.user_id).toString().trim());

                                            displayFirebaseRegId();
                                        } else if (intent.getAction().equals("pushNotification")) {
                                            // new push notification received
                                            String message = intent.getStringExtra("message");
                                        }
                                    }
                                };

                                // Subscribes to the per-user topic made of cabus_ followed by the
                                // trimmed user id; the subscription completes asynchronously, and
                                // the success listener does nothing.
                                FirebaseMessaging.getInstance().subscribeToTopic("cabus_" + sharedPref.getStringData(Global_Utils.user_id).toString().trim())
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                            }
                                        });
                                // Logs the regId stored in the ah_firebase preferences, or null
                                // when none was saved.
                                displayFirebaseRegId();
                                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                                System.out.println("Refresh Token in splash---   " + refreshedToken);
                                Intent intent1 = new Intent(SignUp.this, MainActivity.class);
                                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the
                                // back stack and removes the activities above it; finish then
                                // removes this screen.
                                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent1);
                                // Dialogs are dismissed before finish so they are not left
                                // attached to a closing window.
                                already_registered_popup.dismiss();
                                progressDialog.dismiss();
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (response.body().get(0).getError().equals("1")) {
                            // Registration refused: the message is shown and the user stays on the
                            // form to correct it; the progress dialog is hidden after this if
                            // chain.
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(Html.fromHtml(response.body().get(0).getMsg().toString()).toString());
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
                        } else {
                            // Unexpected error code: the toast and the alert carry the server
                            // message, and the alert's OK closes the sign-up screen.
                            Toast.makeText(SignUp.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder alert_box = new AlertDialog.Builder(SignUp.this);
                            alert_box.setMessage(Html.fromHtml(response.body().get(0).getMsg().toString()).toString());
                            alert_box.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                            AlertDialog alert = alert_box.create();
                            alert.show();
                        }
                        // Runs after any branch that did not throw; on the success path the dialog
                        // was already dismissed.
                        progressDialog.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
                @Override
                public void onFailure(Call<ArrayList<LoginResponse>> call, Throwable t) {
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
     * Reads regId from the private ah_firebase preferences and only logs it; nothing here changes
     * state.
     */
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);
        Log.e("Registration Id", "Firebase reg id: " + regId);
    }

    /**
     * Chains the twelve single-character boxes 4-15 into one input. A box that reaches one
     * character moves focus to the next, and a box that becomes empty moves focus back. Box 9
     * hands off to box 10, so typing continues from the pass code straight into the confirm code;
     * box 4 has no previous box and box 15 has no next one.
     */
    public void textChangeListener() {
        appCompatEditTexts.get(4).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first box only moves forward; a delete here has no earlier box to go to.
                if (s.length() == 1) {
                    appCompatEditTexts.get(5).requestFocus();
                }
            }
        });

        appCompatEditTexts.get(5).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    appCompatEditTexts.get(6).requestFocus();
                }
                // Empty after a delete: focus and a visible cursor return to the previous box, so
                // repeated backspace walks left one box at a time.
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
                    appCompatEditTexts.get(4).requestFocus();
                    appCompatEditTexts.get(4).setCursorVisible(true);

                }
            }
        });

        appCompatEditTexts.get(6).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    appCompatEditTexts.get(7).requestFocus();
                }
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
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
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    appCompatEditTexts.get(8).requestFocus();
                }
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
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
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    appCompatEditTexts.get(9).requestFocus();
                }
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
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
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last pass code box jumps to the first confirm box, index 10.
                if (s.length() == 1) {
                    appCompatEditTexts.get(10).requestFocus();
                }
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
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
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    appCompatEditTexts.get(11).requestFocus();
                }
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
                    appCompatEditTexts.get(9).requestFocus();
                    appCompatEditTexts.get(9).setCursorVisible(true);

                }
            }
        });
        appCompatEditTexts.get(11).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    appCompatEditTexts.get(12).requestFocus();
                }
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
                    appCompatEditTexts.get(10).requestFocus();
                    appCompatEditTexts.get(10).setCursorVisible(true);

                }
            }
        });

        appCompatEditTexts.get(12).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    appCompatEditTexts.get(13).requestFocus();
                }
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
                    appCompatEditTexts.get(11).requestFocus();
                    appCompatEditTexts.get(11).setCursorVisible(true);

                }
            }
        });

        appCompatEditTexts.get(13).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    appCompatEditTexts.get(14).requestFocus();
                }
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
                    appCompatEditTexts.get(12).requestFocus();
                    appCompatEditTexts.get(12).setCursorVisible(true);

                }
            }
        });
        appCompatEditTexts.get(14).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    appCompatEditTexts.get(15).requestFocus();
                }
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
                    appCompatEditTexts.get(13).requestFocus();
                    appCompatEditTexts.get(13).setCursorVisible(true);

                }
            }
        });

        appCompatEditTexts.get(15).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Final box: no forward move, only a step back on delete.
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
                    appCompatEditTexts.get(14).requestFocus();
                    appCompatEditTexts.get(14).setCursorVisible(true);

                }
            }
        });

        appCompatEditTexts.get(16).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the email keeps focus and the cursor on the email field itself.
                if (s.length() == 0) {
                    System.out.println("count   " + s.length());
                    appCompatEditTexts.get(16).requestFocus();
                    appCompatEditTexts.get(16).setCursorVisible(true);

                }
            }
        });
    }

    /**
     * Text watcher bound to one view, so a single class serves the first name, last name and email
     * fields by switching on that view's id.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Shows the field's required marker while the field is empty and hides it once any text is
         * present. For example, typing A into first name hides marker 0, and deleting it shows the
         * marker again. Views with other ids are ignored.
         */
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.fname:
                    if (appCompatEditTexts.get(1).getText().toString().length() == 0) {
                        imageViews.get(0).setVisibility(View.VISIBLE);
                    } else {
                        imageViews.get(0).setVisibility(View.GONE);
                    }
                    break;
                case R.id.lname:
                    if (appCompatEditTexts.get(2).getText().toString().length() == 0) {
                        imageViews.get(1).setVisibility(View.VISIBLE);
                    } else {
                        imageViews.get(1).setVisibility(View.GONE);
                    }
                    break;
                case R.id.email:
                    if (appCompatEditTexts.get(16).getText().toString().length() == 0) {
                        imageViews.get(2).setVisibility(View.VISIBLE);
                    } else {
                        imageViews.get(2).setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Filled only by getStateList; once loaded, index 0 holds the Select state placeholder.
     */
    List<String> stringList;
    private ArrayAdapter<String> stateListResponseArrayAdapter;
    /**
     * Requests the state names. When the first element reports error 0, it appends the placeholder
     * and then all names to stringList and notifies the adapter so the spinner refreshes. It
     * appends without clearing the list, and onCreate calls it once. Any other code shows a State
     * List Not Found alert and leaves the spinner empty.
     */
    private void getStateList() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(SignUp.this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<GetStateListResponse>> stateListCall = apiInterface.Getstates();
            stateListCall.enqueue(new Callback<ArrayList<GetStateListResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<GetStateListResponse>> call, Response<ArrayList<GetStateListResponse>> response) {
                    try {
                        System.out.println("Response is--- OTP  " + response.body().get(0).getError() + "  ...   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0")) {
                            // The placeholder is added first so it becomes the initial selection
                            // that the register check looks for.
                            stringList.add("Select state");
                            stringList.addAll(response.body().get(0).getName());
                            stateListResponseArrayAdapter.notifyDataSetChanged();
                            // Dismissed only after the adapter update, so the spinner already has
                            // its entries when the dialog closes.
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            AlertDialog.Builder alert_box = new AlertDialog.Builder(SignUp.this);
                            alert_box.setMessage("State List Not Found");
                            alert_box.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            AlertDialog alert = alert_box.create();
                            alert.show();
                        }
                    } catch (Exception e) {
                        // A null body or missing first element lands here; the dialog is dismissed
                        // and the spinner stays empty.
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
                @Override
                public void onFailure(Call<ArrayList<GetStateListResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(SignUp.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back never calls super, so the user leaves this screen only through the exit popup or the
     * finish calls in signUp.
     */
    @Override
    public void onBackPressed() {
        already_registered_popup4.show();
    }
}
