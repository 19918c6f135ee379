/*
 * Lists the device's screenshots in a three-column grid where each one can be checked for
 * deletion. loadAds builds items from FileUtils.getScreenshotPaths, wraps them in a
 * ScreenshotListAdapter and adds the select-all header, an empty view and the ad header, so the
 * grid and items exist only after loadAds. The header checkbox pushes its state to every item. A
 * tap on an item's checkbox updates that item and re-derives the header through getSelectionState.
 * clickDelete gathers the checked items, asks for confirmation, deletes each file by path, removes
 * it from items and redraws, logging start, confirm or cancel events.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralritor.analytics.EventNames;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.analytics.EventTracker;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.config.ScreenshotItem;
import com.ralritor.files.FileUtils;
import com.ralritor.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of screenshots with a select-all header. Each item's name holds a file path and its
 * enabled flag holds the selection.
 */
public class ScreenshotsActivity extends ToolbarBaseActivity {
    /**
     * Values returned by getSelectionState: 1 all, -1 none, 0 partial.
     */
    public static final int SELECT_ALL_STATE = 1;
    public static final int SELECT_NONE_STATE = -1;
    public static final int SELECT_PARTIAL_STATE = 0;
    public ScreenshotListAdapter adapter;
    public CheckBox selectAllCheckBox;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Null until loadAds fills it. Every selection and delete method iterates it, so none of them
     * may run before loadAds.
     */
    public List<ScreenshotItem> items;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screenshot;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    /**
     * Counts checked and unchecked items in one pass. Example: 3 items with 2 checked give
     * selected 2 and unselected 1, and since neither equals 3 the result is 0.
     */
    private int getSelectionState() {
        int selected = 0;
        int unselected = 0;
        for (ScreenshotItem screenshot : this.items) {
            if (screenshot.getEnabled()) {
                selected++;
            } else {
                unselected++;
            }
        }
        // An empty list matches this first and counts as all selected (1).
        if (selected == this.items.size()) {
            return 1;
        }
        return unselected == this.items.size() ? -1 : 0;
    }

    /**
     * Sets every item checked and redraws all rows. The header checkbox is not touched because the
     * click that called this already changed it.
     */
    private void selectAll() {
        for (ScreenshotItem screenshot : this.items) {
            screenshot.setEnabled(true);
        }
        this.adapter.notifyDataSetChanged();
    }

    private void deselectAll() {
        for (ScreenshotItem screenshot : this.items) {
            screenshot.setEnabled(false);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the header box checked only when every item is checked, so the none and partial states
     * both uncheck it. Example: ticking the last unchecked item gives state 1 and checks the box.
     */
    private void updateSelectAllCheckBox() {
        int selectionState = getSelectionState();
        if (selectionState == -1) {
            this.selectAllCheckBox.setChecked(false);
        } else if (selectionState != 0) {
            if (selectionState != 1) {
                return;
            }
            this.selectAllCheckBox.setChecked(true);
        } else {
            this.selectAllCheckBox.setChecked(false);
        }
    }

    private View createSelectAllView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_select_all, null);
        // Kept in a field so updateSelectAllCheckBox can reach it. This method must therefore run
        // before any item tap is handled.
        this.selectAllCheckBox = (CheckBox) inflate.findViewById(R.id.checkbox_select_all);
        this.selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header box sets every item to its own state and then redraws the grid.
                if (selectAllCheckBox.isChecked()) {
                    selectAll();
                } else {
                    deselectAll();
                }
            }
        });
        return inflate;
    }

    @Override
    public void setupAdContainer() {
        // adContainer is assigned before super.setupAdContainer runs, and loadAds later adds it to
        // the grid as a header.
        this.adContainer = (RelativeLayout) inflateZenAdLayout();
        super.setupAdContainer();
    }

    @Override
    public void loadAds() {
        // The parent runs first. Each call then rebuilds items and the adapter from disk,
        // replacing any earlier list and its selection.
        super.loadAds();
        List<String> screenshotPaths = FileUtils.getScreenshotPaths(this);
        this.items = new ArrayList<>();
        for (String str : screenshotPaths) {
            this.items.add(new ScreenshotItem(str));
        }
        this.adapter = new ScreenshotListAdapter(this, R.layout.item_checkable_photo, this.items);
        // Three screenshots per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The select-all header is added before the ad header, so it sits above the ad.
        this.adapter.addHeaderView(createSelectAllView());
        // The empty view shows when there are no screenshots.
        this.adapter.setEmptyView(inflateMainLayout());
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i indexes items. The tapped box's new checked state becomes that item's
                // selection, then the header box is re-derived.
                items.get(i).setEnabled(((CheckBox) view).isChecked());
                updateSelectAllCheckBox();
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        // adContainer must already be set by setupAdContainer at this point, or a null header
        // would be added.
        this.adapter.addHeaderView(this.adContainer);
    }

    @Override
    public View inflateMainLayout() {
        return LayoutInflater.from(this).inflate(R.layout.content_screenshot_empty, null);
    }

    /**
     * Also reached through the debounced listener that ScreenshotsActivity_ViewBinding attaches to
     * the same button.
     */
    @OnClick({R.id.delete_button})
    public void clickDelete() {
        // The page-enter event is recorded on every tap, including taps with nothing selected.
        EventTracker.recordPageEnter(EventTracker.DELETE_SCREENSHOTS);
        EventNames.logEventWithLabel(EventNames.SCREENSHOTS_NAME, EventNames.CLEAN_NAME, EventNames.CLEAN_START_LABEL);
        // The selection is copied before the dialog, so confirming deletes what was selected at
        // tap time.
        final List<ScreenshotItem> selectedItems = new ArrayList<>();
        for (ScreenshotItem screenshot : this.items) {
            if (screenshot.getEnabled()) {
                selectedItems.add(screenshot);
            }
        }
        // With no selection only the start event is logged and no dialog appears.
        if (selectedItems.size() > 0) {
            DialogUtils.showDialog(this, getString(R.string.dialog_title), getString(R.string.delete_file_warning), getString(R.string.text_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    EventNames.logEventWithLabel(EventNames.SCREENSHOTS_NAME, EventNames.CLEAN_NAME, EventNames.CLEAN_CONFIRM_LABEL);
                    for (ScreenshotItem screenshot : selectedItems) {
                        // The path comes from the item's name. The item leaves the list whatever
                        // deleteFile does, because its result is not read.
                        FileUtils.deleteFile(screenshot.getName());
                        // Items are removed inside the loop, and the grid is redrawn once after
                        // all deletions.
                        items.remove(screenshot);
                    }
                    adapter.notifyDataSetChanged();
                }
            }, getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancelling only logs the event, and the selection stays as it was.
                    EventNames.logEventWithLabel(EventNames.SCREENSHOTS_NAME, EventNames.CLEAN_NAME, EventNames.CLEAN_CANCEL_LABEL);
                }
            });
        }
    }
}
