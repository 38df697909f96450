/*
 * Tests a string against a regular expression read from settings, returning false instead of
 * throwing for null inputs or an invalid pattern.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzp;

import java.util.regex.Pattern;

public final class PatternUtil {

    public static boolean matchesConfiguredPattern(final String locationOrString) {
        final String patternFromConfig = SettingsManager.getInstance().get(AdConfigKeys.patternFlag);
        return isPatternMatched(patternFromConfig, locationOrString);
    }

    public static boolean isPatternMatched(String pattern, String string) {

        if (pattern == null || string == null) {
            return false;
        }

        try {
            // Pattern.matches requires the whole string to match, so pattern "ab" against "abc" is
            // false; a pattern syntax error is a RuntimeException and is logged below.
            return Pattern.matches(pattern, string);
        } catch (RuntimeException e) {
            zzp.zzkt().e(e, "NonagonUtil.isPatternMatched");
        }
        return false;
    }
}
