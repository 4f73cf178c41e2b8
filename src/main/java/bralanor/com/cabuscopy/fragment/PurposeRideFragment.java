package bralanor.com.cabuscopy.fragment;

/**
 * The "Outstation Rides" page of RidePlanTabbed: Group_SingleRideFragment's list for ride type "3",
 * offering a purpose ride when none is found. Its own binding (PurposeRideFragment_ViewBinding) is
 * the one ButterKnife finds for it.
 */
public class PurposeRideFragment extends Group_SingleRideFragment {

    public PurposeRideFragment() {
        rideType = "3";
        addRideSource = "PurposeRide";
    }
}
