/*
 * Maps protobuf enum numbers 0 to 8 to network connection-type constants and back. forNumber
 * returns null for any other number, and getNumber throws for UNRECOGNIZED, which carries -1.
 * CONNECTION_TYPE_UNKNOWN (0) and CONNECTION_TYPE_CELLULAR_UNKNOWN (3) are ordinary values with
 * their own numbers. UNRECOGNIZED is different, because it only stands for a number that has no
 * constant.
 */
package mediation;

import com.google.protobuf.Internal;

public enum ConnectionType implements Internal.EnumLite {
    CONNECTION_TYPE_UNKNOWN(0),
    CONNECTION_TYPE_ETHERNET(1),
    CONNECTION_TYPE_WIFI(2),
    CONNECTION_TYPE_CELLULAR_UNKNOWN(3),
    CONNECTION_TYPE_CELLULAR_2G(4),
    CONNECTION_TYPE_CELLULAR_3G(5),
    CONNECTION_TYPE_CELLULAR_4G(6),
    CONNECTION_TYPE_CELLULAR_5G(7),
    CONNECTION_TYPE_CELLULAR_6G(8),
    UNRECOGNIZED(-1);

    /**
     * Read directly, this field gives -1 for UNRECOGNIZED instead of the exception that getNumber
     * raises.
     */
    public final int value;

    static {
        new Internal.EnumLiteMap<ConnectionType>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public ConnectionType findValueByNumber(int i) {
                return ConnectionType.forNumber(i);
            }
        };
    }

    private ConnectionType(int i) {
        this.value = i;
    }

    /**
     * For example, 7 returns CONNECTION_TYPE_CELLULAR_5G and 8 returns
     * CONNECTION_TYPE_CELLULAR_6G. A value such as 9 falls to default and yields null, so callers
     * must handle null themselves.
     */
    public static ConnectionType forNumber(int i) {
        switch (i) {
            case 0:
                return CONNECTION_TYPE_UNKNOWN;
            case 1:
                return CONNECTION_TYPE_ETHERNET;
            case 2:
                return CONNECTION_TYPE_WIFI;
            case 3:
                return CONNECTION_TYPE_CELLULAR_UNKNOWN;
            case 4:
                return CONNECTION_TYPE_CELLULAR_2G;
            case 5:
                return CONNECTION_TYPE_CELLULAR_3G;
            case 6:
                return CONNECTION_TYPE_CELLULAR_4G;
            case 7:
                return CONNECTION_TYPE_CELLULAR_5G;
            case 8:
                return CONNECTION_TYPE_CELLULAR_6G;
            default:
                return null;
        }
    }

    /**
     * Returns the stored number for every constant except UNRECOGNIZED, which throws
     * IllegalArgumentException.
     */
    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
