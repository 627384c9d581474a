/*
 * A Function whose stored selector picks one of several unrelated conversions. Selectors 0 to 6
 * return MaterialDynamicColors values for a DynamicScheme. Selectors 7 and 8 create or wrap a
 * small object. Selectors 9 and 10 pass a string to one converter with 32 or 16. Selector 11
 * flattens a RequestRecord into a RequestReport. The expected input type depends on the selector,
 * so each selector must be paired with its matching argument or the cast throws
 * ClassCastException.
 */
package com.telsaren.livevideochatcall;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public final class RequestBuilderFunction implements Function {
    public final int selector;

    public RequestBuilderFunction(int i2) {
        this.selector = i2;
    }

    @Override
    public final Object apply(Object obj) {
        String str = null;
        switch (this.selector) {
            case 0:
                return MaterialDynamicColors.o0000oO((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.o0000OO0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.o00o0O((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.Oooooo((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.o000o00o((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.o000OoOo((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.o0000o((DynamicScheme) obj);
            case 7:
                FactoryArgs factoryArgs = (FactoryArgs) obj;
                return new FactoryResult();
            case 8:
                return new BaseValueWrapper((BaseValue) obj);
            case 9:
                return StringConverters.convert((String) obj, 32);
            case 10:
                return StringConverters.convert((String) obj, 16);
            case 11: {
                RequestRecord record = (RequestRecord) obj;
                // Entries are converted first. Their list size is also used below to work out how
                // many the declared total exceeds.
                EncodedEntry[] entries = EncodedEntry.fromList(record.entries);
                List firstList = record.firstItems;
                ReportItem[] firstItems;
                // An empty list reuses the shared EMPTY_FIRST array instead of allocating a new
                // one; the second list uses EMPTY_SECOND the same way.
                if (firstList.isEmpty()) {
                    firstItems = ReportItem.EMPTY_FIRST;
                } else {
                    firstItems = new ReportItem[firstList.size()];
                    Iterator iterator = firstList.iterator();
                    if (iterator.hasNext()) {
                        TypeChecks.requireItem(iterator.next());
                        throw null;
                    }
                }
                List secondList = record.secondItems;
                ReportItem[] secondItems;
                if (secondList.isEmpty()) {
                    secondItems = ReportItem.EMPTY_SECOND;
                } else {
                    secondItems = new ReportItem[secondList.size()];
                    Iterator iterator = secondList.iterator();
                    if (iterator.hasNext()) {
                        TypeChecks.requireItem(iterator.next());
                        throw null;
                    }
                }
                RequestSummary summary = record.summary;
                EndpointInfo primary = (EndpointInfo) summary.primaryEndpoint;
                // The primary label is used only when the endpoint's hasLabel flag is set;
                // otherwise it is null.
                String primaryLabel = primary.hasLabel ? primary.label : str;
                EndpointInfo secondary = (EndpointInfo) summary.secondaryEndpoint;
                KeyValueList attributes = secondary.attributes;
                byte[] attributeBytes;
                // No attributes gives the shared EMPTY_BYTES. Otherwise the joined text is encoded
                // as UTF-8.
                if (attributes.values.isEmpty()) {
                    attributeBytes = RequestReport.EMPTY_BYTES;
                } else {
                    int defaultValue = ReportDefaults.defaultValue;
                    String joined;
                    if (!attributes.values.isEmpty()) {
                        // The list holds keys and values alternately; they are joined as "key=value" pairs separated by commas.
                        StringBuilder builder = new StringBuilder(512);
                        int index = 0;
                        while (true) {
                            List values = attributes.values;
                            // The index advances by two and index + 1 is read without a bound
                            // check, so the list must hold complete pairs. For example,
                            // ["a","1","b","2"] gives a=1,b=2.
                            if (index >= values.size()) {
                                break;
                            }
                            String key = (String) values.get(index);
                            String value = (String) values.get(index + 1);
                            // The comma is added before every pair except the first, so the result
                            // has no trailing separator.
                            if (builder.length() != 0) {
                                builder.append(',');
                            }
                            builder.append(key);
                            builder.append('=');
                            builder.append(value);
                            index += 2;
                        }
                        joined = builder.toString();
                    } else {
                        joined = "";
                    }
                    attributeBytes = joined.getBytes(StandardCharsets.UTF_8);
                }
                String name = secondary.name;
                byte[] rawBytes = ByteConversions.toByteArray(record.rawData);
                int kind = Ordinals.ordinalOf(summary.kind);
                // Ordinals 0 to 4 map in order to FIRST through FIFTH. Any other ordinal, such as
                // 5, gives FALLBACK.
                ReportCode status = kind != 0
                        ? kind != 1 ? kind != 2 ? kind != 3 ? kind != 4 ? StatusCodes.FALLBACK : StatusCodes.FIFTH
                                : StatusCodes.FOURTH : StatusCodes.THIRD : StatusCodes.SECOND
                        : StatusCodes.FIRST;
                int entryCount = record.entries.size();
                // The declared total minus the entries actually present. For example, an
                // entryTotal of 10 with 7 entries gives 3.
                int extraEntries = record.entryTotal - entryCount;
                int firstCount = firstList.size();
                int extraFirst = record.firstItemTotal - firstCount;
                int secondCount = secondList.size();
                // Same pattern as the first item list, but this total comes from the summary
                // instead of the record.
                int extraSecond = summary.secondItemTotal - secondCount;
                // Payload type 2 or 3 selects a specific encoding. Any other type, including 0 and
                // 1, keeps DEFAULT.
                ReportCode encoding = EncodingCodes.DEFAULT;
                EncodedPayload payload = (EncodedPayload) record.encodedPayload;
                int payloadType = payload.type;
                if (payloadType == 2) {
                    encoding = EncodingCodes.TYPE_TWO;
                } else if (payloadType == 3) {
                    encoding = EncodingCodes.TYPE_THREE;
                }
                byte[] payloadBytes = ByteConversions.toByteArray(payload.data);
                EncodedEntry payloadEntry = new EncodedEntry(encoding, payloadBytes);
                long recordTime = record.recordTime;
                long summaryTime = summary.summaryTime;
                String secondaryLabel = secondary.label;
                // The summary time is passed before the record time, in the order the
                // RequestReport constructor takes them.
                return new RequestReport(name, secondaryLabel, attributeBytes, primaryLabel, rawBytes, status,
                        summaryTime, recordTime, entries, extraEntries, firstItems, extraFirst, secondItems,
                        extraSecond, payloadEntry);
            }
            // Any selector other than 0 to 11 only calls getClass on the cast argument and returns
            // null. A null argument throws NullPointerException here.
            default:
                ((FactoryArgs) obj).getClass();
                return null;
        }
    }
}
