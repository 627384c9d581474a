/*
 * Contract that maps a source byte array, id and length to bytes.
 */
package com.telsaren.livevideochatcall;

public interface ByteTransform {
	byte[] transform(int id, byte[] src, int contentLength);
}
