/*
 * Drives the expandable junk list: each JunkGenre is a header row, and each of its JunkItems is a
 * child row whose view type is the item's type. Child types map to four holder classes twice, once
 * when holders are created and once when they are bound, so the two switches must stay in step. A
 * header checkbox writes its genre's expanded flag. A header check change copies that flag into
 * every item before refreshing rows, and child check changes go to a CheckStateController and then
 * to an optional checkListener.
 */
package com.ralritor.junk.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.ralritor.base.utils.junk.AppCacheInfo;
import co.ralritor.base.utils.junk.JunkGenre;
import co.ralritor.base.utils.junk.JunkItem;
import co.ralritor.base.utils.junk.LogsInfo;
import co.ralritor.base.utils.junk.OtherJunk;
import co.ralritor.base.utils.junk.Rule;

import com.ralritor.checkstate.CheckStateController;
import com.ralritor.checklisteners.CheckedGroupListener;
import com.ralritor.checklisteners.ItemCheckListener;
import com.ralritor.checklisteners.ItemRangeListener;
import com.ralritor.adapters.AdapterRegistry;
import com.ralritor.adapters.ExpandableCheckAdapter;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.listeners.ChildClickListener;
import com.ralritor.listeners.ExpandListener;
import com.ralritor.listeners.GroupCheckListener;
import com.ralritor.models.FlatPosition;
import com.ralritor.viewholders.ChildViewHolder;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

public class JunkExpandableAdapter
        extends ExpandableCheckAdapter<GenreViewHolder, ChildViewHolder>
        implements
        ItemCheckListener, ItemRangeListener, GroupCheckListener, ExpandListener {

    /**
     * The Bundle key under which the group list is parcelled; save and restore must use the same
     * key.
     */
    public static final String CHECKED_STATE_MAP_KEY = "child_check_controller_checked_state_map";
    public CheckStateController checkController;
    /**
     * May stay null; child check changes are then recorded only in checkController.
     */
    public CheckedGroupListener checkListener;

    public JunkExpandableAdapter(List<JunkGenre> groups) {
        super(groups);
        // Uses expandableList from the base class, so it must follow super(groups). The adapter
        // itself is passed in as the range listener that onRangeChanged serves.
        checkController = new CheckStateController(expandableList, this);
        setOnGroupExpandCollapseListener((ExpandListener) this);
    }

    @Override
    public void onRangeChanged(int start, int itemCount) {
        // Lets the check controller redraw rows by flat position. For example, start 3 and
        // itemCount 2 refresh rows 3 and 4.
        notifyItemRangeChanged(start, itemCount);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // All four child holders share this one layout and differ only in which views they show
        // and how they fill them.
        View view = inflater.inflate(R.layout.expandable_child_item, parent, false);
        ChildViewHolder holder;
        switch (viewType) {
            case JunkItem.SYSTEM_CACHE:
                holder = new AppCacheViewHolder(view);
                break;
            case JunkItem.USELESS_LOG:
                holder = new LogsViewHolder(view);
                break;
            case JunkItem.APP_JUNK:
                holder = new RuleViewHolder(view);
                break;
            case JunkItem.EMPTY_DIRECTORY:
                holder = new OtherJunkViewHolder(view);
                break;
            default:
                // A child type outside the four known JunkItem types fails here, at creation,
                // rather than at bind time.
                throw new IllegalArgumentException(viewType + " is an Invalid viewType");
        }
        return holder;
    }

    @Override
    public boolean isGroupViewType(int viewType) {
        // Any type below 100 counts as a header, so every type returned by getChildType must be
        // 100 or more to be handled as a child row.
        return viewType < 100;
    }

    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.addons_file_group_item, parent, false);
        GenreViewHolder holder = new GenreViewHolder(view);
        // Header events are routed back to this adapter, so group check changes arrive in
        // onGroupCheckChanged.
        holder.setChildClickListener((ChildClickListener) this);
        holder.setGroupCheckListener((GroupCheckListener) this);
        return holder;
    }

    /**
     * Clears all child check states and refreshes the children of every expanded group.
     */
    public void refreshCheckedGroups() {
        checkController.clearCheckStates();
        for (int i = 0; i < getGroups().size(); i++) {
            ExpandableGroup group = getGroups().get(i);
            if (isGroupExpanded(group)) {
                // Flat position of the group's first child, from which the changed range starts.
                int flatPosition = expandableList.getFlattenedGroupIndex(i) + 1;
                // For example, if group 0 is expanded with 3 children and group 1 sits at flat
                // position 4 with 2 children, group 1 refreshes rows 5 and 6.
                notifyItemRangeChanged(flatPosition, group.getItemCount());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Copies the groups into an ArrayList because putParcelableArrayList needs one; each group
        // must therefore be Parcelable.
        outState.putParcelableArrayList(CHECKED_STATE_MAP_KEY, new ArrayList<>(expandableList.groups));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int flatPos, ExpandableGroup group, int childIndex) {
        // The type is read again from the flat position, so it matches the holder that was created
        // for it. A type with no case here leaves the holder unbound.
        int viewType = getItemViewType(flatPos);
        switch (viewType) {
            case JunkItem.EMPTY_DIRECTORY:
                JunkItem junkItem = (JunkItem) group.getItems().get(childIndex);
                OtherJunkViewHolder junkViewHolder = (OtherJunkViewHolder) holder;
                junkViewHolder.bind((OtherJunk) junkItem);
                break;
            case JunkItem.SYSTEM_CACHE:
                JunkItem cache = (JunkItem) group.getItems().get(childIndex);
                AppCacheViewHolder appCacheViewHolder = (AppCacheViewHolder) holder;
                appCacheViewHolder.bind((AppCacheInfo) cache);
                break;
            case JunkItem.USELESS_LOG:
                JunkItem logInfo = (JunkItem) group.getItems().get(childIndex);
                LogsViewHolder logsViewHolder = (LogsViewHolder) holder;
                logsViewHolder.bind((LogsInfo) logInfo);
                break;
            case JunkItem.APP_JUNK:
                JunkItem rule = (JunkItem) group.getItems().get(childIndex);
                RuleViewHolder ruleViewHolder = (RuleViewHolder) holder;
                ruleViewHolder.bind((Rule) rule);
                break;
        }
    }

    @Override
    public void onGroupCheckChanged(View view, boolean isChecked, int flatPos) {
        List<? extends ExpandableGroup> grs = getGroups();
        int groupPos = expandableList.getUnflattenedPosition(flatPos).groupPos;
        JunkGenre group = (JunkGenre) grs.get(groupPos);
        List<JunkItem> items = group.getItems();
        // Every item takes the genre's expanded flag, which the header checkbox's listener in
        // onBindGroupViewHolder writes.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(group.isExpanded());
        }
        int gpPos = expandableList.getFlattenedGroupIndex(groupPos);
        // When expanded, refresh the header and all its children. When collapsed, refresh
        // only the header row.
        int numOfChildren = isFlatGroupExpanded(flatPos) ? group.getItemCount() + 1 : 1;
        // For a 3-item group whose header is at flat position 5, an expanded group refreshes rows
        // 5 to 8 and a collapsed one refreshes only row 5.
        notifyItemRangeChanged(gpPos, numOfChildren);
    }

    @Override
    public void onChildCheckChanged(View view, boolean isChecked, int flatPos) {
        FlatPosition position = expandableList.getUnflattenedPosition(flatPos);
        // The controller is updated first; the listener then receives the group and the child's
        // index within that group.
        checkController.onChildCheckChanged(isChecked, position);
        if (checkListener != null) {
            CheckedExpandableGroup group = (CheckedExpandableGroup) expandableList.getExpandableGroup(position);
            checkListener.onCheckChildClick(view, isChecked, group, position.childPos);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(CHECKED_STATE_MAP_KEY)) {
            // Replaces the groups with the saved copy before the base class restores its own
            // state. Without the key, nothing is restored, not even the base state.
            expandableList.groups = savedInstanceState.getParcelableArrayList(CHECKED_STATE_MAP_KEY);
            super.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition, ExpandableGroup group) {
        JunkGenre genre = (JunkGenre) group;
        holder.bindGroup(group);
        // The genre's expanded flag also serves as the header's checked state.
        holder.setGroupChecked(genre.isExpanded());
        // A recycled header still holds the listener of the genre it showed before.
        holder.getCheckBox().setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(genre.isExpanded());
        // Attached only after setChecked, so binding a row does not write back into the genre.
        holder.getCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> genre.setExpanded(isChecked));
    }

    /**
     * The view type of a child is the type of its JunkItem.
     */
    @Override
    public int getChildType(int groupPosition, ExpandableGroup group, int childIndex) {
        JunkItem item = (JunkItem) group.getItems().get(childIndex);
        return item.getType();
    }

    /**
     * Appends the given genres to the groups and refreshes the whole list.
     */
    public void addGroups(List<JunkGenre> junkGenres) {
      // getGroups must return a modifiable list, because addAll writes into it.
      getGroups().addAll(junkGenres);
        AdapterRegistry.register(this);
        notifyDataSetChanged();
    }

    @Override
    public void onGroupExpanded(ExpandableGroup group) {
    }

    @Override
    public void onGroupCollapsed(ExpandableGroup group) {
    }

}
