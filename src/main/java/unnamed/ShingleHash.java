/*
 * Wraps one shingle's int hash so that it can sit in a PriorityQueue.
 */
package unnamed;

public final class ShingleHash {
    public final int value;

    public ShingleHash(int value) {
        this.value = value;
    }
}
