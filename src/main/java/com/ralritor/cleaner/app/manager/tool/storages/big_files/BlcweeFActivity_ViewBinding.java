package com.ralritor.cleaner.app.manager.tool.storages.big_files;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.base.ToolbarBaseActivity_ViewBinding;

import net.qiujuer.genius.ui.widget.Loading;

/**
 * Binds BlcweeFActivity's views and click handlers onto its fields. unbind() undoes every
 * assignment made here.
 */
public class BlcweeFActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  public BlcweeFActivity activityTarget;

  public View heavyAppsView;

  public View videoView;

  public View pictureView;

  public View audioView;

  public View documentsView;

  @UiThread
  public BlcweeFActivity_ViewBinding(BlcweeFActivity activity) {
    // With no root given, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BlcweeFActivity_ViewBinding(final BlcweeFActivity activity, View source) {
    super(activity, source);

    this.activityTarget = activity;

    // Each findRequired call throws if source lacks the id, so a layout missing any of these ids
    // fails at bind time rather than on first use.
    activity.textViewBigSize = Utils.findRequiredViewAsType(source, R.id.textViewBigSize, "field 'textViewBigSize'", TextView.class);
    activity.textViewFree = Utils.findRequiredViewAsType(source, R.id.textViewFree, "field 'textViewFree'", TextView.class);
    activity.textViewOthers = Utils.findRequiredViewAsType(source, R.id.textViewOthers, "field 'textViewOthers'", TextView.class);
    activity.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    activity.loadingUsed = Utils.findRequiredViewAsType(source, R.id.loadingUsed, "field 'loadingUsed'", Loading.class);
    activity.loadingBig = Utils.findRequiredViewAsType(source, R.id.loadingBig, "field 'loadingBig'", Loading.class);
    activity.textViewVideoSize = Utils.findRequiredViewAsType(source, R.id.textViewVideoSize, "field 'textViewVideoSize'", TextView.class);
    activity.textViewPictureSize = Utils.findRequiredViewAsType(source, R.id.textViewPictureSize, "field 'textViewPictureSize'", TextView.class);
    activity.textViewAudioSize = Utils.findRequiredViewAsType(source, R.id.textViewAudioSize, "field 'textViewAudioSize'", TextView.class);
    activity.textViewDocSize = Utils.findRequiredViewAsType(source, R.id.textViewDocSize, "field 'textViewDocSize'", TextView.class);
    // This view both fills an activity field and gets a click handler, so it is also kept here for
    // unbind.
    heavyAppsView = Utils.findRequiredView(source, R.id.viewHeavyApps, "field 'viewHeavyApps' and method 'clickHeavyApps'");
    activity.viewHeavyApps = heavyAppsView;
    // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a fast double
    // tap calls the handler once.
    heavyAppsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickHeavyApps();
      }
    });
    activity.textViewHeavyAppsSize = Utils.findRequiredViewAsType(source, R.id.textViewHeavyAppsSize, "field 'textViewHeavyAppsSize'", TextView.class);
    activity.textViewHeaviestApp = Utils.findRequiredViewAsType(source, R.id.textViewHeaviestApp, "field 'textViewHeaviestApp'", TextView.class);
    activity.linearLayoutHeavyAppsIcons = Utils.findRequiredViewAsType(source, R.id.linearLayoutHeavyAppsIcons, "field 'linearLayoutHeavyAppsIcons'", LinearLayout.class);
    // The video, photo, audio and document rows are bound only for clicks. The activity holds no
    // field for them.
    videoView = Utils.findRequiredView(source, R.id.viewVideo, "method 'clickVideo'");
    videoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickVideo();
      }
    });
    pictureView = Utils.findRequiredView(source, R.id.viewPhoto, "method 'clickPicture'");
    pictureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickPicture();
      }
    });
    audioView = Utils.findRequiredView(source, R.id.viewAudio, "method 'clickAudio'");
    audioView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickAudio();
      }
    });
    documentsView = Utils.findRequiredView(source, R.id.viewDocument, "method 'clickDocuments'");
    documentsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickDocuments();
      }
    });
  }

  @Override
  public void unbind() {
    BlcweeFActivity activity = this.activityTarget;
    // A second unbind throws instead of doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before anything else so the check above catches any repeated call.
    this.activityTarget = null;

    activity.textViewBigSize = null;
    activity.textViewFree = null;
    activity.textViewOthers = null;
    activity.textViewTotal = null;
    activity.loadingUsed = null;
    activity.loadingBig = null;
    activity.textViewVideoSize = null;
    activity.textViewPictureSize = null;
    activity.textViewAudioSize = null;
    activity.textViewDocSize = null;
    activity.viewHeavyApps = null;
    activity.textViewHeavyAppsSize = null;
    activity.textViewHeaviestApp = null;
    activity.linearLayoutHeavyAppsIcons = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the activity.
    heavyAppsView.setOnClickListener(null);
    heavyAppsView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    documentsView.setOnClickListener(null);
    documentsView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
