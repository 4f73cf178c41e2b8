package bralanor.com.cabuscopy.activity;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindViews;

import bralanor.com.cabuscopy.R;

import java.util.List;

/**
 * Edits a ride plan opened from RidePlansAdapter's "Edit" item: EditRide's screen, bound by
 * EditRideRepeat_ViewBinding, whose lists are a superset of EditRide's (its linearLayouts index 17
 * is end_r_date). Only the lists EditRide lacks are declared here.
 */
public class EditRideRepeat extends EditRide {
    @BindViews({R.id.terms, R.id.terms1, R.id.terms2})
    List<AppCompatCheckBox> appCompatCheckBoxes;
    @BindViews({R.id.report1, R.id.report2, R.id.report46, R.id.report36, R.id.report11, R.id.report21, R.id.report14,
            R.id.report24, R.id.report15, R.id.report25, R.id.report16, R.id.report26})
    List<ImageView> getImageViews;
}
