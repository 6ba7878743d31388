/*
 * Removes expired items from the head of a queue whose items are in timestamp order.
 */
package q40;

import com.didichuxing.tracklib.model.TimedItem;

import java.util.Queue;

/**
 * 按时间清理队列：从队头移除早于 (当前时间 - expiryMillis) 的数据
 */
public class CollectionTrimmer {

    public static <T extends TimedItem> void trim(Queue<T> items, long expiryMillis) {
        long oldest = System.currentTimeMillis() - expiryMillis;
        T head;
        // With now at 10000 and expiry 5000, an item stamped 4999 is removed, and the first one
        // stamped 5000 stops the loop.
        while ((head = items.peek()) != null && head.getTimeStamp() < oldest) {
            items.poll();
        }
    }
}
