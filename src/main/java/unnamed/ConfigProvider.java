/*
 * Provides ads client configuration in two ways: a single instance built once when the class loads
 * and returned from every getConfig call, and a per-call build from the running app's package name
 * and version code.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.VisibleForTesting;

// Supplies a fixed configuration and builds one from the app's package info.
@VisibleForTesting
public final class ConfigProvider implements ConfigSource {
  public static final AdsClientConfig config;

  static {
    AdsClientConfig.Builder builder = AdsClientConfig.newBuilder();
    builder.setValue("E");
    config = (AdsClientConfig) builder.build();
  }

  @Override
  public final AdsClientConfig getConfig() {
    return config;
  }

  @Override
  public final AdsClientConfig buildConfig(Context context) throws PackageManager.NameNotFoundException {
    // Flags 0 requests only basic package info; a package that cannot be found throws
    // NameNotFoundException out of buildConfig.
    PackageInfo info =
        context.getPackageManager().getPackageInfo(context.getPackageName(),
            0);
    return ConfigBuilder.create(context, context.getPackageName(),
        Integer.toString(info.versionCode));
  }
}
