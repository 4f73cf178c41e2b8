/*
 * Holds the scheduled ride reply: a count, and a list of rides by order reference, each with
 * entries giving ride type, start date, pickup time and pickup address. Unlike the other ride
 * replies its types are not Serializable, so they cannot be written into an Intent as they are. No
 * field is set here; all stay null until filled.
 */
package bralanor.com.cabuscopy.getter_setter;

import java.util.ArrayList;

/** Reply of totalScheduleRide: the number of scheduled rides and the rides. */
public class TotalScheduleRideResponse {
    private String error;
    private String msg;
    /**
     * A String kept apart from result; nothing here ties it to result's size, and it needs parsing
     * before use as a number.
     */
    private String total;
    private ArrayList<Result> result;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotal() {
        return total;
    }

    public ArrayList<Result> getResult() {
        return result;
    }

    /** One scheduled ride. */
    public static class Result {
        private String order_refno;
        private ArrayList<Sub_data> sub_data;

        public String getOrder_refno() {
            return order_refno;
        }

        public ArrayList<Sub_data> getSub_data() {
            return sub_data;
        }

        /** Where and when the ride starts. */
        public static class Sub_data {
            /**
             * All four values are plain strings with no format check in this class.
             */
            private String ride_type;
            private String start_date;
            private String pickup_time;
            private String pickup_address;

            public String getRide_type() {
                return ride_type;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getPickup_time() {
                return pickup_time;
            }

            public String getPickup_address() {
                return pickup_address;
            }
        }
    }
}
