/*
 * Checks that BoundedQueue keeps first-in first-out order across interleaved offers and removes.
 * offer(null) throws NullPointerException, and remove on an empty queue throws
 * NoSuchElementException.
 */
package app.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.NoSuchElementException;

import org.junit.Test;

public class BoundedQueueTest {

    @Test
    public void offersInOrderAndRemovesFromTheHead() {
        BoundedQueue<String> queue = new BoundedQueue<>();
        assertTrue(queue.offer("a"));
        assertTrue(queue.offer("b"));
        assertThrows(NullPointerException.class, () -> queue.offer(null));
        assertEquals("a", queue.remove());
        // Offering after a removal keeps the order, with c coming out after b.
        assertTrue(queue.offer("c"));
        assertEquals("b", queue.remove());
        assertEquals("c", queue.remove());
        assertThrows(NoSuchElementException.class, queue::remove);
    }
}
