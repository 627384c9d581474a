package com.telsaren.livevideochatcall;

import java.io.IOException;
import java.util.Arrays;

public final class LongArrayDeserializer
			extends PrimitiveArrayDeserializer<long[]>
{
	public final static LongArrayDeserializer INSTANCE = new LongArrayDeserializer(long[].class);

	public LongArrayDeserializer(PrimitiveArrayDeserializer<?> src, NullValueProvider nuller, Boolean unwrapSingle) {
		super(src, nuller, unwrapSingle);
	}

	public LongArrayDeserializer(Class<long[]> cls) {
		super(cls);
	}

	@Override
	public final PrimitiveArrayDeserializer<?> _withResolved(NullValueProvider nuller, Boolean unwrapSingle) {
		return new LongArrayDeserializer(this, nuller, unwrapSingle);
	}

	@Override
	public final long[] deserialize(TokenParser parser, DeserializationContext ctxt) throws IOException
	{

		// A token that does not start an array is handed to deserializeSingle instead of being
		// read element by element.
		if (!parser.isExpectedStartArrayToken()) {
			return (long[]) deserializeSingle(parser, ctxt);
		}

		final NullValueProvider nuller = NULL_PROVIDER;
		ArrayBuilderCache builders = ctxt.getArrayBuilders();
		// the long accumulator is created on first use
		if (builders.longBuilder == null) {
			builders.longBuilder = new ArrayAccumulator(5);
		}
		ArrayAccumulator accumulator = (ArrayAccumulator) builders.longBuilder;
		long[] chunk = (long[]) accumulator.newBuffer();
		int ix = 0;
		while (true) {
			long value;
			try {
				JsonToken t = parser.nextToken();
				if (t == JsonToken.END_ARRAY) {
					break;
				}
				if (t == JsonToken.VALUE_NUMBER_INT) {
					value = parser.getLongValue();
				} else if (t == JsonToken.VALUE_NULL) {
					if (nuller == null) {
						_verifyNullForPrimitive(ctxt);
						// With no null provider, a JSON null is first checked against the context
						// and then stored as 0.
						value = 0L;
					} else {
						// When a null provider is set, a JSON null adds no element, so the result
						// can be shorter than the input array.
						nuller.getNullValue(ctxt);
						continue;
					}
				} else {
					value = _parseLongPrimitive(parser, ctxt);
				}
				// A full chunk goes to the accumulator, which returns a fresh buffer; ix restarts
				// at 0 for that buffer.
				if (ix >= chunk.length) {
					chunk = (long[]) accumulator.growAndAppend(ix, chunk);
					ix = 0;
				}
				chunk[ix++] = value;
			} catch (Exception e) {
				// Adds the values already handed to the accumulator, so the reported index counts
				// from the start of the whole array.
				ix += accumulator.bufferedCount;
				throw DeserializationErrors.wrapWithIndex(e, chunk, ix);
			}
		}
		return (long[]) accumulator.completeAndClearBuffer(ix, chunk);
	}

	@Override
	public final long[] emptyArray() {
		return new long[0];
	}

	@Override
	public final long[] concatenate(long[] accumulated, long[] chunk) {
		int length1 = accumulated.length;
		int length2 = chunk.length;
		long[] combined = Arrays.copyOf(accumulated, length1 + length2);
		System.arraycopy(chunk, 0, combined, length1, length2);
		return combined;
	}

	@Override
	public final long[] parseSingle(TokenParser parser, DeserializationContext ctxt) throws IOException {
		return new long[]{_parseLongPrimitive(parser, ctxt)};
	}
}
