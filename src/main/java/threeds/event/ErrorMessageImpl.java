/*
 * Immutable error message for the imported 3DS2 SDK: transaction ID, error code, description and
 * details. All are set in the constructor and returned unchanged by the getters.
 */
package threeds.event;

import com.adyen.threeds2.ErrorMessage;

public final class ErrorMessageImpl implements ErrorMessage {
    private final String transactionId;
    private final String errorCode;
    private final String errorDescription;
    private final String errorDetails;

    /**
     * No argument is checked, so any field may be null, and its getter then returns null.
     */
    public ErrorMessageImpl(String transactionId, String errorCode, String errorDescription, String errorDetails) {
        this.transactionId = transactionId;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetails = errorDetails;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String getErrorDetails() {
        return errorDetails;
    }

    @Override
    public String getTransactionID() {
        return transactionId;
    }

    @Override
    public String toString() {
        // Interleaves fixed label strings with the four getter values, in the order ID, code,
        // description, details.
        return io.michaelrocks.paranoid.c.a(-640172008143920L) + getTransactionID() + io.michaelrocks.paranoid.c.a(-640245022587952L) + getErrorCode() + io.michaelrocks.paranoid.c.a(-640300857162800L) + getErrorDescription() + io.michaelrocks.paranoid.c.a(-640386756508720L) + getErrorDetails();
    }
}
