package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Billing client's SkuDetailsParams (the Play Billing library is not
 * available here): the SKUs and their type ("inapp" or "subs") whose details are asked for.
 */
public final class BillingFlowParams {
    public List<String> skuList;
    public String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> skuList;
        private String type;

        public Builder setSkuList(List<String> skuList) {
            this.skuList = new ArrayList<>(skuList);
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public BillingFlowParams build() {
            BillingFlowParams params = new BillingFlowParams();
            params.skuList = skuList;
            params.type = type;
            return params;
        }
    }
}
