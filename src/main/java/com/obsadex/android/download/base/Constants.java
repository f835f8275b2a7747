/*
 * Holds localized download error messages as static strings, loaded from this module's string
 * resources. initConstant must run with a Context before any field is read, because each field is
 * null until then. Calling it again overwrites every field with strings from the given Context.
 */
package com.obsadex.android.download.base;

import android.content.Context;

import com.obsadex.android.download.core.R;

public class Constants {

    // Exception strings
    public static String EXCEPTION_FILE_INCOMPLETE;
    public static String EXCEPTION_NETWORK_ERROR;
    public static String EXCEPTION_RESOURCE_CANNOT_REACH;
    public static String EXCEPTION_SERVER_ERROR;
    public static String EXCEPTION_STORAGE_NOT_ENOUGH;
    public static String EXCEPTION_REPOSITORY_ERROR;
    public static String EXCEPTION_NETWORK_STATE_ERROR;
    public static String EXCEPTION_FILE_SIZE_ERROR;

    private Constants() {

    }

    /**
     * Each message is read through Context.getString. A resource id the Context cannot resolve
     * throws Resources.NotFoundException, which leaves the later fields unassigned.
     */
    public static void initConstant(final Context ctx) {
        EXCEPTION_FILE_INCOMPLETE = ctx
                .getString(R.string.dl_exception_file_incomplete);
        EXCEPTION_NETWORK_ERROR = ctx
                .getString(R.string.dl_exception_network_error);
        EXCEPTION_RESOURCE_CANNOT_REACH = ctx
                .getString(R.string.dl_exception_resource_cannot_reach);
        EXCEPTION_SERVER_ERROR = ctx
                .getString(R.string.dl_exception_server_error);
        EXCEPTION_STORAGE_NOT_ENOUGH = ctx
                .getString(R.string.dl_exception_storage_not_enough);
        EXCEPTION_REPOSITORY_ERROR = ctx
                .getString(R.string.dl_exception_repository_error);
        EXCEPTION_NETWORK_STATE_ERROR = ctx
                .getString(R.string.dl_exception_network_state_error);
        EXCEPTION_FILE_SIZE_ERROR = ctx.getString(R.string.dl_exception_file_size_error);

    }

}
