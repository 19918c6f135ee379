/*
 * Shows a short battery-saver animation and then moves on to BatterySaverListActivity. initView
 * restarts the animation and sets an end listener that starts the list screen and finishes this
 * one. The toolbar, the up button and the layout come from the overrides below. animationView is
 * filled by its view binding before initView uses it.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.battery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;

/**
 * Plays an animation, then replaces itself with the app selection screen.
 */
public class BatterySaverActivity extends ToolbarBaseActivity {

    @BindView(R.id.lottie_view_1) public LottieAnimationView animationView;

    @Override
    public void initView() {
        super.initView();

        // Cancelling first makes playback start from the beginning even if the view was already
        // running.
        animationView.cancelAnimation();
        animationView.playAnimation();
        // The listener is added just after playback starts. It runs once on the first end, so the
        // list screen is launched a single time.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // finish keeps this screen out of the back stack, so Back from the list does not
                // return here.
                startActivity(new Intent(BatterySaverActivity.this, BatterySaverListActivity.class));
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain lottie_view_1, which the binding requires.
        return R.layout.activity_sa_2;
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
