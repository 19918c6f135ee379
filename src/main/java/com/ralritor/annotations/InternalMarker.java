/*
 * Marker annotation with no members, documented and kept at runtime so reflection can read it.
 */
package com.ralritor.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface InternalMarker {

}
