/*
 * Abstract Jackson JsonParser base that keeps the current token in a field and builds shared
 * behavior on the abstract nextToken, getText and getCurrentName: token queries, nextValue,
 * skipChildren, lenient int and long conversion, and error reporting. Subclasses supply the token
 * stream plus handleEndOfInput and currentContext. Every report method ends by throwing, mostly
 * checked Jackson exceptions passed through sneakyThrow so no throws clause is needed; the throw
 * null statements after those calls are never reached.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.exc.InputCoercionException;
import com.fasterxml.jackson.core.io.JsonEOFException;
import com.fasterxml.jackson.core.io.NumberInput;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class TokenParserBase extends JsonParser {
    /**
     * Bounds of int and long as BigInteger and BigDecimal, shared by every instance.
     */
    public static final BigInteger intMinBig = BigInteger.valueOf(-2147483648L);
    public static final BigInteger intMaxBig = BigInteger.valueOf(2147483647L);
    public static final BigInteger longMinBig = BigInteger.valueOf(Long.MIN_VALUE);
    public static final BigInteger longMaxBig = BigInteger.valueOf(Long.MAX_VALUE);
    public static final BigDecimal longMinDecimal = new BigDecimal(longMinBig);
    public static final BigDecimal longMaxDecimal = new BigDecimal(longMaxBig);
    public static final BigDecimal intMinDecimal = new BigDecimal(intMinBig);
    public static final BigDecimal intMaxDecimal = new BigDecimal(intMaxBig);
    /**
     * Null before the first token and after clearCurrentToken; every token query below reads this
     * field.
     */
    public JsonToken currentToken;

    /**
     * features is stored in the inherited _features bit mask.
     */
    public TokenParserBase(int features) {
        super();
        this._features = features;
    }

    /**
     * Text under 1000 characters is returned unchanged; longer text becomes a count that leaves
     * out a leading minus, so a 1200-character "-..." gives "[Integer with 1199 digits]".
     */
    public static String abbreviateIntegerText(String value) {
        int length = value.length();
        if (length < 1000) {
            return value;
        }
        return String.format("[Integer with %d digits]", length - (value.startsWith("-") ? 1 : 0));
    }

    /**
     * Control characters are described by code through EventLogger; others are quoted, with hex
     * added above 255: 65 gives "'A' (code 65)", 256 gives "'Ā' (code 256 / 0x100)".
     */
    public static final String describeChar(int ch) {
        char c = (char) ch;
        if (Character.isISOControl(c)) {
            return EventLogger.concatIntStrings(ch, "(CTRL-CHAR, code ", ")");
        }
        return ch > 255 ? "'" + c + "' (code " + ch + " / 0x" + Integer.toHexString(ch) + ")" : "'" + c + "' (code " + ch + ")";
    }

    /**
     * Same 1000-character cutoff and leading-minus rule as abbreviateIntegerText.
     */
    public static String abbreviateNumberText(String value) {
        int length = value.length();
        if (length < 1000) {
            return value;
        }
        return String.format("[number with %d characters]", length - (value.startsWith("-") ? 1 : 0));
    }

    @Override
    public final JsonToken getCurrentToken() {
        return this.currentToken;
    }

    @Override
    public final void clearCurrentToken() {
        if (this.currentToken != null) {
            this.currentToken = null;
        }
    }

    /**
     * 0 when there is no token, else the token's id.
     */
    @Override
    public final int getCurrentTokenId() {
        JsonToken currentToken = this.currentToken;
        return currentToken == null ? 0 : currentToken.id();
    }

    @Override
    public String currentName() throws IOException {
        return getCurrentName();
    }

    @Override
    public final JsonToken currentToken() {
        return this.currentToken;
    }

    /**
     * Steps past a FIELD_NAME so the caller lands on the value: inside {"a":1}, from START_OBJECT
     * this returns VALUE_NUMBER_INT rather than FIELD_NAME.
     */
    @Override // Location
    public final JsonToken nextValue() throws IOException {
        JsonToken token = nextToken();
        if (token == JsonToken.FIELD_NAME) {
            token = nextToken();
        }
        return token;
    }

    public abstract void handleEndOfInput();

    public abstract JsonStreamContext currentContext();

    /**
     * Uses the current token's text, shortened for the message, and fails with an
     * InputCoercionException aimed at int.
     */
    public final void reportIntOverflow() throws IOException {
        String text = abbreviateIntegerText(getText());
        String msg = String.format("Numeric value (%s) out of range of int (%d - %s)", text, Integer.MIN_VALUE, Integer.MAX_VALUE);
        throw sneakyThrow(new InputCoercionException(this, msg, JsonToken.VALUE_NUMBER_INT, Integer.TYPE));
    }

    /**
     * A negative ch stands for end of input and becomes an EOF error naming the current token;
     * otherwise the message describes the character and appends comment when it is non-null.
     */
    public final void reportUnexpectedChar(int ch, String comment) {
        if (ch < 0) {
            reportUnexpectedEof(" in " + this.currentToken);
            throw null;
        }
        String msg = StringJoiner.concat("Unexpected character (", describeChar(ch), ")");
        if (comment != null) {
            msg = EventLogger.concatThreeStrings(msg, ": ", comment);
        }
        reportError(msg);
        throw null;
    }

    /**
     * The code is narrowed to char before being described.
     */
    public final void reportIllegalWhitespace(int ch) {
        reportError("Illegal character (" + describeChar((char) ch) + "): only regular white space (\\r, \\n, \\t) is allowed between tokens");
        throw null;
    }

    /**
     * Same as reportIntOverflow but for long, with the text passed in rather than read from the
     * current token.
     */
    public final void reportLongOverflow(String value) {
        String num = abbreviateIntegerText(value);
        String msg = String.format("Numeric value (%s) out of range of long (%d - %s)", num, Long.MIN_VALUE, Long.MAX_VALUE);
        throw sneakyThrow(new InputCoercionException(this, msg, JsonToken.VALUE_NUMBER_INT, Long.TYPE));
    }

    /**
     * Reports the current token's text as a long overflow.
     */
    public final void reportLongOverflowFromText() throws IOException {
        reportLongOverflow(getText());
        throw null;
    }

    /**
     * comment is always appended, so a null comment appears as "null".
     */
    public final void reportInvalidNumber(int ch, String comment) {
        StringBuilder sb = new StringBuilder("Unexpected character (");
        sb.append(describeChar(ch));
        sb.append(") in numeric value");
        sb.append(": ");
        sb.append(comment);
        reportError(sb.toString());
        throw null;
    }

    /**
     * Acts only on START_OBJECT or START_ARRAY; on any other token it returns at once. It counts
     * depth, adding one per start and removing one per end, and stops at zero with the matching
     * end as current: for [[1],2] the count goes 1, 2, 1, 0 and stops on the last END_ARRAY.
     */
    @Override // Location
    public JsonParser skipChildren() throws IOException {
        JsonToken token = this.currentToken;
        if (token != JsonToken.START_OBJECT) {
            if (token != JsonToken.START_ARRAY) {
                return this;
            }
        }
        int open = 1;
        while (true) {
            JsonToken token2 = nextToken();
            // Input ended before the structure closed; handleEndOfInput decides what that means,
            // and if it returns, skipping stops here.
            if (token2 == null) {
                handleEndOfInput();
                return this;
            }
            if (token2.isStructStart()) {
                ++open;
            } else if (token2.isStructEnd()) {
                open--;
                if (open == 0) {
                    return this;
                }
            } else if (token2 == JsonToken.NOT_AVAILABLE) {
                // NOT_AVAILABLE means more content is not yet available, which skipping cannot
                // wait for, so it fails instead of looping.
                throw sneakyThrow(new JsonParseException(this, StringJoiner.concat("Not enough content available for `skipChildren()`: non-blocking parser? (", getClass().getName(), ")")));
            }
        }
    }

    /**
     * Both reporters wrap checked Jackson exceptions through sneakyThrow so callers need no throws
     * clause.
     */
    public final void reportUnexpectedEof(String comment) {
        throw sneakyThrow(new JsonEOFException(this, null, EventLogger.concatStrings("Unexpected end-of-input", comment)));
    }

    public final void reportError(String msg) {
        throw sneakyThrow(new JsonParseException(this, msg));
    }

    /**
     * Strings give their text and field names their name; no token, JSON null and structure
     * markers give null; other scalars such as numbers and booleans give getText().
     */
    public String getTextValue() throws IOException {
        JsonToken token = this.currentToken;
        if (token == JsonToken.VALUE_STRING) {
            return getText();
        }
        if (token == JsonToken.FIELD_NAME) {
            return getCurrentName();
        }
        if (token == null || token == JsonToken.VALUE_NULL || !token.isScalarValue()) {
            return null;
        }
        return getText();
    }

    @Override // Location
    public JsonStreamContext getParsingContext() {
        return currentContext();
    }

    @Override // Location
    public String getValueAsString() throws IOException {
        return getTextValue();
    }

    /**
     * Numeric tokens go straight to getLongValue. Others are converted leniently by Jackson's
     * JsonTokenId, where 6 is VALUE_STRING, 9 VALUE_TRUE and 12 VALUE_EMBEDDED_OBJECT: true gives
     * 1, an embedded Number its longValue, and everything else, including false and JSON null,
     * gives 0.
     */
    @Override // Location
    public final long getValueAsLong() throws IOException {
        JsonToken t = this.currentToken;
        if (t != JsonToken.VALUE_NUMBER_INT && t != JsonToken.VALUE_NUMBER_FLOAT) {
            long result = 0;
            if (t == JsonToken.VALUE_NUMBER_INT || t == JsonToken.VALUE_NUMBER_FLOAT) {
                return getLongValue();
            }
            if (t != null) {
                switch (t.id()) {
                    case 6:
                        String text = getText();
                        // "null" gives 0; other text is trimmed, a leading '+' is dropped and a
                        // leading '-' skipped in the scan. All digits go to Long.parseLong; any
                        // other character sends the whole text to parseDouble, truncated toward
                        // zero: " +42 " gives 42, "1e3" gives 1000, "-3.9" gives -3, and "abc",
                        // blank text or a value too large for long give 0.
                        if ("null".equals(text)) {
                            return 0;
                        }
                        String unusedText = NumberInput.NASTY_SMALL_DOUBLE;
                        if (text != null) {
                            String trimmed = text.trim();
                            int len = trimmed.length();
                            if (len != 0) {
                                int i = 0;
                                char c = trimmed.charAt(0);
                                if (c == '+') {
                                    trimmed = trimmed.substring(1);
                                    len = trimmed.length();
                                } else if (c == '-') {
                                    i = 1;
                                }
                                while (i < len) {
                                    char charAt = trimmed.charAt(i);
                                    if (charAt > '9' || charAt < '0') {
                                        try {
                                            return (long) NumberInput.parseDouble(trimmed);
                                        } catch (NumberFormatException unused) {
                                            return result;
                                        }
                                    } else {
                                        i++;
                                    }
                                }
                                try {
                                    return Long.parseLong(trimmed);
                                } catch (NumberFormatException unused2) {
                                }
                                return result;
                            }
                            return result;
                        }
                        return result;
                    case 9:
                        return 1;
                    case 12:
                        Object value = getEmbeddedObject();
                        if (value instanceof Number) {
                            return ((Number) value).longValue();
                        }
                        return result;
                }
            }
            return result;
        }
        return getLongValue();
    }

    @Override // Location
    public final boolean isExpectedStartArrayToken() {
        return this.currentToken == JsonToken.START_ARRAY;
    }

    /**
     * False with no token; id 9 is VALUE_TRUE.
     */
    public final boolean isCurrentTokenTrue() {
        JsonToken t = this.currentToken;
        if (t == null) {
            return false;
        }
        return t.id() == 9;
    }

    @Override // Location
    public final boolean isExpectedNumberIntToken() {
        return this.currentToken == JsonToken.VALUE_NUMBER_INT;
    }

    @Override // Location
    public final boolean hasCurrentToken() {
        return this.currentToken != null;
    }

    @Override // Location
    public final boolean hasToken(JsonToken token) {
        return this.currentToken == token;
    }

    /**
     * Same lenient rules as getValueAsLong but for int: an all-digit "5000000000" overflows
     * Integer.parseInt and gives 0, while "5e9" goes through parseDouble and the cast saturates to
     * 2147483647.
     */
    @Override // Location
    public final int getValueAsInt() throws IOException {
        JsonToken t = this.currentToken;
        if (t != JsonToken.VALUE_NUMBER_INT && t != JsonToken.VALUE_NUMBER_FLOAT) {
            int result = 0;
            if (t == JsonToken.VALUE_NUMBER_INT || t == JsonToken.VALUE_NUMBER_FLOAT) {
                return getIntValue();
            }
            if (t != null) {
                switch (t.id()) {
                    case 6:
                        String text = getText();
                        if ("null".equals(text)) {
                            return 0;
                        }
                        String unusedText = NumberInput.NASTY_SMALL_DOUBLE;
                        if (text != null) {
                            String trimmed = text.trim();
                            int len = trimmed.length();
                            if (len != 0) {
                                int i = 0;
                                char c = trimmed.charAt(0);
                                if (c == '+') {
                                    trimmed = trimmed.substring(1);
                                    len = trimmed.length();
                                } else if (c == '-') {
                                    i = 1;
                                }
                                while (i < len) {
                                    char charAt = trimmed.charAt(i);
                                    if (charAt > '9' || charAt < '0') {
                                        try {
                                            return (int) NumberInput.parseDouble(trimmed);
                                        } catch (NumberFormatException unused) {
                                            return result;
                                        }
                                    } else {
                                        i++;
                                    }
                                }
                                try {
                                    return Integer.parseInt(trimmed);
                                } catch (NumberFormatException unused2) {
                                }
                                return result;
                            }
                            return result;
                        }
                        return result;
                    case 9:
                        return 1;
                    case 12:
                        Object value = getEmbeddedObject();
                        if (value instanceof Number) {
                            return ((Number) value).intValue();
                        }
                        return result;
                }
            }
            return result;
        }
        return getIntValue();
    }

    @Override // Location
    public final boolean isExpectedStartObjectToken() {
        return this.currentToken == JsonToken.START_OBJECT;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; T is inferred
        // as an unchecked type at call sites, and the RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
