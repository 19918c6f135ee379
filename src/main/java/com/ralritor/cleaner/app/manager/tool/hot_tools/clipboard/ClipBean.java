/*
 * Immutable value that holds one clipboard text and its clip time, with the checked state
 * inherited from BaseCheckBean.
 */
package com.ralritor.cleaner.app.manager.tool.hot_tools.clipboard;

import co.ralritor.base.bean.BaseCheckBean;

/**
 * One text item of the clipboard and the time its clip was set (0 when unknown).
 */
public class ClipBean extends BaseCheckBean {

    private final String content;

    /**
     * Comes from the clip description, so every item built from the same clip gets the same value.
     */
    private final long time;

    public ClipBean(String content, long time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
