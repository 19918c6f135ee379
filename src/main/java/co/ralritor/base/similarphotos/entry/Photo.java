/*
 * A checkable photo entry with a file path and a size. The no-argument constructor leaves the path
 * null and the size zero, so the entry is then filled through the setters.
 */
package co.ralritor.base.similarphotos.entry;

import co.ralritor.base.bean.BaseCheckBean;

/**
 * A picture file of a similar-photo group: path and size in bytes.
 */
public class Photo extends BaseCheckBean {
    private String path;
    private long size;

    public Photo() {
    }

    public Photo(String path, long size) {
        this.path = path;
        this.size = size;
    }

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
}
