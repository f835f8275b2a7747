/*
 * Describes one unit of work: the Operation class to run, a Bundle of typed named parameters, and
 * a memory-cache flag. An id taken from a process-wide counter is the sole basis of equals and
 * hashCode, and it travels through the Parcel, so a request rebuilt by CREATOR equals the one that
 * was written. The put methods chain by returning this; the getters read back from the Bundle,
 * with the Bundle's defaults for missing keys.
 */
package com.obsadex.android.artemis.frame.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One posted request: the Operation class that serves it and its named values. Each request is
 * distinct (equal only to itself and to copies of it restored from a Parcel), so every post keeps
 * its own callback.
 */
public final class Request implements Parcelable {

    /**
     * Seeded with the current time in milliseconds; each new request takes the next value
     * atomically, so two threads building requests at once never share an id.
     */
    private static final AtomicLong COUNTER = new AtomicLong(System.currentTimeMillis());

    private final long mId;
    private final Class<? extends Operation> mOperationClass;
    /**
     * Not final because CREATOR sets it after building the restored request.
     */
    private boolean mMemoryCacheEnabled = false;
    private final Bundle mParams;

    public Request(Class<? extends Operation> operationClass) {
        this(COUNTER.incrementAndGet(), operationClass, new Bundle());
    }

    private Request(long id, Class<? extends Operation> operationClass, Bundle params) {
        mId = id;
        mOperationClass = operationClass;
        mParams = params;
    }

    public Class<? extends Operation> getOperationClass() {
        return mOperationClass;
    }

    public boolean isMemoryCacheEnabled() {
        return mMemoryCacheEnabled;
    }

    /**
     * When enabled, the result is kept after delivery so that a page resumed later still gets it.
     */
    public void setMemoryCacheEnabled(boolean enabled) {
        mMemoryCacheEnabled = enabled;
    }

    public boolean contains(String name) {
        return mParams.containsKey(name);
    }

    public Request put(String name, int value) {
        mParams.putInt(name, value);
        return this;
    }

    public Request put(String name, long value) {
        mParams.putLong(name, value);
        return this;
    }

    public Request put(String name, short value) {
        mParams.putShort(name, value);
        return this;
    }

    public Request put(String name, byte value) {
        mParams.putByte(name, value);
        return this;
    }

    public Request put(String name, char value) {
        mParams.putChar(name, value);
        return this;
    }

    public Request put(String name, boolean value) {
        mParams.putBoolean(name, value);
        return this;
    }

    public Request put(String name, float value) {
        mParams.putFloat(name, value);
        return this;
    }

    public Request put(String name, double value) {
        mParams.putDouble(name, value);
        return this;
    }

    public Request put(String name, String value) {
        mParams.putString(name, value);
        return this;
    }

    /**
     * A String argument picks the String overload, which is more specific, so strings are stored
     * with putString rather than as Serializable.
     */
    public Request put(String name, Serializable value) {
        mParams.putSerializable(name, value);
        return this;
    }

    public int getInt(String name) {
        // Reading through Number accepts any stored numeric type and narrows it: a stored long
        // 5000000000 comes back as 705032704, and a missing key or non-numeric value gives 0.
        Object value = mParams.get(name);
        // bytes are stored as bytes and read back through getInt
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String name) {
        // These Bundle getters return 0, false or null both for a missing key and for a value
        // stored under another type.
        return mParams.getLong(name);
    }

    public short getShort(String name) {
        return mParams.getShort(name);
    }

    public char getChar(String name) {
        return mParams.getChar(name);
    }

    public boolean getBoolean(String name) {
        return mParams.getBoolean(name);
    }

    public float getFloat(String name) {
        return mParams.getFloat(name);
    }

    public double getDouble(String name) {
        return mParams.getDouble(name);
    }

    public String getString(String name) {
        return mParams.getString(name);
    }

    public Serializable getSerializable(String name) {
        return mParams.getSerializable(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Request && ((Request) o).mId == mId;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of the id together, the same mix Long.hashCode uses, so
        // requests that are equal hash alike.
        return (int) (mId ^ (mId >>> 32));
    }

    @Override
    public String toString() {
        return "Request#" + mId + "[" + mOperationClass.getSimpleName() + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (id, class, flag, bundle) must match the reads in createFromParcel
        // exactly; changing one without the other corrupts every restored request.
        dest.writeLong(mId);
        dest.writeSerializable(mOperationClass);
        dest.writeInt(mMemoryCacheEnabled ? 1 : 0);
        dest.writeBundle(mParams);
    }

    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @SuppressWarnings("unchecked")
        @Override
        public Request createFromParcel(Parcel source) {
            long id = source.readLong();
            // A Class object is Serializable, which is why it can go through writeSerializable and
            // come back here.
            Class<? extends Operation> operationClass = (Class<? extends Operation>) source.readSerializable();
            boolean memoryCache = source.readInt() == 1;
            // The bundle is read with this class's loader so that the Serializable values inside
            // it can be resolved.
            Request request = new Request(id, operationClass, source.readBundle(Request.class.getClassLoader()));
            request.mMemoryCacheEnabled = memoryCache;
            return request;
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };
}
