// Stand-in for the IronSource mediation SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.ironsource.mediationsdk.logger;

/** An IronSource error: a code and a message. */
public final class IronSourceError {
    /**
     * Unlike IronSource's, no getErrorCode getter.
     */
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
