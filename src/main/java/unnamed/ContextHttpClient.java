package unnamed;

import android.content.Context;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/** The Apache HTTP client used for the config fetch. */
public class ContextHttpClient extends DefaultHttpClient {

    public final Context context;

    public ContextHttpClient(HttpParams params, Context context) {
        super(params);
        this.context = context;
    }
}
