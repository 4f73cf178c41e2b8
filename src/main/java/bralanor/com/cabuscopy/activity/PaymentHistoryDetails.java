/*
 * Shows the invoice for one wallet transaction. It reads the selected index and the serialized
 * wallet-summary list from the launching intent, requests ride details for that entry's wallet id,
 * and fills a fixed list of bound text views from the first result. The save control captures the
 * scroll container into a one-page PDF named by the transaction id, under a "cabus" folder on
 * external storage, after checking or requesting write-storage permission, and then offers to open
 * it through a FileProvider URI. The network request and the PDF naming both read resultArrayList
 * and position, so onCreate sets them before either runs. A separate balance request either
 * updates the balance field or shows an error dialog.
 */
package bralanor.com.cabuscopy.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.PageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.RideDetailByWalletIdResponse;
import bralanor.com.cabuscopy.getter_setter.UserBalanceResponse;
import bralanor.com.cabuscopy.getter_setter.WalletSummaryResponse;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that is also the click listener for the back image and the cart layout; the PDF button
 * and the popup buttons have their own anonymous listeners.
 */
public class PaymentHistoryDetails extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so every instance shares these, and each onCreate overwrites them with the current
     * intent's extras.
     */
    public static String source_ride = "", pos = "";
    /**
     * ButterKnife fills this list in the order the ids are written, so code reaches each view by
     * position: 0 is the ride type, 5 the GSTIN, 20 to 22 IGST/CGST/SGST, 23 the total, 24 the
     * invoice date and 25 the save-as-PDF button. Inserting an id in the middle shifts every later
     * index.
     */
    @BindViews({R.id.ride_type, R.id.user_name, R.id.user_mob, R.id.address, R.id.supply_place, R.id.gstin,
            R.id.email, R.id.rider_name, R.id.rider_mobile, R.id.cab_provider, R.id.pickup_loc, R.id.dropoff_loc,
            R.id.pickup_time, R.id.pickup_type,R.id.ride_id,R.id.invoice_no,R.id.cab_prov_tax,R.id.cabus_cost,
            R.id.refer_ride_dis,R.id.other_dis,R.id.igst,R.id.cgst,R.id.sgst,R.id.total_amount,
            R.id.invoice_date,R.id.save_as_pdf})
    List<TextView> textViewList;
    /**
     * One-element lists; index 0 is the only entry, and it is shown on success and hidden on an
     * error response.
     */
    @BindViews(R.id.layout1)
    List<RelativeLayout> relativeLayouts;
    @BindViews(R.id.layout3)
    List<LinearLayout> linearLayoutList;
    /**
     * Index 0 is the back button and index 1 the ride-type image, which is swapped per ride type.
     */
    @BindViews({R.id.back, R.id.ride_type_image,R.id.invoice})
    List<ImageView> imageViewList;

    /**
     * Scroll container whose first child supplies the size of the PDF capture.
     */
    ScrollView below;
    double price = 0.0, sub_total = 0.0, gst = 0.0, balance = 0.0, total = 0.0;
    /**
     * Built once in onCreate and reused; neither can be dismissed by tapping outside, so only
     * their own buttons close them.
     */
    Dialog already_registered_popup,pdf_popup;
    SharedPref sharedPref;
    /**
     * Wallet-summary entries passed in the intent; the entry at position supplies the wallet id
     * for the request and the transaction id for the PDF file name.
     */
    ArrayList<WalletSummaryResponse.Result> resultArrayList;
    /**
     * Cleared and refilled on each successful response; only element 0 is ever displayed.
     */
    ArrayList<RideDetailByWalletIdResponse.Result> resultArrayListRideDetails;
    int position;
    ProgressDialog progressDialog;
    TextView ok, msg, count,open,not_now;
    LinearLayout l;
    private Bitmap bitmap = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_screen);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        source_ride = intent.getStringExtra("source_ride");
        pos = intent.getStringExtra("position");
        // The "position" extra must be a decimal integer string; it indexes resultArrayList here
        // and in every later lookup.
        position = Integer.parseInt(pos);
        resultArrayList = new ArrayList<>();
        resultArrayList = (ArrayList<WalletSummaryResponse.Result>) getIntent().getSerializableExtra("data");
        resultArrayListRideDetails = new ArrayList<>();
        // Reading size here requires the "data" extra to be present, so a missing list fails at
        // this point.
        System.out.println("GET INTENT----->>> In ride details  " + source_ride + "  ,  " + pos + "   ,   " + resultArrayList.size());
        progressDialog = new ProgressDialog(this);
        sharedPref = new SharedPref(this);
        already_registered_popup = new Dialog(this);
        already_registered_popup.setCancelable(false);
        l=findViewById(R.id.l);
        already_registered_popup.setContentView(R.layout.already_registered_popup);

        pdf_popup=new Dialog(this);
        pdf_popup.setCancelable(false);
        pdf_popup.setContentView(R.layout.open_pdf_popup);
        not_now=pdf_popup.findViewById(R.id.not);
        open=pdf_popup.findViewById(R.id.open);

        // The progress dialog appears now and is dismissed by the callback on success, on error
        // and on failure.
        getPaymentHistoryList();
        imageViewList.get(0).setOnClickListener(this);
        /* cart layout */
        count = findViewById(R.id.count);
        findViewById(R.id.cart_layout).setOnClickListener(this);
        below = findViewById(R.id.below);

        // Shows the cart count as it is when the screen is created; it is not refreshed while the
        // screen stays open.
        count.setText(String.valueOf(MainActivity.cartCount));

        // The save button is list index 25, the last id in the bind list.
        textViewList.get(25).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermission()) {
                    Log.d("size"," "+l.getWidth()+"  "+l.getWidth());
                    // The button is set GONE before the capture so it is not drawn into the PDF.
                    // createPdf makes it visible again when it finishes.
                    textViewList.get(25).setVisibility(View.GONE);
                    createPdf();
                } else {
                    // Request code 1 is the case that onRequestPermissionsResult handles; after a
                    // grant the PDF is made from there, not from this click.
                    ActivityCompat.requestPermissions(PaymentHistoryDetails.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        not_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdf_popup.hide();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("size"," "+below.getWidth()+"  "+below.getWidth());
                    // Hidden before the capture, as the click path does it.
                    textViewList.get(25).setVisibility(View.GONE);
                    createPdf();
                } else {
                    Toast.makeText(PaymentHistoryDetails.this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * True only when write-external-storage is already granted; the caller then skips the runtime
     * request.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Draws the view onto a new transparent bitmap of the given size, with no background fill, so
     * any area the view leaves undrawn stays transparent.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }
    /**
     * Takes height before width, the reverse of Bitmap.createBitmap. The view's background
     * drawable is painted first, or white when it has none, so the capture has no transparent
     * areas.
     */
    public static Bitmap getBitmapFromView(final View view, final int height, final int width) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(returnedBitmap);
        final Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);

        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Captures the scroll container at its content size, writes a single PDF page of the same
     * size, then shows the open/not-now popup. The finally block makes the save button visible
     * again on every path, including a thrown exception.
     */
    private void createPdf() {
        try {
            // Sized from the scroll view's child, so the page matches the full content height
            // rather than the visible viewport. For a 1080x2400 child the bitmap and the page are
            // both 1080x2400.
            int height = below.getChildAt(0).getHeight();
            int width = below.getChildAt(0).getWidth();
            Bitmap bmp=getBitmapFromView(below, height, width);
            System.out.println("width height---    " + width + "    " + height);
            PdfDocument document = new PdfDocument();
            // The page is exactly the capture size, so the bitmap drawn at (0,0) fills it with no
            // margin.
            PageInfo pageInfo = new PageInfo.Builder(width, height, 2).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            // Fills the page with the paint's default colour; the opaque bitmap drawn below then
            // covers the whole page.
            canvas.drawPaint(paint);

            // The target size equals the capture size, so the result keeps the same dimensions.
            bmp = Bitmap.createScaledBitmap(bmp, width, height, true);
            paint.setColor(Color.BLUE);

            canvas.drawBitmap(bmp, 0, 0, null);
            document.finishPage(page);
            // Creates the "cabus" folder first; writing to a file inside a missing folder would
            // throw, and the catch below would report it.
            File file = new File(Environment.getExternalStorageDirectory(), "cabus");
            if (!file.exists()) {
                file.mkdirs();
            }

            String root = Environment.getExternalStorageDirectory()+"/";
            // The name comes from the wallet-summary transaction id, not the ride-details
            // response, so it can be built before the network call has returned. For id 42 the
            // file is cabus_42.pdf in the cabus folder.
            String targetPdf =  Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+"cabus/" + "/cabus_"+resultArrayList.get(position).getTransaction_id()+".pdf";
            File filePath = new File(targetPdf);
            // Write errors are caught here and shown in a toast, so document.close and the popup
            // still run afterwards.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                document.writeTo(out);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            }
            document.close();
            pdf_popup.show();
            // The listener is set again on each save and replaces the earlier one; it opens the
            // same relative path that was just written.
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pdf_popup.hide();
                    viewPdf("/cabus/cabus_"+resultArrayList.get(position).getTransaction_id()+".pdf", "Dir");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            textViewList.get(25).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Variant that writes cabus_<transaction id>.pdf straight into the external-storage root. It
     * draws a freshly created, empty bitmap, and the page uses the scroll view's own size rather
     * than its child's.
     */
    private void createPdf1() {
        try {
            int height = below.getChildAt(0).getHeight();
            bitmap = Bitmap.createBitmap(below.getChildAt(0).getWidth(), height, Bitmap.Config.ARGB_8888);
            System.out.println("width height---    " + below.getWidth() + "    " + below.getHeight());
            PdfDocument document = new PdfDocument();
            PageInfo pageInfo = new PageInfo.Builder(below.getWidth(), below.getHeight(), 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            canvas.drawPaint(paint);
            paint.setColor(Color.BLUE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            document.finishPage(page);

            String targetPdf = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +"cabus_"+resultArrayList.get(position).getTransaction_id()+ ".pdf";
            File filePath = new File(targetPdf);
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                document.writeTo(out);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            }
            document.close();
            pdf_popup.show();
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pdf_popup.hide();
                    // The path matches the root-level file this variant writes.
                    viewPdf("/cabus_"+resultArrayList.get(position).getTransaction_id()+".pdf", "Dir");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the path against external storage and opens it in an external viewer. The directory
     * argument is not read.
     */
    private void viewPdf(String file, String directory) {
        try {
            File pdfFile = new File(Environment.getExternalStorageDirectory() + "//" + file);
            // FileProvider builds a content URI for this authority; the file must lie under a path
            // configured for that provider, or getUriForFile throws and the outer catch only logs
            // it.
            Uri path = FileProvider.getUriForFile(PaymentHistoryDetails.this, getApplicationContext().getPackageName()+".my.package.name.provider", pdfFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");
            // setFlags replaces every flag, so the read grant must be added after it; without the
            // grant the viewer app could not open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // With no app able to view PDFs, the user sees a toast instead of a crash.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(PaymentHistoryDetails.this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored user id and the selected entry's wallet id, then fills the invoice views
     * from the first ride in the first response element.
     */
    private void getPaymentHistoryList() {
        try {
            // onCreate always creates the dialog, so this only matters if the method runs with the
            // field cleared.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(PaymentHistoryDetails.this);
            }
            progressDialog.setMessage("Please wait....");

            progressDialog.show();
            System.out.println("MMMMMMM----    " + resultArrayList.get(position).getWallet_id() + "   //   " + sharedPref.getStringData(Global_Utils.user_id));
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<RideDetailByWalletIdResponse>> responseCall = apiInterface.getRideDetailByWalletId(sharedPref.getStringData(Global_Utils.user_id), resultArrayList.get(position).getWallet_id());
            responseCall.enqueue(new Callback<ArrayList<RideDetailByWalletIdResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<RideDetailByWalletIdResponse>> call, Response<ArrayList<RideDetailByWalletIdResponse>> response) {
                    try {
                        // A null body or an empty list throws here and is caught below, which only
                        // dismisses the progress dialog.
                        System.out.println("Response is--- RideDetailByWalletIdResponse " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                        // The error code is a string; "0" is success, and any other value takes
                        // the branch that closes the screen.
                        if (response.body().get(0).getError().equals("0")) {
                            relativeLayouts.get(0).setVisibility(View.VISIBLE);
                            linearLayoutList.get(0).setVisibility(View.VISIBLE);
                            // Cleared before adding, so a repeated response does not pile up
                            // entries; an empty result list makes get(0) below throw into the
                            // catch.
                            resultArrayListRideDetails.clear();
                            resultArrayListRideDetails.addAll(response.body().get(0).getResult());
                            // Codes 1, 2 and 3 pick a label and image; any other code leaves the
                            // layout's default text and image.
                            if(resultArrayListRideDetails.get(0).getRide_type().equals("1")){
                                textViewList.get(0).setText("Routine Ride");
                                imageViewList.get(1).setImageResource(R.drawable.rr_image);
                            }else if(resultArrayListRideDetails.get(0).getRide_type().equals("2")){
                                textViewList.get(0).setText("Group/Single Ride");
                                imageViewList.get(1).setImageResource(R.drawable.gr_image);
                            }else if(resultArrayListRideDetails.get(0).getRide_type().equals("3")){
                                textViewList.get(0).setText("Purpose Ride");
                                imageViewList.get(1).setImageResource(R.drawable.pr_image);
                            }
                            // From here each value is written to its text view at the fixed index
                            // set by the bind order.
                            textViewList.get(1).setText(resultArrayListRideDetails.get(0).getUser_name());
                            textViewList.get(2).setText("Mob.- "+resultArrayListRideDetails.get(0).getUser_mobile());
                            textViewList.get(3).setText("Address- "+resultArrayListRideDetails.get(0).getCity());
                            textViewList.get(4).setText("Place of supply- "+resultArrayListRideDetails.get(0).getState());
                            textViewList.get(6).setText("Email- "+resultArrayListRideDetails.get(0).getEmail());
                            textViewList.get(7).setText(resultArrayListRideDetails.get(0).getFirst_name()+" "+resultArrayListRideDetails.get(0).getLast_name());
                            textViewList.get(8).setText(resultArrayListRideDetails.get(0).getMobile());
                            textViewList.get(9).setText(resultArrayListRideDetails.get(0).getCab());

                            textViewList.get(10).setText(resultArrayListRideDetails.get(0).getPickup_address());
                            textViewList.get(11).setText(resultArrayListRideDetails.get(0).getDropoff_address());
                            textViewList.get(12).setText(resultArrayListRideDetails.get(0).getPickup_time());
                            // The pickup timing type "1" gives flexible timing; any other value
                            // shows set timing.
                            if(resultArrayListRideDetails.get(0).getPickuptiming_type().equals("1")){
                                textViewList.get(13).setText("Flexible pickup timing");
                            }else {
                                textViewList.get(13).setText("Set pickup timing");
                            }
                            textViewList.get(14).setText("Ride Id- "+resultArrayListRideDetails.get(0).getOrder_refno());
                            textViewList.get(15).setText("Invoice No.- "+resultArrayListRideDetails.get(0).getTransaction_id());
                            // Index 16 shows the sub-total with a rupee prefix, as the server
                            // returns it, without any number formatting.
                            textViewList.get(16).setText("₹"+resultArrayListRideDetails.get(0).getSub_total());
                            textViewList.get(17).setText("₹"+resultArrayListRideDetails.get(0).getCabus_amount());
                            textViewList.get(18).setText("₹"+resultArrayListRideDetails.get(0).getDiscount_amount());
                            textViewList.get(19).setText("₹ 0.0");
                            // For Delhi, matched case-insensitively, half of gst_amount goes into
                            // each of CGST (21) and SGST (22) and IGST (20) shows zero. Anywhere else
                            // the full amount is IGST. With gst_amount "18", Delhi shows ₹9.0, ₹9.0
                            // and ₹ 0.0; other states show ₹18 as IGST.
                            if(resultArrayListRideDetails.get(0).getState().equalsIgnoreCase("Delhi")){
                                // Trimmed and parsed as a double, so " 18 " gives 9.0. A
                                // non-numeric value throws NumberFormatException, skipping the
                                // total, date and GSTIN lines below and leaving them blank.
                                String halfGst = String.valueOf(Double.parseDouble(String.valueOf(resultArrayListRideDetails.get(0).getGst_amount()).trim()) / 2);
                                textViewList.get(21).setText("₹" + halfGst);
                                textViewList.get(22).setText("₹" + halfGst);
                                textViewList.get(20).setText("₹ 0.0");
                            }else {
                                textViewList.get(21).setText("₹ 0.0");
                                textViewList.get(22).setText("₹ 0.0");
                                textViewList.get(20).setText("₹" + resultArrayListRideDetails.get(0).getGst_amount());
                            }
                            // The total is the server's final amount as returned; it is not
                            // computed from the lines above.
                            textViewList.get(23).setText("₹"+resultArrayListRideDetails.get(0).getFinal_amount());
                            textViewList.get(24).setText("Invoice Date- "+resultArrayListRideDetails.get(0).getInvoice_date());
                            // A null or empty GST number shows "Unregistered"; null is checked
                            // first, so equals never runs on null.
                            if (resultArrayListRideDetails.get(0).getGst_number() == null || resultArrayListRideDetails.get(0).getGst_number().equals("")) {

                                textViewList.get(5).setText("Unregistered");
                            } else {
                                textViewList.get(5).setText(resultArrayListRideDetails.get(0).getGst_number());

                            }
                            // Dismissed only after every view is filled; an exception partway
                            // through reaches the catch, which dismisses it instead.
                            progressDialog.dismiss();
                        } else {
                            /* No rides */
                            linearLayoutList.get(0).setVisibility(View.GONE);
                            relativeLayouts.get(0).setVisibility(View.GONE);
                            Toast.makeText(PaymentHistoryDetails.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            // The OK button finishes the activity, so an error response leaves no
                            // empty invoice on screen.
                            AlertDialog.Builder builder = new AlertDialog.Builder(PaymentHistoryDetails.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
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
                public void onFailure(Call<ArrayList<RideDetailByWalletIdResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(PaymentHistoryDetails.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's balance into the balance field, or shows an error popup depending on the
     * returned error code and message.
     */
    private void walletBalance() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            System.out.println("-------->   " + sharedPref.getStringData(Global_Utils.user_id));
            Call<ArrayList<UserBalanceResponse>> responseCall = apiInterface.userBalance(sharedPref.getStringData(Global_Utils.user_id));
            responseCall.enqueue(new Callback<ArrayList<UserBalanceResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<UserBalanceResponse>> call, Response<ArrayList<UserBalanceResponse>> response) {
                    try {
                        System.out.println(" userBalance " + response.body().get(0).getBalance() + "  ...   " + response.body().get(0).getError());
                        if (response.body().get(0).getError().equals("0")) {
                            // Commas are removed before parsing, so "1,250.50" becomes 1250.5; a
                            // value that still isn't numeric throws into the catch.
                            balance = Double.valueOf(response.body().get(0).getBalance().toString().trim().replaceAll(",", "").trim());
                        } else if (response.body().get(0).getError().equals("1") && Html.fromHtml(response.body().get(0).getMsg()).toString().equals("Invalid User Id")) {
                            already_registered_popup.show();
                            ok = already_registered_popup.findViewById(R.id.ok);
                            msg = already_registered_popup.findViewById(R.id.message);
                            msg.setText(Html.fromHtml(response.body().get(0).getMsg()));

                            // The listener is attached again each time the popup appears; hide
                            // keeps the dialog so it can be shown again.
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
                        } else {
                            Toast.makeText(PaymentHistoryDetails.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                            AlertDialog.Builder builder = new AlertDialog.Builder(PaymentHistoryDetails.this);
                            builder.setMessage(response.body().get(0).getMsg().toString());
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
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
                public void onFailure(Call<ArrayList<UserBalanceResponse>> call, Throwable t) {
                    System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                    progressDialog.dismiss();
                    Toast.makeText(PaymentHistoryDetails.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }



    @Override
    public void onClick(View view) {
        // In onCreate the back image and the cart item are attached to this listener; the
        // layout has no home or notification item.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cart_layout:
                startActivity(new Intent(PaymentHistoryDetails.this, Cart.class));
                finish();
                break;
            case R.id.home_layout:
                startActivity(new Intent(PaymentHistoryDetails.this, MainActivity.class));
                finishAffinity();
                break;
            case R.id.notification_layout:
                startActivity(new Intent(PaymentHistoryDetails.this, Notification.class));
                finish();
                break;
        }
    }
}
