/*
 * Records adapters in a static list of weak references, so being registered doesn't keep an
 * adapter alive.
 */
package com.ralritor.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps (weakly) the adapters whose data changed, each once.
 */
public class AdapterRegistry {

    private static final List<WeakReference<RecyclerView.Adapter<?>>> ADAPTERS = new ArrayList<>();

    public static synchronized void register(RecyclerView.Adapter<?> adapter) {
        // Each call drops cleared references while scanning and compares adapters by identity, so
        // one adapter is stored only once.
        for (Iterator<WeakReference<RecyclerView.Adapter<?>>> it = ADAPTERS.iterator(); it.hasNext(); ) {
            RecyclerView.Adapter<?> known = it.next().get();
            if (known == null) {
                it.remove();
            } else if (known == adapter) {
                return;
            }
        }
        ADAPTERS.add(new WeakReference<>(adapter));
    }
}
