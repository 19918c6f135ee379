/*
 * Gives every screen one lifecycle. onCreate records the start time, sets the layout from
 * getLayoutId, binds views with ButterKnife, then calls setupAdContainer, loadAds and initView in
 * that order, so overrides of those hooks can use bound views. Background work from
 * runInBackground is collected in compositeDisposable. onDestroy reports the stay time, releases
 * the ads, disposes both the composite and the single disposable, and then unbinds. The create*
 * factories all return null here, so each subclass supplies the callback and task objects it
 * needs.
 */
package co.ralritor.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.ralritor.base.db.CommonRoomDatabase;

import com.ralritor.ads.ScreenAds;
import com.ralritor.dao.BaseDao;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The base of every screen: sets the layout the screen names, binds its views, then runs its
 * hooks in order: the ad container, the ads (or the list the screen builds there), the content.
 *
 * @param <T> the DAO type of the screen's database
 */
public abstract class BaseActivity<T extends BaseDao> extends AppCompatActivity {

    /**
     * Collects the subscriptions made by runInBackground and is disposed once in onDestroy; with
     * RxJava, anything added after that is disposed at once.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * A single subscription a subclass may hold; onDestroy disposes it only when it is set.
     */
    public Disposable disposable;

    /**
     * Not assigned in this class; subclasses set it.
     */
    public CommonRoomDatabase<T> database;

    /** The container an ad is shown in, when the screen has one. */
    public RelativeLayout adContainer;

    /** The view that takes an ad's place in a list. */
    public View placeholderView;

    public boolean firstClick = true;

    /**
     * Set by ButterKnife.bind in onCreate; onDestroy checks it for null in case onCreate never
     * reached the bind.
     */
    private Unbinder unbinder;

    /**
     * Elapsed-realtime value taken in onCreate, the base that getStayTime subtracts from.
     */
    private long startTime;

    /** The screen's ads (the native ad in adContainer, the preloaded interstitial). */
    private final ScreenAds screenAds = new ScreenAds(this);

    /**
     * Layout resource handed to setContentView; it must be valid before any view binding.
     */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Elapsed realtime is not affected by wall-clock changes. Example: created at 10000 and
        // destroyed at 25000 gives a stay of 15000 ms.
        startTime = SystemClock.elapsedRealtime();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        // The three hooks run after binding and in this order, so loadAds may rely on the
        // container set up just before it.
        setupAdContainer();
        loadAds();
        initView();
    }

    public void setupAdContainer() {
    }

    public void loadAds() {
        // Subclasses that override loadAds without calling super skip this default load.
        screenAds.load();
    }

    public void initView() {
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void runInBackground(Runnable runnable) {
        // The runnable runs on the io scheduler; keeping its subscription in compositeDisposable
        // lets onDestroy cancel it if it has not run yet.
        compositeDisposable.add(Completable.fromRunnable(runnable).subscribeOn(Schedulers.io()).subscribe());
    }

    /** Milliseconds since the screen was created. */
    public long getStayTime() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    /** Told how long the user stayed when the screen closes. */
    public void onUsageUpdated(long stayTime) {
    }

    /** Shows the ad the screen has ready, if any. */
    public void showAd() {
    }

    /** Shows the preloaded interstitial, if any. */
    public void showPreloadedAd() {
        screenAds.showInterstitial();
    }

    /** Shows the result, after an ad if one is ready. */
    public void showResult() {
    }

    /**
     * Each create* factory returns null here; a subclass overrides the ones it needs to supply its
     * own callback or task.
     */
    public Callback createReadyCallback() {
        return null;
    }

    public InterstitialCallback createInterstitialCallback() {
        return null;
    }

    public AdCallback createAdCallback() {
        return null;
    }

    public ResultCallback createResultCallback() {
        return null;
    }

    public FinishCallback createFinishCallback() {
        return null;
    }

    public VisibilityTask createVisibilityTask() {
        return null;
    }

    public IdleTask createIdleTask() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Reported first, before the ads and subscriptions are released.
        onUsageUpdated(getStayTime());
        screenAds.release();
        compositeDisposable.dispose();
        if (disposable != null) {
            disposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** Told when an ad is ready. */
    public class Callback {
        public void onReady() {
        }
    }

    /** Told when an interstitial ad is ready. */
    public class InterstitialCallback {
        public void onReady() {
        }
    }

    /** Told when an ad can be made visible. */
    public class AdCallback {
        public void onAdVisible() {
        }
    }

    /** Told when the screen's animation is idle and the result can show. */
    public class ResultCallback {
        public void onAnimationIdle() {
        }
    }

    /** Told when the screen's work is done. */
    public class FinishCallback {
        public void onCoolingDone() {
        }
    }

    /** Run when an ad can be made visible. */
    public class VisibilityTask implements Runnable {
        @Override
        public void run() {
        }
    }

    /** Run when the screen's animation is idle. */
    public class IdleTask implements Runnable {
        @Override
        public void run() {
        }
    }
}
