/*
 * Holds a capacity-limited queue built on the inherited linked nodes, lock and counters of
 * LinkedQueue. offer appends a non-null element under the shared lock, returns false without
 * blocking once count reaches capacity, and otherwise signals notEmpty. remove takes the same lock
 * to dequeue and throws when nothing came back.
 */
package app.queue;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class BoundedQueue<T> extends LinkedQueue<T> {

    @Override
    public boolean offer(T t) {
        Objects.requireNonNull(t);
        // Allocating the node before locking keeps the allocation out of the locked section.
        final Node<T> node = new Node<>(t);
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // A full queue rejects at once and the prepared node is simply dropped.
            if (this.count >= this.capacity) {
                return false;
            }
            // Link the new node after the current last node.
            Node<T> oldLast = this.last;
            node.prev = oldLast;
            this.last = node;
            // On an empty queue the new node becomes both first and last.
            if (this.first == null) {
                this.first = node;
            } else {
                oldLast.next = node;
            }
            this.count++;
            // Wakes one thread waiting on notEmpty now that an element exists.
            this.notEmpty.signal();
            return true;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public T remove() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        T x;
        try {
            x = dequeue();
        } finally {
            lock.unlock();
        }
        // A null result means the queue was empty, since offer refuses null elements; the
        // exception is raised after unlocking.
        if (x == null) {
            throw new NoSuchElementException();
        } else {
            return x;
        }
    }
}
