package co.ralritor.base.utils.junk;

import android.os.Parcel;
import android.os.Parcelable;

import co.ralritor.base.bean.BaseCheckBean;

/**
 * Base of all junk entries. New items start checked. Type codes are 100 apart (100, 200, 300,
 * 400), and 0 means no type was set.
 */
public class JunkItem extends BaseCheckBean implements Parcelable
{

    public static final int SYSTEM_CACHE = 100;
    public static final int APP_JUNK = SYSTEM_CACHE + 100;
    public static final int USELESS_LOG = SYSTEM_CACHE + 200;
    public static final int EMPTY_DIRECTORY = SYSTEM_CACHE + 300;
    public int type = 0;

    public JunkItem()
    {
        setChecked(true);
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The type int and the checked state are parcelled here. Subclasses that call super first get
     * them at the front of their parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(type);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public JunkItem(Parcel in)
    {
        type = in.readInt();
        checked = in.readByte() != 0;
    }
}
