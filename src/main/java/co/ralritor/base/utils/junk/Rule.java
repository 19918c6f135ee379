/*
 * Describes one junk-cleaning rule: a directory relative to external storage, an optional package,
 * a title, several flags and a junkType. The full constructor makes it a checked JunkItem typed
 * APP_JUNK. RuleDao persists it by way of that constructor and the setters, and it is also
 * parcelled in full. equals and hashCode both work on getBaseDir(), so two rules whose dirs differ
 * only in leading or trailing slashes count as equal in hash-based collections. writeToParcel and
 * the Parcel constructor must stay in the same field order.
 */
package co.ralritor.base.utils.junk;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

public class Rule extends JunkItem implements Parcelable
{

    /**
     * The cache variants take 101 to 104, and the other modes step by 100 from 200 (MODE_LOG) to
     * 500 (MODE_THUMBNAIL).
     */
    public static final int MODE_CACHE = 100;
    public static final int MODE_CACHE_PIC = MODE_CACHE + 1;
    public static final int MODE_CACHE_VIDEO = MODE_CACHE + 2;
    public static final int MODE_CACHE_AD = MODE_CACHE + 3;
    public static final int MODE_CACHE_MUSIC = MODE_CACHE + 4;
    public static final int MODE_LOG = MODE_CACHE + 100;
    public static final int MODE_TEMP = MODE_CACHE + 200;
    public static final int MODE_UNKNOWN = MODE_CACHE + 300;
    public static final int MODE_THUMBNAIL = MODE_CACHE + 400;

    /**
     * id is the key RuleDao binds; size is parcelled but is not one of RuleDao's columns.
     */
    public int id;
    public String dir;
    public boolean ignore = false;
    public boolean isFile;
    public long size;
    public int junkType;
    public boolean needUninstall;
    public boolean notReplace = false;
    public String pkg;
    public boolean replaced = false;
    public boolean supportRegular = false;
    public String title;
    public boolean willClean = true;

    /**
     * Reads the sequence writeToParcel writes: the JunkItem part, then id, dir, ignore, isFile, size, checked,
     * needUninstall, notReplace, pkg, replaced, supportRegular, title, willClean, junkType. Booleans travel
     * as one byte, and nonzero means true.
     */
    public Rule(Parcel in)
    {
        super(in);
        id = in.readInt();
        dir = in.readString();
        ignore = in.readByte() != 0;
        isFile = in.readByte() != 0;
        size = in.readLong();
        // checked is read a second time here, after JunkItem(Parcel) has already read it;
        // writeToParcel writes it twice as well, so this later byte decides the value.
        checked = in.readByte() != 0;
        needUninstall = in.readByte() != 0;
        notReplace = in.readByte() != 0;
        pkg = in.readString();
        replaced = in.readByte() != 0;
        supportRegular = in.readByte() != 0;
        title = in.readString();
        willClean = in.readByte() != 0;
        junkType = in.readInt();
    }

    public String getAbsoluteDir()
    {
        // Joins the external storage path and the raw dir with no normalization; for example, a
        // storage path "/s" and a dir "/a/b/" give "/s/a/b/".
        return Environment.getExternalStorageDirectory().getPath() + getDir();
    }

    public String getBaseDir()
    {
        // Fast path: a dir that starts with exactly one slash and does not end with one, such as
        // "/a/b", is returned unchanged; "/a//b" also passes, because only the ends are checked.
        if (this.dir.startsWith("/")
                && !this.dir.startsWith("//")
                && !this.dir.endsWith("/"))
        {
            return this.dir;
        }

        // Strips every leading and trailing slash and then adds one leading slash, so "//a/b/"
        // becomes "a/b" and then "/a/b", while "" or "/" becomes "/"; a null dir throws
        // NullPointerException at the first startsWith.
        String path = this.dir;
        while (path.startsWith("/"))
        {
            path = path.substring(1);
        }

        while (path.endsWith("/"))
        {
            path = path.substring(0, path.length() - 1);
        }
        String fullPath = "/" + path;

        return fullPath;
    }

    public String getDir()
    {
        return this.dir;
    }

    public int getId()
    {
        return this.id;
    }

    public boolean getIgnore()
    {
        return this.ignore;
    }

    public boolean getIsFile()
    {
        return this.isFile;
    }

    public int getJunkType()
    {
        return this.junkType;
    }

    public boolean getNeedUninstall()
    {
        return this.needUninstall;
    }

    /**
     * Returns dir exactly as stored, unlike getBaseDir.
     */
    public String getNonFormatBaseDir()
    {
        return dir;
    }

    public boolean getNotReplace()
    {
        return this.notReplace;
    }

    public String getPkg()
    {
        // A null pkg comes back as "", so RuleDao.bindValues always stores a string for it and
        // never NULL.
        String packageName = this.pkg;
        if (packageName == null)
        {
            packageName = "";
        }
        return packageName;
    }

    public boolean getReplaced()
    {
        return this.replaced;
    }

    public long getSize()
    {
        return this.size;
    }

    public boolean getSupportRegular()
    {
        return this.supportRegular;
    }

    public String getTitle()
    {
        return this.title;
    }

    public boolean getWillClean()
    {
        return willClean;
    }

    /**
     * Hashes the normalized base directory, as equals compares it. A null dir throws
     * NullPointerException here.
     */
    @Override
    public int hashCode()
    {
        int hashCode = getBaseDir().hashCode();
        return hashCode;
    }

    public boolean isFile()
    {
        return isFile;
    }

    public boolean isIgnore()
    {
        return ignore;
    }

    public boolean isNeedUninstall()
    {
        return needUninstall;
    }

    public boolean isNotReplace()
    {
        return notReplace;
    }

    public boolean isReplaced()
    {
        return replaced;
    }

    public boolean isSupportRegular()
    {
        return supportRegular;
    }

    public boolean isWillClean()
    {
        return willClean;
    }

    /**
     * Builds the text and returns it without printing anything; id, size and junkType are not
     * included.
     */
    public String println()
    {
        return "Rule{" +
                "title='" + title + '\'' +
                ", pkg='" + pkg + '\'' +
                ", dir='" + dir + '\'' +
                ", needUninstall=" + needUninstall +
                ", isFile=" + isFile +
                ", willClean=" + willClean +
                ", notReplace=" + notReplace +
                ", replaced=" + replaced +
                ", supportRegular=" + supportRegular +
                ", ignore=" + ignore +
                '}';
    }

    public void setDir(String dir)
    {
        this.dir = dir;
    }

    /**
     * setFile and setIsFile both write the same isFile field.
     */
    public void setFile(boolean isFile)
    {
        this.isFile = isFile;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setIgnore(boolean ignore)
    {
        this.ignore = ignore;
    }

    public void setIsFile(boolean isFile)
    {
        this.isFile = isFile;
    }

    public void setJunkType(int junkType)
    {
        this.junkType = junkType;
    }

    public void setNeedUninstall(boolean needUninstall)
    {
        this.needUninstall = needUninstall;
    }

    public void setNotReplace(boolean notReplace)
    {
        this.notReplace = notReplace;
    }

    public void setPkg(String pkg)
    {
        this.pkg = pkg;
    }

    public void setReplaced(boolean replaced)
    {
        this.replaced = replaced;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public void setSupportRegular(boolean supportRegular)
    {
        this.supportRegular = supportRegular;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setWillClean(boolean willClean)
    {
        this.willClean = willClean;
    }

    @Override
    public String toString()
    {
        // Returns the raw dir, which is null until a dir has been set.
        return dir;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // JunkItem's type and checked go first, then this class's fields in the order the Parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(dir);
        dest.writeByte((byte) (ignore ? 1 : 0));
        dest.writeByte((byte) (isFile ? 1 : 0));
        dest.writeLong(size);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (needUninstall ? 1 : 0));
        dest.writeByte((byte) (notReplace ? 1 : 0));
        dest.writeString(pkg);
        dest.writeByte((byte) (replaced ? 1 : 0));
        dest.writeByte((byte) (supportRegular ? 1 : 0));
        dest.writeString(title);
        dest.writeByte((byte) (willClean ? 1 : 0));
        dest.writeInt(junkType);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<Rule> CREATOR = new Creator<Rule>()
    {
        @Override
        public Rule createFromParcel(Parcel in)
        {
            return new Rule(in);
        }

        @Override
        public Rule[] newArray(int size)
        {
            return new Rule[size];
        }
    };

    public Rule(int id,
                String dir,
                boolean ignore,
                boolean isFile,
                boolean needUninstall,
                boolean notReplace,
                String pkg,
                boolean replaced,
                boolean supportRegular,
                String title,
                boolean willClean,
                int junkType)
    {
        this.id = id;
        this.dir = dir;
        this.ignore = ignore;
        this.isFile = isFile;
        this.needUninstall = needUninstall;
        this.notReplace = notReplace;
        this.pkg = pkg;
        this.replaced = replaced;
        this.supportRegular = supportRegular;
        this.title = title;
        this.willClean = willClean;
        this.junkType = junkType;
        // setChecked(true) repeats the default from JunkItem(); setting APP_JUNK makes a rule
        // built this way, including one RuleDao reads, distinct from the no-argument form.
        this.setChecked(true);
        this.setType(JunkItem.APP_JUNK);
    }


    /**
     * Leaves type at 0, checked true and dir null; getBaseDir, hashCode and equals throw until a
     * dir is set.
     */
    public Rule() {}

    @Override
    public boolean equals(Object obj)
    {
        boolean isEquals = false;
        if (obj instanceof Rule)
        {
            Rule target = (Rule) obj;
            // Only the normalized directories are compared, so rules with dirs "a/b/" and "/a/b"
            // are equal whatever their id, pkg or title.
            isEquals = this.getBaseDir().equals(target.getBaseDir());
        }
        else
        {
            // Objects that are not Rules fall back to the superclass's equals.
            isEquals = super.equals(obj);
        }
        return isEquals;
    }
}
