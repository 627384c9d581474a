/*
 * Immutable holder of nine values that are assigned once in the constructor and read through
 * public final fields. It has no behavior, validation or defaulting, so nulls and references
 * passed to the constructor are stored exactly as given.
 */
package com.telsaren.livevideochatcall;

public final class PurchaseRecord {

    public final String title;
    public final String subtitle;
    public final String token;
    public final String orderId;
    public final RequestSource details;
    public final String packageName;
    public final String type;
    public final String signature;
    public final int responseCode;

    public PurchaseRecord(String title, String subtitle, String token, String orderId, RequestSource details, String packageName, String type, String signature, int responseCode) {
        this.title = title;
        this.subtitle = subtitle;
        this.token = token;
        this.orderId = orderId;
        this.details = details;
        this.packageName = packageName;
        this.type = type;
        this.signature = signature;
        this.responseCode = responseCode;
    }}
