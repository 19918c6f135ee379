// Stand-in for the thoughtbot expandable(check)recyclerview adapter layer (not served by any
// registry), under the names this project's code uses; only the members the code calls.
package com.ralritor.listeners;

/** Click on a group header row; the adapter toggles that group. */
public interface ChildClickListener {

    /** @return true when the group is expanded afterwards */
    boolean onGroupClick(int flatPos);
}
