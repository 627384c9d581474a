/*
 * Formats Dates as ISO-8601 text with milliseconds and a numeric offset, and parses three kinds of
 * input through parseAny. Text shaped like yyyy-MM goes to a hand-written ISO parser. Digits with
 * an optional leading minus become epoch milliseconds. Anything else goes to a cached
 * SimpleDateFormat for the "EEE, dd MMM yyyy HH:mm:ss zzz" form. Formatting and ISO parsing reuse
 * one per-instance Calendar from getCalendar, which reapplies zone and leniency on each call, and
 * changing zone or leniency drops the cached fallback so it is rebuilt.
 */
package com.telsaren.livevideochatcall;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Iso8601DateFormat extends DateFormat {
    public static final GregorianCalendar CALENDAR;
    /**
     * Matches exactly a ten-character yyyy-MM-dd date; parseIso8601 tries it only for inputs of at
     * most ten characters.
     */
    public static final Pattern DATE_PATTERN = Pattern.compile("\\d\\d\\d\\d[-]\\d\\d[-]\\d\\d");
    /**
     * Group 1 is the optional fraction including its dot. Group 2 is the optional zone: "Z", or a
     * sign with two hour digits and optional two minute digits, with or without a colon. Seconds
     * are optional, so minute-precision times still match.
     */
    public static final Pattern DATE_TIME_PATTERN;
    /**
     * Used only to list accepted forms in the error message of parse(String); parsing never
     * iterates over it.
     */
    public static final String[] FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ss.SSS", "EEE, dd MMM yyyy HH:mm:ss zzz", "yyyy-MM-dd"};
    /**
     * Shared US-locale, UTC template for the fallback. parseAny clones it rather than using it, so
     * per-instance zone or leniency changes never reach it.
     */
    public static final SimpleDateFormat FORMAT;
    public static final Iso8601DateFormat INSTANCE;
    public static final Locale US;
    public static final TimeZone UTC;
    /**
     * calendar, fallbackFormat and timeZone are transient, so Java serialization drops them. The
     * first two are rebuilt lazily, and a null timeZone is treated as UTC everywhere in this
     * class.
     */
    public transient Calendar calendar;
    public transient DateFormat fallbackFormat;
    /**
     * Null means unset: isLenient reports true, and the fallback keeps its own leniency.
     */
    public Boolean lenient;
    public final Locale locale;
    public transient TimeZone timeZone;
    /**
     * Chooses "+05:30" over "+0530" style offsets when formatting; parsing accepts both forms
     * regardless.
     */
    public final boolean useColon;

    static {
        Pattern pattern;
        try {
            pattern = Pattern.compile("\\d\\d\\d\\d[-]\\d\\d[-]\\d\\d[T]\\d\\d[:]\\d\\d(?:[:]\\d\\d)?(\\.\\d+)?(Z|[+-]\\d\\d(?:[:]?\\d\\d)?)?");
        } catch (Throwable th) {
            throw new RuntimeException(th);
        }
        DATE_TIME_PATTERN = pattern;
        TimeZone timeZone2 = TimeZone.getTimeZone("UTC");
        UTC = timeZone2;
        Locale locale2 = Locale.US;
        US = locale2;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", locale2);
        FORMAT = simpleDateFormat;
        simpleDateFormat.setTimeZone(timeZone2);
        INSTANCE = new Iso8601DateFormat();
        CALENDAR = new GregorianCalendar(timeZone2, locale2);
    }

    /**
     * Reads the characters at i and i+1 as decimal digits without validation, so '0','7' gives 7.
     * Every caller uses it only on positions a regex has already matched as digits.
     */
    public static int parseTwoDigits(int i, String str) {
        return (str.charAt(i + 1) - '0') + ((str.charAt(i) - '0') * 10);
    }

    /**
     * Reads the first four characters as the year, so "0042" gives 42, with the same no-validation
     * assumption.
     */
    public static int parseFourDigits(String str) {
        return (str.charAt(3) - '0') + ((str.charAt(2) - '0') * 10) + ((str.charAt(1) - '0') * 100) + ((str.charAt(0) - '0') * 1000);
    }

    /**
     * Writes a non-negative value with at least four digits. It splits off the hundreds and writes
     * them as two digits, or as-is above 99, then writes the last two. So 7 gives "00"+"07", 150
     * gives "01"+"50", and 12345 gives "123"+"45".
     */
    public static void appendThreeDigits(StringBuffer stringBuffer, int i) {
        int i2 = i / 100;
        if (i2 == 0) {
            stringBuffer.append('0');
            stringBuffer.append('0');
        } else {
            if (i2 > 99) {
                stringBuffer.append(i2);
            } else {
                appendTwoDigits(stringBuffer, i2);
            }
            i -= i2 * 100;
        }
        appendTwoDigits(stringBuffer, i);
    }

    @Override
    public final Date parse(String str) throws ParseException {
        // Trimming happens only here; the ParsePosition overload passes the text through
        // untouched.
        String trim = str.trim();
        ParsePosition parsePosition = new ParsePosition(0);
        Date parseAny = parseAny(trim, parsePosition);
        if (parseAny != null) {
            return parseAny;
        }
        // parseAny returns null only from the fallback, so the error index here is whatever that
        // parser recorded in parsePosition.
        StringBuilder sb = new StringBuilder();
        for (String str3 : FORMATS) {
            if (sb.length() > 0) {
                sb.append("\", \"");
            } else {
                sb.append('\"');
            }
            sb.append(str3);
        }
        sb.append('\"');
        throw new ParseException(FragmentVisibilityUtils.concat5("Cannot parse date \"", trim, "\": not compatible with any of standard forms (", sb.toString(), ")"), parsePosition.getErrorIndex());
    }

    @Override
    public final Date parse(String str, ParsePosition parsePosition) {
        try {
            // Follows the DateFormat contract of signalling failure with null. ParseExceptions
            // from the ISO and timestamp paths are swallowed, while the fallback reports its
            // failure through parsePosition.
            return parseAny(str, parsePosition);
        } catch (ParseException unused) {
            return null;
        }
    }

    @Override
    public final void setLenient(boolean z) {
        Boolean valueOf = Boolean.valueOf(z);
        Boolean bool = this.lenient;
        // The reference check short-circuits equal boxes, and a null current value compares
        // unequal. So the first explicit call always stores the value and clears the fallback
        // cache.
        if (valueOf != bool && !valueOf.equals(bool)) {
            this.lenient = valueOf;
            this.fallbackFormat = null;
        }
    }

    @Override
    public final void setTimeZone(TimeZone timeZone2) {
        // A null zone throws NullPointerException because equals is called on the argument. An
        // equal zone keeps the cached fallback.
        if (!timeZone2.equals(this.timeZone)) {
            this.fallbackFormat = null;
            this.timeZone = timeZone2;
        }
    }

    /**
     * Leaves timeZone and lenient null, so UTC and default leniency apply until they are set.
     */
    public Iso8601DateFormat() {
        this.useColon = true;
        this.locale = US;
    }

    public Iso8601DateFormat(TimeZone timeZone2, Locale locale2, Boolean bool, boolean z) {
        this.timeZone = timeZone2;
        this.locale = locale2;
        this.lenient = bool;
        this.useColon = z;
    }

    /**
     * Expects 0 to 99 and always writes two characters by adding 48, the code of '0', to each
     * digit. So 7 gives "07" and 42 gives '4' then '2'.
     */
    public static void appendTwoDigits(StringBuffer stringBuffer, int i) {
        int i2 = i / 10;
        if (i2 == 0) {
            stringBuffer.append('0');
        } else {
            stringBuffer.append((char) (i2 + 48));
            i -= i2 * 10;
        }
        stringBuffer.append((char) (i + 48));
    }

    /**
     * Clones the shared CALENDAR once per instance, then reuses and mutates that copy on every
     * call. A result must be read before the next format or parse on the same instance. Leniency
     * is reapplied each time because setLenient never touches the calendar.
     */
    public final Calendar getCalendar(TimeZone timeZone2) {
        Calendar calendar2 = this.calendar;
        if (calendar2 == null) {
            calendar2 = (Calendar) CALENDAR.clone();
            this.calendar = calendar2;
        }
        if (!calendar2.getTimeZone().equals(timeZone2)) {
            calendar2.setTimeZone(timeZone2);
        }
        calendar2.setLenient(isLenient());
        return calendar2;
    }

    @Override
    public final boolean isLenient() {
        Boolean bool = this.lenient;
        // Unset leniency counts as lenient.
        return bool == null || bool.booleanValue();
    }

    public final Date parseAny(String str, ParsePosition parsePosition) throws ParseException {
        int length = str.length();
        int i = 0;
        // The ISO path is chosen by a quick shape check, not the full regex: at least seven
        // characters, digits at 0, 3 and 5, and '-' at 4. Text that passes this check but fails
        // the regex gets a ParseException instead of trying the other forms. Calendar range errors
        // arrive as IllegalArgumentException and are rewrapped.
        if (length >= 7 && Character.isDigit(str.charAt(0)) && Character.isDigit(str.charAt(3)) && str.charAt(4) == '-' && Character.isDigit(str.charAt(5))) {
            try {
                return parseIso8601(str);
            } catch (IllegalArgumentException e) {
                throw new ParseException(StringJoiner.concat4("Cannot parse date \"", str, "\", problem: ", e.getMessage()), parsePosition.getErrorIndex());
            }
        }
        // Scan back over the digits; a leading '-' still counts as part of a number.
        int i2 = str.length();
        while (--i2 >= 0) {
            char charAt = str.charAt(i2);
            if ((charAt < '0' || charAt > '9') && (i2 > 0 || charAt != '-')) {
                break;
            }
        }
        timestamp:
        {
            // i2 below zero means every character passed the backward scan, as in "-1500" or
            // "86400000".
            if (i2 < 0 && length > 0) {
                // Unsigned numbers above the long limit are left to the text format.
                if (str.charAt(0) != '-') {
                    String limit = NumberTextUtils.LONG_MAX_TEXT;
                    int limitLength = limit.length();
                    int strLength = str.length();
                    if (strLength >= limitLength) {
                        if (strLength > limitLength) {
                            break timestamp;
                        }
                        // At equal length the text is compared digit by digit. The first smaller
                        // digit means the value fits. The first larger digit sends the text to the
                        // fallback. An exact match is accepted.
                        for (; i < limitLength; i++) {
                            int diff = str.charAt(i) - limit.charAt(i);
                            if (diff != 0) {
                                if (diff < 0) {
                                    break;
                                }
                                break timestamp;
                            }
                        }
                    }
                }
                long millis;
                try {
                    String minText = NumberTextUtils.LONG_MIN_TEXT;
                    // Up to nine characters go through the int helper and longer text through
                    // Long.parseLong. A NumberFormatException from either becomes a
                    // ParseException. The result counts milliseconds since the epoch.
                    millis = str.length() <= 9 ? NumberTextUtils.parseInt(str) : Long.parseLong(str);
                } catch (NumberFormatException e) {
                    throw new ParseException(StringJoiner.concat3("Timestamp value ", str, " out of 64-bit value range"), parsePosition.getErrorIndex());
                }
                return new Date(millis);
            }
        }
        // Built once and cached until setLenient or setTimeZone clears it. A US locale clones the
        // UTC template and overrides the zone only if one is set. Any other locale gets a new
        // formatter with the same pattern and the set zone, or UTC. Leniency is copied only when
        // explicitly set.
        if (this.fallbackFormat == null) {
            DateFormat format = FORMAT;
            TimeZone timeZone2 = this.timeZone;
            Boolean bool = this.lenient;
            Locale locale2 = US;
            Locale locale3 = this.locale;
            DateFormat dateFormat;
            if (!locale3.equals(locale2)) {
                dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", locale3);
                dateFormat.setTimeZone(timeZone2 == null ? UTC : timeZone2);
            } else {
                dateFormat = (DateFormat) format.clone();
                if (timeZone2 != null) {
                    dateFormat.setTimeZone(timeZone2);
                }
            }
            if (bool != null) {
                dateFormat.setLenient(bool);
            }
            this.fallbackFormat = dateFormat;
        }
        return this.fallbackFormat.parse(str, parsePosition);
    }

    public final Date parseIso8601(String str) throws ParseException {
        String str2;
        int length = str.length();
        TimeZone timeZone2 = this.timeZone;
        // A trailing 'Z' forces UTC even when a zone is configured, and UTC also applies when no
        // zone is set. A numeric offset is applied later through ZONE_OFFSET, overriding this zone
        // for the computed instant.
        if (timeZone2 == null || 'Z' == str.charAt(length - 1)) {
            timeZone2 = UTC;
        }
        Calendar calendar2 = getCalendar(timeZone2);
        // clear() resets every field, so nothing from the previous use of this per-instance
        // calendar leaks into the result.
        calendar2.clear();
        if (length <= 10) {
            if (DATE_PATTERN.matcher(str).matches()) {
                // Date-only input becomes midnight in the chosen zone. Calendar months are
                // zero-based, hence the minus one, and the next call zeroes the millisecond field.
                calendar2.set(parseFourDigits(str), parseTwoDigits(5, str) - 1, parseTwoDigits(8, str), 0, 0, 0);
                calendar2.set(14, 0);
                return calendar2.getTime();
            }
            str2 = "yyyy-MM-dd";
        } else {
            Matcher matcher = DATE_TIME_PATTERN.matcher(str);
            if (matcher.matches()) {
                int start = matcher.start(2);
                int end = matcher.end(2);
                int i = end - start;
                // A zone group longer than one character is a numeric offset rather than "Z".
                // Hours come right after the sign, and minutes come from the last two characters
                // when the group has at least five. So "+05:30" and "+0530" give
                // (5*3600+30*60)*1000 = 19800000 ms, and "+05" gives 18000000.
                if (i > 1) {
                    int parseTwoDigits = parseTwoDigits(start + 1, str) * 3600;
                    if (i >= 5) {
                        parseTwoDigits += parseTwoDigits(end - 2, str) * 60;
                    }
                    int i2 = parseTwoDigits * 1000;
                    if (str.charAt(start) == '-') {
                        i2 *= -1;
                    }
                    // Setting ZONE_OFFSET and zeroing DST_OFFSET fixes the offset no matter what
                    // the calendar zone's own rules say.
                    calendar2.set(15, i2);
                    calendar2.set(16, 0);
                }
                // Fixed positions rely on the yyyy-MM-ddTHH:mm layout the regex enforced. Seconds
                // are read only when a ':' follows the minutes; otherwise they are zero.
                calendar2.set(parseFourDigits(str), parseTwoDigits(5, str) - 1, parseTwoDigits(8, str), parseTwoDigits(11, str), parseTwoDigits(14, str), length > 16 && str.charAt(16) == ':' ? parseTwoDigits(17, str) : 0);
                int start2 = matcher.start(1);
                int i3 = start2 + 1;
                int end2 = matcher.end(1);
                int i4 = 0;
                // When the fraction group did not match, its start and end are both -1, so index 0
                // is not below -1 and milliseconds become zero.
                if (i3 >= end2) {
                    calendar2.set(14, 0);
                } else {
                    // Only the first three fraction digits count; more than nine are rejected.
                    int i5 = end2 - i3;
                    // The nested checks fall through like a switch: ".5" gives 500, ".25" gives
                    // 50+200 = 250, and ".123456" gives 123.
                    if (i5 != 0) {
                        if (i5 != 1) {
                            if (i5 != 2) {
                                if (i5 != 3 && i5 > 9) {
                                    throw new ParseException(FragmentVisibilityUtils.concat5("Cannot parse date \"", str, "\": invalid fractional seconds '", matcher.group(1).substring(1), "'; can use at most 9 digits"), i3);
                                }
                                i4 = str.charAt(start2 + 3) - '0';
                            }
                            i4 += (str.charAt(start2 + 2) - '0') * 10;
                        }
                        i4 += (str.charAt(i3) - '0') * 100;
                    }
                    calendar2.set(14, i4);
                }
                return calendar2.getTime();
            }
            // Reached when parseAny's shape check passed but the regex did not. The message names
            // the expected pattern and the leniency setting, which prints null when unset.
            str2 = "yyyy-MM-dd'T'HH:mm:ss.SSSX";
        }
        Boolean bool = this.lenient;
        throw new ParseException(StringJoiner.concatToBuilder("Cannot parse date \"", str, "\": while it seems to fit format '", str2, "', parsing fails (leniency? ").append(bool).append(")").toString(), 0);
    }

    @Override
    public final Object clone() {
        // Copies settings only, so the new instance builds its own calendar and fallback on first
        // use and never shares that mutable state.
        return new Iso8601DateFormat(this.timeZone, this.locale, this.lenient, this.useColon);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity equality, paired with identityHashCode, so two instances with identical
        // settings are not equal.
        return obj == this;
    }

    @Override
    public final StringBuffer format(Date date, StringBuffer stringBuffer, FieldPosition fieldPosition) {
        TimeZone timeZone2 = this.timeZone;
        if (timeZone2 == null) {
            timeZone2 = UTC;
        }
        Calendar calendar2 = getCalendar(timeZone2);
        calendar2.setTime(date);
        int i = calendar2.get(1);
        // ERA 0 is BC. 1 BC is written as year "+0000", and N BC as minus (N-1), so 5 BC gives
        // "-0004".
        if (calendar2.get(0) == 0) {
            if (i == 1) {
                stringBuffer.append("+0000");
            } else {
                stringBuffer.append('-');
                appendThreeDigits(stringBuffer, i - 1);
            }
        } else {
            // Years past 9999 get an explicit '+', so 12345 becomes "+12345".
            if (i > 9999) {
                stringBuffer.append('+');
            }
            appendThreeDigits(stringBuffer, i);
        }
        stringBuffer.append('-');
        // Calendar months are zero-based, so one is added.
        appendTwoDigits(stringBuffer, calendar2.get(2) + 1);
        stringBuffer.append('-');
        appendTwoDigits(stringBuffer, calendar2.get(5));
        stringBuffer.append('T');
        appendTwoDigits(stringBuffer, calendar2.get(11));
        stringBuffer.append(':');
        appendTwoDigits(stringBuffer, calendar2.get(12));
        stringBuffer.append(':');
        appendTwoDigits(stringBuffer, calendar2.get(13));
        stringBuffer.append('.');
        // Milliseconds always take three digits: 45 gives '0' then "45", and 123 gives '1' then
        // "23".
        int i2 = calendar2.get(14);
        int i3 = i2 / 100;
        if (i3 == 0) {
            stringBuffer.append('0');
        } else {
            stringBuffer.append((char) (i3 + 48));
            i2 -= i3 * 100;
        }
        appendTwoDigits(stringBuffer, i2);
        // The offset is taken for this instant, so daylight saving is reflected. For -19800000 ms
        // the minutes are -330, giving hours 5 and minutes 30, written as "-05:30" or "-0530".
        int offset = timeZone2.getOffset(calendar2.getTimeInMillis());
        boolean z = this.useColon;
        if (offset != 0) {
            int i4 = offset / 60000;
            int abs = Math.abs(i4 / 60);
            int abs2 = Math.abs(i4 % 60);
            stringBuffer.append(offset < 0 ? '-' : '+');
            appendTwoDigits(stringBuffer, abs);
            if (z) {
                stringBuffer.append(':');
            }
            appendTwoDigits(stringBuffer, abs2);
        } else if (z) {
            // A zero offset is written numerically, never as "Z".
            stringBuffer.append("+00:00");
        } else {
            stringBuffer.append("+0000");
        }
        return stringBuffer;
    }

    @Override
    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        return String.format("DateFormat %s: (timezone: %s, locale: %s, lenient: %s)", new Object[]{Iso8601DateFormat.class.getName(), this.timeZone, this.locale, this.lenient});
    }
}
