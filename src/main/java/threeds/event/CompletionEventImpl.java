/*
 * Immutable completion event for the imported 3DS2 SDK, holding the SDK transaction ID and
 * transaction status set at construction.
 */
package threeds.event;

import com.adyen.threeds2.CompletionEvent;

public final class CompletionEventImpl implements CompletionEvent {
    private final String sdkTransactionId;
    private final String transactionStatus;

    public CompletionEventImpl(String sdkTransactionId, String transactionStatus) {
        this.sdkTransactionId = sdkTransactionId;
        this.transactionStatus = transactionStatus;
    }

    @Override
    public String getSDKTransactionID() {
        return sdkTransactionId;
    }

    @Override
    public String getTransactionStatus() {
        return transactionStatus;
    }

    @Override
    public String toString() {
        // Joins fixed label strings with the transaction ID and status; null fields print as
        // "null".
        return io.michaelrocks.paranoid.c.a(-639995914484784L) + getSDKTransactionID() + io.michaelrocks.paranoid.c.a(-640081813830704L) + getTransactionStatus();
    }
}
