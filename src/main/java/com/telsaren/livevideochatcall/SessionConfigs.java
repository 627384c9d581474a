/*
 * An immutable value holder for five session settings, each of which may be null. equals, hashCode
 * and toString all cover the same five fields, and in each of them null counts as a value of its
 * own.
 */
package com.telsaren.livevideochatcall;

public final class SessionConfigs {

    public final Boolean sessionEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionRestartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    public SessionConfigs(Boolean bool, Double d, Integer num, Integer num2, Long l) {
        this.sessionEnabled = bool;
        this.sessionSamplingRate = d;
        this.sessionRestartTimeout = num;
        this.cacheDuration = num2;
        this.cacheUpdatedTime = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigs = (SessionConfigs) obj;
        // Fields are compared in declaration order, and the first pair that NullChecks.areEqual
        // rejects returns false.
        if (!NullChecks.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled) || !NullChecks.areEqual(this.sessionSamplingRate, sessionConfigs.sessionSamplingRate) || !NullChecks.areEqual(this.sessionRestartTimeout, sessionConfigs.sessionRestartTimeout) || !NullChecks.areEqual(this.cacheDuration, sessionConfigs.cacheDuration) || !NullChecks.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.sessionEnabled;
        int i = 0;
        // A null field adds 0, so a config whose five fields are all null hashes to 0.
        int hashCode = bool == null ? 0 : bool.hashCode();
        Double d = this.sessionSamplingRate;
        int hashCode2 = d == null ? 0 : d.hashCode();
        Integer num = this.sessionRestartTimeout;
        int hashCode3 = num == null ? 0 : num.hashCode();
        Integer num2 = this.cacheDuration;
        int hashCode4 = num2 == null ? 0 : num2.hashCode();
        Long l = this.cacheUpdatedTime;
        if (l != null) {
            i = l.hashCode();
        }
        // This folds the five fields with multiplier 31 in declaration order, and int overflow
        // wraps. With only cacheDuration set to 60, the result is 60 * 31 = 1860.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + i;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
    }
}
