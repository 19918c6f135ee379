/*
 * Groups JunkItems under a title as an expandable group in which several items can be checked,
 * using the base class from the expandable-check RecyclerView library. It adds one flag, expanded,
 * which is parcelled as a single byte after the base class's own data.
 */
package co.ralritor.base.utils.junk;

import android.os.Parcel;

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;

import java.util.List;

/**
 * New genres start with expanded true; the Parcel constructor restores the parcelled flag. The
 * false initializer never holds once construction ends.
 */
public class JunkGenre extends MultiCheckExpandableGroup
{

    public static final Creator<JunkGenre> CREATOR = new Creator<JunkGenre>()
    {
        @Override
        public JunkGenre createFromParcel(Parcel in)
        {
            return new JunkGenre(in);
        }

        @Override
        public JunkGenre[] newArray(int size)
        {
            return new JunkGenre[size];
        }
    };

    public JunkGenre(Parcel in)
    {
        super(in);
        // This byte follows the base class's data because writeToParcel appends it last; any
        // nonzero value restores the group as expanded.
        setExpanded(in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // Writing 1 or 0 after super.writeToParcel keeps this class's byte after the library's
        // data, matching the read in the Parcel constructor.
        dest.writeByte((byte) (expanded ? 1 : 0));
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
