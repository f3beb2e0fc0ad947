package unnamed;

import java.util.Comparator;

/**
 * Orders larger hashes first, so the head of a queue is the largest hash, the one to drop.
 */
public final class ShingleHashComparator implements Comparator<ShingleHash> {
    public final TextFingerprinter fingerprinter;

    public ShingleHashComparator(TextFingerprinter fingerprinter) {
        this.fingerprinter = fingerprinter;
    }

    @Override
    public int compare(ShingleHash first, ShingleHash second) {
        return Integer.compare(second.value, first.value);
    }
}
