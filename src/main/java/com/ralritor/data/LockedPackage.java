/*
 * Room entity for one row of the package table, with an auto id and a package name that is unique
 * across rows.
 */
package com.ralritor.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * An installed app in the app-lock list (table package of LockedPackageDatabase). locked: the user
 * protects it; setUnLock: it was unlocked with the pattern and stays open until it is locked again.
 */
@Entity(tableName = "package", indices = {@Index(value = {"package_name"}, unique = true)})
public class LockedPackage {

    // 0 means not yet stored: the insert binds it through nullif, so SQLite assigns the id.
    @PrimaryKey(autoGenerate = true)
    private int uid;

    // Unique index: a second insert with the same name fails.
    @ColumnInfo(name = "package_name")
    private String packageName;

    @ColumnInfo(name = "locked")
    private boolean locked;

    @ColumnInfo(name = "setUnLock")
    private boolean setUnLock;

    // Room builds rows through this constructor and the setters.
    public LockedPackage() {
    }

    // Both flags start false.
    public LockedPackage(String packageName) {
        this.packageName = packageName;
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

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSetUnLock() {
        return setUnLock;
    }

    public void setSetUnLock(boolean setUnLock) {
        this.setUnLock = setUnLock;
    }
}
