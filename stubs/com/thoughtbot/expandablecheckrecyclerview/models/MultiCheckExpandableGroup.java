// Stand-in for the thoughtbot expandablecheckrecyclerview library (not served by any registry):
// a group in which any number of children can be checked.
package com.thoughtbot.expandablecheckrecyclerview.models;

import android.os.Parcel;

import java.util.List;

public class MultiCheckExpandableGroup extends CheckedExpandableGroup {

    public MultiCheckExpandableGroup(String title, List items) {
        super(title, items);
    }

    protected MultiCheckExpandableGroup(Parcel in) {
        super(in);
    }

    @Override
    public void onChildClicked(int childIndex, boolean checked) {
        setChildChecked(childIndex, checked);
    }

    public static final Creator<MultiCheckExpandableGroup> CREATOR = new Creator<MultiCheckExpandableGroup>() {
        @Override
        public MultiCheckExpandableGroup createFromParcel(Parcel in) {
            return new MultiCheckExpandableGroup(in);
        }

        @Override
        public MultiCheckExpandableGroup[] newArray(int size) {
            return new MultiCheckExpandableGroup[size];
        }
    };
}
