package bralanor.com.cabuscopy.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static bralanor.com.cabuscopy.server.Server.invalidUser;
import static bralanor.com.cabuscopy.server.Server.reply;
import static bralanor.com.cabuscopy.server.Store.nz;

/**
 * Stand-in for the app's REST backend (not part of the app): sign-up, sign-in, OTP, profile,
 * passcode, referral, help desk, notifications and the seeded lists (slides, banners, FAQ,
 * states, version).
 */
class AccountRoutes {

    static void register(Server s, Store st) {
        s.post("login", f -> {
            Store.User u = st.userByMobile(f.get("mobile"));
            if (u == null || !u.passcode.equals(nz(f.get("passcode")))) return reply("1", "Invalid login detail.");
            return withUser(reply("0", "Login successfully"), u);
        });
        // "0" for a registered number, "1" for an unknown one (GetStarted and ForgotPasscode).
        s.post("checkMobileNo", f -> st.userByMobile(f.get("mobile")) != null
                ? reply("0", "Mobile no is valid") : reply("1", "Invalid Mobile no."));
        s.post("checkEmail", f -> st.userByEmail(f.get("email")) != null
                ? reply("0", "E-mail id is valid.") : reply("1", "Invalid E-mail Id."));
        s.post("sendOtp", f -> {
            Map<String, Object> r;
            if (f.get("mobile") == null && f.get("email") != null) {
                if (st.userByEmail(f.get("email")) == null) return reply("1", "Invalid E-mail Id.");
                r = reply("0", "OTP sent on your E-mail Id.");
                r.put("otp", st.newOtp(f.get("email")));
            } else {
                if (!nz(f.get("mobile")).matches("\\d{10}")) return reply("1", "Invalid Mobile no.");
                r = reply("0", "OTP sent on your Mobile No.");
                r.put("otp", st.newOtp(f.get("mobile")));
            }
            return r;
        });
        s.post("verifyOtp", f -> verified(st.checkOtp(f.get("mobile"), f.get("otp"))));
        s.post("verifyOtpViaEmail", f -> verified(st.checkOtp(f.get("email"), f.get("otp"))));
        s.post("register", f -> {
            String mobile = nz(f.get("mobile")), email = nz(f.get("email")), code = nz(f.get("referral_code"));
            if (nz(f.get("first_name")).isEmpty() || !mobile.matches("\\d{10}") || !email.contains("@")
                    || !nz(f.get("passcode")).matches("\\d{6}")) return reply("1", "Please fill all the details.");
            if (st.userByMobile(mobile) != null) return reply("1", "Mobile no is already registered.");
            if (st.userByEmail(email) != null) return reply("1", "E-mail id is already registered.");
            Store.User referrer = code.isEmpty() ? null : st.userByCode(code);
            if (!code.isEmpty() && referrer == null) return reply("1", "Invalid referral code.");
            Store.User u = st.newUser(nz(f.get("first_name")), nz(f.get("last_name")), email, mobile,
                    nz(f.get("passcode")), nz(f.get("city")), nz(f.get("state")), nz(f.get("from_type")),
                    referrer == null ? null : referrer.id);
            st.notify(u.id, "Welcome.", "Welcome " + u.firstName + ", your account is ready.");
            return withUser(reply("0", "Registered successfully."), u);
        });
        s.post("editProfile", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return reply("1", "Invalid login detail.");
            Store.User other = st.userByMobile(f.get("mobile"));
            if (other != null && other != u) return reply("1", "Mobile no is already registered.");
            other = st.userByEmail(f.get("email"));
            if (other != null && other != u) return reply("1", "E-mail id is already registered.");
            u.firstName = keep(f.get("first_name"), u.firstName);
            u.lastName = keep(f.get("last_name"), u.lastName);
            u.email = keep(f.get("email"), u.email);
            u.mobile = keep(f.get("mobile"), u.mobile);
            u.city = keep(f.get("city"), u.city);
            u.state = keep(f.get("state"), u.state);
            return reply("0", "Profile updated successfully.");
        });
        s.post("userProfile", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            // MyProfile takes error "1" with this text as success.
            Map<String, Object> r = withUser(reply("1", "User profile fetched successfully."), u);
            r.put("city", u.city);
            r.put("state", u.state);
            r.put("gst_number", u.gstNumber);
            r.put("gender", u.gender);
            r.put("dob", u.dob);
            return r;
        });
        s.post("updateUserInfo", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return reply("1", "Invalid login detail.");
            u.gender = keep(f.get("gender"), u.gender);
            LocalDate dob = dob(f.get("dob"));
            if (dob != null) u.dob = dob.format(Store.DATE);
            u.city = keep(f.get("location"), u.city);
            u.gstNumber = f.get("gst_no") == null ? u.gstNumber : nz(f.get("gst_no"));
            return reply("0", "Profile updated successfully.");
        });
        s.post("updateProfileImage", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            for (Map.Entry<String, String> e : f.entrySet()) {
                if (f.containsKey(e.getKey() + "_size")) u.profileImage = e.getValue();
            }
            return reply("0", "Profile image updated successfully.");
        });
        s.get("Getstates", f -> {
            Map<String, Object> r = reply("0", "State list fetched successfully.");
            r.put("name", Store.STATES);
            return r;
        });
        s.post("changePasscode", f -> passcode(st.userByMobile(f.get("mobile")), f, "Invalid Mobile no."));
        s.post("changePasscodeViaEmail", f -> passcode(st.userByEmail(f.get("email")), f, "Invalid E-mail Id."));
        s.get("getVersion", f -> {
            Map<String, Object> r = reply("0", "Version fetched successfully.");
            r.put("version", Store.VERSION);
            return r;
        });
        s.post("introSlideList", f -> seeds("Slides fetched successfully.", Store.SLIDES, "title", "description", "image"));
        s.post("bannerList", f -> seeds("Banners fetched successfully.", Store.BANNERS, "banner_id", "title", "image"));
        s.post("addFaq", f -> seeds("FAQ fetched successfully.", Store.FAQ, "title", "description"));
        s.post("helpDesk", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return reply("1", "Invalid login detail.");
            if (nz(f.get("reason")).isEmpty() || nz(f.get("comment")).isEmpty()) return reply("1", "Please enter reason and comment.");
            Store.Ticket t = new Store.Ticket();
            t.userId = u.id;
            t.reason = nz(f.get("reason"));
            t.comment = nz(f.get("comment"));
            t.created = Store.now();
            st.tickets.add(t);
            return reply("0", "Your request has been submitted.");
        });
        s.post("referCabRide", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            Map<String, Object> r = reply("0", "Referral details fetched successfully.");
            r.put("total_ride", String.valueOf(referredRides(st, u) - u.encashedRides));
            r.put("unique_id", u.uniqueId);
            return r;
        });
        s.post("encash", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            int total = referredRides(st, u);
            int rides = total - u.encashedRides;
            if (rides < Store.MIN_ENCASH_RIDES) return reply("1", "Minimum " + Store.MIN_ENCASH_RIDES + " completed rides required.");
            double reward = rides * Store.REFERRAL_REWARD;
            st.addTxn(u.id, "cr", "Referral Reward", reward, null);
            u.encashedRides = total;
            st.notify(u.id, "Wallet.", "Rs. " + Store.money(reward) + " referral reward added to your wallet.");
            return reply("0", "Rs. " + Store.money(reward) + " added to your wallet.");
        });
        s.post("notificationList", f -> {
            Store.User u = st.user(f.get("user_id"));
            if (u == null) return invalidUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = st.notices.size() - 1; i >= 0; i--) {
                Store.Notice n = st.notices.get(i);
                if (!n.userId.equals(u.id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", n.title);
                m.put("message", n.message);
                m.put("created_date", n.createdDate);
                m.put("time", n.time);
                list.add(m);
            }
            // Notification compares this text for its "nothing found" popup.
            if (list.isEmpty()) return reply("1", "Ride not found.");
            Map<String, Object> r = reply("0", "Notification list fetched successfully.");
            r.put("result", list);
            return r;
        });
    }

    /** Login and register reply fields. */
    private static Map<String, Object> withUser(Map<String, Object> r, Store.User u) {
        r.put("user_id", u.id);
        r.put("first_name", u.firstName);
        r.put("last_name", u.lastName);
        r.put("mobile", u.mobile);
        r.put("email", u.email);
        return r;
    }

    private static Map<String, Object> verified(boolean ok) {
        return ok ? reply("0", "OTP verified successfully.") : reply("1", "OTP not verify.");
    }

    private static Map<String, Object> passcode(Store.User u, Map<String, String> f, String unknown) {
        if (u == null) return reply("1", unknown);
        String pass = nz(f.get("new_passcode"));
        if (!pass.matches("\\d{6}")) return reply("1", "Passcode must be of 6 digits.");
        if (!pass.equals(nz(f.get("confirm_passcode")))) return reply("1", "Passcode and confirm passcode do not match.");
        u.passcode = pass;
        return reply("0", "Passcode updated successfully.");
    }

    private static Map<String, Object> seeds(String msg, String[][] rows, String... keys) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) m.put(keys[i], row[i]);
            list.add(m);
        }
        Map<String, Object> r = reply("0", msg);
        r.put("result", list);
        return r;
    }

    /** Completed rides (dates) of the users who signed up with this user's referral code. */
    private static int referredRides(Store st, Store.User u) {
        int n = 0;
        for (Store.Ride r : st.rides.values()) {
            Store.User rider = st.user(r.userId);
            if (rider == null || !u.id.equals(rider.referredBy)) continue;
            for (Store.Occ o : r.occs) if (Store.status(r, o).equals("completed")) n++;
        }
        return n;
    }

    /** Date of birth as MyProfile shows it ("5 March 2000" or "5 Mar 2000") or as yyyy-MM-dd; null otherwise. */
    private static LocalDate dob(String s) {
        for (String pattern : new String[]{"d MMMM yyyy", "d MMM yyyy"}) {
            try {
                return LocalDate.parse(nz(s), DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
            } catch (RuntimeException e) {
                // next form
            }
        }
        return Store.date(s);
    }

    private static String keep(String value, String old) {
        return value == null || value.trim().isEmpty() ? old : value.trim();
    }
}
