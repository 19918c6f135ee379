/*
 * Connects a MainActivity to the views of its inflated layout. The constructor looks up three
 * navigation views, an animation view and two storage text views into the activity's fields, and
 * attaches debounced click listeners to twelve views, each forwarding to one no-argument handler
 * on the activity. The base binding runs first, so the parent class's views are bound before this
 * class's. The clickable views are kept in fields only so that unbind can detach their listeners
 * later. unbind undoes all of this once, clearing the activity's fields and listeners before
 * delegating to the base, and throws if called again.
 */
package com.ralritor.cleaner.app.manager.tool;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseWithPermissionActivity_ViewBinding;

public class MainActivity_ViewBinding extends ToolbarBaseWithPermissionActivity_ViewBinding {
    /**
     * Non-null from construction until the first unbind; unbind treats null here as the sign that
     * the bindings were already released.
     */
    public MainActivity target;
    /**
     * These twelve view fields hold the click targets so that unbind can later remove their
     * listeners.
     */
    public View viewQuickClean;
    public View viewJunk;
    public View viewBoost;
    public View viewCpuCooler;
    public View viewNotification;
    public View viewAppLock;
    public View viewBatterySaver;
    public View viewManageApps;
    public View viewDupPhotos;
    public View viewGameBooster;
    public View viewBigFiles;
    public View viewClipboard;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so a view anywhere in the activity
        // window can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // Runs the base binding first, so inherited fields are bound before this class's own
        // lookups.
        super(target, source);
        this.target = target;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, and the quoted description names the field in the message. A layout change
        // that drops one of these ids therefore fails here at bind time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        // This view is both a field and a click target, so it is looked up once with a description
        // naming both, then cast separately to the animation type.
        View view = Utils.findRequiredView(source, R.id.icon_circle_progress, "field 'lottieAnimationView' and method 'clickQuickClean'");
        target.lottieAnimationView = Utils.castView(view, R.id.icon_circle_progress, "field 'lottieAnimationView'", LottieAnimationView.class);
        this.viewQuickClean = view;
        // The debouncing listener drops a click that arrives while an earlier click is still
        // pending, so a fast double tap starts the quick clean only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickQuickClean();
            }
        });
        // The two storage text views are fields only, with no listener, so unbind just nulls them.
        target.textViewStorageInfo = Utils.findRequiredViewAsType(source, R.id.text_view_storage_info, "field 'textViewStorageInfo'", TextView.class);
        target.textViewStorageInfoAll = Utils.findRequiredViewAsType(source, R.id.text_view_storage_info_all, "field 'textViewStorageInfoAll'", TextView.class);
        // From here on, the eleven views are bound only for their click handlers. The activity
        // gets no field for them, so each description names only the method, and each view is kept
        // in this binding for unbind.
        View view2 = Utils.findRequiredView(source, R.id.cv_cpu_boost, "method 'clickJunk'");
        this.viewJunk = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickJunk();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.cv_boost, "method 'clickBoost'");
        this.viewBoost = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBoost();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.cv_cpu_cooler, "method 'clickCpuCooler'");
        this.viewCpuCooler = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCpuCooler();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.cv_notification, "method 'clickNotification'");
        this.viewNotification = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNotification();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.cv_app_lock, "method 'clickAppLock'");
        this.viewAppLock = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAppLock();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.cv_battery_saver, "method 'clickBatterySaver'");
        this.viewBatterySaver = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBatterySaver();
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.cv_manage_apps, "method 'clickManageApps'");
        this.viewManageApps = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickManageApps();
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.cv_dup_photos, "method 'clickDupPhotos'");
        this.viewDupPhotos = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDupPhotos();
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.cv_game_booster, "method 'clickGameBooster'");
        this.viewGameBooster = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGameBooster();
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.cv_big_files, "method 'clickBigFiles'");
        this.viewBigFiles = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBigFiles();
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.cv_clipboard, "method 'clickClipboard'");
        this.viewClipboard = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClipboard();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the activity's fields still be cleared after this.target has been
        // nulled.
        MainActivity target = this.target;
        if (target != null) {
            // Cleared before anything else, so a second unbind call falls through to the exception
            // below.
            this.target = null;
            target.toolbar = null;
            target.drawer = null;
            target.navigationView = null;
            target.lottieAnimationView = null;
            target.textViewStorageInfo = null;
            target.textViewStorageInfoAll = null;
            // Each listener is removed before its view reference is dropped; the anonymous
            // listeners capture the activity, so leaving them attached would keep routing clicks
            // to it after unbind.
            this.viewQuickClean.setOnClickListener(null);
            this.viewQuickClean = null;
            this.viewJunk.setOnClickListener(null);
            this.viewJunk = null;
            this.viewBoost.setOnClickListener(null);
            this.viewBoost = null;
            this.viewCpuCooler.setOnClickListener(null);
            this.viewCpuCooler = null;
            this.viewNotification.setOnClickListener(null);
            this.viewNotification = null;
            this.viewAppLock.setOnClickListener(null);
            this.viewAppLock = null;
            this.viewBatterySaver.setOnClickListener(null);
            this.viewBatterySaver = null;
            this.viewManageApps.setOnClickListener(null);
            this.viewManageApps = null;
            this.viewDupPhotos.setOnClickListener(null);
            this.viewDupPhotos = null;
            this.viewGameBooster.setOnClickListener(null);
            this.viewGameBooster = null;
            this.viewBigFiles.setOnClickListener(null);
            this.viewBigFiles = null;
            this.viewClipboard.setOnClickListener(null);
            this.viewClipboard = null;
            // The base bindings are released last, after this class's own fields and listeners.
            super.unbind();
            return;
        }
        // Reached only when target is already null, meaning unbind has run before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
