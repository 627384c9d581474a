/*
 * Jackson generator base that keeps the feature bitmask and the current output context.
 * overrideStdFeatures merges new flag values under a mask. When any feature in defaultFlags
 * changes, it updates derived settings on the concrete JsonWriterGenerator. Raw value writes pass
 * through _verifyValueWrite before any text is emitted.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;

import java.io.IOException;
import java.math.BigDecimal;

public abstract class JsonGeneratorBase extends JsonGenerator {
    // Features whose change needs extra bookkeeping in updateFeatures
    public static final int defaultFlags;
    public boolean numbersAsStrings;
    public int featureFlags;
    public ParseContext outputContext;

    static {
        defaultFlags = Feature.WRITE_NUMBERS_AS_STRINGS.getMask() | Feature.ESCAPE_NON_ASCII.getMask() | Feature.STRICT_DUPLICATE_DETECTION.getMask();
    }

    @Override // com.fasterxml.jackson.core.JsonGenerator
    public final ParseContext getOutputContext() {
        return this.outputContext;
    }

    public abstract void _verifyValueWrite(String str) throws IOException;

    @Override // com.fasterxml.jackson.core.JsonGenerator
    public final JsonGenerator overrideStdFeatures(int i, int i2) {
        int i3 = this.featureFlags;
        // Masked bits take the new values and the rest keep the old ones. For example, current
        // 0101, values 0010 and mask 0011 give 0110, and the changed bits are 0011.
        int i4 = (i & i2) | (i3 & (~i2));
        int i5 = i3 ^ i4;
        if (i5 == 0) {
            return this;
        }
        this.featureFlags = i4;
        // Every subclass that reaches this point must be a JsonWriterGenerator, or the cast fails.
        JsonWriterGenerator generator = (JsonWriterGenerator) this;
        if ((defaultFlags & i5) != 0) {
            // Recomputed whenever any of the three tracked features changes, not only this one.
            this.numbersAsStrings = Feature.WRITE_NUMBERS_AS_STRINGS.enabledIn(i4);
            Feature escapeFeature = Feature.ESCAPE_NON_ASCII;
            if (escapeFeature.enabledIn(i5)) {
                if (escapeFeature.enabledIn(i4)) {
                    // 127 makes characters above the ASCII range get escaped, and 0 removes that
                    // ceiling again.
                    generator.maxNonEscapedChar = 127;
                } else {
                    generator.maxNonEscapedChar = 0;
                }
            }
            Feature duplicateFeature = Feature.STRICT_DUPLICATE_DETECTION;
            if (duplicateFeature.enabledIn(i5)) {
                if (duplicateFeature.enabledIn(i4)) {
                    ParseContext context = generator.outputContext;
                    // Enabling duplicate detection attaches a tracker only if the context has
                    // none, and disabling it drops the tracker.
                    if (context.locationInfo == null) {
                        context.locationInfo = new MultiRoleTask(generator);
                        generator.outputContext = context;
                    }
                } else {
                    ParseContext context2 = generator.outputContext;
                    context2.locationInfo = null;
                    generator.outputContext = context2;
                }
            }
        }
        // Field quoting is recomputed on every effective change, even when no tracked feature
        // moved.
        generator.unquotedFieldNames = !Feature.QUOTE_FIELD_NAMES.enabledIn(i4);
        return this;
    }

    @Override // com.fasterxml.jackson.core.JsonGenerator
    public final boolean isEnabled(Feature feature) {
        return (feature.getMask() & this.featureFlags) != 0;
    }

    @Override // com.fasterxml.jackson.core.JsonGenerator
    public final void setCurrentValue(Object obj) {
        ParseContext context = this.outputContext;
        // With no output context yet, the value is silently ignored.
        if (context != null) {
            context.currentValue = obj;
        }
    }

    @Override
    public void writeRawValue(SerializableString marker2) throws IOException {
        _verifyValueWrite("write raw value");
        writeRaw(marker2);
    }

    public final String formatBigDecimal(BigDecimal bigDecimal) throws IOException {
        if (!Feature.WRITE_BIGDECIMAL_AS_PLAIN.enabledIn(this.featureFlags)) {
            // Without the feature, toString may use exponent form, for example 1E+3 instead of
            // 1000.
            return bigDecimal.toString();
        }
        int scale = bigDecimal.scale();
        // The scale limit caps how many digits the plain form can add. A scale of -10000 would
        // expand to over ten thousand zeros.
        if (scale < -9999 || scale > 9999) {
            _reportError(String.format("Attempt to write plain `java.math.BigDecimal` (see JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN) with illegal scale (%d): needs to be between [-%d, %d]", Integer.valueOf(scale), 9999, 9999));
            throw null;
        }
        return bigDecimal.toPlainString();
    }

    @Override // com.fasterxml.jackson.core.JsonGenerator
    public final void writeRawValue(String str) throws IOException {
        _verifyValueWrite("write raw value");
        writeRaw(str);
    }
}
