/*
 * Runs the one-time-code entry screen for three flows picked by the "source" intent extra:
 * "started" (sign-up), "forgot" (reset by mobile or e-mail, per the "type" extra) and "my_profile"
 * (confirming a profile edit). onCreate loads the phone number, e-mail and profile fields from the
 * intent into fields that the later network callbacks read. Tapping Next reads the pin view and
 * posts it with Retrofit. Each callback looks only at the first element of the returned list and
 * treats error "0" as success, moving on to SignUp or ChangePassCode, or, for "my_profile", to
 * editProfile and then MyProfile. One shared progressDialog is shown before each verify or edit
 * request and dismissed in its callbacks. Resend asks the server for a fresh code.
 */
package bralanor.com.cabuscopy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response_with_OTP;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.goodiebag.pinview.Pinview;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for both bound buttons itself; onClick tells them apart by view id.
 */
public class MobileOTP extends AppCompatActivity implements View.OnClickListener
{

    /**
     * mobile and email are set only in the "my_profile" branch of onCreate and are what
     * editProfile sends. type holds the "type" extra during the "forgot" flow.
     */
    String mobile, email, type = "";

    /**
     * Four single-character boxes. The order otp1 to otp4 matters, because textChangeListener
     * moves focus by list index.
     */
    @BindViews({R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4})
    List<AppCompatEditText> appCompatEditTexts;

    /**
     * Index 0 is Next and index 1 is Resend, matching the ids switched on in onClick.
     */
    @BindViews({R.id.next, R.id.resend_otp})
    List<TextView> textViews;

    ProgressDialog progressDialog = null;
    SharedPref sharedPref;
    Pinview pin;
    /**
     * mobile_number is the number passed to verifyOtp and sendOTP. source selects the flow. otp is
     * refilled from the pin view on every Next tap. started_otp starts from the intent and is
     * replaced after a successful resend.
     */
    String mobile_number, source, started_otp, otp, fname = "", lname = "", city = "", state = "";
    DatePickerDialog picker;
    /**
     * Built once in onCreate and reused by both the success and the invalid-login outcomes of
     * editProfile.
     */
    Dialog already_registered_popup;
    TextView ok, msg;
    /**
     * E-mail id for the forgot-by-e-mail flow, read from the intent when Next is tapped.
     */
    String email1 = "";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_otp);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before textChangeListener, which dereferences the bound list. Called earlier,
        // that list would still be null.
        ButterKnife.bind(this);
        textChangeListener();
        sharedPref = new SharedPref(MobileOTP.this);

        Intent intent = getIntent();
        // Taken from the "mobile" extra. The "my_profile" branch below overwrites it with the
        // "mobile_number" extra.
        mobile_number = intent.getStringExtra("mobile");
        source = intent.getStringExtra("source");
        started_otp = intent.getStringExtra("started_otp");
        // Every launch must carry a "source" extra; without one, this call throws a
        // NullPointerException.
        if (source.equals("my_profile"))
        {
            fname = intent.getStringExtra("fname");
            lname = intent.getStringExtra("lname");
            // Both mobile and mobile_number take the same extra: mobile_number feeds verifyOtp and
            // mobile feeds editProfile.
            mobile = intent.getStringExtra("mobile_number");
            mobile_number = intent.getStringExtra("mobile_number");
            city = intent.getStringExtra("city");
            state = intent.getStringExtra("state");
            email = intent.getStringExtra("email");
        }
        pin = (findViewById(R.id.pinview));
        pin.setPinBackgroundRes(R.drawable.round_corner_light_pink);
        // Created here so that the null checks in the request methods normally find an existing
        // dialog.
        progressDialog = new ProgressDialog(MobileOTP.this);
        System.out.println("Mobile number check---   " + mobile);

        textViews.get(0).setOnClickListener(this);
        textViews.get(1).setOnClickListener(this);
        // The popup is not cancelable, so the back key does not close it; only its ok view's
        // listener, set in editProfile, does.
        already_registered_popup = new Dialog(MobileOTP.this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
    }

    @Override
    public void onClick(View view)
    {
        // The three source checks below are separate ifs rather than else-ifs. Because source
        // holds one value, at most one branch does work per tap.
        switch (view.getId())
        {
            case R.id.next:
                if (source.equals("started"))
                {
                    otp = "";
                    otp = pin.getValue();
                    System.out.println("String sending OTP--   " + otp);
                    // In the sign-up flow, a trimmed value shorter than four characters is refused
                    // locally. For example, "12" gives the toast, while "1234" calls
                    // verifyOtp("mobile").
                    if (otp.trim().length() < 4)
                    {
                        Toast.makeText(MobileOTP.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        // The server checks the OTP; verifyOtp opens SignUp once it is verified.
                        verifyOtp("mobile");
                    }
                }
                if (source.equals("forgot"))
                {
                    Intent intent = getIntent();
                    // Re-read on each tap and compared case-insensitively. A "forgot" launch must
                    // include a "type" extra, and a value other than mobile or email does nothing.
                    type = intent.getStringExtra("type");
                    if (type.equalsIgnoreCase("mobile"))
                    {
                        otp = "";
                        otp = pin.getValue();
                        // Reloads the number from the "mobile" extra, so verifyOtp sends what the
                        // launching screen passed.
                        mobile_number = intent.getStringExtra("mobile");
                        System.out.println("String sending OTP--   " + otp);
                        // No length check is done here, unlike the sign-up flow; the server's
                        // reply decides.
                        verifyOtp(type);
                    }
                    if (type.equalsIgnoreCase("email"))
                    {
                        otp = "";
                        otp = pin.getValue();
                        // The code is sent to this e-mail id through verifyOtpViaEmail, not
                        // through verifyOtp.
                        email1 = intent.getStringExtra("email");
                        System.out.println("String sending OTP--   " + otp+"   "+email);
                        verifyOtpViaEmail();
                    }
                }
                if (source.equals("my_profile"))
                {
                    otp = "";
                    otp = pin.getValue();
                    System.out.println("String my_profile--   " + otp);
                    // Here only an empty value is blocked, and the user sees both an alert and a
                    // toast. Any non-empty value goes to the server.
                    if (otp.trim().length() == 0)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MobileOTP.this);
                        builder.setMessage("Please enter correct otp");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {

                            }
                        });
                        builder.create().show();
                        Toast.makeText(MobileOTP.this, "Please enter correct otp", Toast.LENGTH_LONG).show();
                    } else
                    {
                        verifyOtp("mobile");
                    }
                }
                break;
            case R.id.resend_otp:
                // The request is sent to the e-mail id or to the phone number, depending on
                // whether mobile_number is set.
                sendOTP();
                break;
        }
    }

    private void verifyOtpForMobile()
    {
        try
        {

            if (progressDialog == null)
            {
                progressDialog = new ProgressDialog(MobileOTP.this);
            }
            progressDialog.setMessage("Verifying....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<Error_msg_response>> verifyOtpCall = apiInterface.verifyOtp(mobile_number, otp, "mobile");
            verifyOtpCall.enqueue(new Callback<ArrayList<Error_msg_response>>()
            {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response)
                {
                    try
                    {
                        System.out.println("Response is--- verify OTP  " + response.body().get(0).getMsg() +
                                "  ...   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("OTP verified successfully."))
                        {
                            // Verified: nothing further to do here
                        } else if (response.body().get(0).getMsg().equals("OTP not verify.") && response.body().get(0).getError().equals("1"))
                        {
                            Intent intent = new Intent(MobileOTP.this, ChangePassCode.class);
                            intent.putExtra("mobile", mobile_number);
                            startActivity(intent);
                            finish();
                        } else
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MobileOTP.this);
                            builder.setMessage(Html.fromHtml(response.body().get(0).getMsg().toString()).toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                            builder.create().show();
                        }
                        if (progressDialog != null)
                        {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        if (progressDialog != null)
                        {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t)
                {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts mobile_number, otp and the given type, then branches on the first response element's
     * error code. For "0", the flow decides the next step: "my_profile" calls editProfile,
     * "started" opens SignUp, and any other source opens ChangePassCode for the mobile reset. For
     * "1", the server's message is shown. Any other code shows nothing and only closes the
     * progress dialog.
     */
    private void verifyOtp(String type)
    {
        try
        {

            if (progressDialog == null)
            {
                progressDialog = new ProgressDialog(MobileOTP.this);
            }
            progressDialog.setMessage("Verifying....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("verifyOtp INPUT--   " + mobile_number +
                    "  ..   " + otp + "    " + type);
            // enqueue returns at once; the callbacks below run later, on the main thread on
            // Android, so they can touch views and start activities.
            Call<ArrayList<Error_msg_response>> verifyOtpCall = apiInterface.verifyOtp(mobile_number, otp, type);
            verifyOtpCall.enqueue(new Callback<ArrayList<Error_msg_response>>()
            {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response)
                {
                    try
                    {
                        System.out.println("Response is--- verify OTP  " + source +
                                "   " + city + "    " + state + "   " + response.body().get(0).getMsg() +
                                "  ...   " + response.body().get(0).getError());
                        // Example: a body of one element with error "0" and source "started" leads
                        // to SignUp with the number attached. With error "1", the same call shows
                        // the message in an alert.
                        if (response.body().get(0).getError().equals("0"))
                        {
                            if (source.equals("my_profile"))
                            {
                                editProfile();

                            } else if (source.equals("started"))
                            {
                                Intent intent = new Intent(MobileOTP.this, SignUp.class);
                                intent.putExtra("mobile", mobile_number);
                                startActivity(intent);
                                // Finishing here removes the OTP screen, so pressing back in
                                // SignUp does not return to code entry.
                                finish();
                            } else
                            {
                                // This branch covers the "forgot" flow by mobile, the only other
                                // source that reaches verifyOtp.
                                Intent intent = new Intent(MobileOTP.this, ChangePassCode.class);
                                intent.putExtra("mobile", mobile_number);
                                intent.putExtra("type", "mobile");
                                startActivity(intent);
                                finish();
                            }

                        } else if (response.body().get(0).getError().equals("1"))
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MobileOTP.this);
                            // Html.fromHtml followed by toString turns markup in the server
                            // message into plain text, so tags such as <b> are dropped before
                            // display.
                            builder.setMessage(Html.fromHtml(response.body().get(0).getMsg().toString()).toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                            builder.create().show();
                        }
                        if (progressDialog != null)
                        {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e)
                    {
                        // Reached when the body is null or the list is empty, because get(0) or
                        // getError() then throws. The user gets a generic retry toast.
                        e.printStackTrace();
                        if (progressDialog != null)
                        {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(MobileOTP.this, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t)
                {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts email1 and otp with no type. Error "0" opens ChangePassCode carrying the e-mail and
     * type "email"; error "1" shows the server message.
     */
    private void verifyOtpViaEmail()
    {
        try
        {

            if (progressDialog == null)
            {
                progressDialog = new ProgressDialog(MobileOTP.this);
            }
            progressDialog.setMessage("Verifying....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("verifyOtp INPUT--   " + email1 +
                    "  ..   " + otp + "    " + type);
            Call<ArrayList<Error_msg_response>> verifyOtpCall = apiInterface.verifyOtpViaEmail(email1, otp);
            verifyOtpCall.enqueue(new Callback<ArrayList<Error_msg_response>>()
            {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response)
                {
                    try
                    {
                        System.out.println("Response is--- verifyOtpViaEmail()  " + source +
                                "   " + city + "    " + state + "   " + response.body().get(0).getMsg() +
                                "  ...   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0"))
                        {
                           // finish() only marks the screen for removal, so the startActivity that
                           // follows still launches ChangePassCode from this context.
                           finish();
                            Intent intent = new Intent(MobileOTP.this, ChangePassCode.class);
                            intent.putExtra("email", email1);
                            intent.putExtra("type", "email");
                            startActivity(intent);


                        } else if (response.body().get(0).getError().equals("1"))
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MobileOTP.this);
                            builder.setMessage(Html.fromHtml(response.body().get(0).getMsg().toString()).toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                            builder.create().show();
                        }
                        // This dismissal runs for every error code that does not throw, including
                        // codes other than "0" and "1".
                        if (progressDialog != null)
                        {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t)
                {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Wires the four boxes so that typing one character moves focus forward and clearing a box
     * moves focus back. The first box only moves forward and the last only moves back. Example:
     * typing 7 into box 1 makes its length 1, so focus goes to box 2. Deleting box 2's digit makes
     * its length 0, so afterTextChanged sends focus back to box 1.
     */
    public void textChangeListener()
    {
        appCompatEditTexts.get(0).addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Moves forward only when the box holds exactly one character; a pasted longer
                // text leaves focus where it is.
                if (s.length() == 1)
                {
                    System.out.println("count   " + count);
                    appCompatEditTexts.get(1).requestFocus();
                    // The cursor is made visible explicitly on the box that receives focus.
                    appCompatEditTexts.get(1).setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {


            }
        });
        appCompatEditTexts.get(1).addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (s.length() == 1)
                {
                    System.out.println("count   " + count);
                    appCompatEditTexts.get(2).requestFocus();
                    appCompatEditTexts.get(2).setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // An empty box after an edit means its digit was deleted, so focus steps back to
                // the previous box.
                if (s.length() == 0)
                {
                    System.out.println("count   " + s.length());
                    appCompatEditTexts.get(0).requestFocus();
                    appCompatEditTexts.get(0).setCursorVisible(true);
                }

            }
        });
        appCompatEditTexts.get(2).addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (s.length() == 1)
                {
                    System.out.println("count   " + count);
                    appCompatEditTexts.get(3).requestFocus();
                    appCompatEditTexts.get(3).setCursorVisible(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s.length() == 0)
                {
                    System.out.println("count   " + s.length());
                    appCompatEditTexts.get(1).requestFocus();
                    appCompatEditTexts.get(1).setCursorVisible(true);
                }

            }
        });
        appCompatEditTexts.get(3).addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // The last box has no next box, so nothing happens on input.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Clearing the last box returns focus to the third, which completes the backward
                // chain from box 3 to box 0.
                if (s.length() == 0)
                {
                    System.out.println("count   " + s.length());
                    appCompatEditTexts.get(2).requestFocus();
                    appCompatEditTexts.get(2).setCursorVisible(true);
                }


            }
        });

    }

    /**
     * Sends the stored user id from SharedPref with the profile fields loaded in onCreate: fname,
     * lname, email, mobile, city and state. On error "0", the popup shows the server message, and
     * its OK closes this screen and returns to MyProfile. Error "1" with the exact message
     * "Invalid login detail." shows the same popup, and its OK only hides it. Every other reply
     * shows both a toast and an alert.
     */
    private void editProfile()
    {
        try
        {

            if (progressDialog == null)
            {
                progressDialog = new ProgressDialog(MobileOTP.this);
            }
            // This reuses the same dialog the verify call showed, now with a different message.
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("data input---   " + sharedPref.getStringData(Global_Utils.user_id) + "     " + fname + ", "
                    + lname + " , " + email + " ," + mobile);
            Call<ArrayList<Error_msg_response>> editProfileCall = apiInterface.editProfile(sharedPref.getStringData(Global_Utils.user_id),
                    fname, lname, email, mobile, city, state);
            editProfileCall.enqueue(new Callback<ArrayList<Error_msg_response>>()
            {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response)
                {
                    try
                    {
                        System.out.println("Response is--- editProfile  " + response.body().get(0).getMsg() +
                                "  ...   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0"))
                        {

                            already_registered_popup.show();
                            // The views are looked up each time because the popup's content is set
                            // in onCreate. setOnClickListener replaces any listener set by an
                            // earlier reply, so OK always acts for the latest outcome.
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());
                            ok.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    try
                                    {
                                        already_registered_popup.dismiss();
                                        finish();
                                        Intent intent = new Intent(MobileOTP.this, MyProfile.class);
                                        // CLEAR_TOP removes activities stacked above an existing
                                        // MyProfile, and SINGLE_TOP reuses that instance instead
                                        // of creating a new one.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                    } catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            progressDialog.dismiss();
                        } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("Invalid login detail."))
                        {
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(response.body().get(0).getMsg());
                            ok.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    try
                                    {
                                        // hide() keeps the popup so it can be shown again later,
                                        // and the user stays on this screen to retry.
                                        already_registered_popup.hide();
                                    } catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            progressDialog.dismiss();

                        } else
                        {
                            Toast.makeText(MobileOTP.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(MobileOTP.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                            builder.create().show();
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t)
                {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Requests a fresh code, to the e-mail id when mobile_number is null and to the phone number
     * otherwise. A reply counts as success only when the error is "0" and the message starts with
     * "OTP sent on your". In that case, the returned code is stored and the message shown. Any
     * other reply shows the message, and its OK button closes this screen.
     */
    private void sendOTP()
    {
        try
        {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Forgot by e-mail brings no mobile number: its OTP is sent again to the e-mail id.
            Call<ArrayList<Error_msg_response_with_OTP>> sendOtpCall = mobile_number == null
                    ? apiInterface.sendOtpToEmail(getIntent().getStringExtra("email"), "email")
                    : apiInterface.sendOtp(mobile_number, "mobile");
            sendOtpCall.enqueue(new Callback<ArrayList<Error_msg_response_with_OTP>>()
            {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response_with_OTP>> call, Response<ArrayList<Error_msg_response_with_OTP>> response)
                {
                    try
                    {
                        System.out.println("Response is--- OTP  " + response.body().get(0).getOtp() +
                                "  ...   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0") &&
                                response.body().get(0).getMsg().startsWith("OTP sent on your"))
                        {
                            progressDialog.dismiss();
                            // Trimmed so that surrounding whitespace in the server value is not
                            // kept. It replaces the code passed in by the launching intent.
                            started_otp = response.body().get(0).getOtp().trim();
                            AlertDialog.Builder builder = new AlertDialog.Builder(MobileOTP.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                            builder.create().show();
                        } else
                        {
                            Toast.makeText(MobileOTP.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(MobileOTP.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    // On a failed resend, confirming the alert finishes the
                                    // activity, which sends the user back to the previous screen.
                                    finish();
                                }
                            });
                            builder.create().show();
                        }
                    } catch (Exception e)
                    {
                        // A null body or an empty list lands here; the exception is printed and
                        // the dialog dismissed, with no message to the user.
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response_with_OTP>> call, Throwable t)
                {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
