/*
 * Names seven operation numbers as int constants. values returns them, 1 to 7, in a new array on
 * every call, so a caller that changes the array changes no shared table.
 */
package unnamed;

public final class ProtoMessage {
    /**
     * The operations a message answers, valued 1 to 7 in OperationSwitchMap's order.
     */
    public static final class Operation {
        public static final int NEW_INSTANCE = 1;
        public static final int NEW_BUILDER = 2;
        public static final int BUILD_MESSAGE_INFO = 3;
        public static final int GET_DEFAULT_INSTANCE = 4;
        public static final int GET_PARSER = 5;
        public static final int GET_IS_INITIALIZED = 6;
        public static final int SET_IS_INITIALIZED = 7;

        public static int[] values() {
            return new int[]{NEW_INSTANCE, NEW_BUILDER, BUILD_MESSAGE_INFO, GET_DEFAULT_INSTANCE, GET_PARSER, GET_IS_INITIALIZED, SET_IS_INITIALIZED};
        }
    }
}
