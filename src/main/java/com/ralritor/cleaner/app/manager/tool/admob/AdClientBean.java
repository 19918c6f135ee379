/*
 * Serializable holder for client values: app and device identifiers, a long first_open and four
 * utm_ strings. Each value can be read or written either as a public field or through its
 * getter/setter pair, and both paths use the same field.
 */
package com.ralritor.cleaner.app.manager.tool.admob;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, renaming or retyping a field makes instances serialized earlier unreadable.
 */
public class AdClientBean implements Serializable {
    public String app_id;
    public String app_version;
    public String device_id;
    /**
     * A primitive long, so an unset value reads as 0 rather than null, while the four utm_ strings
     * below default to null.
     */
    public long first_open;

    public String utm_content;
    public String utm_medium;
    public String utm_source;
    public String utm_term;


    public String getApp_id() {
        return app_id;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getDevice_id() {
        return device_id;
    }

    public long getFirst_open() {
        return first_open;
    }

    public String getUtm_content() {
        return utm_content;
    }

    public String getUtm_medium() {
        return utm_medium;
    }

    public String getUtm_source() {
        return utm_source;
    }

    public String getUtm_term() {
        return utm_term;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setFirst_open(long first_open) {
        this.first_open = first_open;
    }

    public void setUtm_content(String utm_content) {
        this.utm_content = utm_content;
    }

    public void setUtm_medium(String utm_medium) {
        this.utm_medium = utm_medium;
    }

    public void setUtm_source(String utm_source) {
        this.utm_source = utm_source;
    }

    public void setUtm_term(String utm_term) {
        this.utm_term = utm_term;
    }
}
