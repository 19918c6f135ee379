/*
 * Maps protobuf enum numbers 0 to 9 to ad-source constants and back.
 * Blend$WaterfallResponse.Instance stores its source as a raw int in adSource_. Its getAdSource
 * passes that int through forNumber and swaps a null result for UNRECOGNIZED, so an unknown number
 * read from the wire still gives a usable constant. getNumber converts the other way and throws
 * for UNRECOGNIZED.
 */
package mediation;

import com.google.protobuf.Internal;

public enum AdSource implements Internal.EnumLite {
    AD_SOURCE_UNSPECIFIED(0),
    AD_SOURCE_ADMOB(1),
    AD_SOURCE_FACEBOOK(2),
    AD_SOURCE_MOPUB(3),
    AD_SOURCE_VUNGLE(4),
    AD_SOURCE_IRONSOURCE(5),
    AD_SOURCE_UNITY(6),
    AD_SOURCE_SMAATO(7),
    AD_SOURCE_MINTEGRAL(8),
    AD_SOURCE_APPLOVIN(9),
    UNRECOGNIZED(-1);

    /**
     * Reading this public field directly gives -1 for UNRECOGNIZED, where getNumber would throw.
     */
    public final int value;

    static {
        new Internal.EnumLiteMap<AdSource>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public AdSource findValueByNumber(int i) {
                return AdSource.forNumber(i);
            }
        };
    }

    private AdSource(int i) {
        this.value = i;
    }

    /**
     * Each number from 0 to 9 maps to exactly one constant. For example, 0 gives
     * AD_SOURCE_UNSPECIFIED, while 10 or -1 hits default and returns null rather than
     * UNRECOGNIZED.
     */
    public static AdSource forNumber(int i) {
        switch (i) {
            case 0:
                return AD_SOURCE_UNSPECIFIED;
            case 1:
                return AD_SOURCE_ADMOB;
            case 2:
                return AD_SOURCE_FACEBOOK;
            case 3:
                return AD_SOURCE_MOPUB;
            case 4:
                return AD_SOURCE_VUNGLE;
            case 5:
                return AD_SOURCE_IRONSOURCE;
            case 6:
                return AD_SOURCE_UNITY;
            case 7:
                return AD_SOURCE_SMAATO;
            case 8:
                return AD_SOURCE_MINTEGRAL;
            case 9:
                return AD_SOURCE_APPLOVIN;
            default:
                return null;
        }
    }

    /**
     * Refuses UNRECOGNIZED because its -1 is not a real protobuf number for this enum.
     */
    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
