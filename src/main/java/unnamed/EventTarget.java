/*
 * One no-argument method for whatever receives an event.
 */
package unnamed;

public interface EventTarget {
    void handle();
}
