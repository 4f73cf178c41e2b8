/*
 * Feeds an ExpandableListView from two parallel string lists that share one index, the group
 * position. Each header and answer row is inflated from a platform layout only when no recycled
 * view is offered, and on every bind only its text1 is replaced.
 */
package bralanor.com.cabuscopy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * FAQ list: group i is the question listDataHeader.get(i) and its one child is the answer
 * listDataChild.get(i). Both lists are kept by reference.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> listDataHeader;
    private List<String> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader, List<String> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        // Only the header list sets the group count, so listDataChild needs at least as many
        // entries or getChild and getChildView throw IndexOutOfBoundsException for the later
        // groups.
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group, whatever group is asked for, so childPosition is always 0 in the
        // calls below.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored: the answer is looked up by group position alone.
        return listDataChild.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group this returns 0, so every child shares the same id; hasStableIds
        // reports false, so the widget does not assume these ids stay put.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list widget attaches the returned row itself.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(listDataHeader.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Answers use the plain one-line item layout, not the expandable group layout, so they
            // carry no expand indicator.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(listDataChild.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers are display-only, so a tap on them is not treated as a selection.
        return false;
    }
}
