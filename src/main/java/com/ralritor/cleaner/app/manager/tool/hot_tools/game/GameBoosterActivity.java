/*
 * Shows the saved games that are still installed as a three-column grid that ends in an "add game"
 * tile, and runs a boost animation with a status line. onResume reloads the grid through loadApps.
 * loadApps reads PackageRecords on the io thread, drops uninstalled ones from the database and
 * swaps the result into the list the adapter holds. The animation plays once on entry and again
 * from clickBoost. Its listener hides the boost button and shows a working message while it runs,
 * then restores the button with a random percentage.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.game;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.analytics.EventNames;
import com.ralritor.analytics.EventTracker;
import com.ralritor.boost.BoostItem;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity;
import com.ralritor.gameboost.AppDao;
import com.ralritor.database.AppDatabase;
import com.ralritor.gameboost.PackageRecord;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import com.ralritor.apps.InstalledAppsLoader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Game booster screen. It lists saved games that are still installed, then an "add game" tile, and
 * plays an animation with a status line.
 */
public class GameBoosterActivity extends ToolbarBaseActivity<AppDao> {


    /**
     * Logs the stay time and a page-show event before triggering the animation view again.
     */
    @OnClick(R.id.image_view_boost)
    public void clickBoost() {

        // The stay time is logged under the boost label on every tap.
        EventNames.logEventWithValue(EventNames.GAME_BOOSTER_NAME, EventNames.BOOST_NAME_ALT, EventNames.STAY_TIME_LABEL, getStayTime());
        // Records the page show with the same add-game event that the grid's add tile uses.
        EventTracker.recordPageShow(EventTracker.ADD_GAME_BOOSTER);



        // Restarting fires the listener's start and end callbacks again, so the status text and
        // the button go through the same cycle.
        lottieAnimationView.playAnimation();
    }

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.image_view_boost)
    public ImageView imageViewBoost;
    @BindView(R.id.lottie_view)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.text_view_boost_status)
    public TextView textViewBoostStatus;

    public GameBoostAdapter adapter;
    /**
     * The list instance handed to the adapter, which always ends with the add tile once loaded.
     */
    public List<BoostItem> apps;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gcwe;
    }

    @Override
    public void initView() {
        super.initView();

        // The adapter holds this same list instance. loadApps fills it in place, so only
        // notifyDataSetChanged is needed.
        apps = new ArrayList<>();
        adapter = new GameBoostAdapter(this, R.layout.grid_item_boost_app, apps);
        // Three tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Only the last position opens the picker. Taps on game tiles do nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The last item is the "add game" placeholder.
            if (position == apps.size() - 1) {
                EventTracker.recordPageShow(EventTracker.ADD_GAME_BOOSTER);
                // Returning from the picker triggers onResume, which reloads the grid.
                startActivity(new Intent(GameBoosterActivity.this, AddGameActivity.class));
            }
        });
        recyclerView.setAdapter(adapter);

        // Stops any running playback before the repeat count is set and the listener is attached.
        lottieAnimationView.cancelAnimation();
        // A repeat count of 1 plays the animation twice, and onAnimationEnd runs only after the
        // second pass.
        lottieAnimationView.setRepeatCount(1);
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Hiding the boost image while the animation runs keeps it from being tapped
                // mid-animation.
                imageViewBoost.setVisibility(View.GONE);
                textViewBoostStatus.setText(getString(R.string.gcwel));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view binding's unbind sets these fields to null. An animation that ends
                // after the screen is gone would otherwise touch null views.
                if (imageViewBoost != null) {
                    imageViewBoost.setVisibility(View.VISIBLE);
                }
                if (textViewBoostStatus != null) {
                    // Shows a whole number from 20 to 29. For example, a random value of 0.73
                    // gives 20 + 7.3 = 27.3, which is cast to 27.
                    textViewBoostStatus.setText(getString(R.string.wfife, (int) (20 + Math.random() * 10)) + "%");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Starts the first run on entry, after the listener is in place, so its start callback
        // fires.
        lottieAnimationView.playAnimation();
    }

    /**
     * Rebuilds the list. Saved packages that are still installed become items, uninstalled ones
     * are deleted from the database, and the add tile goes last.
     */
    private void loadApps() {
        // Each call assigns a new subscription to disposable, replacing the one stored by the
        // previous resume.
        disposable = Observable.create((ObservableOnSubscribe<List<BoostItem>>) emitter -> {

            // A new list each time; the shown list is replaced with it on the main thread.
            List<BoostItem> items = new ArrayList<>();

            // The database field is set on the io thread before the records are read.
            database = AppDatabase.getInstance().getDatabase(getApplicationContext());
            List<PackageRecord> packages = database.getDao().getAll();
            for (PackageRecord packageRecord : packages) {
                // Inside the lambda, this is the activity, and it serves as the context for the
                // install check.
                boolean exist = InstalledAppsLoader.isInstalled(this, packageRecord.getPackageName());

                String TAG = "initDatabase: installed=" + exist;

                if (exist) {
                    // Each shown game item carries only its package name.
                    BoostItem appInfo = new BoostItem(packageRecord.getPackageName());

                    items.add(appInfo);
                } else {
                    // Saved games that are no longer installed are removed.
                    database.getDao().delete(packageRecord);
                }
            }
            // Trailing placeholder item that opens the game picker.
            BoostItem appInfo = new BoostItem();
            // Must stay last, because the click handler treats position apps.size() - 1 as this
            // tile.
            appInfo.setAddItem(true);
            items.add(appInfo);
            // One emission carries the whole list, so the adapter never sees a half-built one.
            emitter.onNext(items);
            emitter.onComplete();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<List<BoostItem>>) items -> {
            // Clearing first stops each resume from appending duplicates.
            apps.clear();
            apps.addAll(items);
            adapter.notifyDataSetChanged();
        });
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
    public void onResume() {
        // The base onResume runs before the reload starts.
        super.onResume();

        // Reloading on every resume picks up games added or removed in the picker screen.
        loadApps();
    }
}
