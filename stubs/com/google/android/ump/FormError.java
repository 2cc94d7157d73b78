/* Stand-in for Google UMP (a consent service, not reached here): an error of the consent flow. */
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(int errorCode, String message) {
        // The code is dropped here; UMP keeps it for getErrorCode.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
