/*
 * Reads a JSON array of integers into a long array through Jackson's pooled LongBuilder, which
 * fills fixed-size chunks and joins them at the end. A token that is not an array start goes to
 * handleNonArray. A lone value accepted by single-value unwrapping becomes a one-element array.
 * withResolved makes a copy that carries the null provider and unwrap setting.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.NullValueProvider;
import com.fasterxml.jackson.databind.deser.std.PrimitiveArrayDeserializers;
import com.fasterxml.jackson.databind.util.ArrayBuilders;

import java.io.IOException;
import java.util.Arrays;

public final class LongArrayDeserializer
			extends PrimitiveArrayDeserializers<long[]>
{
	/**
	 * Shared instance for plain long arrays.
	 */
	public final static LongArrayDeserializer INSTANCE = new LongArrayDeserializer(long[].class);

	/**
	 * Used by withResolved to carry the resolved null provider and unwrap flag.
	 */
	public LongArrayDeserializer(PrimitiveArrayDeserializers<?> src, NullValueProvider nuller, Boolean unwrapSingle) {
		super(src, nuller, unwrapSingle);
	}

	public LongArrayDeserializer(Class<long[]> cls) {
		super(cls);
	}

	@Override
	public final PrimitiveArrayDeserializers<?> withResolved(NullValueProvider nuller, Boolean unwrapSingle) {
		return new LongArrayDeserializer(this, nuller, unwrapSingle);
	}

	@Override
	public final long[] deserialize(JsonParser parser, DeserializationContext ctxt) throws IOException
	{

		// A token that does not start an array is handed to handleNonArray instead of being
		// read element by element.
		if (!parser.isExpectedStartArrayToken()) {
			return handleNonArray(parser, ctxt);
		}

		// Without a provider, a null element must pass _verifyNullForPrimitive and is stored as
		// 0L; with one, the provider is called and the element is skipped, so nothing is stored.
		final NullValueProvider nuller = _nuller;
		// the long accumulator is created on first use
		ArrayBuilders.LongBuilder accumulator = ctxt.getArrayBuilders().getLongBuilder();
		// ix is the next free slot in the current chunk.
		long[] chunk = accumulator.resetAndStart();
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
						value = 0L;
					} else {
						nuller.getNullValue(ctxt);
						continue;
					}
				} else {
					// Any other token, such as a string or float, goes to _parseLongPrimitive,
					// which applies Jackson's coercion rules or throws.
					value = _parseLongPrimitive(parser, ctxt);
				}
				// A full chunk is handed to the builder and a fresh one begins at slot 0.
				if (ix >= chunk.length) {
					chunk = accumulator.appendCompletedChunk(chunk, ix);
					ix = 0;
				}
				chunk[ix++] = value;
			} catch (Exception e) {
				// Adding the elements already buffered turns the index within the chunk into the
				// element's index in the whole array for the error path; 12 buffered plus ix 3
				// gives 15.
				ix += accumulator.bufferedSize();
				throw JsonMappingException.wrapWithPath(e, chunk, ix);
			}
		}
		// Joins the completed chunks with the first ix values of the current chunk.
		return accumulator.completeAndClearBuffer(chunk, ix);
	}

	@Override
	public final long[] _constructEmpty() {
		return new long[0];
	}

	@Override
	public final long[] _concat(long[] accumulated, long[] chunk) {
		int length1 = accumulated.length;
		int length2 = chunk.length;
		// For example {1, 2} and {3} give {1, 2, 3}.
		long[] combined = Arrays.copyOf(accumulated, length1 + length2);
		System.arraycopy(chunk, 0, combined, length1, length2);
		return combined;
	}

	@Override
	public final long[] handleSingleElementUnwrapped(JsonParser parser, DeserializationContext ctxt) throws IOException {
		// A bare number, read when single-value unwrapping is on, becomes a one-element array.
		return new long[]{_parseLongPrimitive(parser, ctxt)};
	}
}
