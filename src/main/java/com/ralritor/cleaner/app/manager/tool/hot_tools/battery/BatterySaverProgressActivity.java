/*
 * Plays a first animation while a background counter steps from 1 to the app count in the intent,
 * and updates the "i / N" text on the main thread. When the count completes, the first animation
 * and the progress block are hidden and the completion animation plays. That animation's end
 * listener hides it, shows the result text and the ad container, and calls showAd. The two static
 * callback classes are handed to BaseActivity through createAdCallback and createResultCallback,
 * and each checks lottieAnimationView before showing the ad container or calling showAd. The
 * subscription is stored in the inherited disposable field.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.battery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.ralritor.base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

/**
 * Counts from 1 to the app count, then plays a completion animation, shows the result text and
 * shows the ad.
 */
public class BatterySaverProgressActivity extends ToolbarBaseActivity {

    public static final String EXTRA_APP_COUNT = "APP_COUNT";

    @BindView(R.id.lottie_view_1) public LottieAnimationView lottieAnimationView;
    @BindView(R.id.lottie_view_2) public LottieAnimationView lottieAnimationViewComplete;
    @BindView(R.id.text_view_l) public TextView textViewI;
    @BindView(R.id.text_view_total) public TextView textViewTotal;
    @BindView(R.id.layout_cleaning) public View viewCleaning;
    @BindView(R.id.text_view_result) public TextView textViewResult;
    /**
     * Read once in initView and used both for the total text and as the divisor of the per-step
     * delay.
     */
    public int appCount;

    @Override
    public void initView() {
        super.initView();

        // Defaults to 1 when the extra is missing, which keeps the division below non-zero.
        appCount = getIntent().getIntExtra(EXTRA_APP_COUNT, 1);
        // Together with textViewI this reads as "i / N".
        textViewTotal.setText(" / " + appCount);

        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        // The first animation starts before the count is subscribed, so it plays while the steps
        // are emitted.
        lottieAnimationView.playAnimation();

        lottieAnimationViewComplete.enableMergePathsForKitKatAndAbove(true);
        // After the completion animation ends, it is replaced by the result text and ad container,
        // and showAd is called.
        lottieAnimationViewComplete.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE rather than GONE keeps the finished animation's space in the layout
                // while the result text is shown.
                lottieAnimationViewComplete.setVisibility(View.INVISIBLE);
                textViewResult.setVisibility(View.VISIBLE);

                if (adContainer != null) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                // showAd runs whether or not the layout has an ad container.
                showAd();
            }
        });

        // 模拟加速过程
        Observable.create((ObservableOnSubscribe<Object>) e -> {
            // Integer division, e.g. 4 apps give 716 ms per step. More than 2866 apps give 0 ms.
            int delay = 2866 / appCount;
            // The loop runs on an io scheduler thread, so the sleeps never block the main thread.
            // Each value is emitted before its pause, so the first number appears at once, and a
            // single app gives one step followed by a 2866 ms pause.
            for (int i = 1; i <= appCount; i++) {
                e.onNext(i);
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e1) {
                    // An interrupted sleep (the screen was disposed) ends the count.
                    e1.printStackTrace();
                    break;
                }
            }
            // This line is reached both after the last step and after a break. Once the
            // subscription has been disposed, the emitter no longer delivers it.
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the inherited disposable field.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object value) {
                        // Concatenating with an empty string turns the Integer step into text for
                        // the counter.
                        textViewI.setText(value + "");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The completion animation becomes visible only after the last count is
                        // emitted.
                        lottieAnimationViewComplete.setVisibility(View.VISIBLE);
                        lottieAnimationViewComplete.playAnimation();
                        // The first animation and the progress block are taken out of the layout,
                        // so the completion animation takes their place.
                        lottieAnimationView.setVisibility(View.GONE);
                        viewCleaning.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * activity.super() is needed because AdCallback is an inner class of BaseActivity and must
     * have an enclosing instance.
     */
    public static class AdVisibilityCallback extends BaseActivity.AdCallback {
        private final BatterySaverProgressActivity activity;

        public AdVisibilityCallback(BatterySaverProgressActivity activity) {
            activity.super();
            this.activity = activity;
        }

        @Override
        public void onAdVisible() {
            // The null check covers the period after the view binding's unbind clears this field.
            if (activity.lottieAnimationView != null)
            {
                // The container is shown only when the first animation has stopped and the layout
                // has a container. Otherwise the call leaves the container as it is.
                if (!activity.lottieAnimationView.isAnimating() && activity.adContainer != null)
                {
                    activity.adContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Calls showAd only while the view is still bound and lottieAnimationView.isAnimating() returns false.
     */
    public static class ResultVisibilityCallback extends BaseActivity.ResultCallback {
        private final BatterySaverProgressActivity activity;

        public ResultVisibilityCallback(BatterySaverProgressActivity activity) {
            activity.super();
            this.activity = activity;
        }

        @Override
        public void onAnimationIdle() {
            if (activity.lottieAnimationView != null)
            {
                if (!activity.lottieAnimationView.isAnimating())
                {
                    // showAd can therefore be reached from here as well as from the completion
                    // animation's end listener.
                    activity.showAd();
                }
            }
        }
    }

    @Override
    public BaseActivity.AdCallback createAdCallback() {
        // Each call builds a new callback bound to this activity.
        return new AdVisibilityCallback(this);
    }

    @Override
    public BaseActivity.ResultCallback createResultCallback() {
        return new ResultVisibilityCallback(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sa;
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
