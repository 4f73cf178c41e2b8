/*
 * Holds the intro slide reply: an error flag, a message and a list of title and description
 * slides, read through getters only. No field is assigned here, so all stay null until the object
 * is filled from outside.
 */
package bralanor.com.cabuscopy.getter_setter;

import java.util.ArrayList;

/** Reply of introSlideList: the intro slides. */
public class IntroSlideResponse {
    private String error;
    private String msg;
    /**
     * Null rather than empty when unfilled, so a caller must check it before iterating.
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

    /** One intro slide. */
    public static class Result {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
