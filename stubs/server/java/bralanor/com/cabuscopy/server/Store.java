package bralanor.com.cabuscopy.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's REST backend (not part of the app): the in-memory state (users, OTPs,
 * rides with their dated occurrences, wallet transactions, notifications, help-desk tickets,
 * referral encashments, seeds) and the rules that compute fares, occurrences and balances.
 * "Today" is the system clock's date.
 */
public class Store {

    /** Flat fare of one leg, and the price per km of the straight-line distance. */
    static final double BASE_FARE = 50, PER_KM = 12;
    /** Routine and local rides must stay within this distance; outstation rides must exceed it. */
    static final double RANGE_KM = 50;
    /** Share of the charged amount that is GST on the invoice. */
    static final double GST_RATE = 0.05;
    /** Wallet credit per referred completed ride at encash; encash needs at least this many rides. */
    static final double REFERRAL_REWARD = 25;
    static final int MIN_ENCASH_RIDES = 2;

    static final String VERSION = "1.0";
    static final List<String> STATES = Arrays.asList("Andhra Pradesh", "Bihar", "Delhi", "Goa", "Gujarat",
            "Haryana", "Karnataka", "Kerala", "Maharashtra", "Punjab", "Rajasthan", "Tamil Nadu",
            "Telangana", "Uttar Pradesh", "West Bengal");
    static final String[][] SLIDES = {
            {"Plan your rides", "Book routine, local and outstation rides in a few taps.", "slide1.png"},
            {"Pay from your wallet", "Add money once and your planned rides are paid from it.", "slide2.png"},
            {"Change plans any time", "Mark holidays or discontinue a ride and get the amount back.", "slide3.png"}};
    static final String[][] FAQ = {
            {"How is the ride amount worked out?", "Each leg costs a base fare plus a rate per km of the distance, times the number of cabs, doubled for two-way rides."},
            {"When is my wallet charged?", "When a ride is booked, or when the rides in your cart are checked out."},
            {"What if I discontinue a ride?", "The amount of every discontinued date is refunded to your wallet."},
            {"What is the withdrawable balance?", "Your balance less the amount blocked against your next 24 hours planned rides."}};
    static final String[][] BANNERS = {
            {"1", "Refer a friend and earn", "banner1.png"},
            {"2", "Plan your office rides", "banner2.png"}};

    static final String NO_DATE = "0000-00-00";
    static final List<String> RIDE_FIELDS = Arrays.asList("ride_type", "no_of_cabs", "way_type", "first_name",
            "last_name", "mobile", "pickup_latitude", "pickup_longitude", "dropoff_latitude", "dropoff_longitude",
            "start_date", "end_date", "days_type", "pickup_time", "returnpickup_time", "pickuptiming_type",
            "return_timing_type", "pickup_address", "dropoff_address", "days_name");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class User {
        String id, firstName, lastName, email, mobile, passcode, city, state, fromType, uniqueId,
                referredBy, gender = "", dob = NO_DATE, gstNumber = "", profileImage = "";
        int encashedRides;
    }

    static class Ride {
        String id, orderRefno, cartId = "", userId, status;
        final Map<String, String> f = new LinkedHashMap<>();
        final List<Occ> occs = new ArrayList<>();
        final List<String> holidays = new ArrayList<>();
    }

    static class Occ {
        LocalDate date;
        double amount;
        /** scheduled | discontinued | cancelled | completed */
        String status = "scheduled";
    }

    static class Txn {
        String walletId, transactionId, userId, type, particular, dateTime, rideId;
        double amount;
    }

    static class Notice {
        String userId, title, message, createdDate, time;
    }

    static class Ticket {
        String userId, reason, comment, created;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> otps = new LinkedHashMap<>();
    final Map<String, Ride> rides = new LinkedHashMap<>();
    final List<Txn> txns = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    private final Random random = new Random();
    private int nextUser = 1, nextRide = 1, nextCart = 1, nextTxn = 1;

    /**
     * Creates a user as register does and returns its user_id. For tests and the README demo
     * only; the app registers through the register route.
     */
    public synchronized String addUser(String firstName, String lastName, String email, String mobile, String passcode) {
        return newUser(firstName, lastName, email, mobile, passcode, "", "", "2", null).id;
    }

    User newUser(String first, String last, String email, String mobile, String passcode, String city,
                 String state, String fromType, String referredBy) {
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.firstName = first;
        u.lastName = last;
        u.email = email;
        u.mobile = mobile;
        u.passcode = passcode;
        u.city = city;
        u.state = state;
        u.fromType = fromType;
        u.referredBy = referredBy;
        u.uniqueId = "CAB" + (1000 + Integer.parseInt(u.id));
        users.put(u.id, u);
        return u;
    }

    User user(String id) {
        return id == null ? null : users.get(id.trim());
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile == null ? null : mobile.trim())) return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email == null ? "" : email.trim())) return u;
        return null;
    }

    User userByCode(String code) {
        for (User u : users.values()) if (u.uniqueId.equalsIgnoreCase(code.trim())) return u;
        return null;
    }

    /** Issues a new random 4-digit OTP for a mobile number or e-mail id. */
    String newOtp(String key) {
        String otp = String.format(Locale.US, "%04d", random.nextInt(10000));
        otps.put(key.trim().toLowerCase(Locale.US), otp);
        return otp;
    }

    /** The OTP last sent to a mobile number or e-mail id, as its SMS or e-mail shows it (for tests). */
    public synchronized String sentOtp(String key) {
        return otps.get(key.trim().toLowerCase(Locale.US));
    }

    /** True when the OTP matches the last one issued for the key; a matched OTP is used up. */
    boolean checkOtp(String key, String otp) {
        if (key == null || otp == null) return false;
        String k = key.trim().toLowerCase(Locale.US);
        if (!otp.trim().equals(otps.get(k))) return false;
        otps.remove(k);
        return true;
    }

    // ---------------------------------------------------------------- clock

    static LocalDate today() {
        return LocalDate.now();
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    // ---------------------------------------------------------------- wallet

    Txn addTxn(String userId, String type, String particular, double amount, String rideId) {
        Txn t = new Txn();
        t.walletId = String.valueOf(nextTxn);
        t.transactionId = "TXN" + (100000 + nextTxn++);
        t.userId = userId;
        t.type = type;
        t.particular = particular;
        t.amount = round2(amount);
        t.dateTime = now();
        t.rideId = rideId;
        txns.add(t);
        return t;
    }

    /** Σ credits − Σ debits. */
    double balance(String userId) {
        double b = 0;
        for (Txn t : txns) if (t.userId.equals(userId)) b += t.type.equals("cr") ? t.amount : -t.amount;
        return round2(b);
    }

    /**
     * What the user may spend or withdraw. Booked rides are paid from the wallet when they are
     * booked, so no further amount stays blocked against them: this is the balance, never below 0.
     */
    double remaining(String userId) {
        return Math.max(0, balance(userId));
    }

    void notify(String userId, String title, String message) {
        Notice n = new Notice();
        n.userId = userId;
        n.title = title;
        n.message = message;
        LocalDateTime now = LocalDateTime.now();
        n.createdDate = now.format(DATE);
        n.time = now.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US));
        notices.add(n);
    }

    // ---------------------------------------------------------------- rides

    /** A new ride of the user, kept once {@link #save} gives it its ride_id and order_refno. */
    Ride newRide(String userId) {
        Ride r = new Ride();
        r.userId = userId;
        r.status = "cart";
        return r;
    }

    void save(Ride r) {
        r.id = String.valueOf(nextRide);
        r.orderRefno = "CU" + (1000 + nextRide++);
        rides.put(r.id, r);
    }

    /** The ride with this ride_id or order_refno. */
    Ride ride(String idOrRefno) {
        if (idOrRefno == null) return null;
        for (Ride r : rides.values()) {
            if (r.id.equals(idOrRefno.trim()) || r.orderRefno.equals(idOrRefno.trim())) return r;
        }
        return null;
    }

    /** The user's rides as stored: their fields with status, order_refno and amount (for tests). */
    public synchronized List<Map<String, String>> ridesOf(String userId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Ride r : rides.values()) {
            if (!r.userId.equals(userId)) continue;
            Map<String, String> m = new LinkedHashMap<>(r.f);
            m.put("status", r.status);
            m.put("order_refno", r.orderRefno);
            m.put("amount", money(amountOf(r.occs)));
            list.add(m);
        }
        return list;
    }

    Ride rideByCartId(String cartId) {
        for (Ride r : rides.values()) if (r.status.equals("cart") && r.cartId.equals(cartId)) return r;
        return null;
    }

    /** The occurrence's status as shown: a booked date that has passed counts as completed. */
    static String status(Ride r, Occ o) {
        if (o.status.equals("scheduled") && !r.status.equals("cart") && o.date.isBefore(today())) return "completed";
        return o.status;
    }

    /** Occurrences still to come, in date order. */
    static List<Occ> upcoming(Ride r) {
        List<Occ> list = new ArrayList<>();
        for (Occ o : r.occs) if (status(r, o).equals("scheduled")) list.add(o);
        return list;
    }

    static double amountOf(List<Occ> occs) {
        double sum = 0;
        for (Occ o : occs) sum += o.amount;
        return round2(sum);
    }

    /**
     * Copies the posted ride fields into the ride (a field left out keeps its old value, an empty
     * days_name too), checks them, and lays out the ride's dated occurrences with their amounts in
     * place of its upcoming ones. start_date may be a comma list of dates (the edit screens send
     * one); a routine ride otherwise runs on the matching days from start_date to end_date, or for
     * a week when it has none. Returns null, or the reason the fields are refused.
     */
    String fill(Ride r, Map<String, String> req) {
        Map<String, String> f = new LinkedHashMap<>(r.f);
        for (String key : RIDE_FIELDS) {
            String v = req.get(key);
            if (v != null && !(key.equals("days_name") && v.trim().isEmpty())) f.put(key, v.trim());
        }
        if (!Arrays.asList("1", "2", "3").contains(f.get("ride_type"))) return "ride_type";
        if (!Arrays.asList("1", "2").contains(f.get("way_type"))) return "way_type";
        int cabs = parseInt(f.get("no_of_cabs"));
        if (cabs < 1) return "no_of_cabs";
        for (String m : nz(f.get("mobile")).split(",")) if (!m.trim().matches("\\d{10}")) return "mobile";
        if (nz(f.get("first_name")).isEmpty() || nz(f.get("pickup_address")).isEmpty()
                || nz(f.get("dropoff_address")).isEmpty()) return "name or address";
        double km;
        try {
            km = km(f);
        } catch (RuntimeException e) {
            return "coordinates";
        }
        String pickup = time(f.get("pickup_time"));
        String back = f.get("way_type").equals("2") ? time(f.get("returnpickup_time")) : "00:00:00";
        if (pickup == null || back == null) return "time";
        f.put("pickup_time", pickup);
        f.put("returnpickup_time", back);

        List<LocalDate> dates = new ArrayList<>();
        LocalDate end = null;
        for (String s : nz(f.get("start_date")).split(",")) {
            LocalDate d = date(s);
            if (d == null) return "start_date";
            dates.add(d);
        }
        // EditCartRide sends a routine ride's end date once per listed date, joined with commas.
        String endText = nz(f.get("end_date")).replaceAll(".*,", "");
        if (!endText.isEmpty() && !endText.equals(NO_DATE)) {
            end = date(endText);
            if (end == null || end.isBefore(dates.get(0))) return "end_date";
        }
        if (dates.size() == 1 && f.get("ride_type").equals("1")) {
            LocalDate last = end != null ? end : dates.get(0).plusDays(6);
            List<String> days = new ArrayList<>();
            for (String d : nz(f.get("days_name")).split(",")) {
                if (d.trim().length() >= 3) days.add(d.trim().substring(0, 3).toLowerCase(Locale.US));
            }
            String daysType = nz(f.get("days_type"));
            LocalDate first = dates.get(0);
            dates.clear();
            for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
                int dow = d.getDayOfWeek().getValue();
                String name = d.getDayOfWeek().name().substring(0, 3).toLowerCase(Locale.US);
                if (daysType.equals("1") || (daysType.equals("2") && dow <= 5) || (daysType.equals("3") && days.contains(name))) {
                    dates.add(d);
                }
            }
            end = last;
        } else if (dates.size() > 1) {
            end = dates.get(dates.size() - 1);
        }
        dates.removeIf(d -> r.holidays.contains(d.format(DATE)));
        if (dates.isEmpty()) return "no date to ride";
        f.put("start_date", dates.get(0).format(DATE));
        f.put("end_date", end == null ? NO_DATE : end.format(DATE));

        double perDate = round2(fare(km) * cabs * (f.get("way_type").equals("2") ? 2 : 1));
        for (Occ o : r.occs) if (status(r, o).equals("completed")) o.status = "completed";
        r.occs.removeIf(o -> o.status.equals("scheduled"));
        for (LocalDate d : dates) {
            Occ o = new Occ();
            o.date = d;
            o.amount = perDate;
            r.occs.add(o);
        }
        r.occs.sort((a, b) -> a.date.compareTo(b.date));
        r.f.clear();
        r.f.putAll(f);
        return null;
    }

    /** Straight-line (haversine) distance in km between the ride's pickup and drop-off. */
    static double km(Map<String, String> f) {
        double lat1 = Math.toRadians(Double.parseDouble(f.get("pickup_latitude")));
        double lat2 = Math.toRadians(Double.parseDouble(f.get("dropoff_latitude")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(f.get("dropoff_longitude")) - Double.parseDouble(f.get("pickup_longitude")));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** One leg for one cab. */
    static double fare(double km) {
        return round2(BASE_FARE + PER_KM * km);
    }

    /** Occurrences not yet paid for or ridden: all of a cart ride's, or those of an edit. */
    static List<Occ> unpaid(Ride r) {
        List<Occ> list = new ArrayList<>();
        for (Occ o : r.occs) if (o.status.equals("scheduled")) list.add(o);
        return list;
    }

    /** Takes the unpaid occurrences' amount from the wallet and makes the ride active. */
    void book(Ride r) {
        addTxn(r.userId, "dr", "Booked Ride", amountOf(unpaid(r)), r.id);
        r.status = "active";
        r.cartId = "";
        notify(r.userId, "Ride.", "Your ride " + r.orderRefno + " is booked from " + r.f.get("start_date") + ".");
    }

    /** Puts the ride into the cart under a new ride_cart_id. */
    void toCart(Ride r) {
        r.status = "cart";
        r.cartId = String.valueOf(nextCart++);
    }

    /** Sets the occurrences' status and refunds their amount when the ride was paid for. */
    double drop(Ride r, List<Occ> occs, String status) {
        double sum = amountOf(occs);
        for (Occ o : occs) o.status = status;
        if (r.status.equals("active") && sum > 0) addTxn(r.userId, "cr", "Refund", sum, r.id);
        return sum;
    }

    // ---------------------------------------------------------------- parsing and formats

    /** Accepts yyyy-M-d and d-M-yyyy (zero padding optional). */
    static LocalDate date(String s) {
        if (s == null) return null;
        String[] p = s.trim().split("-");
        if (p.length != 3) return null;
        try {
            int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[1]), c = Integer.parseInt(p[2]);
            return p[0].length() == 4 ? LocalDate.of(a, b, c) : LocalDate.of(c, b, a);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "H:m", "H:m:s" or "h:mm AM" as HH:mm:ss; null when it is not a time. */
    static String time(String s) {
        if (s == null) return null;
        String t = s.trim().toUpperCase(Locale.US);
        boolean pm = t.endsWith("PM"), am = t.endsWith("AM");
        String[] p = t.replace("AM", "").replace("PM", "").trim().split(":");
        try {
            int h = Integer.parseInt(p[0].trim()), m = p.length > 1 ? Integer.parseInt(p[1].trim()) : 0;
            int sec = p.length > 2 ? Integer.parseInt(p[2].trim()) : 0;
            if (pm && h < 12) h += 12;
            if (am && h == 12) h = 0;
            return LocalTime.of(h, m, sec).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** The amount as a number, or -1 when it is not one. */
    static double amount(String s) {
        try {
            return Double.parseDouble(nz(s).replace(",", "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(nz(s).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String nz(String s) {
        return s == null ? "" : s.trim();
    }
}
