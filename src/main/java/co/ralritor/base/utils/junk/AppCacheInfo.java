/*
 * Holds one app's cache entry (package name, app name, path and size in bytes) as a JunkItem typed
 * SYSTEM_CACHE that can travel through an Android Parcel. writeToParcel lets JunkItem write its
 * type and checked state first, then appends packageName, appName, size and path. The Parcel
 * constructor reads the same values in the same order, so the two must change together. The
 * four-argument constructor chains to the no-argument one, so the type and checked defaults are in
 * place before the fields are filled.
 */
package co.ralritor.base.utils.junk;

import android.os.Parcel;
import android.os.Parcelable;

public class AppCacheInfo extends JunkItem implements Parcelable
{
    /**
     * Parcel unmarshalling goes through createFromParcel, which hands the parcel to the Parcel
     * constructor below.
     */
    public static final Creator<AppCacheInfo> CREATOR =
            new Creator<AppCacheInfo>()
            {
                @Override
                public AppCacheInfo createFromParcel(Parcel in)
                {
                    return new AppCacheInfo(in);
                }

                @Override
                public AppCacheInfo[] newArray(int size)
                {
                    return new AppCacheInfo[size];
                }
            };

    public String packageName;
    public String path;
    public String appName;
    public long size;

    public AppCacheInfo()
    {
        // The implicit JunkItem() call has already set checked to true; this adds the type,
        // SYSTEM_CACHE (100).
        setType(SYSTEM_CACHE);
    }

    public String getAppName()
    {
        return appName;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public String getPath()
    {
        return path;
    }

    public long getSize()
    {
        return size;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    @Override
    public String toString()
    {
        // For example, packageName "a.b" with size 2048 gives "[ a.b, 2048B ]".
        return "[ " + packageName + ", " + size + "B ]";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public AppCacheInfo(String packageName, String appName, long size, String path)
    {
        // Running this() first applies the SYSTEM_CACHE type and the checked default before the
        // four fields are assigned.
        this();
        this.packageName = packageName;
        this.appName = appName;
        this.size = size;
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // JunkItem writes the type int and the checked byte ahead of this class's fields, and the
        // Parcel constructor reads them back first.
        super.writeToParcel(dest, flags);
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeLong(size);
        dest.writeString(path);
    }

    public AppCacheInfo(Parcel in)
    {
        // The type comes back from the parcel here rather than being set to SYSTEM_CACHE again, so
        // it keeps whatever value was written.
        super(in);
        packageName = in.readString();
        appName = in.readString();
        size = in.readLong();
        path = in.readString();
    }
}
