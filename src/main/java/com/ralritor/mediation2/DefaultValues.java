/*
 * Holds a shared empty-string value in a static field that is not final.
 */
package com.ralritor.mediation2;

public class DefaultValues {
  public static String EMPTY_STRING="";
}
