/*
 * Holds the target screen between bind and unbind. unbind clears it, and a second unbind throws
 * IllegalStateException, so each binding can be released only once.
 */
package co.ralritor.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * The binding every screen's binding extends; BaseActivity binds no views of its own.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
