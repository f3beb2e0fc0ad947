/*
 * Four outcomes, each with a fixed int value. fromValue checks them in order, so fromValue(2)
 * gives CANCELLED and fromValue(7) gives null.
 */
package unnamed;

public enum ResultCode {
    SUCCESS(0),
    FAILURE(1),
    CANCELLED(2),
    TIMEOUT(3);

    public final int value;

    ResultCode(int value) {
        this.value = value;
    }

    /**
     * Gives null for a value that no code has.
     */
    public static ResultCode fromValue(int value) {
        for (ResultCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }
}
