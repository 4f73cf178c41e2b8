package bralanor.com.cabuscopy.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static bralanor.com.cabuscopy.server.Server.invalidUser;
import static bralanor.com.cabuscopy.server.Server.reply;
import static bralanor.com.cabuscopy.server.Store.money;
import static bralanor.com.cabuscopy.server.Store.nz;

/**
 * Stand-in for the app's REST backend (not part of the app): booking rides (straight away when
 * the wallet covers them, else into the cart), the cart, editing, discontinuing and holiday
 * marks, and the ride lists by ride, by date and by day.
 */
class RideRoutes {

    static final String SOME_ERROR = "Some error found.Please check.";
    static final String NOT_FOUND = "Ride not found.";
    static final String FETCHED = "Ride fetched successfully.";
    /** The texts AddRide compares to offer the other ride page (routine, local, outstation). */
    static final String TO_OUTSTATION_FROM_ROUTINE = "You are being re-directed to Outstation Ride page since your travel is not with-in the routine ride rangeClick continue to redirect   Continue   Click Ok to skip";
    static final String TO_OUTSTATION_FROM_LOCAL = "You are being re-directed to Outstation Ride page since your travel is not with-in the local ride rangeClick continue to redirect   Continue   Click Ok to skip";
    static final String TO_LOCAL = "You are being re-directed to Local Ride page since your travel is not with-in the Outstation ride rangeClick continue to redirect   Continue    Click Ok to skip";

    static void register(Server s, Store st) {
        s.post("addRide", f -> {
            Store.User u = st.user(f.get("user_id"));
            Store.Ride r = u == null ? null : st.newRide(u.id);
            if (r == null || st.fill(r, f) != null) return reply("1", SOME_ERROR);
            double km = Store.km(r.f);
            String type = r.f.get("ride_type");
            if (!type.equals("3") && km > Store.RANGE_KM) {
                return reply("1", type.equals("1") ? TO_OUTSTATION_FROM_ROUTINE : TO_OUTSTATION_FROM_LOCAL);
            }
            if (type.equals("3") && km <= Store.RANGE_KM) return reply("1", TO_LOCAL);
            double amount = Store.amountOf(Store.unpaid(r)), remaining = st.remaining(u.id);
            st.save(r);
            Map<String, Object> m;
            if (remaining >= amount) {
                st.book(r);
                m = reply("0", "Ride Added Successfully.");
                m.put("screenstatus", "2");
                m.put("amountpayable", money(0));
            } else {
                st.toCart(r);
                m = reply("0", "Ride Added into Cart.");
                m.put("screenstatus", "1");
                m.put("amountpayable", money(amount - remaining));
            }
            m.put("amount", money(amount));
            m.put("rideid", r.orderRefno);
            return m;
        });
        s.post("cartList", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            List<Object> list = new ArrayList<>();
            for (Store.Ride r : cart(st, u.id)) list.add(result(r, Store.unpaid(r)));
            if (list.isEmpty()) return reply("1", "Cart not found.");
            return withResult(reply("0", "Cart list fetched successfully."), list);
        });
        s.post("getCartMiniBalance", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            Map<String, Object> m = reply("0", "Minimum balance fetched successfully.");
            m.put("minimim_balance", cartAmount(cart(st, u.id)));
            return m;
        });
        s.post("checkoutCartRide", f -> {
            Store.User u = st.user(f.get("user_id"));
            return u == null ? invalidUser() : checkout(st, u.id, cart(st, u.id));
        });
        s.post("deleteCartRide", f -> {
            Store.Ride r = st.ride(f.get("order_refno"));
            if (r == null || !r.status.equals("cart")) return reply("1", "Ride Cart id Not found..");
            st.rides.remove(r.id);
            return reply("0", "Ride removed from cart.");
        });
        s.post("editCartRide", f -> {
            Store.Ride r = st.rideByCartId(nz(f.get("ride_cart_id")));
            if (r == null || st.fill(r, f) != null) return reply("1", SOME_ERROR);
            return reply("0", "Ride updated successfully.");
        });
        Server.Route edit = f -> {
            Store.User u = st.user(f.get("userid"));
            Store.Ride r = st.ride(f.get("ride_id"));
            if (u == null || r == null || !r.userId.equals(u.id) || !r.status.equals("active")) return reply("1", SOME_ERROR);
            double old = Store.amountOf(Store.upcoming(r));
            if (st.fill(r, f) != null) return reply("1", SOME_ERROR);
            if (old > 0) st.addTxn(u.id, "cr", "Refund", old, r.id);
            if (st.remaining(u.id) >= Store.amountOf(Store.unpaid(r))) {
                st.book(r);
                return reply("0", "Ride Added Successfully.");
            }
            st.toCart(r);
            return reply("0", "Ride Added into Cart.");
        };
        s.post("editRide", edit);
        s.post("editRideNew", edit);
        s.post("discountinueRide", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            Store.Ride r = active(st, u, f.get("ride_id"));
            if (r == null) return reply("1", NOT_FOUND);
            if (nz(f.get("date")).isEmpty()) return cancel(st, r, "Ride Discountinue Successfully.");
            List<Store.Occ> occs = new ArrayList<>();
            for (String d : nz(f.get("date")).split(",")) {
                Store.Occ o = upcomingOn(r, Store.date(d));
                if (o == null) return reply("1", "Ride is not scheduled on " + d.trim() + ".");
                if (!occs.contains(o)) occs.add(o);
            }
            double refund = st.drop(r, occs, "discontinued");
            st.notify(u.id, "Ride.", "Ride " + r.orderRefno + " discontinued on " + nz(f.get("date")) + ", Rs. " + money(refund) + " refunded.");
            return reply("0", "Ride Discountinue Successfully.");
        });
        s.post("cancelRide", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            Store.Ride r = active(st, u, f.get("ride_id"));
            return r == null ? reply("1", NOT_FOUND) : cancel(st, r, "Ride cancelled successfully.");
        });
        s.post("holidayMarked", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            Store.Ride r = active(st, u, f.get("ride_id"));
            if (r == null) return reply("1", NOT_FOUND);
            List<Store.Occ> occs = new ArrayList<>();
            List<String> dates = new ArrayList<>();
            for (String d : nz(f.get("date")).split(",")) {
                LocalDate date = Store.date(d);
                if (date == null) return reply("1", "Please select valid dates.");
                dates.add(date.format(Store.DATE));
                Store.Occ o = upcomingOn(r, date);
                if (o != null) occs.add(o);
            }
            for (String d : dates) if (!r.holidays.contains(d)) r.holidays.add(d);
            Collections.sort(r.holidays);
            st.drop(r, occs, "discontinued");
            return reply("0", "Holiday marked successfully.");
        });
        s.post("getAllRoutineRide", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            List<Object> list = new ArrayList<>();
            for (Store.Ride r : st.rides.values()) {
                if (r.userId.equals(u.id) && r.status.equals("active") && r.f.get("ride_type").equals("1")
                        && !Store.upcoming(r).isEmpty()) list.add(result(r, Store.upcoming(r)));
            }
            return list.isEmpty() ? reply("1", NOT_FOUND) : withResult(reply("0", FETCHED), list);
        });
        s.post("getAllRoutineRideByDate", f -> byDate(st, f.get("user_id"), "1", false));
        s.post("rideSummaryByDate", f -> byDate(st, f.get("user_id"), f.get("ride_type"), "completed".equals(f.get("type"))));
        s.post("rideSummary", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            String type = nz(f.get("type"));
            List<Object> list = new ArrayList<>();
            for (Store.Ride r : st.rides.values()) {
                if (!r.userId.equals(u.id) || r.status.equals("cart")) continue;
                List<Store.Occ> occs = type.equals("completed") ? past(r)
                        : type.equals("upcoming") || type.equals("ride_plans") ? Store.upcoming(r) : null;
                if (occs != null && !occs.isEmpty() && (r.status.equals("active") || type.equals("completed"))) {
                    list.add(result(r, occs));
                }
            }
            return list.isEmpty() ? reply("1", NOT_FOUND) : withResult(reply("0", FETCHED), list);
        });
        s.post("totalPlannedRide", f -> onDate(st, f));
        s.post("totalScheduleRide", f -> {
            Map<String, Object> m = onDate(st, f);
            Object list = m.get("result");
            m.put("total", String.valueOf(list == null ? 0 : ((List<?>) list).size()));
            return m;
        });
        s.post("showAlertRide", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            int n = 0;
            for (Store.Ride r : st.rides.values()) {
                if (!r.userId.equals(u.id) || !r.status.equals("active")) continue;
                for (Store.Occ o : Store.upcoming(r)) if (!o.date.isAfter(Store.today().plusDays(1))) n++;
            }
            return n == 0 ? reply("1", "No ride planned for today and tomorrow.")
                    : reply("0", "You have " + n + " ride(s) planned for today and tomorrow.");
        });
    }

    /** Books the rides if the remaining balance covers them all (also addMoney with a rideid). */
    static Map<String, Object> checkout(Store st, String userId, List<Store.Ride> rides) {
        if (rides.isEmpty()) return reply("1", "Cart not found.");
        if (st.remaining(userId) < cartAmount(rides)) return reply("1", "Insufficent Balance.");
        for (Store.Ride r : rides) st.book(r);
        return reply("0", "Checkout successfully");
    }

    static List<Store.Ride> cart(Store st, String userId) {
        List<Store.Ride> list = new ArrayList<>();
        for (Store.Ride r : st.rides.values()) if (r.userId.equals(userId) && r.status.equals("cart")) list.add(r);
        return list;
    }

    private static double cartAmount(List<Store.Ride> rides) {
        double sum = 0;
        for (Store.Ride r : rides) sum += Store.amountOf(Store.unpaid(r));
        return Store.round2(sum);
    }

    private static Store.Ride active(Store st, Store.User u, String rideIdOrRefno) {
        Store.Ride r = st.ride(rideIdOrRefno);
        return r != null && r.userId.equals(u.id) && r.status.equals("active") ? r : null;
    }

    private static Store.Occ upcomingOn(Store.Ride r, LocalDate date) {
        for (Store.Occ o : Store.upcoming(r)) if (o.date.equals(date)) return o;
        return null;
    }

    /** Cancels the ride's upcoming dates and refunds them. */
    private static Map<String, Object> cancel(Store st, Store.Ride r, String msg) {
        List<Store.Occ> occs = Store.upcoming(r);
        if (occs.isEmpty()) return reply("1", NOT_FOUND);
        double refund = st.drop(r, occs, "cancelled");
        r.status = "cancelled";
        st.notify(r.userId, "Ride.", "Ride " + r.orderRefno + " cancelled, Rs. " + money(refund) + " refunded.");
        return reply("0", msg);
    }

    /** Dates ridden, cancelled or discontinued. */
    private static List<Store.Occ> past(Store.Ride r) {
        List<Store.Occ> list = new ArrayList<>();
        for (Store.Occ o : r.occs) if (!Store.status(r, o).equals("scheduled")) list.add(o);
        return list;
    }

    /** Active rides' dates of one type (all types when null), to come or gone, grouped by date. */
    private static Map<String, Object> byDate(Store st, String userId, String rideType, boolean gone) {
        Store.User u = st.user(userId);
        if (u == null) return invalidUser();
        TreeMap<LocalDate, List<Object>> days = new TreeMap<>();
        for (Store.Ride r : st.rides.values()) {
            if (!r.userId.equals(u.id) || r.status.equals("cart") || (!gone && !r.status.equals("active"))) continue;
            if (rideType != null && !rideType.trim().isEmpty() && !r.f.get("ride_type").equals(rideType.trim())) continue;
            for (Store.Occ o : gone ? past(r) : Store.upcoming(r)) {
                Map<String, Object> sub = subData(r, o);
                sub.put("start_date", r.f.get("start_date"));
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("sstart_date", o.date.format(Store.DATE));
                day.put("sfinal_amount", money(o.amount));
                day.put("sfirst_name", r.f.get("first_name"));
                day.put("slast_name", r.f.get("last_name"));
                day.put("spickup_address", r.f.get("pickup_address"));
                day.put("sdropoff_address", r.f.get("dropoff_address"));
                sub.put("todayride", Collections.singletonList(day));
                days.computeIfAbsent(o.date, k -> new ArrayList<>()).add(sub);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<LocalDate, List<Object>> e : days.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", e.getKey().format(Store.DATE));
            m.put("sub_data", e.getValue());
            list.add(m);
        }
        return list.isEmpty() ? reply("1", NOT_FOUND) : withResult(reply("0", FETCHED), list);
    }

    /** Active rides with a date to come or ridden on the posted date. */
    private static Map<String, Object> onDate(Store st, Map<String, String> f) {
        Store.User u = st.user(f.get("user_id"));
        if (u == null) return invalidUser();
        LocalDate date = Store.date(f.get("date"));
        List<Object> list = new ArrayList<>();
        for (Store.Ride r : st.rides.values()) {
            if (date == null || !r.userId.equals(u.id) || !r.status.equals("active")) continue;
            for (Store.Occ o : r.occs) {
                String status = Store.status(r, o);
                if (o.date.equals(date) && (status.equals("scheduled") || status.equals("completed"))) {
                    list.add(result(r, Collections.singletonList(o)));
                }
            }
        }
        return list.isEmpty() ? reply("1", NOT_FOUND) : withResult(reply("0", FETCHED), list);
    }

    private static Map<String, Object> withResult(Map<String, Object> m, List<Object> result) {
        m.put("result", result);
        return m;
    }

    /** One ride: its order_refno and one sub_data entry per given date. */
    static Map<String, Object> result(Store.Ride r, List<Store.Occ> occs) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_refno", r.orderRefno);
        List<Object> subs = new ArrayList<>();
        for (Store.Occ o : occs) subs.add(subData(r, o));
        m.put("sub_data", subs);
        return m;
    }

    /** The ride's fields for one of its dates, with the date as start_date and its amount. */
    static Map<String, Object> subData(Store.Ride r, Store.Occ o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ride_id", r.id);
        m.put("ride_cart_id", r.cartId);
        m.put("order_refno", r.orderRefno);
        m.putAll(r.f);
        m.put("start_date", o.date.format(Store.DATE));
        m.put("holiday_marked_date", String.join(",", r.holidays));
        m.put("final_amount", money(o.amount));
        String status = Store.status(r, o);
        m.put("status", status.equals("discontinued") ? "cancelled" : status);
        m.put("invoice_status", status.equals("completed") ? 1 : 0);
        return m;
    }
}
