/*
 * Stores File field values as their path strings and rebuilds File objects from those strings; in
 * both directions null maps to null.
 */
package com.obsadex.android.artemis.activeandroid.serializer;

import java.io.File;

public final class FileSerializer extends TypeSerializer {
    @Override
    public Class<?> getDeserializedType() {
        return File.class;
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    @Override
    public String serialize(Object data) {
        return data == null ? null : ((File) data).toString();
    }

    @Override
    public File deserialize(Object data) {
        // Casts the stored value to String, so a stored value of any other type throws
        // ClassCastException.
        return data == null ? null : new File((String) data);
    }
}
