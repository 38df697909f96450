package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Shows a server time as a relative time ("5 minutes ago"). */
public class TimeFormatter {

    public final Context context;

    public TimeFormatter(Context context) {
        this.context = context;
    }

    /** time: epoch milliseconds or ISO-8601 UTC ("2021-05-01T10:00:00.000Z"); text it can't read is shown as is. */
    public String format(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        long millis;
        try {
            if (time.matches("\\d+")) {
                millis = Long.parseLong(time);
            } else {
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                millis = iso.parse(time).getTime();
            }
        } catch (Exception e) {
            return time;
        }
        return DateUtils.getRelativeTimeSpanString(millis, TimeUtils.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
