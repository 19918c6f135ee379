/*
 * Records a batch of log file paths and their total size as a JunkItem typed USELESS_LOG. The list
 * constructor runs JunkItem() implicitly, so the item starts out checked. In a parcel, the list
 * and then the size follow JunkItem's type and checked values, and the Parcel constructor reads
 * them back in that order.
 */
package co.ralritor.base.utils.junk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LogsInfo extends JunkItem implements Parcelable
{
    public static final Creator<LogsInfo> CREATOR =
            new Creator<LogsInfo>()
            {
                @Override
                public LogsInfo createFromParcel(Parcel in)
                {
                    return new LogsInfo(in);
                }

                @Override
                public LogsInfo[] newArray(int size)
                {
                    return new LogsInfo[size];
                }
            };

    public List<String> logFileList;
    public long size;

    public List<String> getLogFileList()
    {
        return logFileList;
    }

    public long getSize()
    {
        return size;
    }

    public void setLogFileList(List<String> logFileList)
    {
        this.logFileList = logFileList;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public LogsInfo(List<String> logFileList, long size)
    {
        this.logFileList = logFileList;
        this.size = size;
        // Only this constructor sets USELESS_LOG; the Parcel constructor takes whatever type value
        // was parcelled.
        setType(USELESS_LOG);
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
        // Parcel.writeStringList records a null list as length -1, and createStringArrayList turns
        // that back into null, so a null list survives the round trip.
        dest.writeStringList(logFileList);
        dest.writeLong(size);
    }

    public LogsInfo(Parcel in)
    {
        super(in);
        // The list has to be read before the size because writeToParcel writes it first;
        // createStringArrayList returns a new ArrayList.
        logFileList = in.createStringArrayList();
        size = in.readLong();
    }
}
