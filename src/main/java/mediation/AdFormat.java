/*
 * Maps protobuf enum numbers to ad-format constants and back. forNumber turns a number into a
 * constant and returns null for anything outside 0 to 6. getNumber turns a constant back into its
 * number. UNRECOGNIZED carries -1, which forNumber never returns, and asking it for its number
 * throws.
 */
package mediation;

import com.google.protobuf.Internal;

public enum AdFormat implements Internal.EnumLite {
    AD_FORMAT_UNKNOWN(0),
    AD_FORMAT_BANNER(1),
    AD_FORMAT_NATIVE(2),
    AD_FORMAT_REWARDED_VIDEO(3),
    AD_FORMAT_INTERSTITIAL(4),
    AD_FORMAT_MEDIUM_RECTANGLE(5),
    AD_FORMAT_SPLASH(6),
    UNRECOGNIZED(-1);

    public final int value;

    static {
        new Internal.EnumLiteMap<AdFormat>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public AdFormat findValueByNumber(int i) {
                return AdFormat.forNumber(i);
            }
        };
    }

    private AdFormat(int i) {
        this.value = i;
    }

    /**
     * Works as a chain of equality tests. For example, 5 returns AD_FORMAT_MEDIUM_RECTANGLE, while
     * 7 or -1 falls through to the i != 6 test and yields null.
     */
    public static AdFormat forNumber(int i) {
        if (i == 0) {
            return AD_FORMAT_UNKNOWN;
        }
        if (i == 1) {
            return AD_FORMAT_BANNER;
        }
        if (i == 2) {
            return AD_FORMAT_NATIVE;
        }
        if (i == 3) {
            return AD_FORMAT_REWARDED_VIDEO;
        }
        if (i == 4) {
            return AD_FORMAT_INTERSTITIAL;
        }
        if (i == 5) {
            return AD_FORMAT_MEDIUM_RECTANGLE;
        }
        if (i != 6) {
            return null;
        }
        return AD_FORMAT_SPLASH;
    }

    /**
     * Throws for UNRECOGNIZED so its -1 placeholder is never handed out as a real number.
     */
    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
