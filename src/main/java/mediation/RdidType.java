/*
 * Protobuf enum that has just the proto3 default value 0 and the UNRECOGNIZED marker.
 */
package mediation;

import com.google.protobuf.Internal;

/**
 * Kind of the resettable device id sent in ExtInfo (wire values; 0 is the proto3 default).
 */
public enum RdidType implements Internal.EnumLite {
    RDID_TYPE_UNKNOWN(0),
    UNRECOGNIZED(-1);

    public final int value;

    RdidType(int i) {
        this.value = i;
    }

    public static RdidType forNumber(int i) {
        // Any number other than 0 gives null, not UNRECOGNIZED.
        return i == 0 ? RDID_TYPE_UNKNOWN : null;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // UNRECOGNIZED has no wire number, so asking for one fails.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
