/*
 * Base of the in-layout edit dialogs. The constructor reads the title format and the grid cell
 * size, and onFinishInflate adds the shared frame and the subclass's content view.
 * setOnDialogListener wraps the caller's listener so that cancel clears changed and confirm first
 * saves the selection. Callers then read isChanged to learn whether confirm wrote anything.
 */
package com.ralritor.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralritor.cleaner.app.manager.tool.R;

import java.util.ArrayList;

/**
 * An in-layout dialog: a title, the content the subclass creates, and Cancel/OK. On OK the
 * subclass saves its selection first; isChanged() then tells whether anything was written.
 */
public abstract class BaseDialog extends LinearLayout {

    /** The subclass's callbacks for its two buttons. */
    public interface DialogListener {
        void onCancel(BaseDialog dialog);

        void onConfirm(BaseDialog dialog);
    }

    protected TextView titleView;
    /**
     * Taken from the dialog_title_format attribute and formatted with two positional arguments.
     * With the default, 3 and 8 give "3/8".
     */
    protected String titleFormat;
    protected int itemSize;
    protected View cancelButton;
    protected View confirmButton;
    protected DialogListener listener;
    /**
     * Holds the result of the last confirm's saveSelection and is reset to false on cancel.
     */
    protected boolean changed;

    public BaseDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setClickable(true);
        setBackgroundResource(R.color.swipe_dialog_background);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseDialog);
        titleFormat = a.getString(R.styleable.BaseDialog_dialog_title_format);
        // The TypedArray must be recycled once it has been read. titleFormat keeps the value it
        // returned.
        a.recycle();
        if (titleFormat == null) {
            titleFormat = "%1$s/%2$s";
        }
        itemSize = getResources().getDimensionPixelSize(R.dimen.swipe_grid_item_size);
    }

    public abstract View createContentView();

    /** Writes the picked entries when they differ from the saved ones; true when written. */
    public abstract boolean saveSelection();

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Attaching with true puts the frame's views inside this layout, so the findViewById calls
        // below find them. The dialog_content holder must exist before the subclass's view is
        // added to it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_base_dialog, this, true);
        titleView = findViewById(R.id.dialog_title);
        cancelButton = findViewById(R.id.dialog_cancel);
        confirmButton = findViewById(R.id.dialog_confirm);
        ((ViewGroup) findViewById(R.id.dialog_content)).addView(createContentView());
    }

    /**
     * Replaces any earlier listener. The wrapper sets changed before the caller hears of a button,
     * so the caller can read isChanged inside its callback.
     */
    public void setOnDialogListener(final OnDialogListener dialogListener) {
        listener = new DialogListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                changed = false;
                dialogListener.onDialogCancel(dialog);
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                changed = saveSelection();
                dialogListener.onDialogConfirm(dialog);
            }
        };
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * The saved entries changed outside the dialog (one was removed from the angle view). The
     * grid is filled anew each time the dialog opens, so only an open dialog holds a stale
     * selection: it is cancelled rather than saved.
     */
    public void updateData(Context context, ArrayList saved, ArrayList shown) {
        // Goes through the wrapper, so changed becomes false and the caller's onDialogCancel runs.
        if (getVisibility() == VISIBLE && listener != null) {
            listener.onCancel(this);
        }
    }
}
