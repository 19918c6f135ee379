/*
 * Represents a set of locations, as path strings, for a JunkItem typed EMPTY_DIRECTORY. The list
 * constructor sets that type and checks the item. The no-argument constructor leaves the type at 0
 * and the list null. A parcel carries JunkItem's type and checked values followed by the location
 * list.
 */
package co.ralritor.base.utils.junk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OtherJunk extends JunkItem implements Parcelable
{
    public static final Creator<OtherJunk> CREATOR =
            new Creator<OtherJunk>()
            {
                @Override
                public OtherJunk createFromParcel(Parcel in)
                {
                    return new OtherJunk(in);
                }

                @Override
                public OtherJunk[] newArray(int size)
                {
                    return new OtherJunk[size];
                }
            };

    public List<String> location;

    public OtherJunk(List<String> location)
    {
        this.location = location;
        setType(EMPTY_DIRECTORY);
        // JunkItem() already set checked to true before this body runs; this call sets it to true
        // again.
        setChecked(true);
    }

    public List<String> getLocation()
    {
        return location;
    }

    public void setLocation(List<String> location)
    {
        this.location = location;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // The list goes after the type int and the checked byte, which is where the
        // single-argument Parcel constructor expects it.
        dest.writeStringList(location);
    }

    /**
     * Only the type and checked state come from the parcel here, and location comes from the
     * argument; the string list that writeToParcel appends stays unread in the parcel.
     */
    public OtherJunk(Parcel in, List<String> location)
    {
        super(in);
        this.location = location;
    }

    /**
     * Leaves type at 0 and location null, with checked true from JunkItem().
     */
    public OtherJunk() {}

    public OtherJunk(Parcel in)
    {
        super(in);
        location = in.createStringArrayList();
    }
}
