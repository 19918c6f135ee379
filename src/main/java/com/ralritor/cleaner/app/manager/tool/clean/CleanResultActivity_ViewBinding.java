/*
 * Wires CleanResultActivity's fields to views under a root and the close button to clickClose,
 * then undoes that in unbind. The one-argument constructor uses the window's decor view as root.
 * The two-argument one does every lookup through Utils, which throws when a required view is
 * missing or has the wrong type. unbind may run only once, and clears the view fields and the
 * close button's listener.
 */
package com.ralritor.cleaner.app.manager.tool.clean;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralritor.base.BaseActivity_ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;

public class CleanResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CleanResultActivity target;

    /**
     * Held only so unbind can remove the listener set on the close button.
     */
    public View closeView;

    @UiThread
    public CleanResultActivity_ViewBinding(CleanResultActivity resultActivity) {
        this(resultActivity, resultActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CleanResultActivity resultActivity = target;
        // target is the marker that bindings are live; it is nulled first, so repeated unbinds
        // throw.
        if (resultActivity == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        resultActivity.junkCleanResult = null;
        resultActivity.close = null;
        resultActivity.animationView = null;
        // Removing the listener drops the anonymous listener, which holds the activity.
        closeView.setOnClickListener(null);
        closeView = null;
        // The superclass unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }

    @UiThread
    public CleanResultActivity_ViewBinding(final CleanResultActivity resultActivity, View source) {
        // The superclass constructor runs first, before this class looks up its views.
        super(resultActivity, source);
        target = resultActivity;

        resultActivity.junkCleanResult = Utils.findRequiredViewAsType(source, R.id.junk_clean_results, "field 'junkCleanResult'", TextView.class);
        // One lookup serves both the close field and the click handler; castView then checks that
        // it is an ImageButton.
        View view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'clickClose'");
        resultActivity.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                resultActivity.clickClose();
            }
        });
        resultActivity.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        // The string is resolved from resources here rather than looked up as a view.
        resultActivity.resultTips = source.getContext().getResources().getString(R.string.digital_card_results);
    }
}
