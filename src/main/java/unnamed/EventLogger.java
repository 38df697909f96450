package unnamed;

import android.util.JsonWriter;

import com.google.android.gms.common.util.Clock;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

public final class EventLogger {
   public final Clock clock;

   public EventLogger(Clock clock) {
      this.clock = clock;
   }

   // Writes the event as a JSON debug line when event logging is enabled.
   public final void logEvent(List<Object> components, String source, String event, Object... params) {
      // Checked first, so no clock read or JSON work happens when logging is off.
      if (!DebugFlags.eventLogging.get()) {
         return;
      }
      long currentTimeMillis = this.clock.currentTimeMillis();
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(stringWriter);
      try {
         jsonWriter.beginObject();
         jsonWriter.name("timestamp").value(currentTimeMillis);
         jsonWriter.name("source").value(source);
         jsonWriter.name("event").value(event);
         jsonWriter.name("components").beginArray();
         // Every component is written as its `toString()` value.
         for (Object component : components) {
            jsonWriter.value(component.toString());
         }
         jsonWriter.endArray();
         jsonWriter.name("params").beginArray();
         for (Object param : params) {
            // A null param becomes JSON null, not the string "null".
            jsonWriter.value(param != null ? param.toString() : null);
         }
         jsonWriter.endArray();
         jsonWriter.endObject();
         jsonWriter.flush();
         jsonWriter.close();
      } catch (IOException e) {
         // A write failure is only warned about, and whatever JSON was written so far is still
         // logged below.
         DebugLog.warn("unable to log", e);
      }
      String json = String.valueOf(stringWriter.toString());
      // Both branches give "AD-DBG " followed by the JSON, for example `AD-DBG
      // {"timestamp":1,"source":"s","event":"e","components":[],"params":[]}`.
      DebugLog.debug(json.length() != 0 ? "AD-DBG ".concat(json) : new String("AD-DBG "));
   }
}
