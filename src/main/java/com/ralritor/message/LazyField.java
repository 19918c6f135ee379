/*
 * Pairs the lazy message holder with a fixed default instance, so the message is parsed on first
 * access. Equality, hashing and printing all go through the parsed message. The iterator wraps map
 * entries whose values are LazyField, so callers read parsed messages instead of the holder, while
 * setValue writes back through the holder.
 */
package com.ralritor.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;

import java.util.Iterator;
import java.util.Map.Entry;

/**
 * 可基于正常的序列化和反序列化的动态序列化与反序列化扩展
 */
public class LazyField extends LazyValue {
    public final MessageLite defaultInstance;

    public LazyField(MessageLite defaultInstance, ExtensionRegistryLite extensionRegistry, ByteString bytes) {
        super(extensionRegistry, bytes);

        this.defaultInstance = defaultInstance;
    }

    @Override
    public boolean isEmpty() {
        // Also empty once parsing ended on the default instance, which ensureParsed uses for
        // absent or unparseable bytes; the check compares identity.
        return super.isEmpty() || value == defaultInstance;
    }

    public MessageLite getLazyValue() {
        return getValue(defaultInstance);
    }

    @Override
    public boolean equals(Object obj) {
        // Forces a parse and then delegates to the parsed message.
        return getLazyValue().equals(obj);
    }

    @Override
    public int hashCode() {
        return getLazyValue().hashCode();
    }

    @Override
    public String toString() {
        return getLazyValue().toString();
    }

    public static class LazyEntryIterator<K> implements Iterator<Entry<K, Object>> {
        public Iterator<Entry<K, Object>> iterator;

        public LazyEntryIterator(Iterator<Entry<K, Object>> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public void remove() {
            iterator.remove();
        }

        @Override
        public Entry<K, Object> next() {
            // Only entries holding a LazyField are wrapped; all others are returned unchanged.
            Entry next = iterator.next();
            if (next.getValue() instanceof LazyField) {
                return new LazyEntry<>(next);
            }

            return next;
        }
    }

    public static class LazyEntry<K> implements Entry<K, Object> {
        public Entry<K, LazyField> entry;

        public LazyEntry(Entry<K, LazyField> entry) {
            this.entry = entry;
        }

        public LazyField getLazy() {
            return entry.getValue();
        }

        @Override
        public K getKey() {
            return entry.getKey();
        }

        @Override
        public Object getValue() {
            LazyField field = entry.getValue();
            // Reading the value triggers the lazy parse; a null holder reads as null.
            return field == null ? null : field.getLazyValue();
        }

        @Override
        public Object setValue(Object value) {
            // Replaces the held message, clears its bytes and returns the previously parsed
            // message, which is null if it was never parsed.
            if (value instanceof MessageLite) {
                return entry.getValue().setValue((MessageLite) value);
            }

            throw new IllegalArgumentException("LazyField now only used for MessageSet, " + "and the value of MessageSet must be an instance of MessageLite");
        }
    }
}
