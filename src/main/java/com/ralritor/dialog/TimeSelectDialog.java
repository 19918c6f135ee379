/*
 * Shows the lock-time choices in a dialog 90% of the screen wide. Each string from lock_time_array
 * is paired with a fixed interval. A tapped row is announced by broadcast "on_item_click_action",
 * carrying the LockAutoTime under "info" and the last-row flag under "isLast". Both animators are
 * null, so the dialog appears and closes without animation.
 */
package com.ralritor.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.applock.select_time.LockAutoTime;
import com.ralritor.resources.R;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectDialog extends AnimatedDialog {
    public TimeAdapter adapter;
    public RecyclerView recyclerView;
    public String selectedValue;
    public List<LockAutoTime> timeList;
    public Context dialogContext;

    @Override
    public float getWidthRatio() {
        return 0.9f;
    }

    public TimeSelectDialog(Context context, String selectedValue) {
        super(context);
        this.dialogContext = context;
        this.selectedValue = selectedValue;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_lock_select_time;
    }

    /**
     * Only updates the field; setupViews passes it to the adapter during onCreate, so a call after
     * creation does not change the bold row.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public void setupViews() {
        // Touching outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        this.recyclerView = findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.dialogContext));
        String[] timeStrings = this.dialogContext.getResources().getStringArray(R.array.lock_time_array);
        // intervals[i] pairs with timeStrings[i], and the last choice carries 0. With eight values
        // here, a string array longer than eight throws ArrayIndexOutOfBoundsException.
        Long[] intervals = {15000L, 30000L, 60000L, 180000L, 300000L, 600000L, 1800000L, 0L};
        this.timeList = new ArrayList<>();
        for (int i = 0; i < timeStrings.length; i++) {
            LockAutoTime info = new LockAutoTime();
            info.setTitle(timeStrings[i]);
            info.setTime(intervals[i]);
            this.timeList.add(info);
        }
        this.adapter = new TimeAdapter(this.timeList, this.dialogContext);
        this.recyclerView.setAdapter(this.adapter);
        // Only a title that equals the selected value exactly is shown bold.
        this.adapter.setSelectedTitle(this.selectedValue);
        this.adapter.setOnTimeSelectListener(new TimeAdapter.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(LockAutoTime bean, boolean isLast) {
                Intent intent = new Intent();
                intent.putExtra("info", bean);
                intent.putExtra("isLast", isLast);
                intent.setAction("on_item_click_action");
                // The dialog itself stays open after a tap; only the broadcast is sent.
                TimeSelectDialog.this.dialogContext.sendBroadcast(intent);
            }
        });
    }

    @Override
    public AnimatorSet createShowAnimator() {
        return null;
    }

    @Override
    public AnimatorSet createHideAnimator() {
        return null;
    }

    @Override
    public void show() {
        super.show();
    }
}
