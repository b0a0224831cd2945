/*
 * FIFO queue of mic applicants backed by a LinkedList. Removal matches entries by uid, not by
 * object identity.
 */
package app.common;

import com.welvavan.android.live.model.rtc.NotifyApplyMicStateInfo;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 申请台上对象
 */
public class ApplyMicQueue {

    public Queue<NotifyApplyMicStateInfo> queue = new LinkedList<>();

    /**
     * Walks the whole queue and removes every entry whose uid matches, not only the first. The
     * iterator's remove keeps the loop valid while it deletes. info must be non-null.
     */
    public void remove(NotifyApplyMicStateInfo info) {
        Iterator<NotifyApplyMicStateInfo> iterator = queue.iterator();
        while (iterator.hasNext()) {
            NotifyApplyMicStateInfo queueInfo = iterator.next();
            if (info.getUid() == queueInfo.getUid()) {
                iterator.remove();
            }
        }
    }


    public boolean isEmpty() {
        return queue.size() == 0;
    }

    public void clear() {
        queue.clear();
    }


    public Queue<NotifyApplyMicStateInfo> getQueue() {
        return queue;
    }

    /**
     * Replaces the backing queue outright; getQueue hands out the live queue, so changes through
     * either are seen here.
     */
    public void setQueue(Queue<NotifyApplyMicStateInfo> queue) {
        this.queue = queue;
    }

    public void offer(NotifyApplyMicStateInfo info) {
        queue.offer(info);
    }

    public NotifyApplyMicStateInfo poll() {
        return queue.poll();
    }




}
