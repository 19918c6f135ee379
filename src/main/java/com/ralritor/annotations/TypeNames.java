/*
 * Annotation kept at runtime that carries a string array in its single element, and may be placed
 * only on type uses and type parameter declarations.
 */
package com.ralritor.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeNames {

    String[] value();

}
