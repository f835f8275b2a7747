/*
 * Runs a callback over every element of a collection, wrapped in start and end debug log lines. A
 * caller passes an ICollectionVisitor, and it receives each item together with the same extra
 * arguments given to visitCollection.
 */
package com.yl.imsdk.client.utils;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collection;

public class CollectionUtil {

    private static final String TAG = "CollectionUtil";

    /**
     * 遍历对象列表的数据
     *
     * @param collection 对象列表
     * @param visitor    接口
     * @param args       接口的对应参数
     * @param <ITEM>     列表对应对象的类型
     */
    public static <ITEM> void visitCollection(Collection<ITEM> collection, ICollectionVisitor<ITEM> visitor, Object... args) {
        Log.d(TAG, "++++++++++++++++++++++++++++++++API事件开始+++++++++++++++++++++++++++++++++++++++++");
        //列表为空时先等待2秒
        if (collection == null) {
            // A null collection only delays the caller by two seconds. The parameter is never
            // reassigned, so nothing is visited afterwards.
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (collection != null && collection.size() > 0) {
            // One try wraps the whole loop, so an exception from any visit skips the remaining
            // items and is only printed, not rethrown.
            try {
                for (ITEM item : collection) {
                    visitor.visit(item, args);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, "++++++++++++++++++++++++++++++++API事件结束+++++++++++++++++++++++++++++++++++++++++");
    }

    /**
     * 遍历时对每个对象的回调接口
     *
     * @param <ITEM>
     */
    public static interface ICollectionVisitor<ITEM> {
        void visit(ITEM item, Object... args) throws InvalidProtocolBufferException;
    }
}
