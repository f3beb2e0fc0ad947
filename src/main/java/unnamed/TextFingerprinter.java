/*
 * Turns text into a fingerprint string. It splits the text into lines, tokenizes each line, and
 * passes each nonempty word array to ShingleHashes.collect, which fills a priority queue ordered
 * by ShingleHashComparator. The hasher then encodes each queued value, and the encoded values are
 * written to a byte stream whose string form is returned.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.PriorityQueue;

public final class TextFingerprinter {
    public final int hashCount;
    public final int shingleSize;
    public final HashEncoder hasher = new DefaultHashEncoder();

    public TextFingerprinter(int hashCount) {
        this.hashCount = hashCount;
        // The shingle size is fixed at 6 for every instance; only hashCount comes from the caller.
        shingleSize = 6;
    }

    public final String fingerprintLines(ArrayList<String> lines) {
        StringBuilder b = new StringBuilder();
        for (String line : lines) {
            // Locale.US keeps lowercasing the same on every device locale. The newline added to
            // each line is what fingerprint splits on again.
            b.append(line.toLowerCase(Locale.US)).append('\n');
        }
        return fingerprint(b.toString());
    }

    public final String fingerprint(String text) {
        String[] lines = text.split("\n");
        // split drops trailing empty strings, so text made only of newlines gives zero lines and
        // returns "". An empty string still gives one empty line.
        if (lines.length == 0) return "";

        final HashByteStream byteStream = new HashByteStream();

        final PriorityQueue<ShingleHash> queue = new PriorityQueue<>(hashCount, new ShingleHashComparator(this));
        for (int i = 0; i < lines.length; i++) {
            String[] words = TextTokenizer.tokenize(lines[i], false);
            if (words.length != 0) {
                ShingleHashes.collect(words, hashCount, shingleSize, queue);
            }
        }

        // Writing stops at the first failed hash.
        Iterator<ShingleHash> it = queue.iterator();
        // The iterator walks the heap in its internal order, not the comparator's sorted order.
        while (it.hasNext()) {
            ShingleHash hash = it.next();
            try {
                byteStream.write(hasher.encode(hash.value));
            } catch (IOException e) {
                AppLogger.error("Error while writing hash to byteStream", e);
                break;
            }
        }
        return byteStream.toString();
    }
}
