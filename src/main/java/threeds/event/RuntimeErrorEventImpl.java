/*
 * Immutable runtime error event for the imported 3DS2 SDK, holding the error code and message
 * given at construction.
 */
package threeds.event;

import com.adyen.threeds2.RuntimeErrorEvent;

public final class RuntimeErrorEventImpl implements RuntimeErrorEvent {
    private final String errorCode;
    private final String errorMessage;

    public RuntimeErrorEventImpl(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Joins fixed label strings with the code and message; null values print as "null".
        return io.michaelrocks.paranoid.c.a(-640610094808112L) + getErrorCode() + io.michaelrocks.paranoid.c.a(-640665929382960L) + getErrorMessage();
    }
}
