/*
 * Holds a pool field, null until assigned, and an empty byte array serving as its lock;
 * FailingRunnable's run always throws NullPointerException, as throwing a null reference does.
 */
package com.ralritor.async;

/**
 * Owns one lazily created BlendThreadPool, guarded by its lock field.
 */
public abstract class BlendPoolHolder {
    public BlendThreadPool threadPool;
    // Used as the lock for lazily creating threadPool.
    public byte[] lock = new byte[0];

    public static class FailingRunnable implements Runnable {
        @Override
        public void run() {
            throw null;
        }
    }

    public BlendPoolHolder() {
    }
}
