package bralanor.com.cabuscopy.getter_setter;

import java.util.ArrayList;

/** Reply of getAllRoutineRide as MyHolidayMark reads it: routine rides and their days. */
public class HolidayMark_Response {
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

    /** One routine ride and its scheduled days. */
    public static class Result {
        private String order_refno;
        private ArrayList<Sub_data> sub_data;

        public String getOrder_refno() {
            return order_refno;
        }

        public ArrayList<Sub_data> getSub_data() {
            return sub_data;
        }

        /** One scheduled day (yyyy-MM-dd) of the ride. */
        public static class Sub_data {
            private String start_date;

            public String getStart_date() {
                return start_date;
            }
        }
    }
}
