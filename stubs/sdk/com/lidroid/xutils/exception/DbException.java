// Stand-in for xUtils 2.x (com.lidroid.xutils, not served by any registry): the exception its ORM throws.
package com.lidroid.xutils.exception;

/** A failed database operation. */
public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
