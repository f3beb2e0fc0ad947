/*
 * Turns an int hash into bytes for HashEncoder callers: each unsigned shift and cast keeps 8 bits,
 * so 258 gives 0, 0, 1, 2.
 */
package unnamed;

public final class DefaultHashEncoder implements HashEncoder {
    /**
     * The hash's four bytes, most significant first.
     */
    @Override
    public byte[] encode(int hash) {
        return new byte[]{(byte) (hash >>> 24), (byte) (hash >>> 16), (byte) (hash >>> 8), (byte) hash};
    }
}
