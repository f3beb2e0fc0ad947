/*
 * Compares ShingleHash values in reverse, for the queue that ShingleHashes.collect fills.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders larger hashes first, so the head of a queue is the largest hash, the one to drop.
 */
public final class ShingleHashComparator implements Comparator<ShingleHash> {
    /**
     * The order needs nothing of the fingerprinter that makes it.
     */
    public ShingleHashComparator(TextFingerprinter fingerprinter) {
    }

    @Override
    public int compare(ShingleHash first, ShingleHash second) {
        // Swapping the arguments reverses the order. Integer.compare avoids the overflow of
        // subtraction: 1 minus Integer.MIN_VALUE would wrap around and give the wrong sign.
        return Integer.compare(second.value, first.value);
    }
}
