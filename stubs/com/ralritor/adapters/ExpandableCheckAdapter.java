// Stand-in for the thoughtbot expandable(check)recyclerview adapter layer (not served by any
// registry), under the names this project's code uses; only the members the code calls.
package com.ralritor.adapters;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.checklisteners.ItemCheckListener;
import com.ralritor.checkviewholders.CheckableChildViewHolder;
import com.ralritor.listeners.ChildClickListener;
import com.ralritor.listeners.ExpandListener;
import com.ralritor.models.ExpandableList;
import com.ralritor.models.FlatPosition;
import com.ralritor.viewholders.ChildViewHolder;
import com.ralritor.viewholders.GroupViewHolder;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * RecyclerView adapter over expandable groups: a header row per group, followed by its child rows
 * while the group is expanded. Child rows may have several view types (getChildType); the group
 * header has GROUP_VIEW_TYPE.
 */
public abstract class ExpandableCheckAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChildClickListener {

    public static final int GROUP_VIEW_TYPE = FlatPosition.GROUP;
    private static final String EXPAND_STATE_KEY = "expandable_recyclerview_adapter_expand_state_map";

    public ExpandableList expandableList;
    private ExpandListener expandListener;

    @SuppressWarnings("unchecked")
    public ExpandableCheckAdapter(List<? extends ExpandableGroup> groups) {
        expandableList = new ExpandableList((List<ExpandableGroup>) groups);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract boolean isGroupViewType(int viewType);

    public abstract int getChildType(int position, ExpandableGroup group, int childIndex);

    public List<ExpandableGroup> getGroups() {
        return expandableList.groups;
    }

    @Override
    public int getItemCount() {
        return expandableList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        FlatPosition flat = expandableList.getUnflattenedPosition(position);
        if (flat.type == FlatPosition.GROUP) {
            return GROUP_VIEW_TYPE;
        }
        return getChildType(position, expandableList.getExpandableGroup(flat), flat.childPos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isGroupViewType(viewType)) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlatPosition flat = expandableList.getUnflattenedPosition(position);
        ExpandableGroup group = expandableList.getExpandableGroup(flat);
        if (flat.type == FlatPosition.GROUP) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            if (expandableList.isGroupExpanded(flat.groupPos)) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            if (holder instanceof CheckableChildViewHolder) {
                CheckableChildViewHolder checkable = (CheckableChildViewHolder) holder;
                boolean checked = group instanceof CheckedExpandableGroup
                        && ((CheckedExpandableGroup) group).isChildChecked(flat.childPos);
                checkable.onBindViewHolder(position, checked);
                if (this instanceof ItemCheckListener) {
                    checkable.setOnChildCheckedListener((ItemCheckListener) this);
                }
            }
            onBindChildViewHolder((CVH) holder, position, group, flat.childPos);
        }
    }

    public void setOnGroupExpandCollapseListener(ExpandListener listener) {
        expandListener = listener;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int index = expandableList.groups.indexOf(group);
        return index >= 0 && expandableList.isGroupExpanded(index);
    }

    public boolean isFlatGroupExpanded(int flatPos) {
        return expandableList.isGroupExpanded(expandableList.getUnflattenedPosition(flatPos).groupPos);
    }

    /** Expands the group at groupIndex (not a flat position); nothing happens if it is expanded. */
    public void expandGroup(int groupIndex) {
        if (groupIndex < 0 || groupIndex >= expandableList.groups.size()
                || expandableList.isGroupExpanded(groupIndex)) {
            return;
        }
        setExpanded(groupIndex, true);
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        if (flatPos == RecyclerView.NO_POSITION) {
            return false;
        }
        int groupIndex = expandableList.getUnflattenedPosition(flatPos).groupPos;
        boolean expand = !expandableList.isGroupExpanded(groupIndex);
        setExpanded(groupIndex, expand);
        return expand;
    }

    private void setExpanded(int groupIndex, boolean expand) {
        ExpandableGroup group = expandableList.groups.get(groupIndex);
        int headerIndex = expandableList.getFlattenedGroupIndex(groupIndex);
        expandableList.setGroupExpanded(groupIndex, expand);
        notifyItemChanged(headerIndex);
        if (expand) {
            notifyItemRangeInserted(headerIndex + 1, group.getItemCount());
            if (expandListener != null) {
                expandListener.onGroupExpanded(group);
            }
        } else {
            notifyItemRangeRemoved(headerIndex + 1, group.getItemCount());
            if (expandListener != null) {
                expandListener.onGroupCollapsed(group);
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        boolean[] expanded = new boolean[expandableList.groups.size()];
        for (int i = 0; i < expanded.length; i++) {
            expanded[i] = expandableList.isGroupExpanded(i);
        }
        outState.putBooleanArray(EXPAND_STATE_KEY, expanded);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(EXPAND_STATE_KEY)) {
            return;
        }
        boolean[] expanded = savedInstanceState.getBooleanArray(EXPAND_STATE_KEY);
        expandableList.expandedGroups.clear();
        for (int i = 0; i < expanded.length; i++) {
            expandableList.setGroupExpanded(i, expanded[i]);
        }
        notifyDataSetChanged();
    }
}
