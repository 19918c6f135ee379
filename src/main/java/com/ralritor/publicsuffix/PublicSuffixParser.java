package com.ralritor.publicsuffix;

import com.google.common.collect.ImmutableMap;
import com.google.thirdparty.publicsuffix.PublicSuffixType;
import com.google.common.collect.Lists;
import androidx.annotation.Keep;
import com.google.common.base.Joiner;

import java.util.List;

@Keep
public final class PublicSuffixParser {
    public static final Joiner labelJoiner = Joiner.on("");

    public static ImmutableMap<String, PublicSuffixType> parse(CharSequence data) {
        ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();
        int dataLength = data.length();
        int idx = 0;
        while (idx < dataLength) {
            idx += parseSegment(Lists.newLinkedList(), data, idx, builder);
        }
        return builder.build();
    }

    public static CharSequence reverse(CharSequence data) {
        return new StringBuilder(data).reverse();
    }

    // Reads one reversed label up to the next type marker, records the joined suffix,
    // then descends into child labels. Returns the number of characters consumed.
    public static int parseSegment(List<CharSequence> labels, CharSequence data, int offset, ImmutableMap.Builder<String, PublicSuffixType> builder) {
        int dataLength = data.length();
        int idx = offset;
        char typeCode = '\u0000';
        for (; idx < dataLength; idx++) {
            typeCode = data.charAt(idx);
            if (typeCode == '&' || typeCode == '?' || typeCode == '!' || typeCode == ':' || typeCode == ',') {
                break;
            }
        }
        labels.add(0, reverse(data.subSequence(offset, idx)));
        if (typeCode == '!' || typeCode == '?' || typeCode == ':' || typeCode == ',') {
            String key = labelJoiner.join(labels);
            if (key.length() > 0) {
                builder.put(key, fromCode(typeCode));
            }
        }
        idx++;
        if (typeCode != '?' && typeCode != ',') {
            while (idx < dataLength) {
                int increment = parseSegment(labels, data, idx, builder);
                idx += increment;
                if (data.charAt(idx) == '?' || data.charAt(idx) == ',') {
                    idx++;
                    break;
                }
            }
        }
        labels.remove(0);
        return idx - offset;
    }

    // Guava's PublicSuffixType.fromCode is not public: '!' and '?' mark registry suffixes,
    // ':' and ',' private ones.
    private static PublicSuffixType fromCode(char code) {
        return code == '!' || code == '?' ? PublicSuffixType.REGISTRY : PublicSuffixType.PRIVATE;
    }
}
