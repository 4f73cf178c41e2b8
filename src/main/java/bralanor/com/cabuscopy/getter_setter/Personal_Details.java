package bralanor.com.cabuscopy.getter_setter;

/** Details of one passenger of a ride; the screens only keep lists of them. */
public class Personal_Details {
}
