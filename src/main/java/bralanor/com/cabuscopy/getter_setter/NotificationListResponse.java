/*
 * Holds the notification list reply: an error flag, a message and a list of entries with title,
 * message, creation date and time. No field is assigned in this class, so all values stay null
 * until the object is filled from outside.
 */
package bralanor.com.cabuscopy.getter_setter;

import java.util.ArrayList;

/** Reply of notificationList: the user's notifications. */
public class NotificationListResponse {
    private String error;
    private String msg;
    /**
     * Null, not empty, when unfilled; guard before iterating.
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

    /** One notification. */
    public static class Result {
        private String title;
        private String message;
        /**
         * The date and the time come as two separate strings; this class fixes no format for
         * either.
         */
        private String created_date;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getTime() {
            return time;
        }
    }
}
