/*
 * Marker policy that makes BlendThreadPool install its priority-lowering executor hooks.
 */
package com.ralritor.async;

public class BlendThreadPolicy implements BlendThreadPool.ThreadPolicy {
    public BlendThreadPolicy(BlendPoolHolder holder) {
    }
}
