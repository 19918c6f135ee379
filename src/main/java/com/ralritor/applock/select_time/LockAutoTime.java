/*
 * Serializable so that a choice can travel as the "info" extra of the broadcast
 * LockSettingsActivity receives; title is the shown label and time the milliseconds.
 */
package com.ralritor.applock.select_time;

import java.io.Serializable;

/**
 * One choice of the relock delay: its label and its delay in milliseconds.
 */
public class LockAutoTime implements Serializable {

    private String title;
    private long time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
