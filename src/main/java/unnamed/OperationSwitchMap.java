/*
 * Fills a lookup table that maps ProtoMessage.Operation values to case numbers 1 through 7, for
 * use in switch dispatch.
 */
package unnamed;

public final class OperationSwitchMap {
    // Case numbers indexed by operation value minus one.
    public static final int[] SWITCH_MAP = new int[ProtoMessage.Operation.values().length];

    static {
        try {
            // An operation value v lands at index v - 1, so values must run from 1 to the array
            // length. A value outside that range throws an ArrayIndexOutOfBoundsException, which
            // is not caught. Each assignment has its own try, so a missing constant's
            // NoSuchFieldError is swallowed, that slot stays 0, and the later entries are still
            // filled.
            SWITCH_MAP[ProtoMessage.Operation.NEW_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[ProtoMessage.Operation.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[ProtoMessage.Operation.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[ProtoMessage.Operation.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[ProtoMessage.Operation.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[ProtoMessage.Operation.GET_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[ProtoMessage.Operation.SET_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
