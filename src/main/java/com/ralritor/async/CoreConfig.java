/*
 * Caches the processor count; -1 means TokenFetcher has not read it.
 */
package com.ralritor.async;

public class CoreConfig {
    public static int cachedCoreCount = -1;
}
