/*
 * Lists the images from BlurDetector's results in a three-column grid, lets the user tick them,
 * and deletes the ticked ones. Each BitmapBO carries its own checked flag, so the list bitmaps is
 * the one piece of state. The adapter draws it, getCheckState reads it for the header's select-all
 * box, and clickDelete filters it. Item taps and the select-all box both change those flags, then
 * either re-derive the box or redraw the whole grid. Deleting removes the file, then the list
 * entry, then the media index row, and only after a confirm dialog.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.blurry;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralritor.analytics.EventNames;
import com.ralritor.analytics.EventTracker;
import com.ralritor.blurry.BlurDetector;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.dialog.DialogUtils;
import com.ralritor.files.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模糊图片
 */
public class BlurryPhotosActivity extends ToolbarBaseActivity {
    /**
     * Tri-state result of getCheckState; only STATE_ALL_CHECKED leaves the select-all box ticked.
     */
    public static final int STATE_NONE_CHECKED = -1;
    public static final int STATE_PARTIAL_CHECKED = 0;
    public static final int STATE_ALL_CHECKED = 1;

    /**
     * Filled by BlurryPhotosActivity_ViewBinding, which throws if the id is missing or is not a
     * RecyclerView.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created in initView over bitmaps; checkAll, uncheckAll and clickDelete redraw it with
     * notifyDataSetChanged after they change flags or the list.
     */
    public BlurryListAdapter adapter;
    /**
     * Shared list of results: its checked flags are the selection, and the delete confirm removes
     * deleted items from it.
     */
    public List<BitmapBO> bitmaps;
    /**
     * Assigned only when createHeaderView inflates the header; syncSelectAllBox reads it, so it
     * relies on the header having been made in initView.
     */
    public CheckBox selectAllBox;
    public BlurDetector bitmapRepository;

    /**
     * Header with the select-all box. A click applies the box's new state to every item instead of
     * toggling items one by one.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.fragment_blurry_header, null);
        selectAllBox = headerView.findViewById(R.id.select_all_box);
        // The listener sees the state after the tap has already toggled the box, so isChecked true
        // means the user just ticked it.
        selectAllBox.setOnClickListener(v -> {
            if (selectAllBox.isChecked()) {
                checkAll();
            } else {
                uncheckAll();
            }
        });
        return headerView;
    }

    /**
     * Counts checked items against the list size, e.g. 3 items with 1 checked gives
     * STATE_PARTIAL_CHECKED. An empty list makes both counters equal its size of zero, so it
     * returns STATE_ALL_CHECKED.
     */
    private int getCheckState() {
        int checkedCounter = 0, uncheckedCounter = 0;
        for (BitmapBO bitmap : bitmaps) {
            if (bitmap.isChecked()) {
                checkedCounter++;
            } else {
                uncheckedCounter++;
            }
        }
        if (checkedCounter == bitmaps.size()) {
            return STATE_ALL_CHECKED;
        }
        if (uncheckedCounter == bitmaps.size()) {
            return STATE_NONE_CHECKED;
        }
        return STATE_PARTIAL_CHECKED;
    }

    /**
     * Ticks every item and redraws the whole grid; the box itself is already ticked by the tap
     * that led here.
     */
    private void checkAll() {
        for (BitmapBO bitmap : bitmaps) {
            bitmap.setChecked(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Mirror of checkAll for a box the user just unticked.
     */
    private void uncheckAll() {
        for (BitmapBO bitmap : bitmaps) {
            bitmap.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Partial and none both clear the box, so it shows ticked only when every item is checked.
     */
    private void syncSelectAllBox() {
        int checkedState = getCheckState();
        switch (checkedState) {
            case STATE_NONE_CHECKED:
                selectAllBox.setChecked(false);
                break;
            case STATE_PARTIAL_CHECKED:
                selectAllBox.setChecked(false);
                break;
            case STATE_ALL_CHECKED:
                selectAllBox.setChecked(true);
                break;
        }
    }

    @Override
    public void setupAdContainer() {
        // The inflated ad layout is cast to RelativeLayout, so its root must be one or this throws
        // ClassCastException.
        adContainer = (RelativeLayout) inflateZenAdLayout();
        super.setupAdContainer();
    }

    @Override
    public void initView() {
        super.initView();
        bitmapRepository = BlurDetector.getInstance(this);
        bitmaps = bitmapRepository.getResults();
        for (BitmapBO bitmapBO : bitmaps){
            bitmapBO.getPath();
        }
        adapter = new BlurryListAdapter(this, R.layout.fragment_blurry_item, bitmaps);
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The select-all header is added here, before adContainer, so it sits above the ad header
        // added after setAdapter.
        adapter.addHeaderView(createHeaderView());
        adapter.setEmptyView(inflateMainLayout());
        // Flips one item's check, then re-derives the select-all box from the whole list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            BitmapBO bo = bitmaps.get(position);
            // Only the flag flips and the box is re-derived; no notify call follows for the grid.
            bo.setChecked(!bo.isChecked());
            syncSelectAllBox();
        });
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(adContainer);
    }

    @Override
    public View inflateMainLayout() {
        // Inflated without a parent on each call, so every call returns a new view.
        return LayoutInflater.from(this).inflate(R.layout.f_blurry_empty, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.avt_blury;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        // Shows the toolbar's up arrow.
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @OnClick(R.id.deleteView)
    public void clickDelete() {
        // Both analytics events fire on every tap, even when nothing is checked and no dialog
        // follows.
        EventTracker.recordPageEnter(EventTracker.DELETE_SCREENSHOTS);
        EventNames.logEventWithLabel(EventNames.SCREENSHOTS_NAME, EventNames.CLEAN_NAME, EventNames.CLEAN_START_LABEL);
        // Checked items go into a separate list, so the confirm callback removes from bitmaps
        // while looping over this one and never over the list being changed. With nothing checked,
        // no dialog is shown.
        List<BitmapBO> temp = new ArrayList<>();
        for (BitmapBO bo : bitmaps) {
            if (bo.isChecked()) {
                temp.add(bo);
            }
        }
        if (temp.size() > 0) {
            // Arguments are title, message, positive label with the delete callback, then negative
            // label with the cancel callback.
            DialogUtils.showDialog(BlurryPhotosActivity.this, getString(R.string.clean_blurry_photo), getString(R.string.delete_blurry), getString(R.string.delete), (dialog, which) -> {
                EventNames.logEventWithLabel(EventNames.SCREENSHOTS_NAME, EventNames.CLEAN_NAME, EventNames.CLEAN_CONFIRM_LABEL);
                // Each item is deleted from disk, dropped from the shown list, then removed from
                // the media index by its path.
                for (BitmapBO bo : temp) {
                    FileUtils.deleteFile(bo.getPath());
                    bitmaps.remove(bo);
                    deleteFromMediaStore(BlurryPhotosActivity.this, bo);
                }
                // One full redraw after all removals rather than one per item.
                adapter.notifyDataSetChanged();
            }, getString(R.string.scan_cancel), (dialog, which) -> {
                EventNames.logEventWithLabel(EventNames.SCREENSHOTS_NAME, EventNames.CLEAN_NAME, EventNames.CLEAN_CANCEL_LABEL);
            });
        }
    }

    /**
     * Finds the image row whose DATA column equals the path and deletes only the first match. With
     * no match the media index is left unchanged.
     */
    public void deleteFromMediaStore(Context context, BitmapBO bo) {
        // Asks only for the _ID column and matches the path through a bound argument, so
        // characters in the path are never read as SQL.
        Cursor c = MediaStore.Images.Media.query(
                context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?",
                new String[]{bo.getPath()}, null);
        if (c.moveToFirst()) {
            // Column 0 is _ID, the only column requested.
            long id = c.getLong(0);
            // The row's content Uri is the table Uri with the id appended, e.g. id 42 ends the Uri
            // in /42.
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            context.getContentResolver().delete(deleteUri, null, null);
        }
        // Closed whether or not a row matched.
        c.close();
    }
}
