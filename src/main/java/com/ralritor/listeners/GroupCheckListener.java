/*
 * Callback for header-row checkbox changes, giving the view, the new state and the flat position.
 */
package com.ralritor.listeners;

import android.view.View;

/** The checkbox of a group header row was clicked; flatPos is the header's adapter position. */
public interface GroupCheckListener {

    void onGroupCheckChanged(View view, boolean isChecked, int flatPos);
}
