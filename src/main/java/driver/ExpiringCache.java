/*
 * Caches TimedItems in a concurrent FIFO queue, so the head is the oldest item inserted. Before
 * appending, add drops null items, items that arrive too soon after latest, and, when duplicates
 * are off, items whose timestamp equals latest's. After appending, it passes the queue and
 * expiryMillis to CollectionTrimmer.trim and records the item as latest. The readers return new
 * lists or filtered copies, and drainAll empties the queue.
 */
package driver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.tracklib.model.TimedItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import q40.CollectionTrimmer;
import q40.Logger;

/**
 * 按时间戳缓存数据；不允许重复时，相同时间戳不能添加
 * T extends TimedItem
 *
 * 1. 底层队列：ConcurrentLinkedQueue
 * 2. 自动过期清理：trim方法
 * 3. 类型安全：泛型约束
 *
 */
public class ExpiringCache<T extends TimedItem> {

    public Queue<T> items = new ConcurrentLinkedQueue<>();

    //过期时间
    public long expiryMillis;

    public static final String CACHE_NAME = "CacheCollection";

    /**
     * This is the last item that add accepted, and both add filters compare against it. Neither
     * clear nor drainAll resets it.
     */
    public T latest;

    public boolean duplicatesAllowed;

    /**
     * A value of zero or less turns the interval filter off.
     */
    public long minIntervalMillis = 0L;

    public ExpiringCache(long expiryMillis) {
        this(expiryMillis, true);
    }

    public ExpiringCache(long expiryMillis, boolean duplicatesAllowed) {
        this.expiryMillis = expiryMillis;
        this.duplicatesAllowed = duplicatesAllowed;
    }

    // 返回缓存数据的副本
    public List<T> getItems() {
        // Returns a snapshot, so later adds and trims do not change the returned list.
        return new ArrayList<>(items);
    }

    public int size() {
        return items.size();
    }

    /**
     * Only a strictly newer item that is closer than the interval is rejected. Example: with an
     * interval of 1000 and latest at 5000, an item at 5600 is rejected, while items at 6000 and
     * 4000 both pass.
     */
    public final boolean isAfterMinInterval(@NonNull T item) {
        // 校验时间间隔
        if (minIntervalMillis <= 0L || latest == null) {
            return true;
        }

        long diff = item.getTimeStamp() - latest.getTimeStamp();
        if (diff > 0 && diff < minIntervalMillis) {
            return false;
        }

        return true;
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    public void setExpiryMillis(long newTime) {
        this.expiryMillis = newTime;
    }

    // 基于缓存之类型的对象，进行添加
    public void add(T item) {
        // 如果是空必须return
        if (item == null) {
            return;
        }

        // Both checks run before anything changes, so a rejected item leaves the queue and latest
        // as they were.
        if (!isAfterMinInterval(item)) {
            return;
        }

        if (!isNotDuplicate(item)) {
            return;
        }

        // 添加新数据
        items.add(item);

        //删除过期数据
        CollectionTrimmer.trim(items, expiryMillis);

        // 设置最新的
        latest = item;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    /**
     * Example: with duplicates off and latest at 5000, another item at 5000 is rejected. An item
     * at 4000 passes, because only latest is compared.
     */
    public final boolean isNotDuplicate(@NonNull T item) {
        return duplicatesAllowed ||
            latest == null ||
            item.getTimeStamp() != latest.getTimeStamp();
    }

    // 判断缓存池中，最老的数据时间戳是否超过阈值
    public boolean isHeadExpired(long threshold) {
        // An empty cache returns false. The threshold is inclusive and is measured against the
        // wall clock.
        T head = this.peek();
        return head != null &&
            System.currentTimeMillis() - head.getTimeStamp() >= threshold;
    }

    /**
     * 数据范围提取：返回时间戳在 [startMillis, endMillis) 内的数据
     */
    public List<T> getItemsBetween(long startMillis, long endMillis) {
        Logger.log("[" + CACHE_NAME + "] startMillis: " + startMillis + " endMillis: " + endMillis + " size: " + items.size());
        List<T> newItems = new LinkedList<>();
        // A bound of zero or less, or an end that is not after the start, gives an empty list.
        // Example: with 1000 and 2000, an item at 1000 is kept and an item at 2000 is not.
        if (startMillis > 0 && endMillis > 0 && endMillis > startMillis) {
            for (T item : items) {
                if (item.getTimeStamp() >= startMillis && item.getTimeStamp() < endMillis) {
                    newItems.add(item);
                }
            }
        }

        return newItems;
    }

    // 缓存清除
    public void clear() {
        items.clear();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    //全部出队并返回
    public List<T> drainAll() {
        List<T> newItems = new LinkedList<>();
        T item;
        while ((item = items.poll()) != null) {
            newItems.add(item);
        }

        return newItems;
    }

    @Nullable
    public T getLatest() {
        return latest;
    }

    public List<T> getLastItems(int count) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        List<T> result = new ArrayList<>(count);

        // index 大于该值时取元素
        int includeIndex = items.size() - count;
        int curIndex = 0;
        if (includeIndex < 0) {
            includeIndex = 0;
        }

        for (T item : items) {
            curIndex++;
            if (curIndex > includeIndex) {
                result.add(item);
            }
        }

        return result;
    }

    public T peek() {
        return items.peek();
    }

    public void setDuplicatesAllowed(boolean duplicatesAllowed) {
        this.duplicatesAllowed = duplicatesAllowed;
    }
}
