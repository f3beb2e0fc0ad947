/*
 * Treats a code as known exactly when ResultCode.fromValue maps it to a non-null value, and
 * exposes one shared instance.
 */
package unnamed;

public final class KnownCodeChecker implements CodeVerifier {
    public static final CodeVerifier INSTANCE = new KnownCodeChecker();

    @Override
    public final boolean isKnown(int code) {
        return ResultCode.fromValue(code) != null;
    }
}
