/*
 * Holds one message in up to three forms: unparsed bytes (delayedBytes), a parsed message (value),
 * and cached serialized bytes of that message (memoizedBytes). Conversion happens only on demand.
 * ensureParsed turns delayed bytes into a message and keeps them as memoized bytes, while getBytes
 * serializes the message the first time it is asked. setValue and setByteString each reset the
 * other forms. Merging keeps bytes as bytes while both sides are unparsed and parses only when one
 * side already holds a message.
 */
package com.ralritor.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

/**
 * 可基于正常的序列化和反序列化的动态序列化与反序列化扩展
 */
public class LazyValue {

    public ByteString delayedBytes;

    public ExtensionRegistryLite extensionRegistry;

    public static final ExtensionRegistryLite DEFAULT_REGISTRY = ExtensionRegistryLite.getEmptyRegistry();

    /**
     * Volatile so the unlocked first checks in ensureParsed and getBytes see values published
     * inside the synchronized blocks.
     */
    public volatile MessageLite value;

    public volatile ByteString memoizedBytes;

    public LazyValue(ExtensionRegistryLite registry, ByteString bytes) {
        // This constructor rejects a null registry or null bytes; only the no-argument constructor
        // leaves them null.
        checkNotNull(registry, bytes);
        this.extensionRegistry = registry;
        delayedBytes = bytes;
    }

    public static void checkNotNull(ExtensionRegistryLite registry, ByteString bytes) {
        if (registry == null) {
            throw new NullPointerException("found null ExtensionRegistry");
        }
        if (bytes == null) {
            throw new NullPointerException("found null ByteString");
        }
    }

    public static LazyValue fromValue(MessageLite value) {
        // Built without a registry. merge and mergeFromStream fill it in from the other side
        // when it is null.
        LazyValue field = new LazyValue();
        field.setValue(value);
        return field;
    }

    // Merges the bytes into the message; on a parse error the original message is returned.
    public static MessageLite mergeBytes(MessageLite original, ByteString toMerge, ExtensionRegistryLite extensionRegistry) {
        MessageLite result;
        try {
            // The bytes are parsed on top of a builder copied from original, and a new message is
            // built from it.
            result = original.toBuilder().mergeFrom(toMerge, extensionRegistry).build();
        } catch (InvalidProtocolBufferException e) {
            result = original;
        }
        return result;
    }

    public void clear() {
        delayedBytes = null;
        value = null;
        memoizedBytes = null;
    }

    public LazyValue() {
    }

    public boolean isEmpty() {
        // Compares with ByteString.EMPTY by identity, so a separately created zero-length
        // ByteString does not count as empty. A parse that fell back to the default sets
        // memoizedBytes to EMPTY, which makes the holder report empty.
        return memoizedBytes == ByteString.EMPTY || (value == null && (delayedBytes == null || delayedBytes == ByteString.EMPTY));
    }

    /**
     * Prefers bytes already held and serializes the message only when there are none; returns 0
     * when nothing is held.
     */
    public int getSerializedSize() {
        if (memoizedBytes != null) {
            return memoizedBytes.size();
        }
        if (delayedBytes != null) {
            return delayedBytes.size();
        }
        if (value != null) {
            return value.getSerializedSize();
        }
        return 0;
    }

    public MessageLite setValue(MessageLite value) {
        MessageLite originalValue = this.value;
        // Both byte forms are cleared so they cannot disagree with the new message.
        delayedBytes = null;
        memoizedBytes = null;
        this.value = value;
        return originalValue;
    }

    public MessageLite getValue(MessageLite defaultInstance) {
        ensureParsed(defaultInstance);
        return value;
    }

    public void merge(LazyValue other) {
        // An empty other leaves this unchanged; an empty this simply takes over other's contents.
        if (other.isEmpty()) {
            return;
        }

        if (isEmpty()) {
            copyFrom(other);
            return;
        }

        if (extensionRegistry == null) {
            extensionRegistry = other.extensionRegistry;
        }

        // With both sides unparsed the bytes are concatenated, because parsing concatenated
        // protobuf encodings merges them.
        if ((delayedBytes != null) && (other.delayedBytes != null)) {
            delayedBytes = delayedBytes.concat(other.delayedBytes);
            return;
        }

        // This side holds only bytes, so they are parsed on top of other's message.
        if ((value == null) && (other.value != null)) {
            setValue(mergeBytes(other.value, delayedBytes, extensionRegistry));
        } else if ((value != null) && (other.value == null)) {
            // Other holds only bytes, so they are parsed on top of this message using other's
            // registry.
            setValue(mergeBytes(value, other.delayedBytes, other.extensionRegistry));
        } else {
            // Both sides are parsed, so other's fields are merged into a copy of this message.
            setValue(value.toBuilder().mergeFrom(other.value).build());
        }
    }

    public void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (isEmpty()) {
            // An empty holder just keeps the read bytes unparsed.
            setByteString(input.readBytes(), extensionRegistry);
            return;
        }

        if (this.extensionRegistry == null) {
            this.extensionRegistry = extensionRegistry;
        }

        // While still unparsed, the new bytes are appended and parsing stays deferred.
        if (delayedBytes != null) {

            ByteString bytes = delayedBytes.concat(input.readBytes());
            setByteString(bytes, this.extensionRegistry);
        } else {
            // On InvalidProtocolBufferException the held message stays as it was.
            try {
                setValue(value.toBuilder().mergeFrom(input, extensionRegistry).build());
            } catch (InvalidProtocolBufferException e) {
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void ensureParsed(MessageLite defaultInstance) {
        if (value != null) {
            return;
        }
        synchronized (this) {
            if (value != null) {
                return;
            }
            try {
                if (delayedBytes != null) {
                    value = (MessageLite) defaultInstance.getParserForType().parseFrom(delayedBytes, extensionRegistry);

                    memoizedBytes = delayedBytes;
                } else {
                    value = defaultInstance;
                    memoizedBytes = ByteString.EMPTY;
                }

            } catch (InvalidProtocolBufferException e) {

                value = defaultInstance;
                memoizedBytes = ByteString.EMPTY;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LazyValue)) {
            return false;
        }

        LazyValue other = (LazyValue) obj;

        MessageLiteOrBuilder v = value;
        MessageLiteOrBuilder otherV = other.value;
        if (v == null && otherV == null) {
            // With both sides unparsed, bytes are compared; when only one side is parsed, the
            // other is parsed with that side's message type.
            return getBytes().equals(other.getBytes());
        } else if (v != null && otherV != null) {
            return v.equals(otherV);
        } else if (v != null) {
            return v.equals(other.getValue(v.getDefaultInstanceForType()));
        } else {
            return getValue(otherV.getDefaultInstanceForType()).equals(otherV);
        }
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 1, which keeps hashCode consistent with equals across byte and
        // parsed forms.
        return 1;
    }

    public void copyFrom(LazyValue other) {
        delayedBytes = other.delayedBytes;
        value = other.value;
        memoizedBytes = other.memoizedBytes;
        // Keeps this holder's registry when other has none.
        if (other.extensionRegistry != null) {
            extensionRegistry = other.extensionRegistry;
        }
    }

    public ByteString getBytes() {
        if (memoizedBytes != null) {
            return memoizedBytes;
        }
        if (delayedBytes != null) {
            return delayedBytes;
        }
        synchronized (this) {
            if (memoizedBytes != null) {
                return memoizedBytes;
            }
            // Nothing held serializes as ByteString.EMPTY.
            if (value == null) {
                memoizedBytes = ByteString.EMPTY;
            } else {
                memoizedBytes = value.toByteString();
            }
            return memoizedBytes;
        }
    }

    public void setByteString(ByteString byteString, ExtensionRegistryLite extensionRegistry) {
        checkNotNull(extensionRegistry, byteString);
        // Replaces the contents with unparsed bytes and clears both parsed forms.
        this.delayedBytes = byteString;
        this.extensionRegistry = extensionRegistry;

        value = null;
        memoizedBytes = null;
    }

    public void writeTo(Writer writer, int fieldNumber) throws IOException {
        // Writes existing bytes when there are any, so a parsed message is re-serialized only if
        // no bytes are cached.
        if (memoizedBytes != null) {
            writer.writeBytes(fieldNumber, memoizedBytes);
        } else if (delayedBytes != null) {
            writer.writeBytes(fieldNumber, delayedBytes);
        } else if (value != null) {
            writer.writeMessage(fieldNumber, value);
        } else {
            writer.writeBytes(fieldNumber, ByteString.EMPTY);
        }
    }

}
