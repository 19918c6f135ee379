// Stand-in for the thoughtbot expandablecheckrecyclerview library (not served by any registry):
// a group that records which of its children are checked.
package com.thoughtbot.expandablecheckrecyclerview.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public abstract class CheckedExpandableGroup extends ExpandableGroup {

    public boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[getItemCount()];
    }

    protected CheckedExpandableGroup(Parcel in) {
        super(in);
        selectedChildren = in.createBooleanArray();
    }

    public abstract void onChildClicked(int childIndex, boolean checked);

    public boolean isChildChecked(int childIndex) {
        // An index past the array gives false here; the library reads the array directly, so such
        // an index throws.
        return childIndex < selectedChildren.length && selectedChildren[childIndex];
    }

    public void setChildChecked(int childIndex, boolean checked) {
        if (childIndex >= selectedChildren.length) {
            // children appended after construction
            boolean[] grown = new boolean[Math.max(getItemCount(), childIndex + 1)];
            System.arraycopy(selectedChildren, 0, grown, 0, selectedChildren.length);
            selectedChildren = grown;
        }
        selectedChildren[childIndex] = checked;
    }

    public void clearSelections() {
        selectedChildren = new boolean[getItemCount()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBooleanArray(selectedChildren);
    }
}
