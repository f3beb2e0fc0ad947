/*
 * Turns a line's words into a bounded set of its smallest shingle hashes, added to a queue the
 * caller keeps across lines.
 */
package unnamed;

import java.util.PriorityQueue;

public final class ShingleHashes {
    /**
     * Hashes each run of shingleSize consecutive words (the whole line when it has fewer words)
     * and keeps in the queue the hashCount smallest distinct hashes. The queue must order larger
     * hashes first, so that its head is the one to drop.
     */
    public static void collect(String[] words, int hashCount, int shingleSize, PriorityQueue<ShingleHash> queue) {
        // Four words with shingleSize 3 make two runs, "a b c " and "b c d "; two words make one
        // run of both words, and no words make one empty shingle.
        int runs = Math.max(1, words.length - shingleSize + 1);
        next:
        for (int i = 0; i < runs; i++) {
            StringBuilder shingle = new StringBuilder();
            for (int j = i; j < Math.min(words.length, i + shingleSize); j++) {
                // Each word is followed by a space, so every hashed string ends in one.
                shingle.append(words[j]).append(' ');
            }
            int value = shingle.toString().hashCode();
            // A linear scan of the whole queue, which also holds hashes kept from earlier calls.
            for (ShingleHash hash : queue) {
                if (hash.value == value) {
                    continue next;
                }
            }
            queue.add(new ShingleHash(value));
            if (queue.size() > hashCount) {
                // The head is the largest hash, so the queue keeps the hashCount smallest; with
                // hashCount 0, every hash is dropped as soon as it is added.
                queue.poll();
            }
        }
    }
}
