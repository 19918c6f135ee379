// Stand-in for the thoughtbot expandable(check)recyclerview adapter layer (not served by any
// registry), under the names this project's code uses; only the members the code calls.
package com.ralritor.checklisteners;

import android.view.View;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

public interface CheckedGroupListener {

    void onCheckChildClick(View view, boolean checked, CheckedExpandableGroup group, int childIndex);
}
