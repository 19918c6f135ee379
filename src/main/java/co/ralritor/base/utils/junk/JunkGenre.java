package co.ralritor.base.utils.junk;

import android.os.Parcel;

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;

import java.util.List;

/**
 * Both constructors set expanded to true, so the false initializer never holds once construction
 * ends.
 */
public class JunkGenre extends MultiCheckExpandableGroup
{

    public JunkGenre(Parcel in)
    {
        super(in);
        setExpanded(true);
    }

    public boolean expanded = false;

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    public boolean isExpanded()
    {
        return this.expanded;
    }

    public JunkGenre(String title, List<JunkItem> items)
    {
        super(title, items);
        setExpanded(true);
    }
}
