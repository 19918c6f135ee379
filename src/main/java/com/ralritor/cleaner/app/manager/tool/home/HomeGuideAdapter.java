/*
 * Binds guide-list rows, each showing one of two layouts chosen by the item's type. Type 1 fills a
 * card from the item's colour, icon and three texts, and type 2 hides the card and hosts the
 * single shared contentView. Because one view is shared, it moves into whichever type-2 row was
 * bound last.
 */
package com.ralritor.cleaner.app.manager.tool.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralritor.cleaner.app.manager.tool.R;
import androidx.annotation.Nullable;
import com.ralritor.model.HomeGuideItem;

import java.util.List;

public class HomeGuideAdapter extends BaseQuickAdapter<HomeGuideItem, BaseViewHolder> {

    /**
     * Only one View instance exists, so at most one row can show it at a time.
     */
    public View contentView;

    public HomeGuideAdapter(int layoutResId, @Nullable List<HomeGuideItem> data, View contentView) {
        super(layoutResId, data);
        this.contentView = contentView;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeGuideItem item) {
        RelativeLayout layoutContent = helper.getView(R.id.layout_content);
        // Rows are recycled, so the container is emptied first, letting a row that held
        // contentView release it before being rebound as another type.
        layoutContent.removeAllViews();

        int type = item.getType();
        switch (type) {
            case 1:
                // Guide card: hide the content container and fill the card
                helper.setGone(R.id.layout_content, false)
                        .setBackgroundColor(R.id.layout_item, item.getBackgroundColor())
                        .setImageResource(R.id.image_view, item.getIcon())
                        .setText(R.id.text_1, item.getTitle())
                        .setText(R.id.text_2, item.getSubtitle())
                        .setText(R.id.text_3, item.getDescription())
                        .setVisible(R.id.group_card, true);
                break;
            case 2:
                // Content item: hide the card and show the supplied view
                helper.setGone(R.id.group_card, false)
                        .setVisible(R.id.layout_content, true);
                // A View can have only one parent, so contentView is first taken out of the row
                // that showed it last.
                if (contentView != null) {
                    if (contentView.getParent() != null) {
                        ((ViewGroup) contentView.getParent()).removeView(contentView);
                    }
                    // If addView throws, the exception is dropped and the row's container stays
                    // empty.
                    try {
                        layoutContent.addView(contentView);
                    } catch (Exception e) {
                    }
                }
                break;
            // Any other type value leaves the recycled row's card and container visibility
            // unchanged, with only the container emptied.
            default:
                break;
        }

    }
}
