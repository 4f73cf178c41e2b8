/*
 * Wires FAQ's three view-list fields to views found by id, and nulls them again on unbind. Each
 * list keeps the order its ids are given, so linearLayouts.get(0) is home_layout and
 * textViewList.get(1) is notify_count. The one-argument constructor searches the activity's whole
 * window.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class FAQ_ViewBinding implements Unbinder {
    private FAQ target;

    public FAQ_ViewBinding(FAQ target) {
        // The decor view is the root of the window, so every id in the activity's content layout
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public FAQ_ViewBinding(FAQ target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view has another type, so this
        // layout must hold all six ids.
        target.linearLayouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'linearLayouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class)
        );
        target.imageViewList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class)
        );
        target.textViewList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.count, "field 'textViewList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'textViewList'", TextView.class)
        );
    }

    @Override
    public void unbind() {
        FAQ target = this.target;
        // A second unbind throws instead of clearing an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayouts = null;
        target.imageViewList = null;
        target.textViewList = null;
    }
}
