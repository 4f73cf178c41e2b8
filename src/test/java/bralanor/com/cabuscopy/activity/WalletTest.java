/*
 * Tests the wallet's add-money and withdraw flows, the cart checkout hand-off, and the payment
 * history and invoice with PDF export. A paid payment is produced by calling onPaymentSuccess
 * right after add_money; without that call the payment ends in the failure toast. HostPdfDocument
 * shadows PdfDocument's native calls, so saving the invoice writes a short text file and records
 * the save button's visibility at that moment. Screen values are read from MyWallet.textViewList
 * by index (0 balance, 2 checkout amount, 9 a text filled by a later load) and compared with
 * balance(user) from the server.
 */
package bralanor.com.cabuscopy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import bralanor.com.cabuscopy.AppTest;
import bralanor.com.cabuscopy.R;
import android.graphics.pdf.PdfDocument;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet (add money through the Razorpay stand-in, withdraw), payment history and invoice. */
@Config(qualifiers = "h2000dp", shadows = WalletTest.HostPdfDocument.class)
public class WalletTest extends AppTest {

    /** Android's PdfDocument under Robolectric, which lacks its native part: writes a PDF that names its page count. */
    @Implements(PdfDocument.class)
    public static class HostPdfDocument {
        /** A view whose visibility is read when a document is made, which is after the capture. */
        static View watched;
        /**
         * Set by nativeCreateDocument and read by the test after the save; it is static so the
         * test can reach it without the shadow instance.
         */
        static int watchedVisibility;
        /**
         * Finished pages of this document, named later by nativeWriteTo.
         */
        private int pages;

        @Implementation
        protected long nativeCreateDocument() {
            if (watched != null) watchedVisibility = watched.getVisibility();
            // A fixed handle; the other shadowed methods ignore the handle they receive.
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            return 1;
        }

        @Implementation
        protected void nativeFinishPage(long document) {
            // Each finished page raises the count that nativeWriteTo writes out.
            pages++;
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            // The written text starts with %PDF, which the test checks when it reads the saved
            // file back through the viewer intent.
            out.write(("%PDF-1.4\n% pages: " + pages + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        }

        @Implementation
        protected void nativeClose(long document) {
        }
    }

    /** MyWallet opened with the intent, once its balance has been read. */
    private static MyWallet openWallet(Intent intent) throws Exception {
        MyWallet wallet = Robolectric.buildActivity(MyWallet.class, intent).setup().get();
        // Index 0 starts with "Rs." once the balance shows, and index 9 becomes non-empty once its
        // load arrives. Waiting for both keeps later checks from racing the loading.
        pumpUntil(() -> wallet.textViewList.get(0).getText().toString().startsWith("Rs.")
                && wallet.textViewList.get(9).getText().length() > 0);
        return wallet;
    }

    private static Intent walletIntent() {
        // No extras, so this is plain add money with no checkout minimum.
        return new Intent(RuntimeEnvironment.getApplication(), MyWallet.class);
    }

    /** Types the amount and taps a button of the wallet. */
    private static void tap(MyWallet wallet, String amount, int button) {
        ((TextView) wallet.findViewById(R.id.amount)).setText(amount);
        // The amount is typed first, so the click handler reads it.
        wallet.findViewById(button).performClick();
    }

    @Test
    public void addMoneyRefusesAnEmptyOrTooSmallAmountAndAnUnpaidPaymentAddsNothing() throws Exception {
        String user = signedInUser();
        MyWallet wallet = openWallet(walletIntent());
        tap(wallet, "", R.id.add_money);
        assertTrue(dialog("Please enter amount in Rs.") != null);

        // ca "258" with action checkout sets the minimum: 200 is refused as below it, while 300
        // goes on to payment.
        MyWallet checkout = openWallet(walletIntent().putExtra("ca", "258").putExtra("action", "checkout"));
        tap(checkout, "200", R.id.add_money);
        assertTrue(dialog("Amount is less than of minimum checkout balance needed.") != null);
        tap(checkout, "300", R.id.add_money);
        // onPaymentSuccess is never called, so the payment ends unpaid and shows the failure
        // toast.
        pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment failed, no money added"));
        // Both the server and the first wallet screen still show 0.00.
        assertEquals("0.00", balance(user));
        assertEquals("Rs. 0.00", wallet.textViewList.get(0).getText().toString());
    }

    @Test
    public void aPaidPaymentAddsTheMoney() throws Exception {
        String user = signedInUser();
        MyWallet wallet = openWallet(walletIntent());
        // Tapping c fills in an amount; paying it adds exactly 1000.00, as the checks below show.
        wallet.findViewById(R.id.c).performClick();
        wallet.findViewById(R.id.add_money).performClick();
        wallet.onPaymentSuccess("pay_test");
        pumpUntil(() -> dialog("Money added successfully.") != null);
        pressOk("Money added successfully.");
        // Index 9 and the balance at index 0 both update to Rs. 1000.00 after OK.
        pumpUntil(() -> wallet.textViewList.get(9).getText().toString().contains("Rs. 1000.00"));
        pumpUntil(() -> wallet.textViewList.get(0).getText().toString().equals("Rs. 1000.00"));
        assertEquals("1000.00", balance(user));
    }

    @Test
    public void aPaidPaymentFromTheCartBooksTheCartRides() throws Exception {
        String user = signedInUser();
        // A single local ride placed in the cart.
        addRide(user, "2", "Powai", 19.1176, 72.9060);
        Cart cart = Robolectric.buildActivity(Cart.class).setup().get();
        pumpUntil(() -> cart.checkOutAmount.length() > 0);
        cart.findViewById(R.id.check_out).performClick();
        Intent toWallet = nextStarted(cart);
        assertEquals(MyWallet.class.getName(), toWallet.getComponent().getClassName());
        // The cart hands its checkout amount, 125, to the wallet as ca with action checkout, and
        // closes itself.
        assertEquals("125", toWallet.getStringExtra("ca"));
        assertEquals("checkout", toWallet.getStringExtra("action"));
        assertTrue(cart.isFinishing());
        MyWallet wallet = openWallet(toWallet);
        assertEquals("125", wallet.textViewList.get(2).getText().toString());
        wallet.findViewById(R.id.add_money).performClick();
        wallet.onPaymentSuccess("pay_test");
        pumpUntil(() -> dialog("Money added successfully.") != null);
        pressOk("Money added successfully.");
        // After the money is added, the cart ride is booked and OK leads to the tabbed plan
        // screen.
        pumpUntil(() -> dialog("Your ride has been moved from Cart to ride plan") != null);
        pressOk("Your ride has been moved from Cart to ride plan");
        assertEquals(RidePlanTabbed.class.getName(), nextStarted(wallet).getComponent().getClassName());
        // 0.31 remains: the 125 paid minus the ride's 124.69 charge, the amount the history test
        // shows.
        assertEquals("0.31", balance(user));
        // The cart list now returns error "1", meaning no cart is left.
        assertEquals("1", api().cartList(user).execute().body().get(0).getError());

        // A second payment through the same intent still adds money but then finds no cart.
        MyWallet again = openWallet(toWallet);
        again.onPaymentSuccess("pay_test");
        pumpUntil(() -> dialog("Money added successfully.") != null);
        pressOk("Money added successfully.");
        pumpUntil(() -> dialog("Cart not found.") != null);
    }

    @Test
    public void aPaidPaymentForOneRideBooksThatRide() throws Exception {
        String user = signedInUser();
        String ride = addRide(user, "2", "Powai", 19.1176, 72.9060);
        // With action ride and a rideid, only that ride is booked.
        MyWallet wallet = openWallet(walletIntent().putExtra("ca", "125").putExtra("action", "ride").putExtra("rideid", ride));
        wallet.findViewById(R.id.add_money).performClick();
        wallet.onPaymentSuccess("pay_test");
        pumpUntil(() -> dialog("Payment added successfully. Your ride has been moved") != null);
        // The same 0.31 remains as on the cart path.
        assertEquals("0.31", balance(user));
        assertEquals("1", api().cartList(user).execute().body().get(0).getError());
    }

    @Test
    public void withdrawsUpToTheRemainingBalance() throws Exception {
        String user = signedInUser();
        addMoney(user, "500");
        MyWallet wallet = openWallet(walletIntent());
        // Withdrawing 200 of the 500 leaves 300.
        tap(wallet, "200", R.id.withdraw);
        pumpUntil(() -> dialog("Withdrawl Request received successfully.") != null);
        pressOk("Withdrawl Request received successfully.");
        pumpUntil(() -> wallet.textViewList.get(0).getText().toString().equals("Rs. 300.00"));
        // 400 is more than the remaining 300, so it is refused and the server balance stays at
        // 300.00.
        tap(wallet, "400", R.id.withdraw);
        pumpUntil(() -> dialog("Insufficent fund.please check amount.") != null);
        assertEquals("300.00", balance(user));
    }

    @Test
    public void historyListsTheTransactionsAndSavesTheInvoiceAsPdf() throws Exception {
        String user = signedInUser();
        addMoney(user, "500");
        addRide(user, "2", "Powai", 19.1176, 72.9060);
        // Three transactions in all: 500 added, the ride charged 124.69, and 100 withdrawn. The
        // profile edit sets the state used for the invoice's tax.
        api().withdrawlRequest(user, "100").execute();
        api().editProfile(user, "Asha", "Rao", "asha@example.com", "9876543210", "Delhi", "Delhi").execute();
        PaymentHistory history = Robolectric.buildActivity(PaymentHistory.class).setup().get();
        RecyclerView list = history.findViewById(R.id.payment);
        // One row per transaction; row 1 is the ride charge.
        pumpUntil(() -> list.getChildCount() == 3);
        assertTrue(shows(list.getChildAt(1), "Rs. 124.69"));
        // Separate totals for money added, rides and withdrawals.
        assertTrue(shows(history.findViewById(R.id.adamount), "Rs. 500.00"));
        assertTrue(shows(history.findViewById(R.id.rtamount), "Rs. 124.69"));
        assertTrue(shows(history.findViewById(R.id.wramount), "Rs. 100.00"));
        list.getChildAt(1).performClick();
        PaymentHistoryDetails invoice = Robolectric.buildActivity(PaymentHistoryDetails.class, nextStarted(history)).setup().get();
        // Row 1's invoice is numbered TXN100002, and the saved file reuses that name.
        pumpUntil(() -> shows(invoice.getWindow().getDecorView(), "Invoice No.- TXN100002"));
        assertTrue(shows(invoice.getWindow().getDecorView(), "Flexible pickup timing"));
        assertTrue(shows(invoice.findViewById(R.id.total_amount), "124.69"));
        // In Delhi the GST of 5.94 is split evenly between CGST and SGST.
        assertEquals("₹2.97 ₹2.97 ₹ 0.0", AccountTest.text(invoice, R.id.cgst) + " " + AccountTest.text(invoice, R.id.sgst) + " " + AccountTest.text(invoice, R.id.igst));
        // No background of its own: getBitmapFromView then fills the whole capture white, not only the part on screen.
        assertNull(invoice.findViewById(R.id.below).getBackground());
        HostPdfDocument.watched = invoice.findViewById(R.id.save_as_pdf);
        HostPdfDocument.watched.performClick();
        // The first tap on save only requests storage permission; nothing is written yet.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(invoice).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is given to the shadow and also delivered to the activity's callback, which
        // performs the save.
        invoice.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The first save, right after the grant, must not draw the button into the PDF.
        assertEquals(View.GONE, HostPdfDocument.watchedVisibility);
        // The file is written to cabus/cabus_<invoice number>.pdf under external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "cabus/cabus_TXN100002.pdf").exists());
        // The dialog shown after saving offers open, which starts a viewer intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        Intent viewer = nextStarted(invoice);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // Reading the viewer's URI through the content resolver shows it points at the written
        // file, whose text begins with %PDF.
        assertTrue(new String(invoice.getContentResolver().openInputStream(viewer.getData()).readAllBytes(),
                StandardCharsets.US_ASCII).startsWith("%PDF"));
        // cart_layout leads to the cart.
        invoice.findViewById(R.id.cart_layout).performClick();
        assertEquals(Cart.class.getName(), nextStarted(invoice).getComponent().getClassName());
    }

}
