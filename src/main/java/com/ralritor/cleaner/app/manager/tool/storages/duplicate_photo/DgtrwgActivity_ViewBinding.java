package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Binds the DgtrwgActivity views and click handlers. The target is held until unbind, and unbind
 * may run only once.
 */
public class DgtrwgActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    public DgtrwgActivity target;
    public View viewBlurry;
    public View viewCache;
    public View viewScreenshots;
    public View viewDup;

    @UiThread
    public DgtrwgActivity_ViewBinding(DgtrwgActivity dgtrwgActivity) {
        // Binds against the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(dgtrwgActivity, dgtrwgActivity.getWindow().getDecorView());
    }

    @UiThread
    public DgtrwgActivity_ViewBinding(final DgtrwgActivity dgtrwgActivity, View view) {
        // The parent binding runs first so the toolbar fields are bound before these.
        super(dgtrwgActivity, view);
        this.target = dgtrwgActivity;
        // Each id must exist in the layout with the given type. ButterKnife's findRequired* calls
        // throw otherwise, naming the field in the message.
        dgtrwgActivity.textViewTotal = Utils.findRequiredViewAsType(view, 2131296857, "field 'textViewTotal'", TextView.class);
        dgtrwgActivity.textViewSimilarPhotosSize = Utils.findRequiredViewAsType(view, 2131296856, "field 'textViewSimilarPhotosSize'", TextView.class);
        dgtrwgActivity.textViewScreenshotsSize = Utils.findRequiredViewAsType(view, 2131296855, "field 'textViewScreenshotsSize'", TextView.class);
        dgtrwgActivity.textViewBlurrySize = Utils.findRequiredViewAsType(view, 2131296853, "field 'textViewBlurrySize'", TextView.class);
        dgtrwgActivity.textViewCachePhotosSize = Utils.findRequiredViewAsType(view, 2131296854, "field 'textViewCachePhotosSize'", TextView.class);
        dgtrwgActivity.layoutSimilarPhotos = Utils.findRequiredViewAsType(view, 2131296588, "field 'layoutSimilarPhotos'", LinearLayout.class);
        dgtrwgActivity.imageViewSimilarPhoto1 = Utils.findRequiredViewAsType(view, 2131296521, "field 'imageViewSimilarPhoto1'", ImageView.class);
        dgtrwgActivity.imageViewSimilarPhoto2 = Utils.findRequiredViewAsType(view, 2131296522, "field 'imageViewSimilarPhoto2'", ImageView.class);
        dgtrwgActivity.imageViewSimilarPhoto3 = Utils.findRequiredViewAsType(view, 2131296523, "field 'imageViewSimilarPhoto3'", ImageView.class);
        dgtrwgActivity.imageViewSimilarPhoto4 = Utils.findRequiredViewAsType(view, 2131296524, "field 'imageViewSimilarPhoto4'", ImageView.class);
        // Each clickable view is kept in a field so unbind can detach its listener.
        // DebouncingOnClickListener drops rapid repeat taps.
        View findRequiredView = Utils.findRequiredView(view, 2131296565, "method 'clickDup'");
        this.viewDup = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dgtrwgActivity.clickDup();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, 2131296563, "method 'clickCache'");
        this.viewCache = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dgtrwgActivity.clickCache();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, 2131296562, "method 'clickBlurry'");
        this.viewBlurry = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dgtrwgActivity.clickBlurry();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, 2131296564, "method 'clickScreenshots'");
        this.viewScreenshots = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                dgtrwgActivity.clickScreenshots();
            }
        });
    }

    @Override
    public void unbind() {
        DgtrwgActivity dgtrwgActivity = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (dgtrwgActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so any later unbind fails fast. Nulling the activity's
        // fields stops it holding views after teardown.
        this.target = null;
        dgtrwgActivity.textViewTotal = null;
        dgtrwgActivity.textViewSimilarPhotosSize = null;
        dgtrwgActivity.textViewScreenshotsSize = null;
        dgtrwgActivity.textViewBlurrySize = null;
        dgtrwgActivity.textViewCachePhotosSize = null;
        dgtrwgActivity.layoutSimilarPhotos = null;
        dgtrwgActivity.imageViewSimilarPhoto1 = null;
        dgtrwgActivity.imageViewSimilarPhoto2 = null;
        dgtrwgActivity.imageViewSimilarPhoto3 = null;
        dgtrwgActivity.imageViewSimilarPhoto4 = null;
        // Listeners are detached before the references are dropped, because each anonymous
        // listener captures the activity.
        this.viewDup.setOnClickListener(null);
        this.viewDup = null;
        this.viewCache.setOnClickListener(null);
        this.viewCache = null;
        this.viewBlurry.setOnClickListener(null);
        this.viewBlurry = null;
        this.viewScreenshots.setOnClickListener(null);
        this.viewScreenshots = null;
        // The parent unbinds last, the reverse of the constructor order.
        super.unbind();
    }
}
