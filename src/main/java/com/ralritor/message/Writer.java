/*
 * Forwards field writes to the CodedOutputStream given at construction, adding no buffering and no
 * flush of its own.
 */
package com.ralritor.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Writes message fields to a {@link CodedOutputStream}. Protobuf's own Writer is not public, so
 * LazyValue.writeTo writes through this one.
 */
public final class Writer {
    private final CodedOutputStream output;

    public Writer(CodedOutputStream output) {
        this.output = output;
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        output.writeBytes(fieldNumber, value);
    }

    /**
     * value must be a MessageLite; anything else fails with ClassCastException before any byte is
     * written.
     */
    public void writeMessage(int fieldNumber, Object value) throws IOException {
        output.writeMessage(fieldNumber, (MessageLite) value);
    }
}
