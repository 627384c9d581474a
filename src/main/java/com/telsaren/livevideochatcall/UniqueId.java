package com.telsaren.livevideochatcall;

import android.os.Process;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueId {
	public static final AtomicLong sequence = new AtomicLong(0);
	/**
	 * This is static, so each new instance overwrites it; toString returns the id of its own
	 * instance instead.
	 */
	public static String uniqueId;

	private final String id;

	/**
	 * Builds an id from the current seconds and milliseconds, a sequence number
	 * and the process id, followed by the start of the SHA-1 hash of the
	 * request source's id.
	 * @param requestSource the source whose id is hashed.
	 */
	public UniqueId(@NonNull RequestSource requestSource) {
		long millis = new Date().getTime();
		long secs = millis / 1000;
		millis = millis % 1000;

		byte[] data = new byte[10];
		ByteBuffer buffer = ByteBuffer.allocate(4);
		// Seconds are cut to 32 bits; ByteBuffer is big-endian by default, so the most significant
		// byte comes first.
		buffer.putInt((int)secs);
		buffer.order(ByteOrder.BIG_ENDIAN);
		((Buffer) buffer).position(0);
		byte[] secsBuffer = buffer.array();
		data[0] = secsBuffer[0];
		data[1] = secsBuffer[1];
		data[2] = secsBuffer[2];
		data[3] = secsBuffer[3];

		// millis is 0 to 999 here, so it fits in two bytes without loss.
		byte[] millisBuffer = toShortBytes(millis);
		data[4] = millisBuffer[0];
		data[5] = millisBuffer[1];

		// Only the low 16 bits are kept, so the sequence part repeats every 65536 ids.
		byte[] sequenceBuffer = toShortBytes(sequence.incrementAndGet());
		data[6] = sequenceBuffer[0];
		data[7] = sequenceBuffer[1];

		int pid = Process.myPid();
		// Only the low 16 bits of the pid are kept.
		byte[] pidBuffer = toShortBytes(Integer.valueOf(pid).shortValue());
		data[8] = pidBuffer[0];
		data[9] = pidBuffer[1];

		String hash = "";
		try {
			byte[] message = requestSource.getSourceId().getBytes();
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			md.update(message);
			hash = AppUtils.bytesToHex(md.digest());
		} catch (NoSuchAlgorithmException ignored) {}

		String dataAsString = AppUtils.bytesToHex(data);
		// The three data slices join back into the data hex in order, with no separators, and the
		// first 12 hash characters follow.
		id = uniqueId = String.format(
				Locale.US,
				"%s%s%s%s",
				dataAsString.substring(0, 12),
				dataAsString.substring(12, 16),
				dataAsString.subSequence(16, 20),
				hash.substring(0, 12)
		).toUpperCase(Locale.US);
	}

	@NonNull
	@Override
	public String toString() {
		return id;
	}

	public static byte[] toShortBytes(long value) {
		ByteBuffer buffer = ByteBuffer.allocate(2);
		buffer.putShort((short) value);
		buffer.order(ByteOrder.BIG_ENDIAN);
		((Buffer) buffer).position(0);
		return buffer.array();
	}
}
