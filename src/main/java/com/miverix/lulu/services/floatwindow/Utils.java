/*
 * Bit-flag test helper with one static method.
 */
package com.miverix.lulu.services.floatwindow;

public class Utils
{

    public static boolean isSet(int flags, int flag)
    {
        // True only if every bit of flag is set in flags: flags 6 with flag 4 is true, 6 with 3 is
        // false, and flag 0 is always true.
        if ((flags & flag) == flag)
        {
            return true;
        }
        return false;
    }
}
