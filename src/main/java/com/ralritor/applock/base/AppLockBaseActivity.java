/*
 * Shared behaviour for the lock screens, switched by overridable flags. initView makes the toolbar
 * the action bar only when isToolbarEnabled returns true and a toolbar is present, and shows the
 * up button according to isHomeEnabled. The up button is routed through onBackPressed, so with
 * isBackEnabled false both up and back do nothing.
 */
package com.ralritor.applock.base;

import android.view.MenuItem;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import co.ralritor.base.BaseActivity;

/**
 * The base of the app-lock screens: an optional toolbar with an up button, back press allowed or
 * not, and the card an ad sits in.
 */
public abstract class AppLockBaseActivity extends BaseActivity {

    /** Bound when the layout has one. */
    public Toolbar toolbar;

    /** The card the screen's ad sits in, when the screen makes one. */
    public CardView adContainer;

    /** Whether the toolbar is used as the action bar. */
    public boolean isToolbarEnabled() {
        return false;
    }

    /** Whether back press and the up button close the screen. */
    public boolean isBackEnabled() {
        return false;
    }

    /** Whether the action bar shows the up button. */
    public boolean isHomeEnabled() {
        // Defaults to the back flag, so screens that allow back get an up button without
        // overriding this.
        return isBackEnabled();
    }

    @Override
    public void initView() {
        super.initView();
        if (isToolbarEnabled() && toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeEnabled());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Consumed here even when back is disabled, so the up press never reaches the parent
            // handler.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (isBackEnabled()) {
            super.onBackPressed();
        }
    }

    /** Shakes the view sideways, as after a wrong drawing. */
    public void shake(View view) {
        if (view == null) {
            return;
        }
        // Swings the view sideways by up to 10 dp, with CycleInterpolator(3) giving three swings
        // within the 400 ms. Density turns dp into pixels, e.g. 10 dp at density 2 is 20 px.
        TranslateAnimation animation = new TranslateAnimation(0, 10 * getResources().getDisplayMetrics().density, 0, 0);
        animation.setDuration(400);
        animation.setInterpolator(new CycleInterpolator(3));
        view.startAnimation(animation);
    }
}
