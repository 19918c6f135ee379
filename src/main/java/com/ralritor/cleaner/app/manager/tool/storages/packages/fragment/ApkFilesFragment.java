/*
 * Lists APK files found on storage in two sections, installed and not installed, each led by a
 * header item, and lets the user select files to delete or install. initView builds both section
 * lists and the flat listItems the adapter shows. The click listener keeps file checks and header
 * checks in step. delete and install both collect the checked file rows from listItems into
 * selectedApks before acting. The section lists and listItems share the same ApkInfo objects, so a
 * check set through one is seen in the others.
 */
package com.ralritor.cleaner.app.manager.tool.storages.packages.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralritor.base.utils.packages.ApkInfo;

import com.ralritor.analytics.EventTracker;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.storages.packages.adapter.ApkListAdapter;
import com.ralritor.files.FileUtils;
import com.ralritor.files.StorageFileItem;
import com.ralritor.fragment.BaseFragment;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ApkFilesFragment extends BaseFragment {

    /**
     * The headers are created only for a non-empty section, so each stays null while its section
     * is empty at load. A delete that empties a section takes its header out of listItems.
     */
    public List<ApkInfo> installedApks;
    public List<ApkInfo> uninstalledApks;
    public List<ApkInfo> listItems;
    /**
     * Rebuilt from nothing on each delete or install click, and holds only file rows (type 0).
     */
    public List<ApkInfo> selectedApks = new ArrayList<>();

    public ApkListAdapter adapter;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Marker items of type 1 and type 2 that the adapter draws as section titles. Their checked
     * flag stands for "whole section selected".
     */
    public ApkInfo installedHeader;
    public ApkInfo uninstalledHeader;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_apk_files;
    }

    /**
     * Returns true when every installed file is checked, and also when the section is empty. It
     * recomputes the installed header's check after a file is toggled.
     */
    private boolean isAllInstalledChecked() {

        for (ApkInfo info : installedApks) {
            if (!info.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the same rule to the uninstalled section and feeds the uninstalled header's check.
     */
    private boolean isAllUninstalledChecked() {
        for (ApkInfo info : uninstalledApks) {
            if (!info.isChecked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void initView(View v) {
        installedApks = new ArrayList<>();
        uninstalledApks = new ArrayList<>();
        listItems = new ArrayList<>();

        // Each found file is parsed. A file for which loadApkInfo returns null is skipped and
        // never appears in any list. Size and path come from the storage item, not from the parsed
        // package.
        List<StorageFileItem> fileItems = FileUtils.listFiles(getContext(), "apk");
        for (StorageFileItem item : fileItems) {
            ApkInfo info = InstalledAppsLoader.loadApkInfo(getContext(), item.getPath(), item.getName());
            if (info != null) {
                info.setFileSize(FileUtils.getFileSize(item.getPath()));
                info.setFilePath(item.getPath());
                if (info.isInstalled()) {
                    installedApks.add(info);
                } else {
                    uninstalledApks.add(info);
                }
            }
        }

        // listItems is ordered header, installed files, header, uninstalled files. A header is
        // added only when its section has at least one item.
        if (!installedApks.isEmpty()) {
            installedHeader = new ApkInfo();
            installedHeader.setType(1);
            listItems.add(installedHeader);
        }

        listItems.addAll(installedApks);

        if (!uninstalledApks.isEmpty()) {
            uninstalledHeader = new ApkInfo();
            uninstalledHeader.setType(2);
            listItems.add(uninstalledHeader);
        }

        listItems.addAll(uninstalledApks);

        adapter = new ApkListAdapter(R.layout.item_build, listItems);

        // Example: tapping an unchecked installed header checks it, and the loop then checks every
        // installed file. Tapping one of those files afterwards unchecks it; isAllInstalledChecked
        // then returns false and the header is unchecked again.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ApkInfo info = (ApkInfo) adapter.getItem(position);
            info.setChecked(!info.isChecked());
            // The tapped row's checkbox is updated directly for instant feedback.
            // notifyDataSetChanged then rebinds every row, including other files and headers whose
            // flags changed.
            CheckBox checkbox = view.findViewById(R.id.checkbox);
            checkbox.setChecked(info.isChecked());

            // a header toggles its whole section, a file updates its section header
            switch (info.getType()) {
                case 0:
                    if (info.isInstalled()) {
                        installedHeader.setChecked(isAllInstalledChecked());
                    } else {
                        uninstalledHeader.setChecked(isAllUninstalledChecked());
                    }
                    break;
                case 1:
                    for (ApkInfo info1 : installedApks) {
                        info1.setChecked(info.isChecked());
                    }
                    break;
                case 2:
                    for (ApkInfo info1 : uninstalledApks) {
                        info1.setChecked(info.isChecked());
                    }
                    break;
            }
            adapter.notifyDataSetChanged();
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.delete_button)
    public void delete() {
        // The event is recorded before selection, so it is logged even when nothing is checked.
        EventTracker.recordPageEnter(EventTracker.DELETE_APK_FILES);
        selectedApks.clear();
        // The type test leaves out headers even when they are checked, so only real files are
        // gathered for deletion.
        for (ApkInfo info : listItems) {
            if (info.getType() == 0
                    && info.isChecked()) {
                selectedApks.add(info);
            }
        }

        // The confirmation dialog appears only when at least one file is selected. The deletion
        // runs in its positive-button callback.
        if (selectedApks.size() > 0) {
            DialogUtils.showDialog(getContext(), null, getString(R.string.apk_files_delete_title),
                    getString(R.string.content_delete), (dialog, which) -> {
                        // For each file, the code deletes it on disk, drops it from listItems and
                        // from both section lists, and removes a section's header once that
                        // section is empty. Removing from both section lists needs no check of
                        // which list held the file, because removing an absent item leaves a list
                        // unchanged.
                        for (ApkInfo info : selectedApks) {
                            FileUtils.deleteFile(info.getFilePath());
                            listItems.remove(info);
                            installedApks.remove(info);
                            uninstalledApks.remove(info);
                            if (installedApks.isEmpty()) {
                                listItems.remove(installedHeader);
                            }
                            if (uninstalledApks.isEmpty()) {
                                listItems.remove(uninstalledHeader);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }, "", null);
        }
    }

    @OnClick(R.id.install_button)
    public void install() {
        // Uses the same selection rule as delete. installApk is then called once per selected
        // file, in list order, with no confirmation.
        selectedApks.clear();
        for (ApkInfo info : listItems) {
            if (info.getType() == 0
                    && info.isChecked()) {
                selectedApks.add(info);
            }
        }

        installApks(selectedApks);
    }

    private void installApks(List<ApkInfo> selectedApks) {
        for (ApkInfo info : selectedApks) {
            InstalledAppsLoader.installApk(getContext(), info.getFilePath());
        }
    }
}
