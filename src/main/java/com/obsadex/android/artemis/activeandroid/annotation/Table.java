/*
 * Runtime-visible annotation on a class that names its table and its id column, which defaults to
 * "Id".
 */
package com.obsadex.android.artemis.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {

    /**
     * Serves as the default for id(), so a table that gives no id gets a column named Id.
     */
    static final String DEFAULT_ID_NAME = "Id";

    String name();

    String id() default DEFAULT_ID_NAME;

}
