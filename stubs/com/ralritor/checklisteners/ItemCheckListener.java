// Stand-in for the thoughtbot expandable(check)recyclerview adapter layer (not served by any
// registry), under the names this project's code uses; only the members the code calls.
package com.ralritor.checklisteners;

import android.view.View;

public interface ItemCheckListener {

    void onChildCheckChanged(View view, boolean checked, int flatPos);
}
