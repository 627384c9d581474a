package com.telsaren.livevideochatcall;

/**
 * The first step of MeasurementService's request conversions, moved out by R8. No caller ever
 * passes those calls a request, so the conversion after this step was removed and each call ends in
 * throw null; the steps themselves do nothing more.
 */
public final class MeasurementRequests {
    private MeasurementRequests() {
    }

    public static void prepareDeletion() {
    }

    public static void prepareWebSource() {
    }

    public static void prepareWebTrigger() {
    }
}
