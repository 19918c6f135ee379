// Stand-in for the thoughtbot expandable(check)recyclerview adapter layer (not served by any
// registry), under the names this project's code uses; only the members the code calls.
package com.ralritor.checklisteners;

/** Asks for the rows of a group's children to be rebound. */
public interface ItemRangeListener {

    void onRangeChanged(int firstChildFlatIndex, int numChildren);
}
