// Stand-in for Universal Image Loader's LinkedBlockingDeque: the linked nodes and lock that its subclasses work on.
package app.queue;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class LinkedQueue<T> {
    public static class Node<T> {
        public T item;
        public Node<T> prev;
        public Node<T> next;

        public Node(T item) {
            this.item = item;
        }
    }

    public final ReentrantLock lock = new ReentrantLock();
    public final Condition notEmpty = this.lock.newCondition();
    public final int capacity;
    public int count = 0;
    public Node<T> first;
    public Node<T> last;

    public LinkedQueue() {
        this.capacity = Integer.MAX_VALUE;
    }

    public abstract boolean offer(T t);

    public abstract T remove();

    // Unlinks the first node and returns its item, or null when empty; the caller holds the lock.
    public T dequeue() {
        Node<T> node = this.first;
        if (node == null) {
            return null;
        }
        Node<T> next = node.next;
        T item = node.item;
        node.item = null;
        // LinkedBlockingDeque self-links the node here and signals notFull; this does neither.
        node.next = null;
        this.first = next;
        if (next == null) {
            this.last = null;
        } else {
            next.prev = null;
        }
        this.count--;
        return item;
    }
}
