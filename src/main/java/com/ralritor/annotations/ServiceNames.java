/*
 * Documented annotation kept at runtime whose single element is a string array, readable through
 * reflection.
 */
package com.ralritor.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceNames {

    String[] value();

}
