/*
 * initView loads the installed apps once, through InstalledAppsLoader with false, into apps.
 * LockAdapter sets each row's switch from lockManager.isLocked and writes changes back through
 * setLocked. The list is not reloaded while the screen lives, so an app installed in the meantime
 * appears only on a new screen. The menu opens SelfieActivity directly and reaches the settings
 * through ConfirmPatternActivity.
 */
package com.ralritor.applock;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ralritor.base.utils.packages.AppInfo;

import com.ralritor.applock.advanced.SelfieActivity;
import com.ralritor.applock.base.AppLockBaseActivity;
import com.ralritor.applock.lock.ConfirmPatternActivity;
import com.ralritor.apps.InstalledAppsLoader;
import com.ralritor.core.AppListDao;
import com.ralritor.core.R;

import java.util.List;

/**
 * The app-lock main screen: the installed apps, each with a switch that locks or unlocks it, and
 * the ways to the intruder photos and, behind the pattern, to the lock settings.
 */
public class AppLockActivity extends AppLockBaseActivity {

    public RecyclerView recyclerView;
    public List<AppInfo> apps;
    public AppListDao lockManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_lock;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.app_lock_main_title);
        lockManager = AppListDao.getInstance(getApplication());
        // apps and lockManager must both be set before the adapter below is created, because the
        // adapter reads them directly.
        apps = InstalledAppsLoader.load(this, false);
        // The empty message is shown only when no app was found; the list view itself stays
        // visible either way.
        findViewById(R.id.text_app_lock_empty).setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView = findViewById(R.id.recycler_app_lock);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LockAdapter());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_lock, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_app_lock_intruder) {
            openActivity(SelfieActivity.class);
            return true;
        } else if (id == R.id.action_app_lock_settings) {
            // The settings are behind the pattern.
            Intent intent = new Intent(this, ConfirmPatternActivity.class);
            // These extras give this app's own package and the settings origin. LockService sends
            // the same keys to its lock screen, with lock_from_finish instead.
            intent.putExtra("lock_package_name", getPackageName());
            intent.putExtra("lock_from", "lock_from_setting");
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the activity's apps and lockManager fields directly; each position maps one to one
     * onto apps.
     */
    public class LockAdapter extends RecyclerView.Adapter<LockAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_lock, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            AppInfo app = apps.get(position);
            holder.icon.setImageDrawable(app.getIcon());
            holder.name.setText(app.getAppName());
            // The old listener is removed first because a recycled holder still carries the
            // previous row's listener. Without this, setChecked would fire it and write this row's
            // state to that row's package.
            holder.lock.setOnCheckedChangeListener(null);
            holder.lock.setChecked(lockManager.isLocked(app.getPackageName()));
            // Captures this row's app, so each toggle writes only the row's own package.
            holder.lock.setOnCheckedChangeListener((button, checked) ->
                    lockManager.setLocked(app.getPackageName(), checked));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView name;
            public Switch lock;

            public Holder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.image_app_lock_icon);
                name = itemView.findViewById(R.id.text_app_lock_name);
                lock = itemView.findViewById(R.id.switch_app_lock);
            }
        }
    }
}
