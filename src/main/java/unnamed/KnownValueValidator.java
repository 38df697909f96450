/*
 * An int counts as known exactly when ResultCode.valueLookup.find returns non-null for it.
 */
package unnamed;

public final class KnownValueValidator implements IntValidator {
    public static final IntValidator INSTANCE = new KnownValueValidator();

    @Override
    public final boolean isKnownValue(int value) {
        return ResultCode.valueLookup.find(value) != null;
    }
}
