/*
 * Contract for converting a field between its Java type and a storable type: the two get methods
 * name those types, and serialize and deserialize map values between them.
 */
package com.obsadex.android.artemis.activeandroid.serializer;

/**
 * 用于自定义字段类型
 *
 */
public abstract class TypeSerializer {
    //--------------------------------------------------------------------------------------------------
    // ABSTRACT METHODS
    //--------------------------------------------------------------------------------------------------

    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    /**
     * Turns a value of the deserialized type into a value of the serialized type.
     */
    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
