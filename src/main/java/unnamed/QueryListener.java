package unnamed;

/**
 * Stand-in for the Play Billing client's acknowledge-purchase listener (the Play Billing library is
 * not available here): receives the result of acknowledging a purchase.
 */
public interface QueryListener {
    void onQuery(ConfigHolder result);
}
