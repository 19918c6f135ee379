/*
 * Holds one file as FileUtils.collect records it: the display name, the absolute path and the
 * length in bytes read during the walk. The rest of its state comes from BaseCheckBean.
 */
package com.ralritor.files;

import co.ralritor.base.bean.BaseCheckBean;

/**
 * One file found in external storage: name, absolute path and size in bytes, with a checkbox
 * state for the lists that show it.
 */
public class StorageFileItem extends BaseCheckBean
{

    public String name;
    public String path;
    public long size;

    public StorageFileItem(String name, String path, long size)
    {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName()
    {
        return name;
    }

    public String getPath()
    {
        return path;
    }

    public long getSize()
    {
        return size;
    }
}
