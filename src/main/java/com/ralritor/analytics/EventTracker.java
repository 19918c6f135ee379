/*
 * Holds event-name strings and parameter keys, and forwards events to AnalyticsClient through
 * sendEvent and sendEventWithParams, which are the only methods here that call the client. A
 * caller picks a name constant such as ENTER_BROWSER, optionally fills a HashMap whose keys use
 * constants like PAGE_KEY or ACTION_KEY, and passes both on. The client is fetched from
 * AnalyticsClient.getInstance() on each send; no client reference is stored here.
 */
package com.ralritor.analytics;

import android.os.Bundle;


import java.util.HashMap;

/**
 * All members are static and no instance state exists, so calls need no setup order here beyond
 * what AnalyticsClient requires.
 */
public class EventTracker {
    public static String ENTER_QUICK_SWIPE = "enter_quick_swipe";
    public static String ENTER_FREE_UP_SPACE = "enter_free_up_space";
    public static String ENTER_HOT_TOOLS = "enter_hot_tools";

    public static String ENTER_BROWSER = "enter_browser";
    public static String ENTER_BOOKMARK = "enter_bookmark";
    public static String ENTER_HISTORY = "enter_history";
    public static String ENTER_CLIPBOARD = "enter_clipboard";
    public static String ENTER_FEEDBACK = "enter_feedback";
    //Quick Clean
    public static String CLEAN_QUICK_CLEAN = "clean_quick_clean";
    public static String CLEAR_CPU_COOLER = "clear_cpu_cooler";
    public static String CLEAR_NOTIFICATIONS = "clear_notifications";
    public static String EXTEND_BATTERY_LIFE = "extend_battery_life";
    //Free Up Space
    public static String CLEAR_CACHE_PHONE = "clear_cache_phone";
    public static String DELETE_SCREENSHOTS = "delete_screenshots";
    public static String DELETE_APK_FILES = "delete_apk_files";
    public static String DELETE_PICTURES = "delete_pictures";
    public static String DELETE_VIDEO = "delete_video";
    public static String DELETE_AUDIO = "delete_audio";
    public static String DELETE_DOCUMENT = "delete_document";
    //Game Booster
    public static String ADD_GAME_BOOSTER = "add_game_booster";
    public static String BOOST_BOOSTER = "boost_booster";
    //Clean Notification
    public static String ENABLE_NOTIFICATION = "enable_notification";
    //Bookmark
    public static String ADD_BOOKMARK = "add_bookmark";
    //Browser
    public static String DARK_MODE = "dark_mode";
    public static String INCOGNITO = "incognito";
    public static String CREATE_SHORTCUT = "create_shortcut";

    // Common
    public static String ACTION_BACK = "BACK";
    /**
     * Fields ending in _KEY name entries inside a parameter map, while ACTION_ fields hold
     * upper-case words used as values. For example, PAGE_KEY "page" pairs with a page name.
     */
    public static String PAGE_KEY = "page";
    public static String ACTION_ENTER = "ENTER";
    public static String CARD_KEY = "card";
    public static String ACTION_CLEAR = "CLEAR";
    public static String DIRECTION_KEY = "direction";
    public static String ACTION_ADD = "ADD";
    public static String ACTION_KEY = "action";
    public static String ACTION_BOOST = "BOOST";
    public static String ACTION_PERMISSION = "PERMISSION";
    public static String ACTION_BROWSER = "BROWSER";
    /**
     * LOG_INFO has no field of the same name in EventNames.
     */
    public static String LOG_INFO = "log_info";


    public static String ENTER_QUICK_CLEAN = "enter_quick_clean";
    public static String ENTER_BOOST_PHONE = "enter_boost_phone";
    public static String ENTER_STAY_SAFE = "enter_stay_safe";
    public static String ENTER_APP_LOCK = "enter_app_lock";
    public static String ENTER_VIRUS = "enter_virus";
    public static String ENTER_SETTING = "enter_setting";
    public static String ENTER_CPU_COOLER = "enter_cpu_cooler";

    public static String ENTER_BATTERY_SAVER = "enter_battery_saver";
    public static String ENTER_GAME_BOOSTER = "enter_game_booster";
    public static String ENTER_NOTIFICATIONS = "enter_notifications";
    public static String ENTER_MANAGER_APPS = "enter_manager_apps";

    public static String ENTER_DUPLICATE_PHOTOS = "enter_duplicate_photos";
    public static String ENTER_FILES = "enter_files";
    public static String ENTER_FILES_VIDEO = "enter_files_video";
    public static String ENTER_FILES_PICTURE = "enter_files_picture";
    public static String ENTER_FILES_AUDIO = "enter_files_audio";
    public static String ENTER_FILES_DOCUMENT = "enter_files_document";

    public static String ENTER_NOTIFICATION_BLACK_LIST = "enter_notification_black_list";

    //-----------------------------------------------------------------------------------------
    /**
     * Sends an event to the analytics client.
     *
     * @param name The event name.
     */
    public static void sendEvent(String name) {
        // The name is handed on unchanged. No null or empty check happens here, so whatever the
        // client does with such input decides the outcome.
        AnalyticsClient.getInstance().logEvent(name);
    }

    /**
     * Example: sendEventWithParams(ENTER_BROWSER, map of "page" to "Home") passes "enter_browser"
     * and that same map object to the client.
     */
    public static void sendEventWithParams(String name, HashMap<String, Object> params) {
        // params must not be null. The client call runs first, then params.toString() on the next
        // line would throw NullPointerException after the event was already handed on.
        AnalyticsClient.getInstance().logEvent(name, params);
        String msg = "sendEvent: key=" + name + ", value=" + params.toString();
    }

    public static void recordPage(String name, Bundle bundle) {
        new HashMap<>().put(PAGE_KEY, name);
    }

    public static void recordPageEnter(String page) {
        new HashMap<>().put(PAGE_KEY, page);
    }

    public static void recordPageClose(String page) {
        new HashMap<>().put(PAGE_KEY, page);
    }


    public static void recordPageShow(String page) {
        new HashMap<>().put(PAGE_KEY, page);
    }


    public static void recordPageHide(String page) {
        new HashMap<>().put(PAGE_KEY, page);
    }


    public static void recordPageOpen(String page) {
        new HashMap<>().put(PAGE_KEY, page);
    }

    public static void recordAction(String page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ACTION_KEY, page);
    }

    public static void reset() {
    }

    public static void flush() {
    }

    public static void release() {
    }

    public static void logAction(String action, Bundle bundle) {
    }
}
