/*
 * Marks fields that Injection.init2 fills with the view whose id matches the field name.
 */
package com.alsavo.ui.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InjectByName {
}
