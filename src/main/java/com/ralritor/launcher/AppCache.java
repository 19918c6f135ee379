package com.ralritor.launcher;

import com.ralritor.cleaner.app.manager.tool.CustomApplication;
import com.ralritor.tools.ImageLoader;

import java.util.ArrayList;

/**
 * Every tool the toolbox can hold, in a fixed order.
 */
public class AppCache {

    public ArrayList<AppItem> items = new ArrayList<>();

    public AppCache(CustomApplication app) {
        for (String tool : ImageLoader.TOOLS) {
            AppItem item = new AppItem();
            item.action = tool;
            item.prepare(app);
            items.add(item);
        }
    }
}
