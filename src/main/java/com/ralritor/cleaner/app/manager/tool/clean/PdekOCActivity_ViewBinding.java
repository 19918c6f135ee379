package com.ralritor.cleaner.app.manager.tool.clean;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralritor.base.BaseActivity_ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;

public class PdekOCActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PdekOCActivity target;

    public View closeView;

    @UiThread
    public PdekOCActivity_ViewBinding(PdekOCActivity pdekOCActivity) {
        this(pdekOCActivity, pdekOCActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        PdekOCActivity pdekOCActivity = target;
        // target is the marker that bindings are live; it is nulled first, so repeated unbinds
        // throw.
        if (pdekOCActivity == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        pdekOCActivity.junkCleanResult = null;
        pdekOCActivity.close = null;
        pdekOCActivity.animationView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        super.unbind();
    }

    @UiThread
    public PdekOCActivity_ViewBinding(final PdekOCActivity pdekOCActivity, View source) {
        super(pdekOCActivity, source);
        target = pdekOCActivity;

        pdekOCActivity.junkCleanResult = Utils.findRequiredViewAsType(source, R.id.junk_clean_results, "field 'junkCleanResult'", TextView.class);
        // One lookup serves both the close field and the click handler; castView then checks that
        // it is an ImageButton.
        View view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'finishs'");
        pdekOCActivity.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pdekOCActivity.finishs();
            }
        });
        pdekOCActivity.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        // The string is resolved from resources here rather than looked up as a view.
        pdekOCActivity.resultTips = source.getContext().getResources().getString(R.string.digital_card_results);
    }
}
