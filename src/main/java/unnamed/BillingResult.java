package unnamed;

/**
 * Stand-in for the Play Billing client's BillingResults (the Play Billing library is not available
 * here): the results the client answers with itself, each a response code and a debug message.
 */
public final class BillingResult {
    public static final ConfigHolder SERVICE_CONNECTED = make(0, "");
    public static final ConfigHolder CLOSED = make(-1, "Service connection is disconnected.");
    public static final ConfigHolder TIMEOUT = make(-3, "Timeout communicating with service.");
    public static final ConfigHolder SUBSCRIPTIONS_NOT_SUPPORTED = make(-2, "Client does not support the feature.");
    public static final ConfigHolder UNAVAILABLE = make(3, "Billing service unavailable on device.");
    public static final ConfigHolder CONNECTING = make(5, "Client is already in the process of connecting to billing service.");
    public static final ConfigHolder PURCHASE_TOKEN_MISSING = make(5, "Invalid purchase token.");
    public static final ConfigHolder ERROR = make(6, "An internal error occurred.");

    private static ConfigHolder make(int code, String message) {
        ConfigHolder.Builder builder = ConfigHolder.builder();
        builder.value = code;
        builder.label = message;
        return builder.build();
    }

    private BillingResult() {
    }
}
