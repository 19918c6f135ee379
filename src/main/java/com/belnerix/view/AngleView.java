/*
 * Rebuilds its children from scratch on every data or tab change and places them by angle around
 * the bottom corner of its side. updateViews turns the open tab's list into AngleItemStartUp
 * children, each tagged with its source object (a task, tool or app). onClick reads that tag to
 * choose between opening, deleting and adding. Deletion takes two steps: a tap in edit state
 * records the tag in pendingRemoval and asks dragListener, and notifyItemRemoved later drops it
 * from the lists and rebuilds. The three tabs stay the first children across rebuilds.
 */
package com.belnerix.view;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.launcher.AppItem;
import com.ralritor.model.ItemApplication;
import com.ralritor.tools.ToolboxManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The quarter-circle menu: three tabs (recent apps, toolbox, favourites) and the items of the
 * open tab on two arcs. The toolbox and favourites end with an add cell. A long press enters edit
 * state, where a tap deletes an entry.
 */
public class AngleView extends ViewGroup implements View.OnClickListener, View.OnLongClickListener {

    public static final int PAGE_RECENT = 0;
    public static final int PAGE_TOOLS = 1;
    public static final int PAGE_FAVORITES = 2;
    /**
     * Limits the cells per tab: recent tasks past this count are skipped, and the add cell only
     * appears while fewer entries than this are shown.
     */
    public static final int MAX_ITEMS = 9;

    public interface OnAngleClickListener {
        void onItemClick(View view);

        void onAddClick(int index);
    }

    private List<ActivityManager.RecentTaskInfo> recentTasks = new ArrayList<>();
    /**
     * These are the launcher apps that recent tasks are matched against, by package name.
     */
    private ArrayList<ItemApplication> apps = new ArrayList<>();
    /**
     * Holds the favourites. setItemApplications keeps the caller's list itself, so
     * notifyItemRemoved removes from that same list.
     */
    private ArrayList<ItemApplication> itemApplications = new ArrayList<>();
    /**
     * Holds the tools. setToolsArrayList keeps the caller's list itself, so removals made here
     * show in the caller's list too.
     */
    private ArrayList<AppItem> toolsArrayList = new ArrayList<>();
    /**
     * Holds only the entry views of the open tab, without the tabs or the add cell; edit-state
     * dimming and deletion apply to these alone.
     */
    private final ArrayList<View> itemViews = new ArrayList<>();
    private final TextView[] tabs = new TextView[3];
    private View addView;
    private int page = PAGE_RECENT;
    /**
     * 1 means edit state (entries dimmed, a tap deletes) and 0 means normal; showPage resets it to
     * 0.
     */
    private int editState;
    private int side = AngleLayout.SIDE_LEFT;
    /**
     * Holds the tag of the entry whose deletion was asked for, until notifyItemRemoved confirms
     * it.
     */
    private Object pendingRemoval;
    private OnAngleClickListener clickListener;
    private AngleLayout.OnDragItemListener dragListener;
    private final int itemSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AngleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, and the quarter-disc background needs it.
        setWillNotDraw(false);
        setClickable(true);
        itemSize = getResources().getDimensionPixelSize(R.dimen.swipe_angle_item_size);
        paint.setColor(getResources().getColor(R.color.swipe_angle_background, null));
        int[] titles = {R.string.swipe_tab_recent, R.string.swipe_tab_tools, R.string.swipe_tab_favorites};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i] = new TextView(context);
            tabs[i].setText(titles[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setTextColor(getResources().getColor(R.color.swipe_tab_text, null));
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(index);
                }
            });
        }
        // This builds the recent tab, which stays empty until refreshData supplies tasks.
        updateViews();
    }

    public void setOnAngleClickListener(OnAngleClickListener listener) {
        clickListener = listener;
    }

    public void setOnDragItemListener(AngleLayout.OnDragItemListener listener) {
        dragListener = listener;
    }

    public void setSide(int side) {
        this.side = side;
        requestLayout();
        invalidate();
    }

    public void showPage(int page) {
        this.page = page;
        editState = 0;
        updateViews();
    }

    /** The recent tasks to show, matched to the launcher apps they belong to. */
    public void refreshData(List<ActivityManager.RecentTaskInfo> tasks, ArrayList<ItemApplication> apps) {
        // Null inputs become empty lists, so updateViews can iterate without checks.
        recentTasks = tasks == null ? new ArrayList<ActivityManager.RecentTaskInfo>() : tasks;
        this.apps = apps == null ? new ArrayList<ItemApplication>() : apps;
        updateViews();
    }

    public void setToolsArrayList(ArrayList<AppItem> tools) {
        toolsArrayList = tools;
    }

    public ArrayList<AppItem> getToolsArrayList() {
        return toolsArrayList;
    }

    public void setItemApplications(ArrayList<ItemApplication> items) {
        itemApplications = items;
    }

    public ArrayList<ItemApplication> getItemApplications() {
        return itemApplications;
    }

    public void setEditState(int state) {
        editState = state;
        for (View item : itemViews) {
            // Only entry views dim to 0.6; the add cell and the tabs keep full alpha.
            item.setAlpha(state == 1 ? 0.6f : 1f);
        }
    }

    /** Rebuilds the item views of the open tab. */
    public void updateViews() {
        // Every rebuild starts empty. The tabs are re-added first, so they always take child slots
        // 0 to 2, and addView is cleared so onClick never matches a stale add cell.
        removeAllViews();
        itemViews.clear();
        addView = null;
        for (TextView tab : tabs) {
            tab.setSelected(false);
            addView(tab);
        }
        tabs[page].setSelected(true);
        if (page == PAGE_RECENT) {
            for (ActivityManager.RecentTaskInfo task : recentTasks) {
                ItemApplication app = findApp(task);
                // Tasks with no matching launcher app are dropped. Once MAX_ITEMS entries exist,
                // the loop keeps running but adds nothing, so with 12 matching tasks only the
                // first 9 show.
                if (app == null || itemViews.size() >= MAX_ITEMS) {
                    continue;
                }
                AngleItemStartUp item = newItem(task);
                item.itemInfo = app;
                item.setImageBitmap(app.icon);
                item.setContentDescription(app.title);
            }
        } else if (page == PAGE_TOOLS) {
            for (AppItem tool : toolsArrayList) {
                AngleItemStartUp item = newItem(tool);
                ToolboxManager.getInstance().loadIcon(getContext(), item, tool);
            }
        } else {
            for (ItemApplication app : itemApplications) {
                AngleItemStartUp item = newItem(app);
                item.itemInfo = app;
                item.setImageBitmap(app.icon);
                item.setContentDescription(app.title);
            }
        }
        // For example, 9 favourites leave no room, so there is no add cell, while 8 favourites get
        // one as the ninth cell.
        if (page != PAGE_RECENT && itemViews.size() < MAX_ITEMS) {
            AngleItemStartUp add = new AngleItemStartUp(getContext());
            add.setImageResource(R.drawable.swipe_item_add);
            add.setContentDescription(getResources().getString(R.string.swipe_add));
            add.setOnClickListener(this);
            addView = add;
            addView(add);
        }
        // Reapplies the current edit-state alpha to the views just created.
        setEditState(editState);
        requestLayout();
        invalidate();
    }

    /**
     * Each entry keeps its source object as its tag, which onClick, updateToolsState and
     * notifyItemRemoved read back later.
     */
    private AngleItemStartUp newItem(Object tag) {
        AngleItemStartUp item = new AngleItemStartUp(getContext());
        item.setTag(tag);
        item.setOnClickListener(this);
        item.setOnLongClickListener(this);
        itemViews.add(item);
        addView(item);
        return item;
    }

    private ItemApplication findApp(ActivityManager.RecentTaskInfo task) {
        // A task whose base intent has no component cannot be matched to an app and is skipped.
        if (task.baseIntent == null || task.baseIntent.getComponent() == null) {
            return null;
        }
        String packageName = task.baseIntent.getComponent().getPackageName();
        // Tasks of this app itself are never shown.
        if (packageName.equals(getContext().getPackageName())) {
            return null;
        }
        // The first app with the same package wins, so every activity of one package maps to the
        // same entry.
        for (ItemApplication app : apps) {
            if (packageName.equals(app.getPackageName())) {
                return app;
            }
        }
        return null;
    }

    /**
     * Calls loadIcon again for each entry tagged as a tool, without rebuilding the views.
     */
    public void updateToolsState() {
        for (View item : itemViews) {
            if (item.getTag() instanceof AppItem) {
                ToolboxManager.getInstance().loadIcon(getContext(), item, (AppItem) item.getTag());
            }
        }
    }

    /** The entry whose deletion was asked for is gone from the store: drop it here too. */
    public void notifyItemRemoved() {
        if (pendingRemoval != null) {
            // Calling remove on the list that lacks the tag changes nothing, so both lists can be
            // tried.
            itemApplications.remove(pendingRemoval);
            toolsArrayList.remove(pendingRemoval);
            pendingRemoval = null;
        }
        // The menu is rebuilt first, then dragListener is told the open page so the edit dialogs
        // can follow.
        updateViews();
        if (dragListener != null) {
            dragListener.onEditLayoutUpdate(page);
        }
    }

    @Override
    public void onClick(View v) {
        // The add cell is checked first, so it never deletes anything, even in edit state.
        if (v == addView) {
            if (clickListener != null) {
                clickListener.onAddClick(page);
            }
        } else if (editState == 1 && !(v.getTag() instanceof ActivityManager.RecentTaskInfo)) {
            pendingRemoval = v.getTag();
            if (dragListener != null) {
                dragListener.onItemDelete(v);
            }
        } else if (clickListener != null) {
            clickListener.onItemClick(v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false on the recent tab leaves the long press unhandled, so edit state is
        // never entered there.
        if (page == PAGE_RECENT) {
            return false;
        }
        setEditState(1);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lifting a finger on empty menu area ends edit state. Returning true claims every touch
        // inside this view, so none reaches the views behind it.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && editState == 1) {
            setEditState(0);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view measures as a square of the smaller available side; entries get exactly
        // itemSize, and tabs at most the full size.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
        int itemSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        int tabSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                child.measure(tabSpec, tabSpec);
            } else {
                child.measure(itemSpec, itemSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = getWidth();
        for (int i = 0; i < tabs.length; i++) {
            // Tabs sit on the inner arc at 0.22 of the size, at the centres of three equal slices:
            // 15°, 45° and 75°.
            place(tabs[i], size * 0.22f, (i + 0.5f) / tabs.length);
        }
        List<View> cells = new ArrayList<>(itemViews);
        if (addView != null) {
            cells.add(addView);
        }
        // Up to four cells fill the middle arc and the rest go on the outer arc. With 6 cells, for
        // example, the inner ones sit at 11.25°, 33.75°, 56.25° and 78.75° on radius 0.5 of the
        // size, and the outer two at 22.5° and 67.5° on radius 0.8.
        int inner = Math.min(cells.size(), 4);
        for (int i = 0; i < cells.size(); i++) {
            if (i < inner) {
                place(cells.get(i), size * 0.5f, (i + 0.5f) / inner);
            } else {
                place(cells.get(i), size * 0.8f, (i - inner + 0.5f) / (cells.size() - inner));
            }
        }
    }

    /** Centres a child on the arc of this radius around the corner, at this fraction of 90°. */
    private void place(View child, float radius, float fraction) {
        // 0° lies along the bottom edge and 90° runs up the side edge. The cosine gives the
        // horizontal distance from the corner and the sine the height above the bottom; on the
        // right side, the horizontal distance is measured back from the right edge.
        double angle = Math.toRadians(90 * fraction);
        float dx = (float) (radius * Math.cos(angle));
        float dy = (float) (radius * Math.sin(angle));
        float cx = side == AngleLayout.SIDE_RIGHT ? getWidth() - dx : dx;
        float cy = getHeight() - dy;
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        int left = (int) (cx - w / 2f);
        int top = (int) (cy - h / 2f);
        child.layout(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = side == AngleLayout.SIDE_RIGHT ? getWidth() : 0;
        // The circle is centred on the bottom corner with a radius equal to the width, so only its
        // quarter inside the view shows.
        canvas.drawCircle(cx, getHeight(), getWidth(), paint);
    }
}
