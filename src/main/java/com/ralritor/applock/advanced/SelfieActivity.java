/*
 * Builds a list screen from the files in the app's external "intruder" folder and deletes them all
 * on request. initView reads the folder once into files and hands that same list to SelfieAdapter,
 * so later changes to the list reach the rows once the adapter is notified. The options menu reads
 * files to decide whether delete shows. The delete handler empties both the folder and the list,
 * then invalidates the menu so that check runs again. The list is filled only in initView, so
 * files added while the screen is open do not appear in it.
 */
package com.ralritor.applock.advanced;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.ralritor.applock.base.AppLockBaseActivity;
import com.ralritor.core.R;
import com.ralritor.dialog.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the intruder photos kept in the app's external "intruder" folder, and lets the user delete
 * all of them.
 */
public class SelfieActivity extends AppLockBaseActivity {

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    /**
     * Absolute paths of the intruder files in the order listFiles gives them, which Java does not
     * guarantee to be sorted; the adapter holds this same list object.
     */
    public List<String> files;
    public SelfieAdapter adapter;

    @BindString(R.string.selfie_delete_confirm_title)
    public String stringDeleteConfirmTitle;

    @BindString(R.string.selfie_delete_confirm_content)
    public String stringDeleteConfirmContent;

    @BindString(R.string.selfie_delete_confirm_cancel)
    public String stringDeleteConfirmCancel;

    @BindString(R.string.selfie_delete_confirm_delete)
    public String stringDeleteConfirmDelete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfie;
    }

    @Override
    public void initView() {
        super.initView();


        files = new ArrayList<>();
        // An empty folder gives an empty list, and that empty list is what hides the delete action
        // in the menu.
        File folder = getExternalFilesDir("intruder");
        for (File f : folder.listFiles()) {
            // Absolute paths. SelfieAdapter parses the app name, package and time out of each file
            // name.
            files.add(f.getAbsolutePath());
        }
        // The adapter shares this list, so clearing it and notifying empties the screen.
        adapter = new SelfieAdapter(this, R.layout.item_selfie_list, files);
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(3);
        // Each row animates only the first time it appears, not again when scrolled back into
        // view.
        adapter.isFirstOnly(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Headers stack in the order added, so the ad card sits below this header.
        adapter.addHeaderView(createHeaderView());
        recyclerView.setAdapter(adapter);

        // 加载广告
        adapter.addHeaderView(adContainer);
    }

    /**
     * Inflated with no parent because the adapter attaches it as a header row.
     */
    private View createHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.header_selfie_list, null);
    }

    /**
     * Public so setupAdContainer can build the card; the layout's root must be a CardView or the
     * cast there throws.
     */
    public View createAdView() {
        return LayoutInflater.from(this).inflate(R.layout.ad_selfie, null);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void setupAdContainer() {
        // Assigned before super so the base class works with this inflated card.
        adContainer = (CardView) createAdView();
        super.setupAdContainer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selfie_settings, menu);
        MenuItem delete = menu.findItem(R.id.action_selfie_delete);
        // Delete is offered only when there are photos to delete.
        delete.setVisible(!files.isEmpty());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every item, handled here or not, is passed on to the base class afterwards, so the
        // return value always comes from there.
        if (id == R.id.action_selfie_settings) {
            openActivity(SelfieSettingsActivity.class);
        } else if (id == R.id.action_selfie_delete) {
            DialogUtils.showDialog(
                    this,
                    stringDeleteConfirmTitle,
                    stringDeleteConfirmContent,
                    stringDeleteConfirmDelete,
                    (dialog,which) -> {
                        File folder = getExternalFilesDir("intruder");
                        // Removes every file in the folder, then empties the shared list so the
                        // rows disappear as well.
                        for (File f : folder.listFiles()) {
                            f.delete();
                        }
                        files.clear();
                        adapter.notifyDataSetChanged();
                        // With no photos left, delete is no longer offered.
                        invalidateOptionsMenu();
                    },
                    stringDeleteConfirmCancel,
                    null
            );
        }
        return super.onOptionsItemSelected(item);
    }
}
