/*
 * Immutable protocol error event for the imported 3DS2 SDK that pairs an SDK transaction ID with
 * an ErrorMessage such as ErrorMessageImpl.
 */
package threeds.event;

import com.adyen.threeds2.ErrorMessage;
import com.adyen.threeds2.ProtocolErrorEvent;

public final class ProtocolErrorEventImpl implements ProtocolErrorEvent {
    private final String sdkTransactionId;
    private final ErrorMessage errorMessage;

    public ProtocolErrorEventImpl(String sdkTransactionId, ErrorMessage errorMessage) {
        this.sdkTransactionId = sdkTransactionId;
        this.errorMessage = errorMessage;
    }

    @Override
    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getSDKTransactionID() {
        return sdkTransactionId;
    }

    @Override
    public String toString() {
        // The nested error message is appended through its own toString, so an ErrorMessageImpl
        // prints all four of its fields.
        return io.michaelrocks.paranoid.c.a(-640455475985456L) + getSDKTransactionID() + io.michaelrocks.paranoid.c.a(-640541375331376L) + getErrorMessage();
    }
}
