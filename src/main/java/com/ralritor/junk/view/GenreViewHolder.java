/*
 * Holds the header row of one junk genre: its title text and a group checkbox that the adapter
 * reads through getCheckBox. bindGroup sets only the title; the adapter sets the checkbox state
 * and listener. expand and collapse each build a 300 ms rotation about the view's centre, 180 to
 * 360 degrees on expand and the reverse on collapse, with the end state kept.
 */
package com.ralritor.junk.view;

import com.ralritor.cleaner.app.manager.tool.R;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralritor.viewholders.GroupViewHolder;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public class GenreViewHolder extends GroupViewHolder {

    public TextView titleView;
    public final CheckBox checkBox;

    public GenreViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.addons_file_title);
        checkBox = itemView.findViewById(R.id.genre_item_check);
    }

    @Override
    public CheckBox getCheckBox() {
        return checkBox;
    }

    private void animateExpandIcon() {
        // Pivot values of 0.5 relative to self turn the view about its own centre. The same setup
        // is repeated below with the angles swapped.
        RotateAnimation rotateAnim = new RotateAnimation(
                180.0f,
                360.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        rotateAnim.setDuration(300);
        rotateAnim.setFillAfter(true);
    }

    private void animateCollapseIcon() {
        RotateAnimation rotateAnim = new RotateAnimation(
                360.0f,
                180.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        rotateAnim.setDuration(300);
        rotateAnim.setFillAfter(true);
    }

    public void bindGroup(ExpandableGroup group) {
        String genre = group.getTitle();
        titleView.setText(genre);
    }

    @Override
    public void collapse() {
        animateCollapseIcon();
    }

    @Override
    public void expand() {
        animateExpandIcon();
    }

}
