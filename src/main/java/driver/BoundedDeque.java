/*
 * Keeps a first-in, first-out queue of at most capacity items, with the oldest item at the head
 * and the newest at the tail. When addItem is called on a full deque, it removes items from the
 * head first and passes each one to the listener, if one is set, before it appends the new item.
 */
package driver;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

// 容量有限的队列，超出容量时移除最老元素并通知监听器
public class BoundedDeque<T> {
    // LinkedList 实现
    public Deque<T> deque = new LinkedList<>();
    //容量
    public int capacity;

    // 事件监听
    public EvictionListener<T> listener;

    public interface EvictionListener<T> {
        void onEvicted(T obj);
    }

    // 构造方法
    public BoundedDeque(int capacity) {
        // A capacity of zero or less leaves the field at 0. In that case addItem empties the deque
        // before every append, so the deque only ever holds the newest item.
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedDeque(int capacity, EvictionListener<T> listener) {
        this(capacity);

        if (listener != null) {
            this.listener = listener;
        }
    }

    // add方法
    public void addItem(T obj) {
        // 添加时校验对象
        if (obj == null) {
            return;
        }

        // 超过容量则删除队列头部元素
        while (!deque.isEmpty() && deque.size() >= capacity) {
            T item = deque.poll();
            if (listener != null) {
                listener.onEvicted(item);
            }
        }
        deque.add(obj);
    }

    //查看头部（最老）元素
    public T peekOldest() {
        return deque.peek();
    }

    // 查看尾部（最新）元素
    public T peekNewest(){
        return deque.peekLast();
    }

    // 删除第一个，并返回
    public T pollOldest() {
        return deque.pollFirst();
    }

    public List<T> drainAll() {
        List<T> items = new ArrayList<>(deque.size());
        // A null head means the deque is empty, because addItem never stores null.
        while (deque.peek() != null) {
            items.add(deque.poll());
        }
        return items;
    }

    public int size() {
        return deque.size();
    }

    public void clear() {
        deque.clear();
    }

    public List<T> toList() {
        // The copy is in head-to-tail order, and the deque is left unchanged.
        return new ArrayList<T>(deque);
    }
}
