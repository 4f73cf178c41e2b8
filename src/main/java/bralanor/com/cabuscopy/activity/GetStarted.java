/*
 * Checks a typed mobile number on the get-started screen and, if the server does not know it yet,
 * requests an OTP and passes the number on to MobileOTP. A tap on the generate button runs
 * onClick, which checks the length and, when Global_Utils.isOnline allows it, calls
 * checkMobileumber. That call's response leads to sendOTP, to the shared already-registered popup,
 * or to an alert. The progress dialog is opened in checkMobileumber and closed by whichever
 * callback ends the chain, so sendOTP relies on it still being open. The views are filled by
 * ButterKnife.bind in onCreate, which must run before any click.
 */
package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetStarted extends AppCompatActivity implements View.OnClickListener {
    /**
     * Non-cancelable popup built once in onCreate and reused; it is shown only when the server
     * reports the number as already valid, and its OK button closes this screen.
     */
    Dialog already_registered_popup;
    /**
     * Shared progress indicator: opened in checkMobileumber, kept open across sendOTP, then
     * dismissed in each callback branch.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the single generate_otp view, so index 0 is the only valid index.
     */
    @BindViews(R.id.generate_otp)
    List<TextView> textViews;
    /**
     * Holds the single phone_number_edt field; both network calls read the number from index 0.
     */
    @BindViews(R.id.phone_number_edt)
    List<AppCompatEditText> appCompatEditTexts;
    /**
     * Looked up from the popup's layout each time the popup is shown, then given the listener that
     * closes the screen.
     */
    TextView ok;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding has to follow setContentView, because the lists are filled by looking up ids in
        // the inflated layout; before this line textViews and appCompatEditTexts are null.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(GetStarted.this);

        // Only the generate button gets a listener here, so the number is checked on click alone.
        textViews.get(0).setOnClickListener(this);

//        Find dialog view  by layout
        already_registered_popup = new Dialog(this);
        // setCancelable(false) means back or an outside tap cannot close the popup; only the OK
        // handler set in checkMobileumber dismisses it.
        already_registered_popup.setCancelable(false);
        // call layout here
        already_registered_popup.setContentView(R.layout.already_registered_popup);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.generate_otp) {
            // Checks run in order: empty text first, then any length other than exactly 10. For
            // example, 7 typed characters fail the second check and 10 go on to the network step.
            // This code checks only the length, not the characters.
            if (appCompatEditTexts.get(0).getText().toString().length() == 0) {
                appCompatEditTexts.get(0).setError("Please enter mobile number");
                Toast.makeText(GetStarted.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
            } else if (appCompatEditTexts.get(0).getText().toString().length() > 10 || appCompatEditTexts.get(0).getText().toString().length() < 10) {
                appCompatEditTexts.get(0).setError("Please enter 10 digit mobile number");
                Toast.makeText(GetStarted.this, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
            } else {
                // When isOnline returns false, this method does nothing more: no request and no
                // message from this code.
                if (Global_Utils.isOnline(this)) {
                    checkMobileumber();
                }
            }
        }
        }

    /**
     * Asks the server whether the typed number is already registered and branches on the first
     * element of the returned list. Each branch needs both the error code and the exact message
     * text, so any other pair of values falls through to the generic alert branch.
     */
    public void checkMobileumber() {
        try {
            // Recreated only if missing; onCreate normally builds it already.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage("Verifying....");
            progressDialog.show();


            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Retrofit's enqueue runs the request in the background and delivers onResponse or
            // onFailure back on the main thread, where the UI work below happens.
            Call<ArrayList<Error_msg_response>> callDetail = apiInterface.checkMobileNo(appCompatEditTexts.get(0).getText().toString());
            callDetail.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response>> call, final Response<ArrayList<Error_msg_response>> response) {
                    // A null body, an empty list or a null error or msg value throws inside this
                    // try, and the catch below closes the progress dialog and shows a retry toast.
                    try {
                        System.out.println("Response is check mobile---   " + response.body().get(0).getMsg() + "   .   " + response.body().get(0).getError());
                        // Error "1" with "Invalid Mobile no." means the number is not registered.
                        // The progress dialog stays open here because sendOTP closes it in its own
                        // callbacks.
                        if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("Invalid Mobile no.")) {
                            // not registered yet, send otp
                            sendOTP();
                        } else if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Mobile no is valid")) {
                            // Error "0" with "Mobile no is valid" means the number is already
                            // registered: the popup is shown and its OK button finishes the
                            // screen.
                            progressDialog.dismiss();
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        already_registered_popup.dismiss();
                                        finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        else {
                            // Any other pair shows the server message both as a toast and in an
                            // alert whose OK finishes the activity, so the screen closes instead
                            // of letting the user retry.
                            Toast.makeText(GetStarted.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(GetStarted.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // User clicked OK button
                                    finish();
                                }
                            });

                            // Create the AlertDialog
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(GetStarted.this, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                    // Network or conversion failure: the progress dialog is closed and the
                    // throwable's message is shown as a toast.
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
     * Second request in the chain, reached only from checkMobileumber's unregistered branch, so it
     * expects the progress dialog to be open already. The second argument is always the fixed
     * string "mobile".
     */
    private void sendOTP() {
        try {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<Error_msg_response_with_OTP>> callDetail = apiInterface.sendOtp(appCompatEditTexts.get(0).getText().toString(),
                    "mobile");
            callDetail.enqueue(new Callback<ArrayList<Error_msg_response_with_OTP>>() {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response_with_OTP>> call, final Response<ArrayList<Error_msg_response_with_OTP>> response) {
                    try {

                        System.out.println("Response is--- OTP  " + response.body().get(0).getOtp() + "  ...   " + response.body().get(0).getError());

                        // Success needs error "0" and exactly the text "OTP sent on your Mobile
                        // No."; anything else, even a differently worded success, goes to the
                        // alert branch.
                        if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("OTP sent on your Mobile No.")) {
                            progressDialog.dismiss();
                            // extras: mobile, started_otp, source
                            Intent intent = new Intent(GetStarted.this, MobileOTP.class);
                                // MobileOTP receives the number, the OTP the server returned under
                                // started_otp, and source "started"; finish removes this screen
                                // from the back stack.
                                intent.putExtra("mobile", appCompatEditTexts.get(0).getText().toString());
                            intent.putExtra("started_otp", response.body().get(0).getOtp());
                            intent.putExtra("source", "started");
                            startActivity(intent);
                            finish();


                        } else {
                            // The failure path matches checkMobileumber: a toast plus an alert
                            // whose OK finishes the activity.
                            Toast.makeText(GetStarted.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(GetStarted.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // User clicked OK button
                                    finish();
                                }
                            });

                            // Create the AlertDialog
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                    } catch (Exception e) {
                        // Unlike checkMobileumber, a parse failure here only closes the progress
                        // dialog and shows no message.
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response_with_OTP>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void textChangeListener() {
        appCompatEditTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                if (charSequence.length() == 1) {
                    System.out.println("count   " + count);
                    appCompatEditTexts.get(1).requestFocus();
                    appCompatEditTexts.get(1).setCursorVisible(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        appCompatEditTexts.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                if (charSequence.length() == 1) {
                    System.out.println("count   " + count);
                    appCompatEditTexts.get(2).requestFocus();
                    appCompatEditTexts.get(2).setCursorVisible(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        appCompatEditTexts.get(2).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                if (charSequence.length() == 1) {
                    System.out.println("count   " + count);
                    appCompatEditTexts.get(3).requestFocus();
                    appCompatEditTexts.get(3).setCursorVisible(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        appCompatEditTexts.get(3).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                if (charSequence.length() == 1) {
                    System.out.println("count   " + count);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
}
