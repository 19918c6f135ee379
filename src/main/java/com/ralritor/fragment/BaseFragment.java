/*
 * Gives app-manager fragments one order of view setup: inflate, bind the ButterKnife views, then
 * initView with them bound. When the view is destroyed, it disposes the shared disposable and
 * unbinds.
 */
package com.ralritor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.Disposable;

/**
 * Fragment base of the app-manager pages: inflates getLayoutId(), binds the views, then calls
 * initView. The view bindings and the running disposable end with the view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Public so subclasses can store their running subscription here. Only the last one assigned
     * is disposed.
     */
    public Disposable disposable;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to container, because the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second onDestroyView does not unbind twice.
            unbinder = null;
        }
    }
}
