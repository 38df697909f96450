/*
 * Fills a table that maps each ConnectionStatus.Kind value, used as a one-based index, to a case
 * number from 1 to 7, in an order unrelated to the index. For example, FOURTH maps to 1 and FIRST
 * maps to 6. Each assignment has its own try, so a missing constant leaves its slot at 0 instead
 * of stopping class initialization.
 */
package unnamed;

public final class EnumIndexMap {
    // Maps each kind, by its one-based index, to its switch case number.
    public static final int[] SWITCH_MAP = new int[ConnectionStatus.Kind.values().length];

    static {
        try {
            // Only NoSuchFieldError is caught, so any other error here still propagates out of the
            // static block.
            SWITCH_MAP[ConnectionStatus.Kind.FOURTH - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[ConnectionStatus.Kind.FIFTH - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[ConnectionStatus.Kind.THIRD - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[ConnectionStatus.Kind.SIXTH - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[ConnectionStatus.Kind.SEVENTH - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[ConnectionStatus.Kind.FIRST - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[ConnectionStatus.Kind.SECOND - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
