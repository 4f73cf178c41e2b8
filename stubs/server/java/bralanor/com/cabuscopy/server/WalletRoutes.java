package bralanor.com.cabuscopy.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static bralanor.com.cabuscopy.server.Server.invalidUser;
import static bralanor.com.cabuscopy.server.Server.reply;
import static bralanor.com.cabuscopy.server.Store.money;
import static bralanor.com.cabuscopy.server.Store.nz;

/**
 * Stand-in for the app's REST backend (not part of the app): wallet balance and withdrawable
 * amount, adding money (and checking a cart ride out with it), withdrawal requests, the
 * transaction list and the invoice of a booked ride.
 */
class WalletRoutes {

    static void register(Server s, Store st) {
        s.post("userBalance", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            Map<String, Object> m = reply("0", "Balance fetched successfully.");
            m.put("balance", money(st.balance(u.id)));
            return m;
        });
        s.post("Totaluserbalance", f -> {
            Store.User u = st.user(f.get("userid"));
            if (u == null) return invalidUser();
            Map<String, Object> m = reply("0", "Balance fetched successfully.");
            m.put("remainingAmount", money(st.remaining(u.id)));
            return m;
        });
        s.post("addMoney", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            double amount = Store.amount(f.get("amount"));
            if (amount <= 0) return reply("1", "Please enter valid amount.");
            st.addTxn(u.id, "cr", "Added Money", amount, null);
            st.notify(u.id, "Wallet.", "Rs. " + money(amount) + " added to your wallet.");
            Store.Ride r = st.ride(f.get("rideid"));
            if (r != null && r.userId.equals(u.id) && r.status.equals("cart")
                    && RideRoutes.checkout(st, u.id, Collections.singletonList(r)).get("error").equals("0")) {
                return reply("0", "Checkout successfully");
            }
            return reply("0", "Money added successfully.");
        });
        s.post("withdrawlRequest", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            double amount = Store.amount(f.get("amount"));
            if (amount <= 0) return reply("1", "Please enter valid amount.");
            if (amount > st.remaining(u.id)) return reply("1", "Insufficent fund.please check amount.");
            st.addTxn(u.id, "dr", "Withdrawal", amount, null);
            st.notify(u.id, "Wallet.", "Withdrawal request of Rs. " + money(amount) + " received.");
            return reply("0", "Withdrawl Request received successfully.");
        });
        s.post("walletSummary", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            List<Object> list = new ArrayList<>();
            double rides = 0, added = 0, withdrawn = 0;
            for (int i = st.txns.size() - 1; i >= 0; i--) {
                Store.Txn t = st.txns.get(i);
                if (!t.userId.equals(u.id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("wallet_id", t.walletId);
                m.put("transaction_id", t.transactionId);
                m.put("type", t.type);
                m.put("particular", t.particular);
                m.put("net_amount", money(t.amount));
                m.put("date_time", t.dateTime);
                list.add(m);
                if (t.particular.equals("Booked Ride")) rides += t.amount;
                if (t.particular.equals("Added Money")) added += t.amount;
                if (t.particular.equals("Withdrawal")) withdrawn += t.amount;
            }
            // PaymentHistory compares this text for its empty state.
            if (list.isEmpty()) return reply("1", "Ride not found.");
            Map<String, Object> m = reply("0", "Transaction fetched successfully.");
            m.put("result", list);
            m.put("rtamount", money(rides));
            m.put("adamount", money(added));
            m.put("wramount", money(withdrawn));
            return m;
        });
        s.post("getRideDetailByWalletId", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            for (Store.Txn t : st.txns) {
                Store.Ride r = t.rideId == null ? null : st.rides.get(t.rideId);
                if (r == null || !t.userId.equals(u.id) || !t.walletId.equals(nz(f.get("wallet_id")))
                        || !t.particular.equals("Booked Ride")) continue;
                double gst = Store.round2(t.amount * Store.GST_RATE / (1 + Store.GST_RATE));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("ride_type", r.f.get("ride_type"));
                d.put("user_name", u.firstName + " " + u.lastName);
                d.put("user_mobile", u.mobile);
                d.put("city", u.city);
                d.put("state", u.state);
                d.put("email", u.email);
                d.put("gst_number", u.gstNumber);
                d.put("first_name", r.f.get("first_name"));
                d.put("last_name", r.f.get("last_name"));
                d.put("mobile", r.f.get("mobile"));
                d.put("cab", r.f.get("no_of_cabs"));
                d.put("pickup_address", r.f.get("pickup_address"));
                d.put("dropoff_address", r.f.get("dropoff_address"));
                d.put("pickup_time", r.f.get("pickup_time"));
                d.put("pickuptiming_type", r.f.get("pickuptiming_type"));
                d.put("order_refno", r.orderRefno);
                d.put("transaction_id", t.transactionId);
                d.put("sub_total", money(t.amount - gst));
                d.put("cabus_amount", money(0));
                d.put("discount_amount", money(0));
                d.put("gst_amount", money(gst));
                d.put("final_amount", money(t.amount));
                d.put("invoice_date", t.dateTime.substring(0, 10));
                Map<String, Object> m = reply("0", "Ride detail fetched successfully.");
                m.put("result", Collections.singletonList(d));
                return m;
            }
            return reply("1", "Ride detail not found.");
        });
    }
}
