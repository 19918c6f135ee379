package com.ralritor.hiddennotifications;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A notification hidden from an ignored app (table notification). The text is kept in column
 * content.
 */
@Entity(tableName = "notification")
public class AppItem {

    /**
     * autoGenerate makes SQLite assign the key when uid is 0 on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "package_name")
    private String packageName;

    @ColumnInfo(name = "title")
    private String title;

    /**
     * The field text maps to the column content, so queries must use the name content.
     */
    @ColumnInfo(name = "content")
    private String text;

    /**
     * Room stores this as an integer, 0 or 1.
     */
    @ColumnInfo(name = "checked")
    private boolean checked;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
