/*
 * Loads the installed apps on an io thread and emits 1 up to their number with an even pause
 * between steps, shown in textViewCount. When the count ends, or the stream fails, it starts
 * BoosterPrepareActivity and finishes, so this screen is only a timed lead-in. The loaded list is
 * not passed on, because BoosterPrepareActivity loads the apps again itself.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.booster;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import co.ralritor.base.utils.packages.AppInfo;

import com.airbnb.lottie.LottieAnimationView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Shows a count running through the installed apps, then opens BoosterPrepareActivity and closes itself.
 */
public class BoosterScanActivity extends ToolbarBaseActivity {

    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;

    @BindView(R.id.tv_count)
    public TextView textViewCount;

    /**
     * Not forwarded in the intent to BoosterPrepareActivity.
     */
    public List<AppInfo> apps;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pur;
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

        // Any running animation is stopped before it is started again.
        animationView.cancelAnimation();
        animationView.playAnimation();

        // Counts up through the loaded apps over about four seconds, then opens the app list
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // The app list is assigned and read only on the io thread that runs this emitter.
            apps = InstalledAppsLoader.load(this, false);
            int size = apps.size();
            // The count spreads over roughly four seconds, so 40 apps sleep 100 ms per step.
            // Integer division truncates, so above 4000 apps the pause drops to 0.
            final long sleepTime = 4000 / Math.max(size, 1);
            // With no apps, the loop body never runs, so onComplete fires at once and the list
            // opens without a pause.
            for (int i = 1; i <= size; ++i) {
                emitter.onNext(i);
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the count goes on with the next step.
                    e.printStackTrace();
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription goes into the inherited disposable field so the base activity
                // holds it.
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                // Each value is the 1-based step number.
                textViewCount.setText("" + o);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load or count still moves on; the list screen loads the apps itself.
                onComplete();
            }

            @Override
            public void onComplete() {
                // This runs only after the last step's sleep, so the list opens once the whole
                // count has been shown.
                startActivity(new Intent(BoosterScanActivity.this, BoosterPrepareActivity.class));
                // Finishing after startActivity closes the scan screen, so going back from the
                // list does not return here.
                finish();
            }
        });
    }
}
