/*
 * Fills an int table once, at class load, indexed by each operation constant minus one.
 */
package unnamed;

/**
 * Maps operation constants to the case indices used by switch statements.
 */
public final class OperationSwitchMap {
    /**
     * Sized by the number of Operation values, so each constant minus one must fall below that
     * count; slots never assigned stay 0.
     */
    public static final int[] switchMap = new int[ProtoMessageBase.Operation.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 while the others are still filled.
        try {
            switchMap[ProtoMessageBase.Operation.NEW_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[ProtoMessageBase.Operation.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[ProtoMessageBase.Operation.BUILD_INFO - 1] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[ProtoMessageBase.Operation.DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[ProtoMessageBase.Operation.PARSER - 1] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[ProtoMessageBase.Operation.GET_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[ProtoMessageBase.Operation.SET_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
