/*
 * Scans app cache entries, keeps the first five in cacheInfos, and shows them in a list. The
 * list's first header is a select-all checkbox and its second is the ad container. The header box
 * and the per-item checkboxes stay in step: a header tap sets every item, and an item tap copies
 * its state to the item and recomputes the header from getCheckState. The delete button gathers
 * the checked items and asks for confirmation. It then deletes their files and removes them from
 * cacheInfos.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralritor.base.utils.junk.AppCacheInfo;

import com.ralritor.analytics.EventNames;
import com.ralritor.analytics.EventTracker;
import com.ralritor.scanner.CacheScanner;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.dialog.DialogUtils;
import com.ralritor.files.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows at most five cache entries under a select-all header. It deletes the checked ones after a
 * confirmation dialog.
 */
public class CachePhotosActivity extends ToolbarBaseActivity {

  /**
   * Return values of getCheckState.
   */
  public static final int STATE_ALL_CHECKED = 1;
  public static final int STATE_PARTIAL_CHECKED = 0;
  public static final int STATE_NONE_CHECKED = -1;

  @BindView(R.id.recyclerView) public RecyclerView recyclerView;

  /**
   * Built in initView over cacheInfos. checkAll, uncheckAll and the delete callback change that
   * list and then call notifyDataSetChanged on this adapter.
   */
  public CachePhotoListAdapter adapter;

  /**
   * Created in createHeaderView. It is null until initView has run.
   */
  public CheckBox checkBoxSelectAll;
  public List<AppCacheInfo> cacheInfos;

  private View createHeaderView() {
    // Inflated with no parent, so layout attributes on the header's root element are not applied.
    View view = LayoutInflater.from(this).inflate(R.layout.header_app_list_all, null);

    TextView textView = view.findViewById(R.id.textView);
    textView.setText(R.string.select_all);

    checkBoxSelectAll = view.findViewById(R.id.checkBoxAll);
    checkBoxSelectAll.setOnClickListener(v -> {
      // The box has already toggled when the listener runs, so isChecked is the new state the
      // items should take.
      if (checkBoxSelectAll.isChecked()) {
        checkAll();
      } else {
        uncheckAll();
      }
    });

    return view;
  }

  /**
   * Example: 2 of 5 checked gives STATE_PARTIAL_CHECKED. An empty list gives STATE_ALL_CHECKED,
   * because 0 checked equals size 0.
   */
  private int getCheckState() {
    int countChecked = 0;
    int countUnChecked = 0;

    // Each entry counts toward exactly one of the two counters, so together they add up to the
    // list size.
    for (AppCacheInfo item : cacheInfos) {
      if (item.isChecked()) {
        countChecked++;
      } else {
        countUnChecked++;
      }
    }

    // The all-checked test comes first, so an empty list never reaches the none-checked branch.
    if (countChecked == cacheInfos.size()) {
      return STATE_ALL_CHECKED;
    } else if (countUnChecked == cacheInfos.size()) {
      return STATE_NONE_CHECKED;
    } else {
      return STATE_PARTIAL_CHECKED;
    }
  }

  /**
   * The list is redrawn as a whole because every item may have changed.
   */
  private void checkAll() {
    for (AppCacheInfo item : cacheInfos) {
      item.setChecked(true);
    }

    adapter.notifyDataSetChanged();
  }

  private void uncheckAll() {
    for (AppCacheInfo item : cacheInfos) {
      item.setChecked(false);
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Only the all-checked state ticks the select-all box. Partial and none both clear it.
   */
  private void updateSelectAllState() {
    int state = getCheckState();
    switch (state) {
      case STATE_ALL_CHECKED: {
        checkBoxSelectAll.setChecked(true);
        break;
      }
      case STATE_PARTIAL_CHECKED: {
        checkBoxSelectAll.setChecked(false);
        break;
      }
      case STATE_NONE_CHECKED: {
        checkBoxSelectAll.setChecked(false);
        break;
      }
      // getCheckState returns only the three constants, so this branch is never taken.
      default:
        break;
    }
  }

  @Override
  public void setupAdContainer() {
    // adContainer is assigned before the base method runs. initView later adds it as a list
    // header.
    adContainer = (RelativeLayout) inflateZenAdLayout();
    super.setupAdContainer();
  }

  @Override
  public void initView() {
    super.initView();

    List<AppCacheInfo> list = CacheScanner.scanAppCache(this);
    cacheInfos = new ArrayList<>();
    // Only the first five cache entries are listed.
    if (list.size() > 5) {
      // Example: a scan with 8 entries keeps indexes 0 to 4, and one with 3 entries keeps all 3.
      for (int i = 0; i < 5; i++) {
        cacheInfos.add(list.get(i));
      }
    } else {
      cacheInfos.addAll(list);
    }

    adapter = new CachePhotoListAdapter(this, R.layout.listitem_cache_photo, cacheInfos);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    // The select-all header is added before setAdapter and the ad container after it, so the ad
    // follows the select-all row.
    adapter.addHeaderView(createHeaderView());
    // The empty view shows when cacheInfos has no entries, for example after every entry is
    // deleted.
    adapter.setEmptyView(inflateMainLayout());
    // The listener is attached before setAdapter, so it is in place before any row is shown.
    adapter.setOnItemChildClickListener((adapter1, view, position) -> {
      // Only the checkbox is registered as a child click target, so the clicked view is always a
      // CheckBox.
      CheckBox checkBox = (CheckBox) view;
      boolean isChecked = checkBox.isChecked();
      // position is used as an index into cacheInfos. The box's state after the tap is copied to
      // the item, then the header box is resynced.
      cacheInfos.get(position).setChecked(isChecked);

      updateSelectAllState();
    });
    recyclerView.setAdapter(adapter);
    adapter.addHeaderView(adContainer);
  }

  @OnClick(R.id.buttonDelete)
  public void clickDelete() {
    // Logged on every tap, even when nothing is checked.
    EventTracker.recordPageEnter(EventTracker.CLEAR_CACHE_PHONE);

    EventNames.logEventWithLabel(EventNames.CACHE_PHOTOS_NAME, EventNames.CLEAN_NAME, EventNames.CLEAN_START_LABEL);

    // The checked items are copied out when the button is tapped. The dialog's OK callback works
    // from this list, not from the current checkboxes.
    List<AppCacheInfo> list = new ArrayList<>();
    for (AppCacheInfo item : cacheInfos) {
      if (item.isChecked()) {
        list.add(item);
      }
    }

    // With nothing checked, no dialog appears and nothing is deleted.
    if (list.size() > 0) {
      DialogUtils.showDialog(this, getString(R.string.clean), getString(R.string.cache_dialog_message), getString(R.string.ok),
        (dialog, which) -> {
          EventNames.logEventWithLabel(EventNames.CACHE_PHOTOS_NAME, EventNames.CLEAN_NAME, EventNames.CLEAN_CONFIRM_LABEL);
          // Each checked entry's file is deleted and the entry is removed from the shown list
          // before one redraw.
          for (AppCacheInfo item : list) {
            FileUtils.deleteFile(new File(item.getPath()));
            // remove(Object) drops the first entry equal to item. The entries removed are the ones
            // collected above.
            cacheInfos.remove(item);
          }
          adapter.notifyDataSetChanged();
        },
        getString(R.string.cancel),
        (dialog, which) -> {
          // Cancel only logs the event. Checked states and files are left as they were.
          EventNames.logEventWithLabel(EventNames.CACHE_PHOTOS_NAME, EventNames.CLEAN_NAME, EventNames.CLEAN_CANCEL_LABEL);
        }
      );
    }
  }

  private void releaseResources() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_cfqrf;
  }

  @Override
  public boolean isHomeAsUpEnabled() {
    return true;
  }

  @Override
  public boolean hasToolbar() {
    return true;
  }
}
