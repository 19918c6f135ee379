/*
 * Immutable pair of available and total byte counts; nothing checks that available is at most
 * total.
 */
package com.ralritor.memory;

/**
 * A snapshot of the device's RAM, in bytes.
 */
public class MemoryInfo {
    private final long availMemory;
    private final long totalMemory;

    public MemoryInfo(long availMemory, long totalMemory) {
        this.availMemory = availMemory;
        this.totalMemory = totalMemory;
    }

    public long getAvailMemory() {
        return availMemory;
    }

    public long getTotalMemory() {
        return totalMemory;
    }
}
