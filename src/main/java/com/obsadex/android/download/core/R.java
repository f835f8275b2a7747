package com.obsadex.android.download.core;

public final class R {

    public static final class string {
        public static final int app_name = 0x7f07001e;
        public static final int dl_exception_file_incomplete = 0x7f07003c;
        public static final int dl_exception_file_size_error = 0x7f07003d;
        public static final int dl_exception_network_error = 0x7f07003e;
        public static final int dl_exception_network_state_error = 0x7f07003f;
        public static final int dl_exception_repository_error = 0x7f070040;
        public static final int dl_exception_resource_cannot_reach = 0x7f070041;
        public static final int dl_exception_server_error = 0x7f070042;
        public static final int dl_exception_storage_not_enough = 0x7f070043;
    }
}
