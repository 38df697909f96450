/*
 * A plain value holder filled by a fluent builder. Each setter writes one field of a single
 * CountdownConfig and returns the builder so calls can chain. build hands back that same instance.
 */
package unnamed;

/**
 * How a CountdownView draws its time: which units show, the suffix after each, and the colours
 * of the digits and suffixes (0 keeps the view's text colour). Built with CountdownConfigBuilder.
 */
public class CountdownConfig {
    /**
     * All four units start hidden, so a unit shows only if its setter is called with true.
     */
    public boolean showDay, showHour, showMinute, showSecond;
    /**
     * Suffixes start as empty strings, not null.
     */
    public String daySuffix = "", hourSuffix = "", minuteSuffix = "", secondSuffix = "";
    public int timeTextColor, suffixTextColor;

    public static class CountdownConfigBuilder {
        /**
         * The builder owns one config for its whole life. Calling build twice returns the same
         * object, and setters called after build still change it.
         */
        public final CountdownConfig config = new CountdownConfig();

        public CountdownConfigBuilder setShowDay(boolean show) {
            config.showDay = show;
            return this;
        }

        public CountdownConfigBuilder setShowHour(boolean show) {
            config.showHour = show;
            return this;
        }

        public CountdownConfigBuilder setShowMinute(boolean show) {
            config.showMinute = show;
            return this;
        }

        public CountdownConfigBuilder setShowSecond(boolean show) {
            config.showSecond = show;
            return this;
        }

        public CountdownConfigBuilder setDaySuffix(String suffix) {
            config.daySuffix = suffix;
            return this;
        }

        public CountdownConfigBuilder setHourSuffix(String suffix) {
            config.hourSuffix = suffix;
            return this;
        }

        public CountdownConfigBuilder setMinuteSuffix(String suffix) {
            config.minuteSuffix = suffix;
            return this;
        }

        public CountdownConfigBuilder setSecondSuffix(String suffix) {
            config.secondSuffix = suffix;
            return this;
        }

        public CountdownConfigBuilder setTimeTextColor(int color) {
            config.timeTextColor = color;
            return this;
        }

        public CountdownConfigBuilder setSuffixTextColor(int color) {
            config.suffixTextColor = color;
            return this;
        }

        public CountdownConfig build() {
            return config;
        }
    }
}
