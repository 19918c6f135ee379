/*
 * Static logging helpers that do nothing while the global logEnable flag is false. When enabled,
 * they split long messages into 2000-character chunks and build a "(Class.java:line) " prefix from
 * the caller's stack frame. The short methods route as follows: d to logVerbose, i to logInfo, v
 * to logTrace, w to logDebug and e to logException. Each of those passes a numeric type to
 * logChunked and then calls the onLogged hook.
 */
package com.selbelia.util;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志类
 *
 */
public class BlendLog {
    /**
     * Off by default. While false, logChunked returns at once, but onLogged is still called for
     * every message.
     */
    public static boolean logEnable = false;

    public BlendLog () {
    }

    /**
     *
     * @param line message
     * @return the message prefixed with (SimpleClassName.java:lineNumber) of the calling class
     */
    public static String callerPrefix(String line) {
        String prefix = "";
        StackTraceElement target = null;

        // Frames above the first BlendLog frame, such as Thread.getStackTrace itself, are skipped
        // because isMe is still false there.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        boolean isMe = false;

        for (StackTraceElement ste : stackTraceElements) {

            // The assignment latches isMe to true from the first BlendLog frame onward, so the
            // first non-BlendLog frame after it is taken as the caller; if none exists, the line
            // is returned unchanged.
            if (isMe = isMe || ste.getClassName().equals(BlendLog.class.getName())) {
                if (isMe && !ste.getClassName().equals(BlendLog.class.getName())) {
                    target = ste;
                    break;
                }
            }
        }

        if (target == null) {
            return line;
        }

        String className = target.getClassName();

        int index = className.lastIndexOf(".");
        if (index != -1) {
            className = className.substring(className.lastIndexOf(".") + 1);
        }

        prefix = "(" + className + ".java:" + target.getLineNumber() + ") ";

        return prefix + line;
    }

    public static void onLogged(String thread, String msg) {

    }

    /**
     * Returns an empty string for null, otherwise the printStackTrace text of tr, which already
     * includes its cause chain.
     */
    public static String stackTraceOf(Throwable tr) {
        if (tr == null) {
            return "";
        }

        Throwable t = tr;

        while (t != null) {
            t = t.getCause();
        }

        String stack = "";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        tr.printStackTrace(pw);
        pw.flush();
        stack = sw.toString();

        return stack;
    }

    public static void logChunked(int type, String thread, String message) {
        if (!logEnable) {
            return;
        }

        if (message == null) {
            return;
        }

        // A non-empty thread name becomes BlendSDK_ followed by the name; null or empty becomes
        // "".
        thread = TextUtils.isEmpty(thread) ? "" : ("BlendSDK_" + thread);

        int index = 0;
        int maxLength = 2000;
        String sub;
        int length = message.length();

        // Slices are at most 2000 characters, and maxLength shrinks only for the final slice. A
        // 4500-character message gives 0–2000, 2000–4000 and 4000–4500, while an empty message
        // runs no iterations.
        while (index < length) {
            if (length <= index + maxLength) {
                maxLength = length - index;
            }

            sub = message.substring(index, index + maxLength);
            index += maxLength;

            // Only the caller prefix is built here; the chunk is not written anywhere.
            switch (type) {
                // Only types 4 and 5, which come from logDebug and logException, reach
                // callerPrefix.
                case 4:
                case 5:
                    callerPrefix(sub);
                    break;

            }
        }
    }

    public static boolean isLogEnable() {
        return logEnable;
    }

    public static void d(String msg) {
        logVerbose("", msg);
    }

    public static void logDebug(String thread, String msg) {
        BlendLog.logChunked(4, thread, msg);
        onLogged(thread, msg);
    }

    public static void e(String msg) {
        logException("", msg, null);
    }

    public static void e(String msg, Throwable tr) {
        logException("", msg, tr);
    }

    public static void e(Throwable tr) {
        logException("", "", tr);
    }

    /**
     * 打印异常
     *
     */
    public static void logException(String thread, String msg, Throwable tr) {
        // With a throwable, the message becomes msg, two newlines, a fixed banner line and a
        // newline. Because header is never empty here, one more newline is always added before the
        // stack trace.
        if (tr != null) {
            String header = msg + "\n\n" + "-----------这是开发者打印的异常信息，不是BUG，测试者可以忽略-----------" + "\n";
            msg = header + (TextUtils.isEmpty(header) ? "" : "\n") + stackTraceOf(tr);
        }

        BlendLog.logChunked(5, thread, msg);
        onLogged(thread, msg);
    }

    public static void i(String msg) {
        logInfo("", msg);
    }

    public static void logInfo(String thread, String msg) {
        BlendLog.logChunked(3, thread, msg);
        onLogged(thread, msg);
    }

    public static void logTrace(String thread, String msg) {
        BlendLog.logChunked(1, thread, msg);
        onLogged(thread, msg);
    }

    public static void v(String msg) {
        logTrace("", msg);
    }

    public static void logVerbose(String thread, String msg) {
        BlendLog.logChunked(2, thread, msg);
        onLogged(thread, msg);
    }

    public static void w(String msg) {
        logDebug("", msg);
    }

    /**
     * Switches chunking in logChunked on or off for every caller in the process.
     */
    public static void setLogEnable(boolean logEnable) {
        BlendLog.logEnable = logEnable;
    }

}
