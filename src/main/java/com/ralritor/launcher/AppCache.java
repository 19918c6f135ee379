/*
 * Builds one AppItem per entry of ToolboxManager.TOOLS, in that order, each prepared so its key
 * and title come from the tool's action.
 */
package com.ralritor.launcher;

import com.ralritor.cleaner.app.manager.tool.CustomApplication;
import com.ralritor.tools.ToolboxManager;

import java.util.ArrayList;

/**
 * Every tool the toolbox can hold, in a fixed order.
 */
public class AppCache {

    public ArrayList<AppItem> items = new ArrayList<>();

    public AppCache(CustomApplication app) {
        for (String tool : ToolboxManager.TOOLS) {
            AppItem item = new AppItem();
            item.action = tool;
            item.prepare(app);
            items.add(item);
        }
    }
}
