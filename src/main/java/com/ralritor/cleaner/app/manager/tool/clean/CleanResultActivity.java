/*
 * Shows the outcome of a clean: the text joins the result_value extra with a tip string and is
 * revealed when the Lottie animation ends, and the close button finishes the screen.
 */
package com.ralritor.cleaner.app.manager.tool.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ZenAdBaseActivity;

public class CleanResultActivity extends ZenAdBaseActivity {

    @BindView(R.id.junk_clean_results)
    public TextView junkCleanResult;
    @BindView(R.id.close)
    public ImageButton close;
    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;
    /**
     * Filled from a string resource by the binding class, not from a view; it forms the second
     * part of the result text.
     */
    @BindString(R.string.digital_card_results)
    public String resultTips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdek_complete;
    }

    @Override
    public void initView() {
        super.initView();
        // When the extra is absent, value is null and the text starts with "null".
        String value = getIntent().getStringExtra("result_value");
        // With a result_value of "15 MB", the text is "15 MB", a space, then the tip string.
        junkCleanResult.setText(String.format("%s %s",value,resultTips));
        // The result text is made visible only once the animation ends.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                junkCleanResult.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Called through the binding's debouncing listener on the close button.
     */
    @OnClick(R.id.close)
    public void clickClose(){
        finish();
    }
}
