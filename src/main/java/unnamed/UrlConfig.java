/*
 * Holds a lazily fetched SettingsProvider and picks the base URL for a payment stage.
 */
package unnamed;

public class UrlConfig {
  public SettingsProvider settings;

  public UrlConfig() {
  }

  public SettingsProvider getSettings() {
    if (this.settings == null) {
      this.settings = SettingsProvider.getInstance();
    }
    return this.settings;
  }

  public String getBaseUrl(String stage) {
    String baseUrl;
    // Only the exact string TEST selects the test host; null or any other stage, including
    // lowercase test, gets the other URL.
    if ("TEST".equals(stage)) {
      baseUrl = "https://test.cashfree.com/";
    } else {
      baseUrl = "https://www.cashfree.com/";
    }
    return baseUrl;
  }
}
