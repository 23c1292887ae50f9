// Stand-in for Google Pay's com.google.android.gms.wallet.CardRequirements: the card networks a
// payment request accepts (which never reaches a payment here, so nothing is kept).
package com.google.android.gms.wallet;

import java.util.Collection;

public final class CardRequirements {

    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder addAllowedCardNetworks(Collection<Integer> networks) {
            return this;
        }

        public CardRequirements build() {
            return new CardRequirements();
        }
    }
}
