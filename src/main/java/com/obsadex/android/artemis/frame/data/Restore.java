/*
 * Declares a field-only annotation kept at runtime, so reflection can read it; its value defaults
 * to USE_DEFAULT_NAME.
 */
package com.obsadex.android.artemis.frame.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Restore {
	public static final String USE_DEFAULT_NAME = "";
	String value() default USE_DEFAULT_NAME;
}
