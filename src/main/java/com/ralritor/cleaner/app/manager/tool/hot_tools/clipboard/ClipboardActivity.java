/*
 * Reads the current primary clip into ClipBean rows and lets the user wipe the clipboard.
 * provideData builds the list from the clipboard service. convertItem renders each row with its
 * time or "now". onBottomClicked replaces the clip with an empty one, empties dataList and
 * refreshes the adapter. updateBottomState ties the clear button's visibility to whether dataList
 * holds anything, and it runs again after each clear.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import butterknife.BindColor;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.common.CommonListBaseActivity;
import com.ralritor.dao.BaseDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the text items of the current primary clip, and clears the whole clipboard from the bottom
 * button.
 */
public class ClipboardActivity extends CommonListBaseActivity<ClipBean, BaseDao> {

  /**
   * Filled by ClipboardActivity_ViewBinding from R.color.colorPeach at bind time.
   */
  @BindColor(R.color.colorPeach) public int colorPeach;

  @Override public int getItemLayoutId() {
    return R.layout.item_clipboard;
  }

  @Override public int getHeaderLayoutId() {
    return R.layout.header_clipboard;
  }

  @Override public boolean useProvidedData() {
    return true;
  }

  @Override public void initView() {
    super.initView();

    setHeaderTitle(getString(R.string.clipboard_title));
    setBottomButtonText(getString(R.string.clipboard_clear));
    // The clear button ignores any selection, so the select-all control is hidden.
    setSelectAllVisible(false);
  }

  @Override public List<ClipBean> provideData() {
    List<ClipBean> items = new ArrayList<>();
    ClipboardManager clipboardManager =
        (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // When there is no clip this is null, and the method then returns an empty list.
    ClipData clipData = clipboardManager.getPrimaryClip();
    if (clipData == null) {
      return items;
    }

    // Stays 0 below Android 8.0, where clip descriptions carry no timestamp, and convertItem then
    // shows "now".
    long timestamp = 0;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      timestamp = clipData.getDescription().getTimestamp();
    }

    for (int i = 0, n = clipData.getItemCount(); i < n; i++) {
      // getText() returns null for items without text, such as URI or intent clips, so toString
      // throws and the item is left out.
      try {
        String text = clipData.getItemAt(i).getText().toString();
        // All items of one clip get the same timestamp, because it belongs to the clip description
        // and not to an item.
        items.add(new ClipBean(text, timestamp));
      } catch (Exception e) {
        // items without text are skipped
      }
    }

    return items;
  }

  @Override public void updateBottomState() {
    // The clear button shows only while at least one item is listed.
    setBottomButtonVisible(dataList != null && dataList.size() > 0);
  }

  @Override public void onBottomClicked(List<ClipBean> deletedList) {
    String message = "doClickBottom: " + deletedList.size();
    ClipboardManager clipboardManager =
        (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // An empty plain-text clip replaces every item, whatever deletedList contains.
    ClipData clipData = ClipData.newPlainText("", null);
    clipboardManager.setPrimaryClip(clipData);
    // Clearing dataList keeps the shown list in step with the emptied clipboard, and
    // updateBottomState then hides the button because the size is 0.
    dataList.clear();
    listAdapter.notifyDataSetChanged();
    updateBottomState();
  }

  @Override public void convertItem(BaseViewHolder helper, ClipBean item) {
    // A time of 0 means no timestamp was available, not the epoch.
    String time =
        item.getTime() != 0 ? DateUtils.formatDateTime(this, item.getTime(),
            DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_YEAR) : "now";

    // setGone with false hides the icon. The time text is either the full date, year and time, or
    // "now".
    helper.setGone(R.id.item_clipboard_icon, false)
        .setText(R.id.item_clipboard_time, time)
        .setText(R.id.item_clipboard_text, item.getContent());
  }
}
