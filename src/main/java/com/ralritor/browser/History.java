/*
 * Plain mutable entity with a Long id and title, url and date strings, all set through the
 * constructor and replaceable by setters; date is kept as text and never parsed here.
 */
package com.ralritor.browser;

/**
 * A browser history entry, stored by HistoryDao in table "history".
 */
public class History {

    /**
     * Boxed, so it can be null.
     */
    private Long id;
    private String title;
    private String url;
    private String date;

    public History(Long id, String title, String url, String date) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.date = date;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
