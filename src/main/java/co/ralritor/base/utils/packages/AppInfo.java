/*
 * Holds one installed app for a list: its package, label, icon, size and the inherited checked
 * flag. Every field is set through its setter and read back exactly as stored.
 */
package co.ralritor.base.utils.packages;

import android.graphics.drawable.Drawable;

import co.ralritor.base.bean.BaseCheckBean;

/**
 * An installed application as the lists show it.
 */
public class AppInfo extends BaseCheckBean {
    private String packageName;
    private String appName;
    private Drawable icon;
    private long appSize;
    /**
     * Defaults to false; only setAddItem changes it.
     */
    private boolean addItem;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getAppSize() {
        return appSize;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public boolean isAddItem() {
        return addItem;
    }

    public void setAddItem(boolean addItem) {
        this.addItem = addItem;
    }
}
