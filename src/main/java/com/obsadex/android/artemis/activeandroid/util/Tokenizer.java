/*
 * Reads a byte stream one value at a time with a single value of lookahead. hasNext reads ahead
 * and caches the value in mCurrent, and next returns that cached value or reads a fresh one. The
 * flag mIsNext ties the two methods together. skip checks whether mCurrent and the bytes that
 * follow it spell a given string, using mark and reset on the stream to rewind after a mismatch.
 */
package com.obsadex.android.artemis.activeandroid.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Tokenizer for parsing tokens from a given character stream.
 * <p/>
 * 用于将字节流拆分为单个 token
 */
public class Tokenizer {
    //--------------------------------------------------------------------------------------------------
    // MEMBER VARIABLES
    //--------------------------------------------------------------------------------------------------

    private final InputStream mStream;
    /**
     * True while mCurrent holds a value read by hasNext that next has not yet returned.
     */
    private boolean mIsNext;
    /**
     * Last value read through hasNext or next, or -1 at the end of the stream; skip compares the
     * first char of its string against this value.
     */
    private int mCurrent;

    //--------------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    //--------------------------------------------------------------------------------------------------

    public Tokenizer(final InputStream stream) {
        mStream = stream;
    }

    //--------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    //--------------------------------------------------------------------------------------------------

    /**
     * 流是否读完
     *
     * @return 流未读完返回true，否则返回false
     */
    public boolean hasNext() throws IOException {
        // Reads at most once per pending value, so repeated hasNext calls do not consume input.
        if (!mIsNext) {
            mIsNext = true;
            mCurrent = mStream.read();
        }
        return mCurrent != -1;
    }

    /**
     * 读取下一个字节
     *
     * @return 下一个字节
     */
    public int next() throws IOException {
        // Reuses the value hasNext already read if there is one; otherwise reads a new value.
        if (!mIsNext) {
            mCurrent = mStream.read();
        }
        mIsNext = false;
        return mCurrent;
    }

    /**
     * 若当前字节及流中接下来的内容与start匹配，则跳过这部分内容
     *
     * @param start 要匹配的字符串
     * @return 匹配成功返回true，否则将流重置并返回false
     */
    public boolean skip(String start) throws IOException {
        // Matches only when the first char equals the value already held in mCurrent; a null or
        // empty string returns false without touching the stream.
        if (start == null || start.length() == 0 || start.charAt(0) != mCurrent) {
            return false;
        }

        final int length = start.length();
        // Marks the position so a mismatch can rewind the length - 1 bytes read below, which means
        // the stream must support mark and reset. For "AND" with mCurrent 'A', this calls mark(2)
        // and then reads 'N' and 'D'.
        mStream.mark(length - 1);

        for (int i = 1; i < length; i++) {
            final int token = mStream.read();
            if (token != start.charAt(i)) {
                mStream.reset();
                return false;
            }
        }

        // On success the matched bytes after the first are consumed, while mCurrent and mIsNext
        // stay unchanged.
        return true;
    }
}
