/*
 * Holds the invoice reply for one wallet transaction: an error flag, a message and a list of
 * result entries, each carrying the ride, the customer, the route, the timing and the amounts that
 * make up the bill. All fields are Strings and none is set here, so each stays null until the
 * object is filled from outside.
 */
package bralanor.com.cabuscopy.getter_setter;

import java.util.ArrayList;

/** Reply of getRideDetailByWalletId: the invoice data of a booked transaction. */
public class RideDetailByWalletIdResponse {
    private String error;
    private String msg;
    /**
     * A list even though it describes one transaction; a caller picks the entry itself and must
     * handle null or an empty list.
     */
    private ArrayList<Result> result;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Result> getResult() {
        return result;
    }

    /** The ride and user of one booked transaction, as the invoice shows them. */
    public static class Result {
        private String ride_type;
        /**
         * user_name and user_mobile are separate fields from first_name, last_name and mobile
         * below; nothing here derives one set from the other.
         */
        private String user_name;
        private String user_mobile;
        private String city;
        private String state;
        private String email;
        /**
         * May be null or empty when the user has no GST number; the class does no check.
         */
        private String gst_number;
        private String first_name;
        private String last_name;
        private String mobile;
        private String cab;
        private String pickup_address;
        private String dropoff_address;
        /**
         * pickup_time and pickuptiming_type are independent strings; this class does not combine
         * them.
         */
        private String pickup_time;
        private String pickuptiming_type;
        private String order_refno;
        private String transaction_id;
        /**
         * Every amount is a String, so totals or comparisons need parsing first;
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on
         * non-numeric text.
         */
        private String sub_total;
        private String cabus_amount;
        private String discount_amount;
        private String gst_amount;
        private String final_amount;
        /**
         * The format of the invoice date is not fixed by this class.
         */
        private String invoice_date;

        public String getRide_type() {
            return ride_type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getEmail() {
            return email;
        }

        public String getGst_number() {
            return gst_number;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCab() {
            return cab;
        }

        public String getPickup_address() {
            return pickup_address;
        }

        public String getDropoff_address() {
            return dropoff_address;
        }

        public String getPickup_time() {
            return pickup_time;
        }

        public String getPickuptiming_type() {
            return pickuptiming_type;
        }

        public String getOrder_refno() {
            return order_refno;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public String getSub_total() {
            return sub_total;
        }

        public String getCabus_amount() {
            return cabus_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getGst_amount() {
            return gst_amount;
        }

        public String getFinal_amount() {
            return final_amount;
        }

        public String getInvoice_date() {
            return invoice_date;
        }
    }
}
