/*
 * Guides the user into granting notification access. initView starts the guide animation and shows
 * the enable layout when the animation ends. Tapping enable records an event and opens the system
 * notification-listener settings for a result. onActivityResult then checks access again and, only
 * when it is granted, moves on to NotificationListActivity and closes this screen. The two view
 * fields are filled by the Butter Knife binding, so they become null once it is unbound.
 */
package com.ralritor.cleaner.app.manager.tool.clear_notify.activity;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.analytics.EventTracker;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.util.UsageAccessUtils;

/**
 * Asks the user to grant notification access. The enable view is shown once the intro animation
 * ends.
 */
public class NotificationPermissionActivity extends ToolbarBaseActivity {

    @BindView(R.id.lottie_notification_guide)
    public LottieAnimationView lottieAnimationView;
    /**
     * Made visible only by the animation's end callback in initView.
     */
    @BindView(R.id.layout_notification_enable)
    public View viewEnable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_permission;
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
    public void initView() {
        super.initView();
        // Lets Lottie draw merge-path shapes on API 19 and later.
        this.lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        this.lottieAnimationView.playAnimation();
        // Keeps the loaded composition cached, so another view using the same animation can reuse
        // it.
        this.lottieAnimationView.setCacheComposition(true);
        // Only the end callback does any work; the other three are empty because the interface
        // requires them.
        this.lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {

            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
                // The null check covers an animation that finishes after the bindings have been
                // cleared.
                if (viewEnable != null) {
                    viewEnable.setVisibility(View.VISIBLE);
                }
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }
        });
    }

    @OnClick({R.id.tv_notification_enable})
    public void clickEnable() {
        EventTracker.recordPageClose(EventTracker.ENABLE_NOTIFICATION);
        // Opens the system notification-access settings. 2222 is the request code that
        // onActivityResult checks.
        this.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 2222);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result before this screen handles its own request code.
        super.onActivityResult(requestCode, resultCode, data);
        // Moves on to the hidden-notification list only if access is now granted. Otherwise the
        // user stays on this screen to try again.
        if (requestCode == 2222) {
            boolean enabled = UsageAccessUtils.hasNotificationAccess(this);
            if (enabled) {
                this.startActivity(new Intent(this, NotificationListActivity.class));
                // Finishing removes this screen from the back stack, so Back from the list does
                // not return to the permission prompt.
                this.finish();
            }
        }
    }
}
