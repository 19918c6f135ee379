/*
 * Connects PhotoManagerActivity to its layout. The constructor looks up ten display views and
 * writes them into the activity's fields. It then finds four clickable views, keeps each in a
 * field of this binding, and gives each a debounced listener that calls clickDup, clickCache,
 * clickBlurry or clickScreenshots. The parent binding is built first and unbound last, so the
 * toolbar views stay bound for the whole life of this binding. unbind reverses the work: it clears
 * target, nulls the activity's view fields, detaches and drops the four listeners, then hands off
 * to the parent.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

/**
 * Binds the PhotoManagerActivity views and click handlers. The target is held until unbind, and unbind
 * may run only once.
 */
public class PhotoManagerActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind, so while it is non-null the activity still
     * holds the bound views.
     */
    public PhotoManagerActivity target;
    /**
     * The four click targets are held here only so unbind can remove their listeners, since the
     * activity gets no field for them.
     */
    public View viewBlurry;
    public View viewCache;
    public View viewScreenshots;
    public View viewDup;

    @UiThread
    public PhotoManagerActivity_ViewBinding(PhotoManagerActivity photoManagerActivity) {
        // Binds against the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(photoManagerActivity, photoManagerActivity.getWindow().getDecorView());
    }

    /**
     * view is the root that every id below is searched in, and the public single-argument
     * constructor passes the decor view.
     */
    @UiThread
    public PhotoManagerActivity_ViewBinding(final PhotoManagerActivity photoManagerActivity, View view) {
        // The parent binding runs first so the toolbar fields are bound before these.
        super(photoManagerActivity, view);
        this.target = photoManagerActivity;
        // Each id must exist in the layout with the given type. ButterKnife's findRequired* calls
        // throw otherwise, naming the field in the message.
        photoManagerActivity.textViewTotal = Utils.findRequiredViewAsType(view, R.id.textViewPhotosTotal, "field 'textViewTotal'", TextView.class);
        photoManagerActivity.textViewSimilarPhotosSize = Utils.findRequiredViewAsType(view, R.id.textViewSimilarPhotosSize, "field 'textViewSimilarPhotosSize'", TextView.class);
        photoManagerActivity.textViewScreenshotsSize = Utils.findRequiredViewAsType(view, R.id.textViewScreenshotsSize, "field 'textViewScreenshotsSize'", TextView.class);
        photoManagerActivity.textViewBlurrySize = Utils.findRequiredViewAsType(view, R.id.textViewBlurrySize, "field 'textViewBlurrySize'", TextView.class);
        photoManagerActivity.textViewCachePhotosSize = Utils.findRequiredViewAsType(view, R.id.textViewCachePhotosSize, "field 'textViewCachePhotosSize'", TextView.class);
        // The LinearLayout type is checked too, so a view with this id of another class throws at
        // bind time rather than failing later on a cast.
        photoManagerActivity.layoutSimilarPhotos = Utils.findRequiredViewAsType(view, R.id.linearLayoutSimilarPhotos, "field 'layoutSimilarPhotos'", LinearLayout.class);
        // The four thumbnail slots each get their own field, numbered 1 to 4 in the same order as
        // their ids.
        photoManagerActivity.imageViewSimilarPhoto1 = Utils.findRequiredViewAsType(view, R.id.imageViewSimilarPhoto1, "field 'imageViewSimilarPhoto1'", ImageView.class);
        photoManagerActivity.imageViewSimilarPhoto2 = Utils.findRequiredViewAsType(view, R.id.imageViewSimilarPhoto2, "field 'imageViewSimilarPhoto2'", ImageView.class);
        photoManagerActivity.imageViewSimilarPhoto3 = Utils.findRequiredViewAsType(view, R.id.imageViewSimilarPhoto3, "field 'imageViewSimilarPhoto3'", ImageView.class);
        photoManagerActivity.imageViewSimilarPhoto4 = Utils.findRequiredViewAsType(view, R.id.imageViewSimilarPhoto4, "field 'imageViewSimilarPhoto4'", ImageView.class);
        // Each clickable view is kept in a field so unbind can detach its listener.
        // DebouncingOnClickListener drops rapid repeat taps.
        View findRequiredView = Utils.findRequiredView(view, 2131296565, "method 'clickDup'");
        this.viewDup = findRequiredView;
        // The listener calls the final constructor parameter, not target, so clearing target alone
        // would not stop taps. Only removing the listener in unbind does.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                photoManagerActivity.clickDup();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, 2131296563, "method 'clickCache'");
        this.viewCache = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                photoManagerActivity.clickCache();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, 2131296562, "method 'clickBlurry'");
        this.viewBlurry = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                photoManagerActivity.clickBlurry();
            }
        });
        // The four click lookups are independent of each other, and each view gets its own
        // listener and its own field.
        View findRequiredView4 = Utils.findRequiredView(view, 2131296564, "method 'clickScreenshots'");
        this.viewScreenshots = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                photoManagerActivity.clickScreenshots();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the activity's fields can still be nulled after target itself
        // is cleared.
        PhotoManagerActivity photoManagerActivity = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (photoManagerActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so any later unbind fails fast. Nulling the activity's
        // fields stops it holding views after teardown.
        this.target = null;
        photoManagerActivity.textViewTotal = null;
        photoManagerActivity.textViewSimilarPhotosSize = null;
        photoManagerActivity.textViewScreenshotsSize = null;
        photoManagerActivity.textViewBlurrySize = null;
        photoManagerActivity.textViewCachePhotosSize = null;
        photoManagerActivity.layoutSimilarPhotos = null;
        photoManagerActivity.imageViewSimilarPhoto1 = null;
        photoManagerActivity.imageViewSimilarPhoto2 = null;
        photoManagerActivity.imageViewSimilarPhoto3 = null;
        photoManagerActivity.imageViewSimilarPhoto4 = null;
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
