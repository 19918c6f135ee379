/*
 * Holds one row of the APK list, either a file entry or a section header, told apart by type, with
 * the inherited checked flag used for selection. Every field is a plain value set through its
 * setter; nothing is checked or derived here.
 */
package co.ralritor.base.utils.packages;

import android.graphics.drawable.Drawable;

import co.ralritor.base.bean.BaseCheckBean;

/**
 * An APK file found in storage, or a section header of the APK list (type 1 installed, 2 not
 * installed; 0 is a file).
 */
public class ApkInfo extends BaseCheckBean {
    /**
     * Defaults to 0, so a new object counts as a file entry until setType changes it.
     */
    private int type;
    private String fileName;
    private String packageName;
    private String versionName;
    private long fileSize;
    private String filePath;
    /**
     * Kept as given and null until set.
     */
    private Drawable icon;
    /**
     * Stored apart from type, and the setters do not keep the two in step.
     */
    private boolean installed;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}
