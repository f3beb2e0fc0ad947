/*
 * Answers whether an integer code is one the implementer recognises.
 */
package unnamed;

public interface CodeVerifier {
    boolean isKnown(int code);
}
