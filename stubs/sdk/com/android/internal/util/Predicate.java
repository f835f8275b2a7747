/*
 * Stand-in for the Android platform's com.android.internal.util.Predicate, which older platforms
 * carried and Fresco 0.9.0 (the served image library the app uses) is compiled against; the
 * platform the app now runs on no longer has it.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
