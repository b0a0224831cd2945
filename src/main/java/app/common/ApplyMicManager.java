/*
 * Lets the UI handle one mic applicant at a time. enqueue adds requests to an ApplyMicQueue.
 * processNext moves the head into currentInfo and notifies the listener. clearCurrent must be
 * called before processNext will move on again. The manager is one shared instance; reset drops
 * the current applicant, the listener and every queued request.
 */
package app.common;

import com.welvavan.android.live.model.rtc.NotifyApplyMicStateInfo;

public class ApplyMicManager {

    public volatile static ApplyMicManager instance;
    // 当前申请的对象
    public NotifyApplyMicStateInfo currentInfo = null;
    // 申请队列
    public ApplyMicQueue queue = new ApplyMicQueue();
    // 监听排出第一个元素时的回调，通知处理UI逻辑
    public ApplyListener listener;

    public static ApplyMicManager getInstance() {
        if (instance == null) {
            synchronized (ApplyMicManager.class) {
                if (instance == null) {
                    instance = new ApplyMicManager();
                }
            }
        }
        return instance;
    }

    public void reset() {
        this.currentInfo = null;
        this.setListener(null);
        this.queue.clear();
    }

    public interface ApplyListener {
        void onNextApplicant(NotifyApplyMicStateInfo info);
    }

    /**
     * Does nothing while an applicant is still current. If the queue is empty, currentInfo stays
     * null, so a later call can take new requests. Without a listener, the head is still taken off
     * the queue but nobody is told.
     */
    public void processNext() {
        if (currentInfo == null) {
            currentInfo = queue.poll();
            if (currentInfo != null) {
                if (listener != null) {
                    listener.onNextApplicant(currentInfo);
                }
            }
        }
    }

    /**
     * Null requests are dropped, so poll returning null always means the queue is empty.
     */
    public void enqueue(NotifyApplyMicStateInfo info) {
        if (info != null) {
            queue.offer(info);
        }
    }

    public boolean isQueueEmpty() {
        return queue.isEmpty();
    }

    public ApplyMicQueue getQueue() {
        return queue;
    }

    public NotifyApplyMicStateInfo getCurrent() {
        return currentInfo;
    }

    /**
     * Matches by uid, so a different object for the same user is also removed.
     */
    public void removeFromQueue(NotifyApplyMicStateInfo info) {
        queue.remove(info);
    }

    public void setListener(ApplyListener listener) {
        this.listener = listener;
    }

    public void clearCurrent() {
        this.currentInfo = null;
    }
}
