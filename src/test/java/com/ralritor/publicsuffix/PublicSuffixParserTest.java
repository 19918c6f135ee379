/*
 * Feeds PublicSuffixParser.parse two small encoded tries and compares the whole suffix-to-type map
 * each returns. The first also shows that a bare node adds no entry of its own.
 */
package com.ralritor.publicsuffix;

import static com.google.thirdparty.publicsuffix.PublicSuffixType.PRIVATE;
import static com.google.thirdparty.publicsuffix.PublicSuffixType.REGISTRY;
import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableMap;

import org.junit.Test;

public class PublicSuffixParserTest {

    @Test
    public void parsesTrieIntoRegistryAndPrivateSuffixes() {
        // uk (registry) with children co (registry leaf) and blogspot (private leaf);
        // org is a bare node ('&') whose child example is a registry leaf.
        assertEquals(ImmutableMap.of(
                        "uk", REGISTRY,
                        "co.uk", REGISTRY,
                        "blogspot.uk", PRIVATE,
                        "example.org", REGISTRY),
                PublicSuffixParser.parse("ku!.oc?.topsgolb,?gro&.elpmaxe??"));
        // ':' marks a private inner node
        assertEquals(ImmutableMap.of("net", PRIVATE, "pry.net", PRIVATE),
                PublicSuffixParser.parse("ten:.yrp,?"));
    }
}
