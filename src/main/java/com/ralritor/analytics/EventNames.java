/*
 * Holds public static String values in three visible shapes: snake_case event keys such as
 * enter_browser, CamelCase names such as ManagerApps, and spaced labels such as Clean Start, plus
 * upper-case ACTION_ values and lower-case parameter keys. Declarations are interleaved in rows of
 * mixed kinds, so related values are rarely adjacent; search by value, not by position. Many
 * snake_case keys carry exactly the same strings as EventTracker's fields of the same name. The
 * three static log methods at the end have empty bodies and share no state with the fields.
 */
package com.ralritor.analytics;

/**
 * Every member is static and the class keeps no instance state. None of the fields is final, so
 * none is a compile-time constant and none can serve as a switch case label.
 */
public class EventNames {

    /**
     * Same string as EventTracker.ENTER_QUICK_SWIPE, so either field yields the same event key.
     * That pairing holds for many keys below but not all: ENTER_HOME, ENTER_ME and the SWITCH_
     * keys have no EventTracker field.
     */
    public static String ENTER_QUICK_SWIPE = "enter_quick_swipe";
    public static String MANAGER_APPS_NAME = "ManagerApps";
    /**
     * The value ends in a trailing space, so equals against "Cache Photos" without it returns
     * false. ONE_STOP_LABEL has one trailing space too, and SIMILAR_PHOTOS_LABEL has two.
     */
    public static String CACHE_PHOTOS_LABEL = "Cache Photos ";

    public static String ENTER_FREE_UP_SPACE = "enter_free_up_space";
    public static String BATTERY_SAVER_NAME = "BatterySaver";
    public static String BLURRY_PHOTOS_LABEL = "Blurry Photos";

    public static String ENTER_HOT_TOOLS = "enter_hot_tools";
    public static String BOOST_NAME = "Boost";
    public static String SCREENSHOTS_LABEL = "Screenshots";

    public static String ENTER_BROWSER = "enter_browser";
    public static String CPU_COOLER_NAME = "CpuCooler";
    public static String CLEAN_START_LABEL = "Clean Start";

    public static String ENTER_BOOKMARK = "enter_bookmark";
    public static String GAME_BOOSTER_NAME = "GameBooster";
    public static String CLEAN_CANCEL_LABEL = "Clean Cancel";


    public static String ENTER_HISTORY = "enter_history";
    public static String APP_LOCKER_NAME = "AppLocker";
    public static String CLEAN_CONFIRM_LABEL = "Clean Confirm";

    public static String ENTER_CLIPBOARD = "enter_clipboard";
    public static String BROWSER_NAME = "Browser";
    public static String VIDEO_FILES_LABEL = "Video Files";

    public static String ENTER_FEEDBACK = "enter_feedback";
    public static String CLIPBOARD_MANAGER_NAME = "ClipboardManager";
    public static String PICTURE_FILES_LABEL = "Picture Files";

    public static String ENTER_HOME = "enter_home";
    public static String SETTING_NAME = "Setting";
    public static String AUDIO_FILES_LABEL = "Audio Files";

    /**
     * Holds the same string as ENTER_HOT_TOOLS. Events sent through either field land under one
     * key only while both values stay identical.
     */
    public static String ENTER_HOT_TOOLS_ALT = "enter_hot_tools";
    /**
     * Unlike most _NAME fields, this value is not the CamelCase form of its field name. Removing
     * spaces from QUICK_SWIPE_LABEL gives QuickSwipe, not BelneRix, so a name cannot be derived
     * from the label here.
     */
    public static String QUICK_SWIPE_NAME = "BelneRix";
    public static String DOCUMENTS_LABEL = "Documents";

    public static String ENTER_ME = "enter_me";
    public static String QUICK_QUICK_NAME = "QuickQuick";
    public static String HEAVY_APPS_LABEL = "Heavy Apps";

    public static String CLEAN_QUICK_CLEAN = "clean_quick_clean";
    public static String FIRST_CLICK_NAME = "FirstClick";
    public static String BLACK_LIST_LABEL = "Black List";

    public static String CLEAR_CPU_COOLER = "clear_cpu_cooler";
    public static String STAY_SAFE_NAME = "StaySafe";
    /**
     * Written in upper case, as is APK_FILES_LABEL, unlike the other labels, so case-sensitive
     * matching must use these exact strings.
     */
    public static String INSTALLED_LABEL = "INSTALLED";

    public static String CLEAR_NOTIFICATIONS = "clear_notifications";
    public static String SWITCH_PAGE_NAME = "SwitchPage";
    public static String APK_FILES_LABEL = "APK FILES";

    public static String EXTEND_BATTERY_LIFE = "extend_battery_life";
    public static String ENTER_NAME = "Enter";
    public static String SEARCH_LABEL = "Search";

    public static String CLEAR_CACHE_PHONE = "clear_cache_phone";
    public static String CLEAN_NAME = "Clean";
    public static String GO_LABEL = "Go";

    public static String DELETE_SCREENSHOTS = "delete_screenshots";
    public static String SELECT_NAME = "Select";
    public static String BACK_LABEL = "Back";

    public static String DELETE_APK_FILES = "delete_apk_files";
    public static String REQUEST_PERMISSION_NAME = "RequestPermission";
    public static String FORWARD_LABEL = "Forward";

    public static String DELETE_PICTURES = "delete_pictures";
    public static String UNINSTALL_NAME = "Uninstall";
    public static String ADD_BOOKMARK_LABEL = "Add Bookmark";

    public static String DELETE_VIDEO = "delete_video";
    public static String INSTALL_NAME = "Install";
    public static String EXIT_LABEL = "Exit";

    public static String DELETE_AUDIO = "delete_audio";
    public static String DELETE_NAME = "Delete";
    public static String BOOKMARK_LABEL = "Bookmark";

    public static String DELETE_DOCUMENT = "delete_document";
    /**
     * Same string as BOOST_NAME and BOOST_LABEL. A reader of logged values cannot tell which of
     * the three fields produced "Boost".
     */
    public static String BOOST_NAME_ALT = "Boost";
    public static String HISTORY_LABEL = "History";

    public static String ADD_GAME_BOOSTER = "add_game_booster";
    public static String ADD_NAME = "Add";
    public static String DARK_MODE_LABEL = "Dark Mode";

    public static String BOOST_BOOSTER = "boost_booster";
    public static String LOCK_NAME = "Lock";
    public static String INCOGNITO_LABEL = "Incognito";

    public static String ENABLE_NOTIFICATION = "enable_notification";
    public static String CLICK_NAME = "Click";
    public static String QUICK_SWIPE_LABEL = "Quick Swipe";
    public static String SWITCH_NOTIFICATION = "switch_notification";

    public static String SWITCH_NAME = "Switch";
    public static String ONE_STOP_LABEL = "One Stop ";
    /**
     * These action values have the same strings as the ACTION_ constants in EventTracker.
     */
    public static String ACTION_BACK = "BACK";
    public static String SWITCH_QUICK_SWIPE = "switch_quick_swipe";

    public static String REMOVE_LABEL = "Remove";
    public static String SHOW_MODE_LABEL = "Show Mode";
    public static String ACTION_ENTER = "ENTER";
    public static String SWITCH_ONE_STOP = "switch_one_stop";

    /**
     * Same value as BACK_LABEL. Either field compares equal to the other.
     */
    public static String BACK_TITLE = "Back";
    public static String FAVORITE_LABEL = "Favorite";
    public static String ACTION_CLEAR = "CLEAR";
    public static String SWITCH_ONE_STOP_SHOW_MODE = "switch_one_stop_show_mode";

    public static String HOME_LABEL = "Home";
    public static String TOOLBOX_LABEL = "Toolbox";
    public static String ACTION_ADD = "ADD";
    public static String ADD_BOOKMARK = "add_bookmark";
    /**
     * HOT_TOOLS_ALT_NAME holds this same string, so both refer to one logged name.
     */
    public static String HOT_TOOLS_NAME = "HotTools";

    public static String RECENT_LABEL = "Recent";
    public static String ACTION_BOOST = "BOOST";
    public static String DARK_MODE = "dark_mode";
    public static String ME_LABEL = "Me";

    public static String STAY_TIME_LABEL = "Stay Time";
    public static String ACTION_PERMISSION = "PERMISSION";
    public static String INCOGNITO = "incognito";
    public static String QUICK_CLEAN_NAME = "QuickClean";

    public static String STAY_SAFE_LABEL = "Stay Safe";
    public static String ACTION_BROWSER = "BROWSER";
    public static String CREATE_SHORTCUT = "create_shortcut";
    public static String QUICK_BOOST_NAME = "QuickBoost";

    public static String ON_LABEL = "On";
    public static String ACTION_SWITCH = "SWITCH";
    /**
     * The _KEY fields (PAGE_KEY, CARD_KEY, DIRECTION_KEY, SWITCH_KEY, ACTION_KEY) are lower-case
     * parameter names, not event values. EventTracker's PAGE_KEY and ACTION_KEY hold the same
     * strings and are put into its parameter maps as keys.
     */
    public static String PAGE_KEY = "page";
    public static String FREE_UP_SPACE_NAME = "FreeUpSpace";

    public static String OFF_LABEL = "Off";
    public static String ENTER_QUICK_CLEAN = "enter_quick_clean";
    public static String CARD_KEY = "card";
    public static String BATTERY_SAVER_LABEL = "Battery Saver";

    public static String CPU_LABEL = "CPU";
    public static String ENTER_BOOST_PHONE = "enter_boost_phone";
    public static String DIRECTION_KEY = "direction";
    public static String BOOST_LABEL = "Boost";

    public static String NETWORK_LABEL = "Network";
    public static String ENTER_STAY_SAFE = "enter_stay_safe";
    public static String SWITCH_KEY = "switch";
    public static String CPU_COOLER_LABEL = "CPU Cooler";

    public static String LEFT_LABEL = "Left";
    public static String ENTER_APP_LOCK = "enter_app_lock";
    public static String ACTION_KEY = "action";
    public static String CLEAN_VIRUS_LABEL = "Clean Virus";

    public static String RIGHT_LABEL = "Right";
    public static String ENTER_VIRUS = "enter_virus";
    public static String HOME_PAGE_NAME = "HomePage";
    public static String GAME_BOOSTER_LABEL = "Game Booster";
    public static String ENTER_SETTING = "enter_setting";
    public static String HOME_NAME = "Home";
    public static String APP_LOCKER_LABEL = "APP Locker";

    public static String ENTER_CPU_COOLER = "enter_cpu_cooler";
    public static String HOT_TOOLS_ALT_NAME = "HotTools";
    public static String BROWSER_LABEL = "Browser";
    public static String ENTER_BATTERY_SAVER = "enter_battery_saver";

    public static String ME_NAME = "Me";
    public static String CLIPBOARD_MANAGER_LABEL = "Clipboard Manager";
    public static String ENTER_GAME_BOOSTER = "enter_game_booster";
    /**
     * Same string as FREE_UP_SPACE_NAME even though the field lacks the _NAME suffix.
     */
    public static String FREE_UP_SPACE_ALT = "FreeUpSpace";

    public static String PHOTOS_MANAGER_LABEL = "Photos Manager";
    public static String ENTER_NOTIFICATIONS = "enter_notifications";
    public static String PHOTO_MANAGER_NAME = "PhotoManager";
    public static String MANAGE_BIG_FILES_LABEL = "Manage Big Files";

    public static String ENTER_MANAGER_APPS = "enter_manager_apps";
    public static String CACHE_PHOTOS_NAME = "CachePhotos";
    public static String CLEAN_NOTIFICATIONS_LABEL = "Clean Notifications";

    public static String ENTER_DUPLICATE_PHOTOS = "enter_duplicate_photos";
    public static String SCREENSHOTS_NAME = "Screenshots";
    public static String MANAGE_APPS_LABEL = "Manage Apps";
    public static String ENTER_FILES = "enter_files";

    public static String MANAGE_BIG_FILES_NAME = "ManageBigFiles";
    public static String SETTING_LABEL = "Setting";
    public static String ENTER_FILES_VIDEO = "enter_files_video";
    public static String VIDEO_FILES_NAME = "VideoFiles";


    public static String SHARE_LABEL = "Share";
    public static String ENTER_FILES_PICTURE = "enter_files_picture";
    public static String PICTURES_FILES_NAME = "PicturesFiles";
    public static String FEEDBACK_LABEL = "Feedback";

    public static String ENTER_FILES_AUDIO = "enter_files_audio";
    public static String AUDIO_FILES_NAME = "AudioFiles";
    public static String LIKE_US_LABEL = "Like Us";
    public static String ENTER_FILES_DOCUMENT = "enter_files_document";

    public static String DOCUMENTS_FILES_NAME = "DocumentsFiles";
    public static String ABOUT_LABEL = "About";
    public static String ENTER_NOTIFICATION_BLACK_LIST = "enter_notification_black_list";
    public static String NOTIFICATIONS_NAME = "Notifications";

    /**
     * Ends with two trailing spaces, so trimming it or comparing against "Similar Photos" gives a
     * different string.
     */
    public static String SIMILAR_PHOTOS_LABEL = "Similar Photos  ";

    public static String MANAGE_PHOTOS_LABEL = "Manage Photos";

    public static String CURRENT_PAGE_LABEL = "Current Page";

    /**
     * The body is empty: any category and action, null included, return at once with no effect and
     * nothing sent.
     */
    public static void logEvent(String category, String action) {
    }

    /**
     * The body is empty, so label and the long value are ignored whatever they hold, including
     * zero or negative numbers.
     */
    public static void logEventWithValue(String category, String action, String label, long value) {
    }

    /**
     * The body is empty: the call returns without using any argument.
     */
    public static void logEventWithLabel(String category, String action, String label) {
    }
}
