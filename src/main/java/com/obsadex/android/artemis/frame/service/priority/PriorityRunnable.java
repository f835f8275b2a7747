package com.obsadex.android.artemis.frame.service.priority;

/**
 * 实现类似优先级队列的Runnable，优先级间利用compare方法来比较。
 *
 */
public interface PriorityRunnable<T> extends Comparable<T>, Runnable {


}
