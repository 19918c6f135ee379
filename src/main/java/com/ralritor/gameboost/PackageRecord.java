package com.ralritor.gameboost;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A package the user added to the game booster (table game_package).
 */
@Entity(tableName = "game_package", indices = {@Index(value = {"package_name"}, unique = true)})
public class PackageRecord {

    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "package_name")
    private String packageName;

    public PackageRecord() {
    }

    // Leaves uid at 0, which the insert turns into a newly assigned key.
    public PackageRecord(String packageName) {
        this.packageName = packageName;
    }

    // The accessors are named getId and setId, while the field and the column are named uid.
    public int getId() {
        return uid;
    }

    public void setId(int uid) {
        this.uid = uid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
