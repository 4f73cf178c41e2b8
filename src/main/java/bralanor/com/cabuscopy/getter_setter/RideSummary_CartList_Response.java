package bralanor.com.cabuscopy.getter_setter;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of rideSummary, cartList, totalPlannedRide and getAllRoutineRide: a list of rides. */
public class RideSummary_CartList_Response {
    private String error;
    private String msg;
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
        private ArrayList<Sub_data> sub_data;

        public String getOrder_refno() {
            return order_refno;
        }

        public ArrayList<Sub_data> getSub_data() {
            return sub_data;
        }

        /** The details of a ride (one entry per scheduled day where the route lists them). */
        public static class Sub_data implements Serializable {
            private String ride_id;
            private String ride_cart_id;
            private String ride_type;
            private String way_type;
            private String start_date;
            private String end_date;
            private String pickup_time;
            private String returnpickup_time;
            private String final_amount;
            private String first_name;
            private String last_name;
            private String mobile;
            private String pickup_address;
            private String dropoff_address;
            private String pickup_latitude;
            private String pickup_longitude;
            private String days_type;
            private String days_name;
            private String pickuptiming_type;
            private String return_timing_type;
            private String no_of_cabs;
            private String holiday_marked_date;
            private String status;
            private int invoice_status;

            public String getRide_id() {
                return ride_id;
            }

            public String getRide_cart_id() {
                return ride_cart_id;
            }

            public String getRide_type() {
                return ride_type;
            }

            public String getWay_type() {
                return way_type;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public String getPickup_time() {
                return pickup_time;
            }

            public String getReturnpickup_time() {
                return returnpickup_time;
            }

            public String getFinal_amount() {
                return final_amount;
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

            public String getPickup_address() {
                return pickup_address;
            }

            public String getDropoff_address() {
                return dropoff_address;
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
