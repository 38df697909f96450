package unnamed;

/**
 * Stand-in for the telemetry library's client-info value type (the transport/logging library's
 * internals, not available here); AndroidClientInfo is its one kind.
 */
public abstract class ClientInfo {
    public abstract Integer getSdkVersion();

    public abstract String getModel();

    public abstract String getHardware();

    public abstract String getDevice();

    public abstract String getProduct();

    public abstract String getOsBuild();

    public abstract String getManufacturer();

    public abstract String getFingerprint();
}
