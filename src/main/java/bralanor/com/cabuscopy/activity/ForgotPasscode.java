/*
 * Lets a user who forgot the passcode get an OTP by registered mobile number or by email. A tap on
 * generate_otp checks that exactly one of the two fields is filled, asks the server whether that
 * value is registered, and if so requests an OTP. On a successful OTP request it opens MobileOTP
 * with source "forgot", the type and the entered value. One progress dialog and one
 * non-cancellable popup are shared across every step, and each step reads the fields again instead
 * of carrying the value along.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response_with_OTP;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasscode extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds only the generate_otp view, so it is always read at index 0.
     */
    @BindViews(R.id.generate_otp)
    List<TextView> textViews;

    /**
     * Looked up in the popup and rebound each time it is shown, so they point at the popup's
     * current views.
     */
    TextView ok,msg;
    /**
     * Index 0 is the email field and index 1 the phone field, in the order the binding adds them.
     */
    @BindViews({R.id.email, R.id.phone_number_edt})
    List<AppCompatEditText> appCompatEditTexts;
    /**
     * The popup's layout is set once in onCreate and reused for every message, with only its text
     * changed.
     */
    Dialog already_registered_popup;
    /**
     * Shared by all four requests; a later step changes its message and shows it again instead of
     * creating a new one.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_passcode);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before textViews.get(0), or the list is still null.
        ButterKnife.bind(this);

        already_registered_popup = new Dialog(this);
        progressDialog = new ProgressDialog(this);
        // With cancelling off, back or outside taps do not close it; only the ok listener set in
        // onClick and the callbacks hides it.
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        // Only generate_otp gets this listener, so onClick sees just that id.
        textViews.get(0).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.generate_otp:
                // Length counts spaces, so a field holding "  " counts as filled here and its text
                // is sent as is.
                if (appCompatEditTexts.get(0).getText().toString().length() == 0 &&appCompatEditTexts.get(1).getText().toString().length() == 0) {
                    already_registered_popup.show();
                    // The popup's views exist once its content view is set, so these lookups find
                    // the same views each time.
                    ok= already_registered_popup.findViewById(R.id.ok);
                    msg= already_registered_popup.findViewById(R.id.message);
                    msg.setText("Please enter your registered mobile number or email.");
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
                    // Phone only leads to the mobile check, email only to the email check; if both
                    // are filled neither branch runs and the tap does nothing.
                    if (appCompatEditTexts.get(0).getText().toString().length() == 0 &&appCompatEditTexts.get(1).getText().toString().length() > 0) {

                        checkMobileumber();
                    } else if (appCompatEditTexts.get(0).getText().toString().length() > 0 &&appCompatEditTexts.get(1).getText().toString().length() == 0) {
                        checkEmail(appCompatEditTexts.get(0).getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * The parameter MobileNo carries the email text passed from onClick.
     */
    public void checkEmail(String MobileNo) {
        try {
            // onCreate always creates the dialog, so this only matters if it was set to null
            // elsewhere.
            if (progressDialog == null) {

                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Verifying....");
            progressDialog.show();
            // The request runs in the background; Retrofit on Android delivers these callbacks on
            // the main thread, so they can touch views and dialogs.
            Call<ArrayList<Error_msg_response>> call = ApiClient.getClient().create(ApiInterface.class).checkEmail(MobileNo);
            call.enqueue(new Callback<ArrayList<Error_msg_response>>() {

                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                    try {


                        // Only the first element of the body is read. A null body or an empty list
                        // throws, and the catch below dismisses the dialog and says so.
                        if (response.body().get(0).getError().equals("0")) {

                            // The dialog stays showing here; sendOTPToEmail changes its message
                            // and keeps it up.
                            sendOTPToEmail("email",appCompatEditTexts.get(0).getText().toString());

                        } else if (response.body().get(0).getMsg().equals("Invalid E-mail Id.") && response.body().get(0).getError().equals("1")) {
                            // Dismissed before the popup so the two do not show together.
                            progressDialog.dismiss();
                            already_registered_popup.show();
                            ok= already_registered_popup.findViewById(R.id.ok);
                            msg= already_registered_popup.findViewById(R.id.message);
                            msg.setText("Please enter your registered email.");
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
                            // Any other reply, such as error "1" with a different message, just
                            // shows the server's message.
                            progressDialog.dismiss();
                            Toast.makeText(ForgotPasscode.this, response.body().get(0).getMsg(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(ForgotPasscode.this, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                    // Called for network errors and for replies that cannot be parsed into the
                    // list.
                    progressDialog.dismiss();
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the phone field itself instead of taking it as an argument.
     */
    public void checkMobileumber() {
        try {

            if (progressDialog == null) {

                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            Call<ArrayList<Error_msg_response>> call = ApiClient.getClient().create(ApiInterface.class).checkMobileNo(appCompatEditTexts.get(1).getText().toString());
            call.enqueue(new Callback<ArrayList<Error_msg_response>>() {

                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                    try {


                        // This print also reads body().get(0), so a null body or empty list throws
                        // here and the catch dismisses the dialog.
                        System.out.println("Response is check mobile---   "+response.body().get(0).getMsg() + "   .   "+response.body().get(0).getError());
                        // An unknown number is error "1", as GetStarted reads the same route.
                        if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("Invalid Mobile no.")) {
                            // The dialog is dismissed before the popup, as in checkEmail.
                            progressDialog.dismiss();
                            already_registered_popup.show();
                            ok= already_registered_popup.findViewById(R.id.ok);
                            msg= already_registered_popup.findViewById(R.id.message);
                            msg.setText("Please enter your registered mobile number.");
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
                        } else if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Mobile no is valid")) {
                            // Dismissed and then shown again by sendOTP with the same "Please
                            // wait...." message.
                            progressDialog.dismiss();
                            sendOTP("mobile", appCompatEditTexts.get(1).getText().toString());

                        } else {
                            // Any other reply shows the message twice, as a toast and in an alert
                            // whose OK closes this screen.
                            Toast.makeText(ForgotPasscode.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasscode.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Ends this activity, returning to whatever screen started it.
                                    finish();
                                }
                            });

                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(ForgotPasscode.this, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                    progressDialog.dismiss();
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Within this class it is only called from checkMobileumber, with type "mobile".
     */
    private void sendOTP(String type, String value) {
        try {
            if (progressDialog == null) {

                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            // The value is passed first and the type second; only the type is trimmed.
            Call<ArrayList<Error_msg_response_with_OTP>> call = ApiClient.getClient().create(ApiInterface.class).sendOtp(value, type.trim());
            call.enqueue(new Callback<ArrayList<Error_msg_response_with_OTP>>() {

                @Override
                public void onResponse(Call<ArrayList<Error_msg_response_with_OTP>> call, Response<ArrayList<Error_msg_response_with_OTP>> response) {
                    try {

                        // Success needs both error "0" and this exact message; error "0" with
                        // other wording falls to the alert below.
                        if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("OTP sent on your Mobile No.")) {
                            progressDialog.dismiss();
                            if (type.equals("mobile")) {
                                // The extra reads the phone field again at reply time, so it holds
                                // the field's current text, not the value that was sent.
                                Intent intent = new Intent(ForgotPasscode.this, MobileOTP.class);
                                intent.putExtra("source", "forgot");
                                intent.putExtra("mobile", appCompatEditTexts.get(1).getText().toString());
                                intent.putExtra("type", "mobile");
                                startActivity(intent);
                            }
                            // Not reached from this class, since sendOTP is only called with
                            // "mobile".
                            if (type.equals("email")) {
                                Intent intent = new Intent(ForgotPasscode.this, MobileOTP.class);
                                intent.putExtra("source", "forgot");
                                intent.putExtra("email", appCompatEditTexts.get(0).getText().toString());
                                intent.putExtra("type", "email");
                                startActivity(intent);
                            }

                        } else {
                            // As in checkMobileumber, the toast and an alert show the same
                            // message, and OK finishes the activity.
                            Toast.makeText(ForgotPasscode.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasscode.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });

                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        }
                    } catch (Exception e) {
                        // Unlike the other callbacks, this catch only prints, so the dialog and
                        // screen stay as they were.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response_with_OTP>> call, Throwable t) {
                    progressDialog.dismiss();
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Within this class it is only called from checkEmail, with type "email".
     */
    private void sendOTPToEmail(String type, String value) {
        try {
            // Reuse the dialog already shown by checkEmail instead of leaving it on screen
            if (progressDialog == null) {

                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();

            // Uses a separate email route with the same argument order as sendOtp.
            Call<ArrayList<Error_msg_response_with_OTP>> call = ApiClient.getClient().create(ApiInterface.class).sendOtpToEmail(value, type.trim());
            call.enqueue(new Callback<ArrayList<Error_msg_response_with_OTP>>() {

                @Override
                public void onResponse(Call<ArrayList<Error_msg_response_with_OTP>> call, Response<ArrayList<Error_msg_response_with_OTP>> response) {
                    try {

                        // Only the error code is checked here, not the message text as sendOTP
                        // does.
                        if (response.body().get(0).getError().equals("0")) {
                            progressDialog.dismiss();
                            // Always true from this class, so every error "0" reply opens
                            // MobileOTP for email.
                            if (type.equals("email")) {
                                Intent intent = new Intent(ForgotPasscode.this, MobileOTP.class);
                                intent.putExtra("source", "forgot");
                                // Like sendOTP, this reads the email field at reply time rather
                                // than using value.
                                intent.putExtra("email", appCompatEditTexts.get(0).getText().toString());
                                intent.putExtra("type", "email");
                                startActivity(intent);
                            }

                        } else {
                            // Error replies show the server's message and an alert whose OK closes
                            // the screen.
                            Toast.makeText(ForgotPasscode.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasscode.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });

                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A null body or empty list lands here, and the dialog is dismissed before
                        // the toast.
                        progressDialog.dismiss();
                        Toast.makeText(ForgotPasscode.this, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response_with_OTP>> call, Throwable t) {
                    // The dialog is dismissed here as in the other failure callbacks.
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
