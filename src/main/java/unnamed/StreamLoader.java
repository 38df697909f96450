package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzta;

import java.io.InputStream;
import java.util.concurrent.Future;

/**
 * A class used to fetch the streams.
 */
public final class StreamLoader {

  /**
   * Fetch a stream.
   *
   * @param context The context for this stream loading.
   * @param streamInfo Information about how to fetch the stream.
   * @return A {@link Future} holding the fetched stream.
   */
  public static Future<InputStream> fetchStream(Context context, zzta streamInfo) {
    // A new StreamFetcher is created for each call, so no fetcher state is shared between fetches.
    return new StreamFetcher(context).fetch(streamInfo);
  }
}
