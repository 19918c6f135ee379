/*
 * Connects SelfieSettingsActivity to its layout. The switch and the chances label become fields,
 * and the switch and the chances row get debounced click listeners that call the activity; the
 * singular chances string is read from resources. The two clickable views are kept in fields so
 * unbind can remove their listeners after nulling the activity's view fields. Unbind hands off to
 * the parent last, and a second call throws because target is already null.
 */
package com.ralritor.applock.advanced;

import android.content.res.Resources;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.applock.base.AppLockBaseActivity_ViewBinding;
import androidx.annotation.UiThread;
import com.ralritor.core.R;

/**
 * Binds SelfieSettingsActivity's fields, string and click handlers to views under the given root.
 */
public class SelfieSettingsActivity_ViewBinding extends AppLockBaseActivity_ViewBinding {
    public SelfieSettingsActivity target;

    /**
     * Kept only so unbind can still reach the views with listeners after the activity's fields are
     * cleared.
     */
    public View switchIntruderView;
    public View chancesAllowedView;

    @UiThread
    public SelfieSettingsActivity_ViewBinding(SelfieSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfieSettingsActivity_ViewBinding(SelfieSettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The switch is both a bound field and a click target, so it is looked up once for both.
        view = Utils.findRequiredView(source, R.id.switch_intruder, "field 'switchIntruder' and method 'clickIntruder'");
        // castView throws if the view found is not a Switch, naming the field in the message.
        target.switchIntruder = Utils.castView(view, R.id.switch_intruder, "field 'switchIntruder'", Switch.class);
        switchIntruderView = view;
        // Collapses rapid repeated clicks into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickIntruder();
            }
        });

        target.textViewChances = Utils.findRequiredViewAsType(source,R.id.text_chances_allowed,"field 'textViewChances'",TextView.class);
        // This layout is only a click target and has no field.
        view = Utils.findRequiredView(source, R.id.layout_chances_allowed, "method 'clickChancesAllowed'");
        chancesAllowedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickChancesAllowed();
            }
        });

        Resources res = source.getContext().getResources();
        // Only the singular form is bound here; the plural form takes the count, so the activity
        // formats it each time it is used.
        target.stringChance1 = res.getString(R.string.selfie_settings_chances_1);
    }

    @Override
    public void unbind() {
        SelfieSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchIntruder = null;
        target.textViewChances = null;

        // The listeners capture the activity, so they are removed to stop the views keeping it
        // reachable.
        switchIntruderView.setOnClickListener(null);
        switchIntruderView = null;
        chancesAllowedView.setOnClickListener(null);
        chancesAllowedView= null;

        super.unbind();
    }
}
