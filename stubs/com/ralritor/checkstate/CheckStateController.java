// Stand-in for the thoughtbot expandable(check)recyclerview adapter layer (not served by any
// registry), under the names this project's code uses; only the members the code calls.
package com.ralritor.checkstate;

import com.ralritor.checklisteners.ItemRangeListener;
import com.ralritor.models.ExpandableList;
import com.ralritor.models.FlatPosition;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

/** Records child check changes in their CheckedExpandableGroup and asks for the rows to rebind. */
public class CheckStateController {

    private final ExpandableList expandableList;
    private final ItemRangeListener listener;

    public CheckStateController(ExpandableList expandableList, ItemRangeListener listener) {
        this.expandableList = expandableList;
        this.listener = listener;
    }

    public void onChildCheckChanged(boolean checked, FlatPosition position) {
        ExpandableGroup group = expandableList.getExpandableGroup(position);
        if (!(group instanceof CheckedExpandableGroup)) {
            return;
        }
        ((CheckedExpandableGroup) group).onChildClicked(position.childPos, checked);
        if (listener != null && expandableList.isGroupExpanded(position.groupPos)) {
            listener.onRangeChanged(expandableList.getFlattenedFirstChildIndex(position.groupPos),
                    group.getItemCount());
        }
    }

    public void clearCheckStates() {
        for (ExpandableGroup group : expandableList.groups) {
            if (group instanceof CheckedExpandableGroup) {
                ((CheckedExpandableGroup) group).clearSelections();
            }
        }
    }
}
