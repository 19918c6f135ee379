package com.ralritor.cleaner.app.manager.tool.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralritor.base.bean.BaseCheckBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.dao.BaseDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkable list screen, with an optional select-all header and a bottom button. T's checked flag
 * is the only selection state; the checkboxes only mirror it.
 */
public abstract class CommonListBaseActivity<T extends BaseCheckBean, K extends BaseDao> extends ToolbarBaseActivity<K> {

    public static final int CHECK_NONE = -1;
    public static final int CHECK_PARTIAL = 0;
    public static final int CHECK_ALL = 1;
    public List<T> dataList;
    public CheckBox selectAllCheckBox;
    public TextView titleView;
    public TextView subtitleView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.text_view_bottom)
    public Button textViewBottom;
    public CommonListAdapter listAdapter;

    public abstract boolean useProvidedData();


    /**
     * Get the layout id of a list item.
     *
     * @return The layout id
     */
    public int getItemLayoutId() {
        return R.layout.list_item_view;
    }

    /**
     * Get the layout id for the header. The header would be displayed at top and scrolled together with the list.
     * <p>
     * By default the header would have a CheckBox representing Select all action.
     * <p>
     * Return 0 if you don't need a header.
     *
     * @return The layout id for the header.
     */
    public int getHeaderLayoutId() {
        return R.layout.first_class_list_header;
    }


    /**
     * Get called when the page is loaded. If useProvidedData() returns true loadData() would not be called.
     */
    public void loadData() {
    }

    /**
     * Provides the data list when useProvidedData() returns true.
     */
    public List<T> provideData() {
        return null;
    }

    /**
     * Binds a data item to its view holder.
     *
     * @param helper The view holder.
     * @param item   The data item.
     */
    public abstract void convertItem(BaseViewHolder helper, T item);

    /**
     * Called when the bottom button is clicked.
     *
     * @param dataList The checked data items.
     */
    public void onBottomClicked(List<T> dataList) {
    }

    /**
     * Called when a data item is checked.
     *
     * @param adapter   The adapter.
     * @param view      The view.
     * @param position  The position.
     * @param isChecked The new check state.
     */
    public void onItemChecked(BaseQuickAdapter adapter, View view, int position, boolean isChecked) {
    }

    /**
     * Update bottom button state. Called after setup and whenever an item's check state changes.
     */
    public void updateBottomState() {
    }

    /**
     * Tell whether all, none or only some of the data are checked.
     *
     * @return One of CHECK_ALL, CHECK_NONE or CHECK_PARTIAL.
     */
    private int getCheckState() {
        // An empty list returns CHECK_ALL, because both counts are 0 and equal the size. For
        // example, with 3 items of which 2 are checked, the counts are 2 and 1, giving
        // CHECK_PARTIAL.
        int checkCount = 0;
        int unCheckCount = 0;
        for (T data : dataList) {
            if (data.isChecked()) {
                checkCount++;
            } else {
                unCheckCount++;
            }
        }

        if (checkCount == dataList.size()) {
            return CHECK_ALL;
        }

        if (unCheckCount == dataList.size()) {
            return CHECK_NONE;
        }

        return CHECK_PARTIAL;
    }

    /**
     * Check all data.
     */
    private void checkAll() {
        for (T data : dataList) {
            data.setChecked(true);
        }
        // Rebinds every row so that the row checkboxes show the new flags.
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Uncheck all data.
     */
    private void uncheckAll() {
        for (T data : dataList) {
            data.setChecked(false);
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Check/unCheck the select all checkbox.
     */
    private void updateSelectAllBox() {
        // selectAllCheckBox is null when there is no header, or when the header lacks
        // checkbox_select_all. The box is checked only for CHECK_ALL; a partial selection shows it
        // unchecked.
        if (selectAllCheckBox != null) {
            switch (getCheckState()) {
                case CHECK_ALL:
                    selectAllCheckBox.setChecked(true);
                    break;
                case CHECK_NONE:
                    selectAllCheckBox.setChecked(false);
                    break;
                case CHECK_PARTIAL:
                    selectAllCheckBox.setChecked(false);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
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
    public void loadAds() {
        super.loadAds();

        // When useProvidedData() is true, provideData() supplies the list and loadData() is not
        // called. Otherwise loadData() fills the empty list made here.
        if (useProvidedData()) {
            dataList = provideData();
        } else {
            dataList = new ArrayList<>();
            loadData();
        }

        // The adapter uses dataList itself, so adding to or removing from dataList changes the
        // rows once the adapter is notified.
        listAdapter = new CommonListAdapter<T>(getItemLayoutId(), dataList) {
            @Override
            public void convert(BaseViewHolder helper, T item) {
                // Route checkbox clicks to the item child click listener
                helper.addOnClickListener(R.id.checkbox_item);
                convertItem(helper, item);
            }
        };
        listAdapter.openLoadAnimation();
        listAdapter.setNotDoAnimationCount(0);
        listAdapter.openLoadAnimation(3);
        listAdapter.isFirstOnly(true);

        // The header must be created before the item checks run, because updateSelectAllBox relies
        // on selectAllCheckBox.
        View headerView = createHeader();
        if (headerView != null) {
            listAdapter.addHeaderView(headerView);
        }

        if (useProvidedData()) {
            listAdapter.setEmptyView(inflateMainLayout());
        } else {
            listAdapter.setEmptyView(inflateSecondaryLayout());
        }

        // Only CheckBox children are handled. The clicked box already shows its new state, so that
        // state is copied into the item. The select-all box is then updated, then the subclass
        // hook runs, then the bottom state.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view instanceof CheckBox) {
                boolean isChecked = ((CheckBox) view).isChecked();
                dataList.get(position).setChecked(isChecked);
                updateSelectAllBox();
                onItemChecked(adapter, view, position, isChecked);
                updateBottomState();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

        // Sets the bottom state once for the initial data.
        updateBottomState();
    }

    /**
     * Returns null when getHeaderLayoutId() is 0. The select-all, title and subtitle views are
     * each optional; any that is missing stays null, and the setters skip it.
     */
    public View createHeader() {
        int headerId = getHeaderLayoutId();
        if (headerId == 0) {
            return null;
        }
        View root = LayoutInflater.from(this)
                .inflate(headerId, null);
        selectAllCheckBox = root.findViewById(R.id.checkbox_select_all);

        if (selectAllCheckBox != null) {
            // The header box's new checked state is applied to every item.
            selectAllCheckBox.setOnClickListener((view -> {
                if (selectAllCheckBox.isChecked()) {
                    checkAll();
                } else {
                    uncheckAll();
                }
                updateBottomState();
            }));
        }

        titleView = root.findViewById(R.id.title_text_view);
        subtitleView = root.findViewById(R.id.subtitle_text_view);
        return root;
    }

    public void setHeaderTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Setting a subtitle also makes it visible.
     */
    public void setHeaderSubtitle(String subtitle) {
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set bottom button's text.
     *
     * @param text The text value.
     */
    public void setBottomButtonText(String text) {
        if (textViewBottom != null) {
            textViewBottom.setText(text);
        }
    }

    /**
     * Set header's title text.
     *
     * @param subtitle The string resource id.
     */
    public void setHeaderTitleRes(int subtitle) {
        if (titleView != null) {
            titleView.setText(subtitle);
        }
    }

    /**
     * Set header's subtitle text.
     *
     * @param subtitle The string resource id.
     */
    public void setHeaderSubtitleRes(int subtitle) {
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set bottom button's text.
     *
     * @param text The string resource id.
     */
    public void setBottomButtonTextRes(int text) {
        if (textViewBottom != null) {
            textViewBottom.setText(text);
        }
    }

    /**
     * Unlike the other setters, this has no null check, so it works only after the view binding
     * has run. GONE also frees the button's space in the layout.
     */
    public void setBottomButtonVisible(boolean visible) {
        if (visible) {
            textViewBottom.setVisibility(View.VISIBLE);
        } else {
            textViewBottom.setVisibility(View.GONE);
        }
    }

    public void setSelectAllVisible(boolean visible) {
        if (selectAllCheckBox != null) {
            if (visible) {
                selectAllCheckBox.setVisibility(View.VISIBLE);
            } else {
                selectAllCheckBox.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.text_view_bottom)
    public void clickBottom() {
        // Builds a new list holding only the checked items, in dataList order. The callback gets
        // the same item objects, but changing this list leaves dataList unchanged.
        List<T> clonedList = new ArrayList<>();
        for (T dataItem : dataList) {
            if (dataItem.isChecked()) {
                clonedList.add(dataItem);
            }
        }
        onBottomClicked(clonedList);
    }

}
