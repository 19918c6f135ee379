/*
 * Holds one process-wide boolean switch, false until something sets it.
 */
package com.ralritor.async;

public class BlendFlags {
    public static boolean enabled = false;
}
