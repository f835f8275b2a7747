package com.obsadex.android.artemis.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Model field as a table column. The column takes the field's name unless name is given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    enum ForeignKeyAction {
        SET_NULL, SET_DEFAULT, CASCADE, RESTRICT, NO_ACTION
    }

    String name() default "";

    boolean index() default false;

    /**
     * Used when the field is another Model: what happens to this row when the referenced row is
     * deleted.
     */
    ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;
}
