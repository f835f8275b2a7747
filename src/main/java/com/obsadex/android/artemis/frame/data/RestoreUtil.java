/*
 * Walks a host object's class and then each superclass up to Object, using reflection on the
 * declared fields marked @Restore. saveState stores Parcelable values with putParcelable and other
 * Serializable values with putSerializable; null values and values of neither kind are not
 * written. loadState sets a field only when the bundle holds its key, so other fields keep their
 * current values. Both use nameOf for the key, so a field is saved and loaded under the same name.
 */
package com.obsadex.android.artemis.frame.data;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Copies the @Restore fields of a page to and from a Bundle (saved state or the extras that
 * opened it), each under its @Restore name or else its field name.
 */
public final class RestoreUtil {

    private RestoreUtil() {
    }

    private static String nameOf(Field field, Restore restore) {
        // Restore.USE_DEFAULT_NAME means no name was given, so the field's own name becomes the
        // key.
        return Restore.USE_DEFAULT_NAME.equals(restore.value()) ? field.getName() : restore.value();
    }

    public static void saveState(Bundle outState, Object host) {
        if (outState == null || host == null) {
            return;
        }
        // Superclasses are visited after the subclass, so when a base-class field and a subclass
        // field share a key, the base-class value is written last and is the one kept.
        for (Class<?> c = host.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Restore restore = field.getAnnotation(Restore.class);
                if (restore == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(host);
                    // Parcelable is tested first, so a value that is both Parcelable and
                    // Serializable is stored as Parcelable.
                    if (value instanceof Parcelable) {
                        outState.putParcelable(nameOf(field, restore), (Parcelable) value);
                    } else if (value instanceof Serializable) {
                        outState.putSerializable(nameOf(field, restore), (Serializable) value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets each @Restore field whose name the bundle holds; a value of another type is skipped.
     */
    public static void loadState(Bundle savedState, Object host) {
        if (savedState == null || host == null) {
            return;
        }
        for (Class<?> c = host.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Restore restore = field.getAnnotation(Restore.class);
                if (restore == null || !savedState.containsKey(nameOf(field, restore))) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = savedState.get(nameOf(field, restore));
                    // A null value for a primitive field would make field.set throw, so it is
                    // skipped and the field keeps its current value.
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(host, value);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
