package com.ralritor.message;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Holds extension setup. registerAllExtensions has an empty body, so a registry passed in stays
 * as it was.
 */
public final class ExtensionUtil {

    /**
     * 目前不注册任何扩展
     */
    public static void registerAllExtensions(ExtensionRegistryLite extReg){
    }
}
