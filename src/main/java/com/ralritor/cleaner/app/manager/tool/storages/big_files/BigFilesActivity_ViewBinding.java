/*
 * Looks up BigFilesActivity's size labels, loading indicators and icon row in the bound layout and
 * assigns them to the activity's fields, then wires five rows to the activity's click methods. The
 * base binding runs first, so the toolbar views are bound before these. The clickable rows are
 * also kept in this object so unbind can detach their listeners. unbind must be called at most
 * once, and it clears the activity's fields before releasing the base bindings.
 */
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
 * Binds BigFilesActivity's views and click handlers onto its fields. unbind() undoes every
 * assignment made here.
 */
public class BigFilesActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. Null marks the bindings as cleared.
   */
  public BigFilesActivity activityTarget;

  /**
   * Kept so unbind can remove the listener set on this row. The same view is also assigned to the
   * activity's viewHeavyApps.
   */
  public View heavyAppsView;

  /**
   * The video, photo, audio and document rows are kept only for unbind. The activity never
   * receives them.
   */
  public View videoView;

  public View pictureView;

  public View audioView;

  public View documentsView;

  @UiThread
  public BigFilesActivity_ViewBinding(BigFilesActivity activity) {
    // With no root given, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BigFilesActivity_ViewBinding(final BigFilesActivity activity, View source) {
    // The base binding takes the same source, so both look up ids in one view tree.
    super(activity, source);

    // Stored so unbind can later clear the same activity's fields.
    this.activityTarget = activity;

    // Each findRequired call throws if source lacks the id, so a layout missing any of these ids
    // fails at bind time rather than on first use.
    activity.textViewBigSize = Utils.findRequiredViewAsType(source, R.id.text_big_size, "field 'textViewBigSize'", TextView.class);
    activity.textViewFree = Utils.findRequiredViewAsType(source, R.id.text_free, "field 'textViewFree'", TextView.class);
    activity.textViewOthers = Utils.findRequiredViewAsType(source, R.id.text_others, "field 'textViewOthers'", TextView.class);
    activity.textViewTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'textViewTotal'", TextView.class);
    // The two Loading widgets must be of that type, or the typed lookup throws.
    activity.loadingUsed = Utils.findRequiredViewAsType(source, R.id.loading_used, "field 'loadingUsed'", Loading.class);
    activity.loadingBig = Utils.findRequiredViewAsType(source, R.id.loading_big, "field 'loadingBig'", Loading.class);
    activity.textViewVideoSize = Utils.findRequiredViewAsType(source, R.id.text_video_size, "field 'textViewVideoSize'", TextView.class);
    activity.textViewPictureSize = Utils.findRequiredViewAsType(source, R.id.text_picture_size, "field 'textViewPictureSize'", TextView.class);
    activity.textViewAudioSize = Utils.findRequiredViewAsType(source, R.id.text_audio_size, "field 'textViewAudioSize'", TextView.class);
    activity.textViewDocSize = Utils.findRequiredViewAsType(source, R.id.text_doc_size, "field 'textViewDocSize'", TextView.class);
    // This view both fills an activity field and gets a click handler, so it is also kept here for
    // unbind.
    heavyAppsView = Utils.findRequiredView(source, R.id.layout_heavy_apps, "field 'viewHeavyApps' and method 'clickHeavyApps'");
    // The activity gets the plain View with no type check, unlike the typed lookups.
    activity.viewHeavyApps = heavyAppsView;
    // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a fast double
    // tap calls the handler once.
    heavyAppsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler is a plain call on the captured activity, so it runs on the thread that
        // delivered the click.
        activity.clickHeavyApps();
      }
    });
    // These three belong to the heavy apps row and are plain fields with no click.
    activity.textViewHeavyAppsSize = Utils.findRequiredViewAsType(source, R.id.text_heavy_apps_size, "field 'textViewHeavyAppsSize'", TextView.class);
    activity.textViewHeaviestApp = Utils.findRequiredViewAsType(source, R.id.text_heaviest_app, "field 'textViewHeaviestApp'", TextView.class);
    activity.linearLayoutHeavyAppsIcons = Utils.findRequiredViewAsType(source, R.id.linear_heavy_apps_icons, "field 'linearLayoutHeavyAppsIcons'", LinearLayout.class);
    // The video, photo, audio and document rows are bound only for clicks. The activity holds no
    // field for them.
    videoView = Utils.findRequiredView(source, R.id.layout_video, "method 'clickVideo'");
    videoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickVideo();
      }
    });
    pictureView = Utils.findRequiredView(source, R.id.layout_picture, "method 'clickPicture'");
    pictureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickPicture();
      }
    });
    audioView = Utils.findRequiredView(source, R.id.layout_audio, "method 'clickAudio'");
    audioView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickAudio();
      }
    });
    documentsView = Utils.findRequiredView(source, R.id.layout_document, "method 'clickDocuments'");
    documentsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickDocuments();
      }
    });
  }

  @Override
  public void unbind() {
    BigFilesActivity activity = this.activityTarget;
    // A second unbind throws instead of doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before anything else so the check above catches any repeated call.
    this.activityTarget = null;

    // Every field assigned in the constructor is nulled, so the activity stops holding views after
    // unbind. A new field bound above must also be cleared here.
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
    // Nulled only after the listener is removed, because that call needs the reference.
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
