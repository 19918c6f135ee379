/*
 * Sends each tracked event to the AnalyticsClient singleton and, when logging is on, also writes
 * it as a debug line. A shared instance lives in InstanceHolder.
 */
package com.ralritor.mediation2;

import com.selbelia.util.BlendLog;
import com.ralritor.analytics.AnalyticsClient;
import com.ralritor.analytics.EventParam;
import java.util.StringJoiner;

public class Tracker {

    public Tracker() {
    }


    public static Tracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public void track(String action, EventParam... params) {
        logInternal(action, params);
        AnalyticsClient.getInstance().track(action, params);
    }

    private void logInternal(String action, EventParam[] params) {
        if (BlendLog.isLogEnable()) {
            // Covers a varargs call with no params as well as an explicit null array.
            if (params == null || params.length == 0) {
                BlendLog.d("BlendTracker: key=" + action);
                return;
            }
            StringJoiner joiner = new StringJoiner(",", "{", "}");
            for (EventParam param : params) {
                // Null entries and params with a null key or value are skipped, and values are not
                // escaped. For example, key pos with value 3 gives value={"pos":"3"}.
                if (param != null && param.getKey() != null &&
                        param.getValue() != null) {
                    joiner.add("\"" + param.getKey() + "\":\"" + param.getValue().toString() + "\"");
                }
            }
            BlendLog.d("BlendTracker: key=" + action + ",value=" +
                    joiner.toString());
        }
    }

    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialised; getInstance returns whatever this
         * field holds.
         */
        public static Tracker INSTANCE = new Tracker();

        public static Tracker getInstance() {
            return INSTANCE;
        }
    }
}
