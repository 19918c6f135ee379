/*
 * Keeps one items list that the adapter, the loader, the event-bus handler and the clear action
 * all share. initView creates the list, starts loadItems, builds the adapter and header and
 * registers for bus events, which onDestroy unregisters. Row taps and the header's select-all box
 * change the checked flags, and updateSelectAllCheckBox keeps the box in step through
 * countSelection. clickClear removes the checked items from the list, opens CompleteActivity with
 * their count and deletes them from the database on a separate thread.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.cleaner.app.manager.tool.boost.CompleteActivity;
import com.ralritor.cleaner.app.manager.tool.clear_notify.adapter.NotificationListAdapter;
import com.ralritor.analytics.EventNames;
import com.ralritor.analytics.EventTracker;
import com.ralritor.navigation.HiddenNotificationNotifier;
import io.reactivex.Observable;
import com.ralritor.hiddennotifications.AppItem;
import com.ralritor.hiddennotifications.HiddenNotificationDao;
import com.ralritor.hiddennotification.HiddenNotificationDbProvider;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists hidden notifications and lets the user clear a selection. Each removal is passed to the
 * result navigator, to NoterService over the event bus, and to the database.
 */
public class NotificationListActivity extends ToolbarBaseActivity<HiddenNotificationDao> {

    /**
     * Set in createHeaderView; updateHeaderText writes the item count into it.
     */
    public TextView headerText;
    public NotificationListAdapter adapter;
    public List<AppItem> items;
    /**
     * Set in createHeaderView; updateSelectAllCheckBox sets its state from countSelection.
     */
    public CheckBox selectAllCheckBox;
    @BindView(R.id.recycler_view_notification)
    public RecyclerView recyclerView;
    public RelativeLayout contentLayout;
    /**
     * Return values of countSelection.
     */
    public final static int PARTIAL_SELECTED = 0;
    public final static int ALL_SELECTED = 1;
    public final static int NONE_SELECTED = -1;

    /**
     * The header holds the item count and a select-all box. Tapping the box checks or unchecks
     * every item.
     */
    private View createHeaderView() {
        // Inflated with no parent and passed to addHeaderView in initView.
        View stickyHeaderView =
                LayoutInflater.from(this).inflate(R.layout.header_notification_list, null);
        this.headerText = stickyHeaderView.findViewById(R.id.tv_notification_count);
        this.selectAllCheckBox = stickyHeaderView.findViewById(R.id.cb_notification_select_all);
        this.selectAllCheckBox.setOnClickListener(v -> {
            // A checkbox has already toggled when its click listener runs, so a checked box here
            // means select everything.
            if (this.selectAllCheckBox.isChecked()) {
                this.selectAllItems();
            } else {
                this.deselectAllItems();
            }
        });
        return stickyHeaderView;
    }

    /**
     * Reads the items on the io scheduler. Then, on the main thread, it fills the list the adapter
     * already holds, swaps the empty view, preselects every item and refreshes the header.
     */
    private void loadItems() {
        this.disposable = Observable.create(emitter -> {
            // The database field is first set here, on the io thread; the delete thread in
            // clickClear reads it later.
            this.database = HiddenNotificationDbProvider.getInstance()
                    .getDatabase(getApplicationContext());
            emitter.onNext(this.database.getDao()
                    .getAll());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) o -> {
                    this.items.clear();
                    this.items.addAll((List<AppItem>) o);
                    // After loading, the main layout replaces the secondary layout that initView
                    // set as the empty view.
                    this.adapter.setEmptyView(this.inflateMainLayout());
                    // Every loaded item starts checked, so the update that follows leaves the
                    // select-all box checked.
                    this.selectAllItems();
                    this.updateSelectAllCheckBox();
                    this.updateHeaderText();
                });
    }

    /**
     * With 3 items and 2 checked, the result is PARTIAL_SELECTED. With no items, both counts equal
     * the size of 0, so ALL_SELECTED is returned.
     */
    private int countSelection() {
        int selectedItemCount = 0;
        int deselectedItemCount = 0;

        for (AppItem item : this.items) {
            if (item.isChecked()) {
                ++selectedItemCount;
            } else {
                ++deselectedItemCount;
            }
        }

        // Example: with 3 items all unchecked, deselectedItemCount is 3, so NONE_SELECTED is
        // returned.
        return selectedItemCount == this.items.size() ? ALL_SELECTED :
                (deselectedItemCount == this.items.size() ? NONE_SELECTED : PARTIAL_SELECTED);
    }

    /**
     * Neither this nor deselectAllItems touches the select-all box; callers update it when needed.
     */
    private void selectAllItems() {
        for (AppItem item : this.items) {
            item.setChecked(true);
        }
        this.adapter.notifyDataSetChanged();
    }

    private void deselectAllItems() {
        for (AppItem item : this.items) {
            item.setChecked(false);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Only ALL_SELECTED checks the box. An empty list counts as all selected, so clearing every
     * item leaves the box checked.
     */
    private void updateSelectAllCheckBox() {
        int state = this.countSelection();
        switch (state) {
            case NONE_SELECTED:
                this.selectAllCheckBox.setChecked(false);
                break;
            // A partial selection leaves select-all unchecked, so the next tap on it selects
            // everything.
            case PARTIAL_SELECTED:
                this.selectAllCheckBox.setChecked(false);
                break;
            case ALL_SELECTED:
                this.selectAllCheckBox.setChecked(true);
                break;
        }
    }

    /**
     * Fills the notification_list_count format string with the list size as its argument.
     */
    private void updateHeaderText() {
        // The count is the number of listed items, not the number checked.
        this.headerText.setText(this.getString(R.string.notification_list_count, this.items.size()));
    }

    @Override
    public void setupAdContainer() {
        // The ad container is assigned before the superclass setup is called.
        this.adContainer = (RelativeLayout) this.inflateZenAdLayout();
        super.setupAdContainer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // items must exist before loadItems and the adapter run, because both use this same list
        // object.
        this.items = new ArrayList<>();
        // Loading starts before the adapter and header exist. Its results run on the main thread
        // only after initView returns, by which time the adapter, headerText and selectAllCheckBox
        // are set.
        this.loadItems();
        this.adapter = new NotificationListAdapter(this, R.layout.item_notification_list, this.items);
        this.adapter.openLoadAnimation();
        // One item is excluded from the load animation.
        this.adapter.setNotDoAnimationCount(1);
        this.adapter.openLoadAnimation(3);
        this.adapter.isFirstOnly(true);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter.addHeaderView(this.createHeaderView());
        this.adapter.setEmptyView(this.inflateSecondaryLayout());
        // The clicked child is cast to CheckBox and its new state is copied to the item at
        // position; the header count does not change.
        this.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CheckBox checkBox = (CheckBox) view;
            boolean checked = checkBox.isChecked();
            NotificationListActivity.this.items.get(position)
                    .setChecked(checked);
            // Only the box is refreshed after a row tap; the rows themselves are not redrawn.
            NotificationListActivity.this.updateSelectAllCheckBox();
        });
        this.recyclerView.setAdapter(this.adapter);
        // Registering lets onMessageEvent receive posted AppItems; onDestroy unregisters.
        EventBus.getDefault()
                .register(this);
    }

    @OnClick({R.id.btn_clear_notification})
    public void clickClear() {
        EventTracker.recordPageEnter(EventTracker.CLEAR_NOTIFICATIONS);
        EventNames.logEventWithValue(EventNames.NOTIFICATIONS_NAME, EventNames.CLEAN_NAME,
                EventNames.STAY_TIME_LABEL, this.getStayTime());
        // Checked items are copied out so the list can be trimmed now and the same items deleted
        // later.
        List<AppItem> removeItems = new ArrayList<>();
        for (AppItem item : this.items) {
            if (item.isChecked()) {
                removeItems.add(item);
            }
        }
        // Nothing happens when no item is checked.
        if (removeItems.size() > 0) {
            Intent intent = new Intent(this, CompleteActivity.class);
            // Type 1 and the removed count go to the result screen; with 3 checked items,
            // result_value is the int 3.
            intent.putExtra("type", 1);
            intent.putExtra("result_value", removeItems.size());
            this.startActivity(intent);
            // The list is trimmed before it is posted. NoterService copies its contents into its
            // own hidden list.
            this.items.removeAll(removeItems);
            // Redraws the rows without the removed items, then the box and the count follow.
            this.adapter.notifyDataSetChanged();
            this.updateSelectAllCheckBox();
            this.updateHeaderText();
            // The notifier receives the items that remain, not the removed ones.
            HiddenNotificationNotifier.getInstance().update(this, this.items);
            // The whole remaining list is posted on the event bus as a single event.
            EventBus.getDefault().post(this.items);
            // Deletes run on a worker thread. Each one is skipped unless the database has been
            // opened and is still open, and any exception is only printed.
            new Thread(() -> {
                try {
                    // One exception stops the loop, so the items after it in removeItems are not
                    // deleted.
                    for (AppItem item : removeItems) {
                        if (this.database != null && this.database.isOpen()) {
                            this.database.getDao()
                                    .delete(item);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_notification_list, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps onMessageEvent from running after this screen
        // is destroyed.
        EventBus.getDefault()
                .unregister(this);
        super.onDestroy();
    }

    /**
     * Receives items that NoterService records while this screen is open. They arrive already
     * checked and go to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppItem appItem) {
        // Example: with A and B listed, a new C gives C, A, B and a count of 3.
        this.items.add(0, appItem);
        this.adapter.notifyDataSetChanged();
        this.updateSelectAllCheckBox();
        this.updateHeaderText();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This menu item opens the ignore-list screen.
        if (id == R.id.action_notification_ignore_list) {
            EventTracker.recordPageOpen(EventTracker.ENTER_NOTIFICATION_BLACK_LIST);
            this.startActivity(new Intent(this, NotificationIgnoreListActivity.class));
            return true;
        }
        // Any other menu item is left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
