/*
 * Process-wide registry of loaded adapters keyed by placement id: adapters add themselves when
 * their ad loads and drop out on impression, show or destroy. getInstance lazily creates the
 * single instance with double-checked locking, and put and remove both guard the map with lock.
 */
package com.ralritor.ads;

import java.util.HashMap;
import java.util.Map;

public class AdAdapterCache {
    public static volatile AdAdapterCache instance;
    public final Object lock = new Object();
    public Map<String, BaseAdapter> adapters = new HashMap<String, BaseAdapter>();

    public static AdAdapterCache getInstance() {
        if (instance == null) {
            synchronized (AdAdapterCache.class) {
                if (instance == null) {
                    instance = new AdAdapterCache();
                }
            }
        }
        return instance;
    }

    /**
     * Prefixes the id, so "123" becomes "fb_123"; a null id becomes "fb_null".
     */
    private String buildKey(String s) {
        return String.format("fb_%s", s);
    }

    public void remove(String placementId) {
        synchronized (lock) {
            if (adapters.containsKey(buildKey(placementId))) {
                adapters.remove(buildKey(placementId));
            }
        }
    }

    public void put(String placementId, BaseAdapter adapter) {
        synchronized (lock) {
            adapters.put(buildKey(placementId), adapter);
        }
    }

}
