package com.ralritor.ignorepackages;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A package whose notifications are hidden (table package). Posted on the event bus as well, where
 * ignored tells whether the package was added to the list or removed from it.
 */
@Entity(tableName = "package", indices = {@Index(value = {"package_name"}, unique = true)})
public class IgnoreEntry {

    // Stays 0 on this object after an insert, because insert returns nothing and the 0 is sent as
    // NULL for the database to assign; rows read back carry the real key.
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "package_name")
    private String packageName;

    // Stored in a column named add, as 1 or 0.
    @ColumnInfo(name = "add")
    private boolean ignored;

    public IgnoreEntry() {
    }

    // Defaults ignored to true, the added-to-list case.
    public IgnoreEntry(String packageName) {
        this(packageName, true);
    }

    public IgnoreEntry(String packageName, boolean ignored) {
        this.packageName = packageName;
        this.ignored = ignored;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }
}
