/*
 * Renders LockAutoTime choices in a RecyclerView with the current choice in bold. Each click
 * reports the item and whether it sits in the final row. Callers change the bold row through
 * setSelectedTitle, which rebinds every row.
 */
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
 * Binds LockAutoTime titles to rows and passes clicks to the listener given to setOnTimeSelectListener.
 */
public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {
    public Context context;
    public OnTimeSelectListener listener;
    /**
     * Compared with equals against each item title at bind time; matching rows are bold.
     */
    public String selectedTitle = "";
    public List<LockAutoTime> items;

    public interface OnTimeSelectListener {
        void onTimeSelected(LockAutoTime lockAutoTime, boolean isLast);
    }

    public TimeAdapter(List<LockAutoTime> list, Context context) {
        // The list is kept by reference, so edits to the caller's list appear after a rebind.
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
    public void setSelectedTitle(String title) {
        this.selectedTitle = title;
        notifyDataSetChanged();
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the inflater does not apply the root's XML layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_select_time, null);
        return new TimeViewHolder(view);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        public View line;
        public TextView time;

        public TimeViewHolder(View itemView) {
            super(itemView);
            this.time = itemView.findViewById(R.id.item_time);
            this.line = itemView.findViewById(R.id.line);
        }
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, final int position) {
        final LockAutoTime item = this.items.get(position);
        holder.time.setText(item.getTitle());
        holder.time.setTypeface(null, item.getTitle().equals(this.selectedTitle) ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (TimeAdapter.this.listener != null) {
                    // Uses the position captured at bind. In an eight-item list, row 7 reports
                    // isLast true and row 6 reports false.
                    if (position == TimeAdapter.this.items.size() - 1) {
                        TimeAdapter.this.listener.onTimeSelected(item, true);
                    } else {
                        TimeAdapter.this.listener.onTimeSelected(item, false);
                    }
                }
            }
        });
    }
}
