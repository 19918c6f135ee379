// Stand-in for the thoughtbot expandable(check)recyclerview adapter layer (not served by any
// registry), under the names this project's code uses; only the members the code calls.
package com.ralritor.models;

/** Where a flat adapter position falls: a group header or a child of a group. */
public class FlatPosition {

    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public int groupPos;
    /** -1 for a group header. */
    public int childPos;
    public int flatListPos;
    public int type;

    /**
     * New each time here; the library pools them through obtain() and recycle().
     */
    public FlatPosition(int type, int groupPos, int childPos, int flatListPos) {
        this.type = type;
        this.groupPos = groupPos;
        this.childPos = childPos;
        this.flatListPos = flatListPos;
    }
}
