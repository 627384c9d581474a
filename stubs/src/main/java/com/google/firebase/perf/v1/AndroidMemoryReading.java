package com.google.firebase.perf.v1;

/**
 * Stand-in for Firebase Performance's AndroidMemoryReading message (the SDK is not on Maven
 * Central): only the builder setters the app's code calls. Nothing is sent anywhere.
 */
public final class AndroidMemoryReading {
    public final long clientTimeUs;
    public final int usedAppJavaHeapMemoryKb;

    AndroidMemoryReading(Builder builder) {
        this.clientTimeUs = builder.clientTimeUs;
        this.usedAppJavaHeapMemoryKb = builder.usedAppJavaHeapMemoryKb;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public long clientTimeUs;
        public int usedAppJavaHeapMemoryKb;

        public Builder setClientTimeUs(long value) {
            this.clientTimeUs = value;
            return this;
        }

        public Builder setUsedAppJavaHeapMemoryKb(int value) {
            this.usedAppJavaHeapMemoryKb = value;
            return this;
        }

        public AndroidMemoryReading build() {
            return new AndroidMemoryReading(this);
        }
    }
}
