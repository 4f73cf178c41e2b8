/*
 * Holds planned rides grouped by day: the reply's result list has one entry per date, each listing
 * the rides on that date, and each ride lists its scheduled days in todayride. The ride type and
 * its day type are Serializable, so a ride with its days can be put in an Intent as one object
 * graph. RideSummary_CartList_Response.Result.Sub_data extends the ride type, so any field added,
 * removed or renamed here also changes that subclass. Nothing here assigns a field; every getter
 * returns null until the object is filled.
 */
package bralanor.com.cabuscopy.getter_setter;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of getAllRoutineRideByDate and rideSummaryByDate: planned rides grouped by date. */
public class RidePlan_DateWise_Response {
    private String error;
    private String msg;
    /**
     * Null, not empty, when unfilled.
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

    /** One date (yyyy-MM-dd) and the rides planned on it. */
    public static class Result {
        private String date;
        /**
         * The rides on this date; null when unfilled, so guard before iterating.
         */
        private ArrayList<Sub_data> sub_data;

        public String getDate() {
            return date;
        }

        public ArrayList<Sub_data> getSub_data() {
            return sub_data;
        }

        /** One ride planned on the date; handed on in Intents. */
        public static class Sub_data implements Serializable {
            /**
             * Fields are private, so the subclass reads them only through these getters.
             */
            private String ride_id;
            private String order_refno;
            private String ride_type;
            /**
             * ride_type and way_type are codes whose values this class does not check.
             */
            private String way_type;
            /**
             * start_date and end_date are kept as strings; comparing or ordering them needs
             * parsing unless both share one fixed format.
             */
            private String start_date;
            private String end_date;
            private String pickup_time;
            /**
             * The amount is a String; parse it before any arithmetic, and expect
             * NumberFormatException on non-numeric text.
             */
            private String final_amount;
            private String first_name;
            private String last_name;
            private String mobile;
            private String pickup_address;
            private String dropoff_address;
            /**
             * ArrayList and Todayride are both Serializable, so writing this ride into an Intent
             * also writes its days; a non-Serializable type here would make serialization throw
             * NotSerializableException.
             */
            private ArrayList<Todayride> todayride;

            public String getRide_id() {
                return ride_id;
            }

            public String getOrder_refno() {
                return order_refno;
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

            public ArrayList<Todayride> getTodayride() {
                return todayride;
            }

            /** One scheduled day of the ride. */
            public static class Todayride implements Serializable {
                /**
                 * These mirror the ride's own fields for a single scheduled day; nothing here
                 * keeps them equal to the ride's values.
                 */
                private String sstart_date;
                private String sfinal_amount;
                private String sfirst_name;
                private String slast_name;
                private String spickup_address;
                private String sdropoff_address;

                public String getSstart_date() {
                    return sstart_date;
                }

                public String getSfinal_amount() {
                    return sfinal_amount;
                }

                public String getSfirst_name() {
                    return sfirst_name;
                }

                public String getSlast_name() {
                    return slast_name;
                }

                public String getSpickup_address() {
                    return spickup_address;
                }

                public String getSdropoff_address() {
                    return sdropoff_address;
                }
            }
        }
    }
}
