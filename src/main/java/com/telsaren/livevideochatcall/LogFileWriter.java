/*
 * Keeps a size-bounded text log in a queue-backed file, one line per entry made of a number and a
 * message. The oldest entries are dropped once the file grows past 65536 bytes. The queue file is
 * opened lazily by ensureOpen on the first log or read call. If opening fails the field stays
 * null, and logging and reading then quietly do nothing. close releases the file, and a later call
 * reopens it.
 */
package com.telsaren.livevideochatcall;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

public final class LogFileWriter implements LogSink {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public final File file;
    public final int maxSize;
    public QueueFile writer;

    public LogFileWriter(File file) {
        this.file = file;
        this.maxSize = 65536;
    }

    @Override // com.telsaren.livevideochatcall.LogSink
    public final void log(long j, String str) {
        // Opening is tried again on every call for as long as earlier attempts have failed.
        ensureOpen();
        int i = this.maxSize;
        QueueFile queueFile = this.writer;
        if (queueFile != null) {
            try {
                if (str == null) {
                    str = "null";
                }
                // Long messages keep only their last quarter of the size limit.
                int maxLength = i / 4;
                // With the 65536 limit, a message longer than 16384 characters keeps only its last
                // 16384 characters, with "..." put in front.
                if (str.length() > maxLength) {
                    str = "..." + str.substring(str.length() - maxLength);
                }
                // Carriage returns and line feeds become spaces so each entry stays on one line,
                // ended by the platform line separator; for example, 5 and "a\nb" give "5 a b".
                byte[] bytes = String.format(Locale.US, "%d %s%n", Long.valueOf(j), str.replaceAll("\r", " ").replaceAll("\n", " ")).getBytes(UTF8_CHARSET);
                queueFile.add(bytes);
                // Drop the oldest entries while the file is over the size limit.
                while (true) {
                    // The element count is read while holding a lock on the queue object; an empty
                    // queue ends the trimming even if the reported size is still above the limit.
                    synchronized (this.writer) {
                        if (this.writer.elementCount == 0) {
                            break;
                        }
                    }
                    if (this.writer.size() > i) {
                        this.writer.remove();
                    } else {
                        return;
                    }
                }
            } catch (IOException e) {
            }
        }
    }

    @Override // com.telsaren.livevideochatcall.LogSink
    public final String readContents() {
        ReadResult readResult;
        boolean exists = this.file.exists();
        if (exists) {
            ensureOpen();
            QueueFile queueFile = this.writer;
            if (queueFile != null) {
                // The buffer is sized to the whole queue file, and iArr[0] is used afterwards as
                // the number of valid bytes in it.
                int[] iArr = {0};
                byte[] bArr = new byte[queueFile.size()];
                try {
                    // A read failure is swallowed, leaving whatever bytes and count had been
                    // filled before it.
                    this.writer.read(new KeySet(25, bArr, iArr));
                } catch (IOException e) {
                }
                readResult = new ReadResult(bArr, iArr[0]);
            } else {
                readResult = null;
            }
        } else {
            readResult = null;
        }
        byte[] bytes;
        if (readResult == null) {
            bytes = null;
        } else {
            int length = readResult.length;
            bytes = new byte[length];
            // Only the first length bytes are copied, so unused space at the end of the buffer is
            // never decoded.
            System.arraycopy((byte[]) readResult.data, 0, bytes, 0, length);
        }
        if (bytes != null) {
            return new String(bytes, UTF8_CHARSET);
        }
        return null;
    }

    public final void ensureOpen() {
        File file = this.file;
        if (this.writer == null) {
            try {
                this.writer = new QueueFile(file);
            } catch (IOException e) {
                new StringBuilder("Could not open log file: ").append(file);
            }
        }
    }

    @Override // com.telsaren.livevideochatcall.LogSink
    public final void close() {
        ResultChecker.closeQuietly(this.writer);
        // Clearing the field lets the next log or read call reopen the file through ensureOpen.
        this.writer = null;
    }
}
