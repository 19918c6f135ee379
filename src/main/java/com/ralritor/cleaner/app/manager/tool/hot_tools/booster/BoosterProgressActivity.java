/*
 * Plays one animation while a background counter steps from 1 to the count sent by
 * BoosterPrepareActivity, and writes each step into textViewI beside the " / N" total. The
 * animation's end listener and the counter's onComplete both hide the animation. The end listener
 * also shows the ad container and calls showResult, while onComplete hides the progress block and
 * shows the result text. createVisibilityTask and createIdleTask hand BaseActivity an
 * AdVisibilityTask and an AnimationIdleTask built around this activity.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.booster;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.ralritor.base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows progress counting up to the number of apps sent for boosting, then the result text.
 */
public class BoosterProgressActivity extends ToolbarBaseActivity {

    @BindView(R.id.animation_view)
    public LottieAnimationView lottieAnimationView;

    @BindView(R.id.text_view_i)
    public TextView textViewI;

    @BindView(R.id.text_view_total)
    public TextView textViewTotal;

    @BindView(R.id.view_clean)
    public View viewCleaning;

    @BindView(R.id.text_view_result)
    public TextView textViewResult;

    public static final String EXTRA_APP_COUNT = "APP_COUNT";

    /**
     * Must be above zero, because it is the divisor of the per-step delay.
     */
    public int appCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zen_booster;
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
    public BaseActivity.VisibilityTask createVisibilityTask() {
        // The BaseActivity hooks return tasks bound to this activity, because they read its
        // animation view and call showResult.
        return new AdVisibilityTask(this);
    }

    @Override
    public BaseActivity.IdleTask createIdleTask() {
        return new AnimationIdleTask(this);
    }
    @Override
    public void initView() {
        super.initView();

        // The default of 1 applies when the extra is absent. BoosterPrepareActivity only sends a count
        // above zero.
        appCount = getIntent().getIntExtra(EXTRA_APP_COUNT, 1);
        textViewTotal.setText(" / " + appCount);

        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);

        // When the animation ends, it is hidden, the ad container is shown if the layout has one,
        // and showResult runs.
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE frees the animation's space for the ad container and the result text.
                lottieAnimationView.setVisibility(View.GONE);
                if (null != adContainer) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                showResult();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // The animation starts before the count is subscribed, so the two run side by side and
        // neither waits for the other.
        lottieAnimationView.playAnimation();

        // Counts the cleaned apps up to the total over about three seconds
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            int size = appCount;
            // Totals about 2.9 s, so 10 apps sleep 286 ms per step. Integer division truncates, so
            // above 2866 apps the pause is 0.
            final long sleepTime = 2866 / size;
            for (int i = 1; i <= size; ++i) {
                emitter.onNext(i);
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop always runs on to size. After
                    // disposal, the remaining values are simply not delivered.
                    e.printStackTrace();
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored in the inherited disposable field.
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                // Values are the 1-based step numbers, delivered on the main thread by observeOn.
                textViewI.setText("" + o);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // The end of the count swaps the animation and progress views for the result text,
                // whatever state the animation listener has reached.
                lottieAnimationView.setVisibility(View.GONE);
                viewCleaning.setVisibility(View.GONE);
                textViewResult.setVisibility(View.VISIBLE);
            }
        });
    }
}
