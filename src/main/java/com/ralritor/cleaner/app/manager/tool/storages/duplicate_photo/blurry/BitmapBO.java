/*
 * Holds one picture's data in plain private fields, each with a getter and a setter. The setters
 * accept any value without checks, including a null path or a negative size.
 */
package com.ralritor.cleaner.app.manager.tool.storages.duplicate_photo.blurry;

import co.ralritor.base.bean.BaseCheckBean;

/**
 * One picture of the media store checked for blur: its file path, size in bytes and media-store
 * id (the id its thumbnail is found by).
 */
public class BitmapBO extends BaseCheckBean {
    private String path;
    private long size;
    /**
     * Stays 0 until setId runs, just as path stays null and size stays 0.
     */
    private long id;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
