/*
 * Plain holder of an app's display name and package name, with a getter and setter for each. It
 * carries no Room annotations of its own.
 */
package com.ralritor.entity;

/**
 * An app name and package pair, stored by PackageInfoDao in table "package_info".
 */
public class PackageInfo
{

    private String appName;
    private String pkg;

    public PackageInfo(String appName, String pkg)
    {
        this.appName = appName;
        this.pkg = pkg;
    }

    public String getAppName()
    {
        return appName;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public String getPkg()
    {
        return pkg;
    }

    public void setPkg(String pkg)
    {
        this.pkg = pkg;
    }
}
