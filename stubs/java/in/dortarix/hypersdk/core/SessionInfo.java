package in.dortarix.hypersdk.core;

import java.util.UUID;

/** Stand-in for the Dortarix SDK's session info (the SDK can't be had here): a request id per session. */
public class SessionInfo {
    public final String requestId = UUID.randomUUID().toString();

    public String getRequestId() {
        return requestId;
    }
}
