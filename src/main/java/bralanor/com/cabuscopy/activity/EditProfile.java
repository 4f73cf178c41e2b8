/*
 * Shows an editable profile screen whose fields start from the launching intent's extras, fills a
 * state spinner from a server call, and on save checks the fields and asks the server to send an
 * OTP to the typed mobile number. A success answer opens MobileOTP with every edited value and the
 * chosen state, then closes this screen. An error answer shows the server message and closes on
 * OK. onCreate starts the state request, which shows the progress dialog that the OTP callbacks
 * also dismiss. The spinner reads stringList through its adapter, so the list must change before
 * notifyDataSetChanged is called.
 */
package bralanor.com.cabuscopy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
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
import bralanor.com.cabuscopy.getter_setter.Error_msg_response_with_OTP;
import bralanor.com.cabuscopy.getter_setter.GetStateListResponse;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfile extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound in this id order, so index 0 is first name, 1 last name, 2 email, 3 mobile number and
     * 4 city; every get(n) on this list relies on that order.
     */
    @BindViews({R.id.fname, R.id.lname, R.id.email, R.id.phone_number_edt, R.id.city})
    List<AppCompatEditText> appCompatEditTexts;
    @BindViews(R.id.back)
    List<ImageView> imageViewList;
    @BindViews(R.id.state)
    List<Spinner> spinnerViewList;
    /**
     * Index 0 is the save button and index 1 the change-passcode button.
     */
    @BindViews({R.id.save, R.id.change_passcode})
    List<TextView> textViewList;
    String fname = "";
    String lname = "";
    String email = "";
    String mobile_number = "";
    String city = "";
    String state = "";
    Dialog already_registered_popup;
    TextView msg;
    TextView ok;
    /**
     * Shared by showPopupMsg; each call replaces its message and button before a new dialog is
     * created from it.
     */
    AlertDialog.Builder builder;
    private ArrayAdapter<String> stateListResponseArrayAdapter;
    /**
     * Backing list of the spinner adapter. It starts empty and is filled only by a successful
     * state response, with a prompt entry at index 0.
     */
    List<String> stringList;

    /**
     * Created in onCreate, or in getStateList if still null. The state request shows it and the
     * callbacks of both requests dismiss it.
     */
    ProgressDialog progressDialog;
    DatePickerDialog picker;
    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must run after setContentView so the views exist, and before any bound list is read,
        // since those lists are null until bound.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // These extras fill the edit texts checked by callNext and the state matched when the state
        // list arrives. A missing extra leaves a field null.
        mobile_number = intent.getStringExtra("mobile_number");
        fname = intent.getStringExtra("fname");
        lname = intent.getStringExtra("lname");
        email = intent.getStringExtra("email");
        city = intent.getStringExtra("city");
        state = intent.getStringExtra("state");
        // The three click targets all go to onClick, which switches on the view id.
        imageViewList.get(0).setOnClickListener(this);
        textViewList.get(0).setOnClickListener(this);
        textViewList.get(1).setOnClickListener(this);

        builder = new AlertDialog.Builder(EditProfile.this);
        progressDialog = new ProgressDialog(this);

        appCompatEditTexts.get(0).setText(fname);
        appCompatEditTexts.get(1).setText(lname);
        appCompatEditTexts.get(2).setText(email);
        appCompatEditTexts.get(3).setText(mobile_number);
        appCompatEditTexts.get(4).setText(city);

        //SPINNER
        stringList = new ArrayList<>();
        stateListResponseArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, stringList);
        stateListResponseArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerViewList.get(0).setAdapter(stateListResponseArrayAdapter);
        spinnerViewList.get(0).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selection is not stored here; sendOTP reads it back from the spinner when it
                // builds the intent.
                String selectedItem = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The request runs asynchronously, so the spinner stays empty until its response arrives.
        getStateList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                callNext();
                break;
            case R.id.change_passcode:
                Intent intent = new Intent(EditProfile.this, ChangePassCode.class);
                // Passes the mobile number from the launching intent, not the possibly edited text
                // field.
                intent.putExtra("mobile", mobile_number);
                intent.putExtra("type", "mobile");
                startActivity(intent);
                break;
        }
    }

    public void callNext() {
        // The checks read the edit texts, whose values are sent. The first failed check
        // shows its message and stops. Only when all pass is an OTP requested.
        if (appCompatEditTexts.get(0).getText().toString().equals("") || appCompatEditTexts.get(1).getText().toString().equals("")) {
            showPopupMsg("Please enter full name");

        } else if (appCompatEditTexts.get(3).getText().toString().equals("")) {
            showPopupMsg("Invalid mobile number");
        } else if (appCompatEditTexts.get(2).getText().toString().equals("")) {
            showPopupMsg("Please enter email");
        } else {
            sendOTP();
        }
    }

    private void sendOTP() {
        try {
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("ddddd>>>    "+appCompatEditTexts.get(3).getText().toString());
            // Sends the mobile number as currently typed, with the fixed type "mobile".
            Call<ArrayList<Error_msg_response_with_OTP>> call = api.sendOtp(appCompatEditTexts.get(3).getText().toString(),"mobile");
            call.enqueue(new Callback<ArrayList<Error_msg_response_with_OTP>>() {
                @Override
                public void onResponse(Call<ArrayList<Error_msg_response_with_OTP>> call, Response<ArrayList<Error_msg_response_with_OTP>> response) {
                    try {
                        System.out.println("Response is--- OTP  ...   " + response.body().get(0).getError());
                        // Only the first element of the response array is read, and an error code
                        // of "0" means success. A null body or an empty array throws inside this
                        // try, and the catch only dismisses the dialog.
                        if (response.body().get(0).getError().equals("0")) {

                            progressDialog.dismiss();
                            //OTP SCREEN
                            Intent intent = new Intent(EditProfile.this, MobileOTP.class);
                            intent.putExtra("source", "my_profile");
                            intent.putExtra("fname", appCompatEditTexts.get(0).getText().toString());
                            intent.putExtra("lname", appCompatEditTexts.get(1).getText().toString());
                            intent.putExtra("email", appCompatEditTexts.get(2).getText().toString());
                            intent.putExtra("mobile_number", appCompatEditTexts.get(3).getText().toString());
                            intent.putExtra("city", appCompatEditTexts.get(4).getText().toString());
                            // The spinner's selection can be the "Select state" prompt. The
                            // intent's state is used only when nothing is selected, as when the
                            // state list never loaded.
                            intent.putExtra("state", spinnerViewList.get(0).getSelectedItem() != null ? spinnerViewList.get(0).getSelectedItem().toString().trim() : state);
                            startActivity(intent);
                            // Finishing here means going back from the OTP screen does not return
                            // to this form.
                            finish();

                        } else {
                            Toast.makeText(EditProfile.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();

                            // A fresh local builder that shadows the shared field; pressing OK
                            // after the server's message closes this screen.
                            AlertDialog.Builder builder = new AlertDialog.Builder(EditProfile.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Error_msg_response_with_OTP>> call, Throwable t) {

                    System.out.println("Error in response--->   " + t.getMessage()+",  "+t.toString());
                    // On a network or parsing failure the form stays open, so save can be pressed
                    // again.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPopupMsg(String msg) {
        // The shared builder keeps the last message and button until the next call overwrites
        // them, and each call shows a new dialog.
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing, but close the dialog

            }
        });

// Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void getStateList() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(EditProfile.this);
            }
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            Call<ArrayList<GetStateListResponse>> call = api.Getstates();
            call.enqueue(new Callback<ArrayList<GetStateListResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<GetStateListResponse>> call, Response<ArrayList<GetStateListResponse>> response) {
                    try {
                        System.out.println("Response is--- OTP  " + response.body().get(0).getError() + "  ...   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0")) {

                            // The prompt goes in before the server names, so a name at server
                            // index k sits at spinner position k+1.
                            stringList.add("Select state");

                            stringList.addAll(response.body().get(0).getName());
                            stateListResponseArrayAdapter.notifyDataSetChanged();

                            progressDialog.dismiss();
                            // Every entry is compared after trimming, and each match is selected,
                            // so with duplicate names the last match wins. With no match the
                            // prompt stays selected. For example, a state at server index 2
                            // selects position 3. A null state from the intent throws here, and
                            // the catch leaves the list loaded with no selection made.
                            for(int i =0 ;i < stringList.size();i++) {

                                if (state.trim().equals(stringList.get(i).trim())) {
                                    spinnerViewList.get(0).setSelection(i);

                                }
                            }
                        } else {

                            progressDialog.dismiss();

                            // Any error code other than "0" leaves the list empty while the screen
                            // stays open.
                            AlertDialog.Builder builder = new AlertDialog.Builder(EditProfile.this);
                            builder.setMessage("State List Not Found");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<GetStateListResponse>> call, Throwable t) {

                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    // The request is not retried, so the spinner stays empty and saving later
                    // passes the intent's state.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
