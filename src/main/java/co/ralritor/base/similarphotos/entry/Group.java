/*
 * A checkable group of Photo entries. The list is null until setPhotoList is called, and the
 * reference is kept as given rather than copied.
 */
package co.ralritor.base.similarphotos.entry;

import co.ralritor.base.bean.BaseCheckBean;

import java.util.List;

/**
 * Pictures that look alike; a group holds two photos or more.
 */
public class Group extends BaseCheckBean {
    private List<Photo> photoList;

    public Group() {
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }
}
