/*
 * initView records the starting available memory, starts the animation and shows current usage,
 * then startBoost emits the app list from InstalledAppsLoader on an I/O thread, spaced about 2
 * seconds apart in total. Each item arrives on the main thread, where the counter advances, a
 * background-process kill is requested and the usage display refreshes. On completion the absolute
 * memory change goes to CompleteActivity, the boost time is saved and the screen closes. The kept
 * Disposable ties the run to the activity's lifetime.
 */
package com.ralritor.cleaner.app.manager.tool.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import co.ralritor.base.utils.packages.AppInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.ads.AppSettings;
import com.ralritor.analytics.EventTracker;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.memory.MemoryInfo;
import com.ralritor.memory.MemoryUtils;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Counts through the loaded apps, requesting a kill for each one, then opens CompleteActivity with
 * the change in available memory and finishes.
 */
public class BoostActivity extends ToolbarBaseActivity {

    @BindView(R.id.text_result_memory_usage)
    public TextView textViewMemoryUsage;

    @BindView(R.id.text_result_percent)
    public TextView textViewMemoryPercent;

    @BindView(R.id.view_boost)
    public LottieAnimationView animationView;

    @BindView(R.id.number_count_clear)
    public TextView textViewCleanCount;

    @BindView(R.id.number_in_total)
    public TextView textViewTotal;

    /**
     * Assigned during subscribe, before any item arrives.
     */
    public Disposable disposable;
    public ActivityManager activityManager;
    /**
     * Available memory at initView, the baseline that onComplete subtracts from.
     */
    public long memoryBefore;
    /**
     * Number of apps from the loader; zero until the emitter has run.
     */
    public int totalCount;
    /**
     * Advanced only in onNext, so it ends equal to the number of items delivered.
     */
    public int cleanedCount = 0;

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_boost_convert;
    }

    // 启动加速
    private void startBoost() {

        // Recorded once per run, when the boost starts.
        EventTracker.recordPageHide(EventTracker.BOOST_BOOSTER);

        // subscribeOn runs the emitter body on an I/O thread, while observeOn moves every onNext
        // and onComplete to the main thread, where views may be touched.
        Observable.create((ObservableOnSubscribe<AppInfo>) emitter -> {

                        String threadMessage = "subscribe: " + Thread.currentThread().getName();
                        // Loading inside the emitter keeps this call off the main thread.
                        List<AppInfo> foregroundProcesses = InstalledAppsLoader.load(BoostActivity.this, false);
                        // Written inside the emitter and read in onNext. It must be set before the
                        // first onNext.
                        totalCount = foregroundProcesses.size();

                        // Spreads the run over about 2 seconds in total. With 8 apps that is 250
                        // ms each. With 3 apps it is 666 ms each, or 1998 ms after integer
                        // division. An empty list skips the division and completes at once.
                        int timeGaps = 0;
                        if(foregroundProcesses.size()>0){
                            timeGaps = 2000/foregroundProcesses.size();
                        }

                        String countMessage = "subscribe: " + "totalCount="+totalCount;
                        // Sleeps after every item, including the last, so the thread running this
                        // loop is blocked for the whole run.
                        for (AppInfo pkg : foregroundProcesses) {
                            // After disposal, items and completion from this emitter are dropped
                            // instead of reaching the observer.
                            emitter.onNext(pkg);
                            // 等待一段时间再发射下一个
                            long sleepTime = timeGaps;
                            try {
                                Thread.sleep(sleepTime);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                        // Completion follows the last sleep, so the result screen opens one gap
                        // after the final item.
                        emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    // Runs on the main thread for each app: updates the counters, asks the
                    // platform to kill that package's background processes, which needs the
                    // KILL_BACKGROUND_PROCESSES permission and leaves foreground processes alone,
                    // then refreshes the memory figures.
                    @Override
                    public void onNext(AppInfo pkg) {

                        // Set per item because totalCount is only known once the loader has run on
                        // the background thread.
                        textViewTotal.setText(" / "+totalCount);
                        // Pre-increment, so the first item shows 1 and the last shows totalCount.
                        textViewCleanCount.setText(++cleanedCount +"");

                        // 杀死后台进程
                        activityManager.killBackgroundProcesses(pkg.getPackageName());
                        // 刷新内存数据
                        updateMemoryUsage();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        Intent resultIntent = new Intent(BoostActivity.this, CompleteActivity.class);
                        resultIntent.putExtra("type", 0);
                        // Measured after all items were emitted, so the difference covers the
                        // whole run.
                        long memory = MemoryUtils.getMemoryInfo(BoostActivity.this).getAvailMemory();
                        // Positive when available memory fell during the run.
                        long result = memoryBefore - memory;

                        // abs reports the size of the change in either direction. Before 500 and
                        // after 620 gives 120.
                        resultIntent.putExtra("result_value", Math.abs(result));
                        startActivity(resultIntent);
                        // Stored just before finish so the next screen's launch is already
                        // recorded.
                        AppSettings.getInstance().putLong("LAST_BOOST_TIME", System.currentTimeMillis());
                        // Finishing removes this screen, so going back from the result does not
                        // return to a finished boost.
                        finish();

                    }
                });


    }


    // 更新内存数据
    private void updateMemoryUsage() {
        MemoryInfo memoryInfo = MemoryUtils.getMemoryInfo(this);
        // With total 3000 and available 1000, used is 2000 and the percent below is 200000 / 3000
        // = 66, truncated; multiplying before dividing keeps that precision, and long arithmetic
        // keeps usedMemory * 100 from overflowing.
        long usedMemory = memoryInfo.getTotalMemory() - memoryInfo.getAvailMemory();
        // Integer percent of the total. Used 3 of 4 gives 75. A zero total shows 0 instead of
        // dividing by zero.
        int percent = memoryInfo.getTotalMemory() > 0 ? (int) (usedMemory * 100 / memoryInfo.getTotalMemory()) : 0;
        textViewMemoryUsage.setText(String.format("%s / %s", MemoryUtils.formatSize(BoostActivity.this,usedMemory), MemoryUtils.formatSize(BoostActivity.this,memoryInfo.getTotalMemory())));
        // %% prints a literal percent sign after the number.
        textViewMemoryPercent.setText(String.format("%d%%", percent));
    }

    @Override
    public void initView() {
        super.initView();

        // Captured before startBoost so it is the baseline for the result in onComplete.
        memoryBefore = MemoryUtils.getMemoryInfo(this).getAvailMemory();
        // Must be assigned before startBoost, because onNext uses it for every item.
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // 启动动画
        animationView.cancelAnimation();
        // Follows cancelAnimation, so any run already in progress is stopped before playing again.
        animationView.playAnimation();

        // 更新内存数据
        updateMemoryUsage();

        // 启动加速
        startBoost();
    }


    @Override
    public void onDestroy() {
        // The subscription handle is kept only so that it can be disposed here when the activity
        // is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
