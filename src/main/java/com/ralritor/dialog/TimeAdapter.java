package com.ralritor.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralritor.applock.select_time.LockAutoTime;
import com.ralritor.resources.R;

import java.util.List;

/**
 * Binds LockAutoTime titles to rows and passes clicks to the listener given to setDialog.
 */
public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {
    public Context context;
    public OnTimeSelectListener dialog;
    public String filter = "";
    public List<LockAutoTime> items;

    public interface OnTimeSelectListener {
        void onTimeSelected(LockAutoTime lockAutoTime, boolean z);
    }

    public TimeAdapter(List<LockAutoTime> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Stores the current choice and rebinds every row, so that its row is marked.
     */
    public void setFilter(String f) {
        this.filter = f;
        notifyDataSetChanged();
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The row is inflated with a null parent, so layout_* attributes on the item's root are
        // ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_select_time, null);
        return new TimeViewHolder(view);
    }

    public void setDialog(OnTimeSelectListener dialog) {
        this.dialog = dialog;
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        public View line;
        public TextView time;

        public TimeViewHolder(View itemView) {
            super(itemView);
            this.time = (TextView) itemView.findViewById(R.id.item_time);
            this.line = itemView.findViewById(R.id.line);
        }
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, final int position) {
        final LockAutoTime temp = this.items.get(position);
        holder.time.setText(temp.getTitle());
        holder.time.setTypeface(null, temp.getTitle().equals(this.filter) ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, clicks do nothing.
                if (TimeAdapter.this.dialog != null) {
                    // Only the last row reports true, so the flag depends on list order. The
                    // position is the one captured at bind time.
                    if (position == TimeAdapter.this.items.size() - 1) {
                        TimeAdapter.this.dialog.onTimeSelected(temp, true);
                    } else {
                        TimeAdapter.this.dialog.onTimeSelected(temp, false);
                    }
                }
            }
        });
    }
}
