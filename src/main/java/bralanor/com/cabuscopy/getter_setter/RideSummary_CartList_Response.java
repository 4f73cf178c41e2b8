/*
 * Holds a list of rides grouped by order reference, each with its detail entries. The detail type
 * extends the date-wise ride type, so it carries those inherited fields and getters plus cart,
 * location, timing, day and status data. The ride type is Serializable and its details inherit
 * Serializable, so a whole ride with all its details can travel in an Intent. No field is set in
 * this class; each stays null, or 0 for invoice_status, until filled.
 */
package bralanor.com.cabuscopy.getter_setter;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of rideSummary, cartList, totalPlannedRide and getAllRoutineRide: a list of rides. */
public class RideSummary_CartList_Response {
    private String error;
    private String msg;
    /**
     * Null rather than empty when the reply is unfilled.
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

    /** One ride with its details; handed on in Intents. */
    public static class Result implements Serializable {
        private String order_refno;
        /**
         * Holds the subclass type, so callers get both the inherited getters and the extra ones
         * without casting.
         */
        private ArrayList<Sub_data> sub_data;

        public String getOrder_refno() {
            return order_refno;
        }

        public ArrayList<Sub_data> getSub_data() {
            return sub_data;
        }

        /**
         * The details of a ride (one entry per scheduled day where the route lists them): the
         * date-wise ride's fields, which RideDetails reads, and the rest.
         */
        public static class Sub_data extends RidePlan_DateWise_Response.Result.Sub_data {
            private String ride_cart_id;
            private String returnpickup_time;
            /**
             * Latitude and longitude are Strings; map use needs Double.parseDouble, which throws
             * on null or non-numeric text.
             */
            private String pickup_latitude;
            private String pickup_longitude;
            private String days_type;
            private String days_name;
            private String pickuptiming_type;
            private String return_timing_type;
            /**
             * The number of cabs is text and must be parsed before any counting.
             */
            private String no_of_cabs;
            private String holiday_marked_date;
            private String status;
            /**
             * The only primitive field, so an unfilled entry reads 0 here where every other field
             * reads null.
             */
            private int invoice_status;

            public String getRide_cart_id() {
                return ride_cart_id;
            }

            public String getReturnpickup_time() {
                return returnpickup_time;
            }

            public String getPickup_latitude() {
                return pickup_latitude;
            }

            public String getPickup_longitude() {
                return pickup_longitude;
            }

            public String getDays_type() {
                return days_type;
            }

            public String getDays_name() {
                return days_name;
            }

            public String getPickuptiming_type() {
                return pickuptiming_type;
            }

            public String getReturn_timing_type() {
                return return_timing_type;
            }

            public String getNo_of_cabs() {
                return no_of_cabs;
            }

            public String getHoliday_marked_date() {
                return holiday_marked_date;
            }

            public String getStatus() {
                return status;
            }

            public int getInvoice_status() {
                return invoice_status;
            }
        }
    }
}
