// Stand-in for the thoughtbot expandable(check)recyclerview adapter layer (not served by any
// registry), under the names this project's code uses; only the members the code calls.
package com.ralritor.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.BitSet;
import java.util.List;

/**
 * The groups and which of them are expanded, and the mapping between flat adapter positions
 * (a header, then its children when expanded) and group/child indexes. Groups may be appended to
 * the list later; they start collapsed.
 */
public class ExpandableList {

    public List<ExpandableGroup> groups;
    public BitSet expandedGroups = new BitSet();

    public ExpandableList(List<ExpandableGroup> groups) {
        this.groups = groups;
    }

    public boolean isGroupExpanded(int groupIndex) {
        return expandedGroups.get(groupIndex);
    }

    public void setGroupExpanded(int groupIndex, boolean expanded) {
        expandedGroups.set(groupIndex, expanded);
    }

    public int numberOfVisibleItemsInGroup(int groupIndex) {
        return isGroupExpanded(groupIndex) ? groups.get(groupIndex).getItemCount() + 1 : 1;
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += numberOfVisibleItemsInGroup(i);
        }
        return count;
    }

    public FlatPosition getUnflattenedPosition(int flatPos) {
        int remaining = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            int visible = numberOfVisibleItemsInGroup(i);
            if (remaining == 0) {
                return new FlatPosition(FlatPosition.GROUP, i, -1, flatPos);
            }
            if (remaining < visible) {
                return new FlatPosition(FlatPosition.CHILD, i, remaining - 1, flatPos);
            }
            remaining -= visible;
        }
        throw new IndexOutOfBoundsException("Unknown flat position " + flatPos);
    }

    public int getFlattenedGroupIndex(int groupIndex) {
        int flat = 0;
        for (int i = 0; i < groupIndex; i++) {
            flat += numberOfVisibleItemsInGroup(i);
        }
        return flat;
    }

    public int getFlattenedFirstChildIndex(int groupIndex) {
        return getFlattenedGroupIndex(groupIndex) + 1;
    }

    public ExpandableGroup getExpandableGroup(FlatPosition position) {
        return groups.get(position.groupPos);
    }
}
