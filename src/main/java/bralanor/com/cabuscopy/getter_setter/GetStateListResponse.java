package bralanor.com.cabuscopy.getter_setter;

import java.util.ArrayList;

/** Reply of Getstates: the names of the states. */
public class GetStateListResponse {
    private String error;
    private ArrayList<String> name;

    public String getError() {
        return error;
    }

    public ArrayList<String> getName() {
        return name;
    }
}
