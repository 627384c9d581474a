/*
 * Immutable pair of log attribute limits with value equality; the constructor sets 128 attributes
 * and an Integer.MAX_VALUE length cap.
 */
package com.telsaren.livevideochatcall;

public final class LogLimits {

    public static final LogLimits DEFAULT = new LogLimits();
    public final int maxNumberOfAttributes;
    public final int maxAttributeValueLength;

    public LogLimits() {
        maxNumberOfAttributes = 128;
        maxAttributeValueLength = Integer.MAX_VALUE;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogLimits) {
            LogLimits other = (LogLimits) o;
            return maxNumberOfAttributes == other.maxNumberOfAttributes
                    && maxAttributeValueLength == other.maxAttributeValueLength;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The XOR and multiply by 1000003 mix the first field before the second is folded in, so
        // equal limits hash equally, matching equals.
        return (maxNumberOfAttributes ^ 1000003) * 1000003 ^ maxAttributeValueLength;
    }

    @Override
    public final String toString() {
        return TextUtil.appendAndBuild(new StringBuilder("LogLimits{maxNumberOfAttributes=").append(maxNumberOfAttributes)
                .append(", maxAttributeValueLength="), maxAttributeValueLength, "}");
    }
}
