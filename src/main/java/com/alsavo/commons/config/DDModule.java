/*
 * Declares no members; component constructors take an instance of it.
 */
package com.alsavo.commons.config;

public class DDModule {
}
