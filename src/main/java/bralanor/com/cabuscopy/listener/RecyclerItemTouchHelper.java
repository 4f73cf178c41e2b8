/*
 * Draws the swipe animation on part of a row. Each draw and reset call from ItemTouchHelper is
 * redirected from the whole item view to its foreground child, so only that layer moves and the
 * background beneath stays in place. When a swipe completes, the row and its adapter position go
 * to the listener, which decides what to remove or undo.
 */
package bralanor.com.cabuscopy.listener;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import bralanor.com.cabuscopy.R;

/**
 * Swipe callback for the ride lists. A swipe slides the row's view_foreground away, uncovering
 * its view_background, and reports the row to the listener.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    /**
     * Must be non-null; onSwiped calls it without a check.
     */
    private RecyclerItemTouchHelperListener listener;

    /**
     * dragDirs and swipeDirs are ItemTouchHelper direction flags, such as 0 and
     * ItemTouchHelper.LEFT for a left swipe only.
     */
    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means a drag never reorders rows.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null when the gesture ends, so the null check avoids an exception
        // there.
        if (viewHolder != null) {
            // Raises only the foreground, leaving the background unmoved.
            getDefaultUIUtil().onSelected(foreground(viewHolder));
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Moves the foreground by dX, so a dX of -200 shifts it 200 pixels left and uncovers that
        // much of the background.
        getDefaultUIUtil().onDraw(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDrawOver(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the foreground's translation after a swipe or a cancelled gesture, so a recycled
        // row shows no leftover offset.
        getDefaultUIUtil().clearView(foreground(viewHolder));
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row's data changed
        // mid-gesture; the listener must handle that case.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    /** The row's view_foreground, the part that slides. */
    private View foreground(RecyclerView.ViewHolder viewHolder) {
        // Every row layout used with this callback needs a view with this id; otherwise this
        // returns null and the draw calls above fail.
        return viewHolder.itemView.findViewById(R.id.view_foreground);
    }

    /**
     * Told of each swiped row and its adapter position.
     */
    public interface RecyclerItemTouchHelperListener {
        /**
         * position is the adapter position taken when the swipe completed.
         */
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
