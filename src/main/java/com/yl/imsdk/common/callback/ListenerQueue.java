/*
 * Holds pending Packetlistener callbacks by sequence number in one shared instance and fires
 * onTimeout for any left waiting past its timeout. Callers push a listener when a request goes out
 * and pop it when the reply arrives. onStart starts a check every 5000 ms on a Handler. onDestory
 * empties the map and sets stopFlag, so no further check is posted after the one already pending.
 */
package com.yl.imsdk.common.callback;

import android.os.Handler;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**.
 * 监听队列
 */
public class ListenerQueue {
    private final static ListenerQueue listenerQueue = new ListenerQueue();
    private String TAG = ListenerQueue.class.getName();
    private volatile boolean stopFlag = false;
    /**
     * Keeps only one posted run at a time, so calling onStart again does not start a second 5000
     * ms chain.
     */
    private volatile boolean hasTask = false;
    private boolean hasStar = false;

    private Map<Long, Packetlistener> callBackQueue = new ConcurrentHashMap<>();
    private Handler timerHandler = new Handler();

    public static ListenerQueue instance() {
        return listenerQueue;
    }

    /**.
     * ListenerQueue start listen onTimeOut message
     */
    public void onStart() {
        hasStar = true;
        Log.d("ListenerQueue", "ListenerQueue#onStart run");
        stopFlag = false;
        startTimer();
    }

    public void onDestory() {
        Log.d("ListenerQueue", "ListenerQueue#onDestory ");
        callBackQueue.clear();
        stopTimer();
    }

    /**.
     * start a timer which checking listenre weather or not onTimeOut
     */
    private void startTimer() {
        if (!stopFlag && !hasTask) {
            hasTask = true;
            timerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "消息队列数量：" + callBackQueue.size());
                    timerImpl();
                    // Cleared before rescheduling, or startTimer would refuse to post the next
                    // run.
                    hasTask = false;
                    startTimer();
                }
            }, 5000);
        }
    }

    private void stopTimer() {
        stopFlag = true;
        hasStar = false;
    }

    /**.
     * impl timer logic
     */
    private void timerImpl() {
        long currentRealtime = System.currentTimeMillis();
        Iterator<Map.Entry<Long, Packetlistener>> it = callBackQueue.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<Long, Packetlistener> entry = it.next();
            Packetlistener packetlistener = entry.getValue();
            Long seqNo = entry.getKey();

            // createTime must be in System.currentTimeMillis units; e.g. created at 1000 with
            // timeout 3000 and checked at 5000 gives 4000, so onTimeout fires.
            long timeRange = currentRealtime - packetlistener.getCreateTime();
            try {
                if (timeRange >= packetlistener.getTimeOut()) {
                    Log.d("ListenerQueue", "ListenerQueue#find timeout msg");
                    // Taken through pop, so if a reply already popped this seqNo the result is
                    // null and no timeout fires.
                    Packetlistener listener = pop(seqNo);
                    if (listener != null) {
                        listener.onTimeout();
                    }
                }
            } catch (Exception e) {
                Log.d("ListenerQueue", "ListenerQueue#timerImpl onTimeout is Error", e);
            }
        }
    }

    /**.
     * push the listener into the queue
     *
     * @param seqNo
     * @param packetlistener
     */
    public void push(long seqNo, Packetlistener packetlistener) {
        if (packetlistener == null) {
            Log.d("ListenerQueue", "ListenerQueue#push error, cause by Illegal params");
        } else {
            // A repeated seqNo replaces the earlier listener, which then never gets a callback
            // from this queue.
            callBackQueue.put(seqNo, packetlistener);
        }
    }


    /**.
     * get the listener from the queue
     *
     * @param seqNo
     * @return Packetlistener
     */
    public Packetlistener pop(long seqNo) {
        // Returns null for an absent seqNo; the lock makes the check and the removal one step
        // among pop callers.
        synchronized (this) {
            Packetlistener packetlistener = null;
            if (callBackQueue.containsKey(seqNo)) {
                packetlistener = callBackQueue.remove(seqNo);
            }
            return packetlistener;
        }
    }

    public boolean isHasStar() {
        return hasStar;
    }

    public void setHasStar(boolean hasStar) {
        this.hasStar = hasStar;
    }
}
