/*
 * Turns a line of text into an array of words.
 */
package unnamed;

import java.util.ArrayList;

public final class TextTokenizer {
    /**
     * Splits a line into its words at whitespace. Without keepPunctuation, every character that
     * is not a letter or digit is dropped, and a word left empty is dropped with it.
     */
    public static String[] tokenize(String line, boolean keepPunctuation) {
        ArrayList<String> words = new ArrayList<>();
        // Leading whitespace yields an empty first piece, which the isEmpty check drops: " Hi,
        // there!" gives Hi and there, or "Hi," and "there!" with keepPunctuation.
        for (String word : line.split("\\s+")) {
            if (!keepPunctuation) {
                // \p{L} and \p{N} are Unicode letters and digits, so accented letters and other
                // scripts are kept.
                word = word.replaceAll("[^\\p{L}\\p{N}]", "");
            }
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words.toArray(new String[0]);
    }
}
