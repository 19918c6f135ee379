/*
 * Lists groups of similar photos, one row per group with a strip of checkable thumbnails, for bulk
 * deletion. provideData parses the groups from a JSON string extra. loadAds then checks every
 * photo except the largest in each group and rebuilds the counters. The photos' checked flags are
 * the only source of truth: the auto-select switch rewrites all of them, a thumbnail checkbox
 * changes one, and each change is followed by updateBottomState, which recomputes selectedCount
 * and selectedPaths. After confirmation, clickBottom deletes the paths collected at the last
 * recount, reports each deletion to the system, and finishes.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import co.ralritor.base.similarphotos.entry.Group;
import co.ralritor.base.similarphotos.entry.Photo;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.dao.BaseDao;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.common.CommonListBaseActivity;
import com.ralritor.files.FileUtils;
import com.ralritor.image.ImageLoader;
import com.ralritor.util.CommonUtils;
import com.ralritor.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows groups of similar photos parsed from the SIMILAR_PHOTOS extra. Confirming the bottom
 * button deletes every checked photo and closes the screen.
 */
public class SimilarPhotosActivity extends CommonListBaseActivity<Group, BaseDao> {
    /**
     * Intent extra key. Its value must be a JSON array that parses into Group objects.
     */
    public static final String EXTRA_SIMILAR_PHOTOS = "SIMILAR_PHOTOS";
    /**
     * Null until createHeader finds it in the header layout. applyAutoSelect does nothing while it
     * is null.
     */
    public Switch switchAutoSelect;
    /**
     * Derived state that only updateBottomState writes and clickBottom reads. Writing it anywhere
     * else would let it drift from the checked flags.
     */
    public int selectedCount = 0;
    public List<String> selectedPaths = new ArrayList<>();

    // Clears the check on every photo.
    private void clearChecks() {
        // Requires every group's photo list to be non-null. A null list throws here.
        Iterator<Group> it = this.dataList.iterator();
        while (it.hasNext()) {
            for (Photo photo : it.next().getPhotoList()) {
                photo.setChecked(false);
            }
        }
    }

    // Checks every photo of each group but the largest, which is kept.
    private void checkAllButLargest() {
        for (Group group : this.dataList) {
            // Groups with a null photo list keep whatever state they had.
            if (group.getPhotoList() != null) {
                // Index 0 is the default, so with all sizes zero the first photo is picked and
                // ties keep the earliest. Sizes [300, 500, 500] pick index 1. An empty list throws
                // on get(0).
                int largest = 0;
                long largestSize = 0;
                for (int index = 0; index < group.getPhotoList().size(); index++) {
                    long size = group.getPhotoList().get(index).getSize();
                    if (size > largestSize) {
                        largest = index;
                        largestSize = size;
                    }
                }
                // This second pass checks every photo but the kept index and overwrites any manual
                // choice in the group. Example: sizes [300, 500, 500] leave index 1 unchecked and
                // check indexes 0 and 2.
                for (int index = 0; index < group.getPhotoList().size(); index++) {
                    group.getPhotoList().get(index).setChecked(index != largest);
                }
            }
        }
    }

    @Override
    public void setupAdContainer() {
        // adContainer is assigned before the parent call, and loadAds later adds it as a list
        // header.
        this.adContainer = (RelativeLayout) inflateZenAdLayout();
        super.setupAdContainer();
    }

    @Override
    public void loadAds() {
        super.loadAds();
        // The default selection is applied before counting so the bottom state matches it from the
        // start.
        checkAllButLargest();
        updateBottomState();
        // Relabels the bottom button, whose taps arrive at clickBottom.
        setBottomButtonTextRes(R.string.action_clean);
        this.listAdapter.addHeaderView(this.adContainer);
    }

    @Override
    public List<Group> provideData() {
        // A null or empty parse result becomes an empty list, so later loops never see a null
        // dataList.
        List parseArray = JSON.parseArray(getIntent().getStringExtra(EXTRA_SIMILAR_PHOTOS), Group.class);
        return (parseArray == null || parseArray.size() <= 0) ? new ArrayList() : parseArray;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.item_dup;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_dup_label;
    }

    @Override
    public boolean useProvidedData() {
        return true;
    }

    @Override
    public View createHeader() {
        // Returns no header when no layout id is set. Here the id is always non-zero.
        if (getHeaderLayoutId() == 0) {
            return null;
        }
        View inflate = LayoutInflater.from(this).inflate(getHeaderLayoutId(), null);
        // The switch is optional in the header layout. Without it, auto-select can never be
        // triggered.
        this.switchAutoSelect = (Switch) inflate.findViewById(R.id.switch_auto_select);
        Switch autoSelectSwitch = this.switchAutoSelect;
        if (autoSelectSwitch != null) {
            // A click listener, not a change listener, so setChecked from code never triggers
            // applyAutoSelect. Only a user tap does.
            autoSelectSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applyAutoSelect();
                }
            });
        }
        return inflate;
    }

    @Override
    public void updateBottomState() {
        // Rebuilt from scratch on every call, so selectedCount always equals selectedPaths.size().
        this.selectedCount = 0;
        this.selectedPaths.clear();
        // Walks every photo of every group, checked or not, so the cost grows with the total photo
        // count.
        Iterator<Group> it = this.dataList.iterator();
        while (it.hasNext()) {
            for (Photo photo : it.next().getPhotoList()) {
                if (photo.isChecked()) {
                    this.selectedCount++;
                    this.selectedPaths.add(photo.getPath());
                }
            }
        }
    }

    public void applyAutoSelect() {
        if (this.switchAutoSelect != null) {
            Toast.makeText(this, "switch - " + this.switchAutoSelect.isChecked(), 0).show();
            // On picks one photo per group; off clears all. The counters are then rebuilt and
            // every row redrawn.
            if (this.switchAutoSelect.isChecked()) {
                checkAllButLargest();
            } else {
                clearChecks();
            }
            updateBottomState();
            // A full redraw is needed because any row's checkboxes may have changed.
            this.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clickBottom() {
        // With nothing selected no dialog is shown.
        if (this.selectedCount == 0) {
            return;
        }
        DialogUtils.showDialog(this, getString(R.string.dialog_title), getString(R.string.delete_file_warning), getString(R.string.text_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Reads selectedPaths at confirm time. The screen finishes after the loop whatever
                // each delete did.
                for (String str : selectedPaths) {
                    FileUtils.deleteFile(str);
                    // Each deletion is reported to the system straight after its delete, one path
                    // at a time.
                    FileUtils.notifyFileDeleted(SimilarPhotosActivity.this, str);
                }
                finish();
            }
        }, getString(R.string.no), null);
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, Group group) {
        // The order label is 1-based. indexOf scans the list once for every bound row.
        baseViewHolder.setText(R.id.text_view_order, "" + (this.dataList.indexOf(group) + 1));
        // Shows each row's position out of the group count. Example: the second of five groups
        // shows 2 and 5.
        baseViewHolder.setText(R.id.text_view_total, "" + this.dataList.size());
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.layout_container);
        // Rows are recycled, so the previous group's thumbnails are removed before this group's
        // are added.
        linearLayout.removeAllViews();
        // Groups with a null or empty photo list get an empty strip.
        if (group.getPhotoList() != null && group.getPhotoList().size() > 0) {
            for (final Photo photo : group.getPhotoList()) {
                // attachToRoot is false because addView below attaches the view with explicit size
                // params.
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_checkable_photo, linearLayout, false);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.image_view_thumb);
                final CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.check_box_photo);
                if (checkBox != null) {
                    // Bound from the model each time, so redraws after applyAutoSelect show the
                    // new selection.
                    checkBox.setChecked(photo.isChecked());
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the model and counters change here. The row is not redrawn because
                        // the checkbox already shows the new state.
                        photo.setChecked(checkBox.isChecked());
                        updateBottomState();
                    }
                });
                // Thumbnails are 108 dp squares with an 8 dp right margin.
                int thumbSize = CommonUtils.dpToPx(this, 108.0f);
                ImageLoader.with(this).load(photo.getPath()).into(imageView);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                layoutParams.rightMargin = CommonUtils.dpToPx(this, 8.0f);
                linearLayout.addView(inflate, layoutParams);
            }
        }
    }
}
