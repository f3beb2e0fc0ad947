/*
 * A byte buffer whose toString gives Base64 text instead of decoding the bytes as characters: 0,
 * 0, 1, 2 gives AAABAg==.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

public final class HashByteStream extends ByteArrayOutputStream {
    /**
     * The written bytes in Base64.
     */
    @Override
    public synchronized String toString() {
        return Base64.getEncoder().encodeToString(toByteArray());
    }
}
