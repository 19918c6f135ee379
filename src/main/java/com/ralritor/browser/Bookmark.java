/*
 * Plain mutable entity holding a Long id and three strings, all set through the four-argument
 * constructor and each replaceable by its setter.
 */
package com.ralritor.browser;

/**
 * A browser bookmark, stored by BookmarkDao in table "bookmarks". url must not be null.
 */
public class Bookmark {

    /**
     * Boxed, so an id can be absent, which a primitive long cannot express.
     */
    private Long id;
    private String title;
    private String url;
    private String icon;

    public Bookmark(Long id, String title, String url, String icon) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.icon = icon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
