package bralanor.com.cabuscopy.activity;

/**
 * The ride plans list under the name RidePlans: RidePlans_copy's screen. Its binding
 * (RidePlans_ViewBinding) assigns only fields RidePlans_copy already has.
 */
public class RidePlans extends RidePlans_copy {
}
