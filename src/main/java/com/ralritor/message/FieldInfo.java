/*
 * Immutable record tying a field number to two reflected Java fields, one for storage and one
 * given as the bit field, exposed both directly and through getters.
 */
package com.ralritor.message;

import java.lang.reflect.Field;

public final class FieldInfo {
    public final int number;
    public final Field storage;
    public final Field bitField;

    public FieldInfo(int number, Field field, Field bitField) {
        this.number = number;

        this.storage = field;

        this.bitField = bitField;
    }

    public Field getStorage() {
        return storage;
    }

    public int getNumber() {
        return number;
    }

    public Field getBitField() {
        return bitField;
    }
}
