/*
 * Shows the files of one category in a checkbox list and deletes the checked ones after
 * confirmation. initView picks the file list from the type code in the launching intent and builds
 * the adapter over that same list. It then wires three inputs: row checkboxes, the select-all
 * header, and row taps that open a details dialog. The selection lives in each StorageFileItem's
 * checked flag, and the header state and delete label are recomputed from that flag after every
 * change. clickDelete collects the checked items; on confirmation it deletes their paths, drops
 * them from files and refreshes the list.
 */
package com.ralritor.cleaner.app.manager.tool.storages.big_files;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralritor.analytics.EventTracker;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.bumptech.glide.Glide;
import com.ralritor.files.FileUtils;
import com.ralritor.files.StorageFileItem;
import com.ralritor.util.CommonUtils;
import com.ralritor.dialog.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files of one category, chosen by EXTRA_FILE_TYPE. Each row has a checkbox, there is a
 * select-all header, and the delete button shows the summed size of the checked items.
 */
public class BigFileListActivity extends ToolbarBaseActivity {

    /**
     * Key of the int extra read in initView; senders pass 1 to 4 to choose the category.
     */
    public static final String EXTRA_FILE_TYPE = "file_type";
    /**
     * Return values of getSelectionState().
     */
    public static final int SELECT_PARTIAL = 0;
    public static final int SELECT_ALL = 1;
    public static final int SELECT_NONE = -1;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.text_delete)
    public Button textViewDelete;

    /**
     * Built over the same list object as files, so removals from files change what the adapter
     * shows once it is notified.
     */
    public BigFileListAdapter adapter;
    /**
     * Holds every listed item. Each item's checked flag is the selection state that all the update
     * methods read.
     */
    public List<StorageFileItem> files;
    /**
     * Kept after initView because the row-tap dialog and the delete log event switch on it again.
     */
    public int fileType;

    /**
     * Created in createSelectAllHeader. updateSelectAllCheckBox writes to it, so the header must
     * exist before any row checkbox is tapped.
     */
    public CheckBox selectAllCheckBox;

    @Override
    public void setupAdContainer() {
        // adContainer is assigned before super.setupAdContainer is called; initView later adds
        // this same view as a list header.
        adContainer = (RelativeLayout) inflateZenAdLayout();
        super.setupAdContainer();
    }

    @Override
    public void initView() {
        super.initView();
        
        // Type codes are 1 videos, 2 pictures, 3 audio and 4 documents. A missing extra defaults
        // to videos; any other code leaves files null.
        fileType = getIntent().getIntExtra(EXTRA_FILE_TYPE, 1);
        switch (fileType) {
            case 4: // documents
                files = FileUtils.getDocumentFiles(this);
                break;
            case 3: // audio
                files = FileUtils.getAudioFiles(this);
                break;
            case 2: // pictures
                files = FileUtils.getPictureFiles(this);
                break;
            case 1: // videos
                files = FileUtils.getVideoFiles(this);
                break;
        }
        adapter = new BigFileListAdapter(this, R.layout.item_big_file, files, fileType);
        // Rows slide in from the bottom. isFirstOnly(true) animates each row only the first time
        // it appears, and setNotDoAnimationCount(0) exempts no rows from animating.
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.isFirstOnly(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The select-all header is added before the ad header that is added at the end of this
        // method.
        adapter.addHeaderView(createSelectAllHeader());
        // The adapter shows this view when files has no items.
        adapter.setEmptyView(inflateMainLayout());
        // Only checkbox taps arrive here, because the adapter registers only R.id.checkbox.
        // position indexes files, the same list the adapter was built with.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CheckBox cb = (CheckBox) view;
            // The checkbox has already toggled when this runs, so its new state is copied into the
            // item.
            boolean selected = cb.isChecked();
            StorageFileItem item = files.get(position);
            item.setChecked(selected);
            updateSelectAllCheckBox();
            updateDeleteButton();
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Tapping the row body opens a details dialog and does not change the selection.
            View contentView = LayoutInflater.from(this).inflate(R.layout.item_big_file_desc, null);
            ImageView imageViewIcon = (ImageView) contentView.findViewById(R.id.image_icon);
            TextView name = (TextView) contentView.findViewById(R.id.text_name);
            TextView size = (TextView) contentView.findViewById(R.id.text_size);
            TextView date = (TextView) contentView.findViewById(R.id.text_date);
            TextView path = (TextView) contentView.findViewById(R.id.text_path);
            StorageFileItem item = files.get(position);
            // Pictures and videos load a thumbnail from the file path with a type-specific
            // placeholder; audio and documents use a fixed drawable.
            switch (fileType) {
                case 2:
                    Glide.with(this).load(item.getPath()).placeholder(R.drawable.default_pic).centerCrop().into(imageViewIcon);
                    break;
                case 1:
                    Glide.with(this).load(item.getPath()).placeholder(R.drawable.default_video).centerCrop().into(imageViewIcon);
                    break;
                case 3:
                    imageViewIcon.setImageResource(R.drawable.default_audio);
                    break;
                case 4:
                    imageViewIcon.setImageResource(R.drawable.default_apk);
                    break;
            }
            name.setText(item.getName());
            size.setText(FileUtils.formatSize(this, item.getSize()));
            // The date is read from the file system at tap time. File.lastModified returns 0 if
            // the file no longer exists.
            long lastModified = new File(item.getPath()).lastModified();
            date.setText(CommonUtils.formatDate(lastModified));
            path.setText(item.getPath());
            DialogUtils.showViewDialog(this, contentView);
        });
        recyclerView.setAdapter(adapter);
        // Sets the delete label from the current selection before any user interaction.
        updateDeleteButton();

        // 添加广告view
        adapter.addHeaderView(adContainer);
    }

    /**
     * Inflated without a parent; the returned view becomes the first list header.
     */
    private View createSelectAllHeader() {
        View header = LayoutInflater.from(this).inflate(R.layout.item_select_all, null);
        selectAllCheckBox = header.findViewById(R.id.checkbox_select_all);
        // Checking the header selects every file. Unchecking it clears every file, even if only
        // some were selected.
        selectAllCheckBox.setOnClickListener(view -> {
            if (selectAllCheckBox.isChecked()) {
                selectAllFiles();
                updateDeleteButton();
            } else {
                deselectAllFiles();
                updateDeleteButton();
            }
        });

        return header;
    }

    /**
     * Counts checked and unchecked items in one pass and compares each count with the list size.
     */
    private int getSelectionState() {
        int selectedCount = 0;
        int unselectedCount = 0;

        for (StorageFileItem item : files) {
            if (item.isChecked()) {
                selectedCount += 1;
            } else {
                unselectedCount += 1;
            }
        }

        // With an empty list both counts are 0, so SELECT_ALL is returned. Example: 3 files with 1
        // checked gives SELECT_PARTIAL.
        if (selectedCount == files.size()) {
            return SELECT_ALL;
        }

        if (unselectedCount == files.size()) {
            return SELECT_NONE;
        }

        return SELECT_PARTIAL;
    }

    /**
     * notifyDataSetChanged redraws every row so that the row checkboxes show the new flags.
     */
    private void selectAllFiles() {
        for (StorageFileItem item : files) {
            item.setChecked(true);
        }
        adapter.notifyDataSetChanged();
    }

    private void deselectAllFiles() {
        for (StorageFileItem item : files) {
            item.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Codes outside 1 to 4 log nothing.
     */
    private void logFileTypeEvent() {
        switch (fileType) {
            case 1:
                EventTracker.recordPageEnter(EventTracker.DELETE_VIDEO);
                break;
            case 2:
                EventTracker.recordPageEnter(EventTracker.DELETE_PICTURES);
                break;
            case 3:
                EventTracker.recordPageEnter(EventTracker.DELETE_AUDIO);
                break;
            case 4:
                EventTracker.recordPageEnter(EventTracker.DELETE_DOCUMENT);
                break;
        }
    }

    /**
     * NONE and PARTIAL both leave the header unchecked; only a fully checked list checks it.
     */
    private void updateSelectAllCheckBox() {
        switch (getSelectionState()) {
            case SELECT_NONE:
            case SELECT_PARTIAL:
                // setChecked does not invoke the header's click listener, so updating the header
                // here never selects or clears files.
                selectAllCheckBox.setChecked(false);
                break;
            case SELECT_ALL:
                selectAllCheckBox.setChecked(true);
                break;
        }
    }

    private void updateDeleteButton() {
        // Summed in bytes as a long. Example: checked files of 1500 MB and 700 MB pass 2200 MB to
        // formatSize.
        long totalSize = 0;
        for (StorageFileItem item : files) {
            if (item.isChecked()) {
                totalSize += item.getSize();
            }
        }

        // The formatted total goes into the function_delete_size string, so the label shows a
        // total of 0 when nothing is checked.
        textViewDelete.setText(getString(R.string.function_delete_size, FileUtils.formatSize(this, totalSize)));
    }

    @OnClick(R.id.text_delete)
    public void clickDelete() {
        // The event is logged on every tap, even when nothing is checked and no dialog appears.
        logFileTypeEvent();

        // Checked items are copied to a separate list so the confirm callback can remove them from
        // files without iterating files itself.
        final List<StorageFileItem> deleteItems = new ArrayList<>();
        for (StorageFileItem item : files) {
            if (item.isChecked()) {
                deleteItems.add(item);
            }
        }

        // With nothing checked, the tap does nothing beyond the log event.
        if (deleteItems.size() > 0) {
            // Only the positive button runs the callback. The cancel button has no listener, so
            // cancelling leaves both the selection and files unchanged.
            DialogUtils.showDialog(this, getString(R.string.function_delete_title), getString(R.string.function_delete_content), getString(R.string.function_delete), (dialog, which) -> {
                for (StorageFileItem item : deleteItems) {
                    // The item is removed from the list whatever deleteFile does with the path.
                    FileUtils.deleteFile(item.getPath());
                    files.remove(item);
                }

                // Every checked item was removed, so the remaining items are all unchecked and the
                // delete label drops to a total of 0.
                adapter.notifyDataSetChanged();
                updateDeleteButton();
            }, getString(R.string.function_delete_cancel), null);
        }
    }

    @Override
    public int getLayoutId() {
        // This shared layout must provide both recycler_view and text_delete, which the binding
        // requires.
        return R.layout.layout_recyclerview;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }
}
