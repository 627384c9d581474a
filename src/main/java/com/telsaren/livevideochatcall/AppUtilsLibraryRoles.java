/*
 * Static helpers of several independent kinds: index, element and range checks that throw with a
 * message naming the bad bound, a set-filter builder, a coroutine await on a Play Services Task,
 * wrappers that store and rethrow a failure inside a result value, a baseline profile installer,
 * decoders for 2-, 3- and 4-byte UTF-8 sequences, a coroutine starter, a packed duration encoder
 * and a binary search over a segment directory. Each method stands alone; the installer passes one
 * InstallState through read, transcode and write stages, and each stage clears the fields it has
 * consumed.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.view.View;
import com.google.android.gms.tasks.Task;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Library helpers that the shrinker merged into AppUtils, split out of it unchanged: Guava-style index checks,
 * Kotlin Result / coroutine internals, Play Tasks await, profile installer, protobuf UTF-8 decoding, okio segment
 * search, kotlin Duration. Nothing in the tree calls them and the library classes they name are not in the tree,
 * so this file is listed in build/left-out.txt.
 */
final class AppUtilsLibraryRoles {
    public static final NoOpHelper noOpHelper = new NoOpHelper();

    /**
     * Builds only the message and does not throw it, except that a negative size throws
     * IllegalArgumentException at once; a negative index is reported first, and any other index is
     * assumed to lie above size, so with index 5, size 3 the "greater than size" template gets 5
     * and 3.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return EmptyIterable.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        } else if (size >= 0) {
            return EmptyIterable.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
    }

    /**
     * Positions run from 0 to size inclusive, so index == size passes (size 3: 3 passes, 4
     * throws).
     */
    public static void checkPosition(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    /**
     * Elements run from 0 to size - 1, so unlike checkPosition, index == size fails, with the
     * "less than size" wording.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String bad;
            if (index < 0) {
                bad = EmptyIterable.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size >= 0) {
                bad = EmptyIterable.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            throw new IndexOutOfBoundsException(bad);
        }
    }

    /**
     * Accepts 0 <= start <= end <= size; the message blames the start first, then the end, and
     * only when both lie in 0..size does it report the order, e.g. start 2, end 1, size 5.
     */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start < 0 || start > size) ? badPositionIndex(start, size, "start index") : (end < 0 || end > size) ? badPositionIndex(end, size, "end index") : EmptyIterable.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * Returns null only when there is no sortMode and no entries at all; otherwise the filter's
     * entries are never null, because a null set is replaced with an empty one.
     */
    public static ResultSetFilter createSetFilter(Set entries, Set sortMode) {
        if (sortMode == null && (entries == null || entries.isEmpty())) {
            return null;
        }
        ResultSetFilter setFilter = new ResultSetFilter();
        setFilter.entries = entries == null ? Collections.emptySet() : entries;
        setFilter.sortMode = sortMode;
        return setFilter;
    }

    /**
     * A task that is already complete is settled without suspending, with the exception checked
     * before cancellation: a failed task rethrows its exception unchecked, a cancelled one throws
     * CancellationException, and any other task returns its result.
     */
    public static final Object awaitTaskResult(Task task, TaskContinuation taskContinuation) {
        if (task.isComplete()) {
            Exception exception = task.getException();
            if (exception != null) {
                throw sneakyThrow(exception);
            }
            if (task.isCanceled()) {
                throw new CancellationException("Task " + task + " was cancelled normally.");
            }
            return task.getResult();
        }
        // Otherwise the awaiter wraps the intercepted continuation, a completion listener is
        // registered on the task, and whatever taskAwaiter.await() yields is returned to the
        // caller.
        TaskAwaiter taskAwaiter = new TaskAwaiter(1, CoroutineIntrinsics.intercepted(taskContinuation));
        taskAwaiter.prepare();
        task.addOnCompleteListener(ExecutorHolder.DIRECT, new FeatureSet2(taskAwaiter, 29));
        return taskAwaiter.await();
    }

    public static final ResultFailure createFailure(Throwable th) {
        NullChecks.checkNotNullParameter(th, "exception");
        return new ResultFailure(th);
    }

    /**
     * Any value that is not a ResultFailure passes through silently; a ResultFailure has its
     * stored exception rethrown unchecked.
     */
    public static final void throwOnFailure(Object obj) {
        if (obj instanceof ResultFailure) {
            throw sneakyThrow(((ResultFailure) obj).exception);
        }
    }

    /**
     * Every early exit saves a false status; result codes and their exceptions go to the callback,
     * and later stages run only if earlier ones left data in state.
     */
    public static void installProfile(Context context, Executor executor, InstallCallback callback, boolean forceInstall) {
        Context applicationContext = context.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
        AssetManager assets = applicationContext.getAssets();
        String name = new File(applicationInfo.sourceDir).getName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The package info is needed for lastUpdateTime, so without it nothing further is
            // attempted.
            callback.onResult(7, e);
            InstallStatus.saveStatus(context, false);
            return;
        }
        File filesDir = context.getFilesDir();
        // An unreadable marker counts as not written, so the install goes ahead; code 2 is
        // reported only when the stored long equals the current lastUpdateTime.
        if (!forceInstall) {
            // Skip when the profile was already written for this app update
            File markerFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
            boolean alreadyWritten = false;
            if (markerFile.exists()) {
                try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(markerFile))) {
                    alreadyWritten = dataInputStream.readLong() == packageInfo.lastUpdateTime;
                } catch (IOException e) {
                    alreadyWritten = false;
                }
                if (alreadyWritten) {
                    callback.onResult(2, null);
                }
            }
            if (alreadyWritten) {
                context.getPackageName();
                InstallStatus.saveStatus(context, false);
                return;
            }
        }
        context.getPackageName();
        File targetFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
        InstallState state = new InstallState(assets, executor, callback, name, targetFile);
        byte[] desiredVersion = state.desiredVersion;
        // With no desired version there is no format to transcode into, so the SDK level is
        // reported with code 3.
        if (desiredVersion == null) {
            state.reportResult(3, Build.VERSION.SDK_INT);
            InstallStatus.saveStatus(context, false);
            return;
        }
        // An existing target must be writable; a missing one counts as writable only if it can be
        // created here.
        boolean targetWritable;
        if (targetFile.exists()) {
            targetWritable = targetFile.canWrite();
        } else {
            try {
                targetWritable = targetFile.createNewFile();
            } catch (IOException e) {
                targetWritable = false;
            }
        }
        if (!targetWritable) {
            state.reportResult(4, null);
            InstallStatus.saveStatus(context, false);
            return;
        }
        // Set only after the target proved writable, so the checks at the transcode and write
        // stages always find it true on this path.
        state.deviceSupportsAot = true;

        byte[] profileMagic = CoroutineSuspender.PROFILE_MAGIC;
        FileInputStream profileStream;
        try {
            profileStream = state.openAsset(assets, "dexopt/baseline.prof");
        } catch (FileNotFoundException e) {
            callback.onResult(6, e);
            profileStream = null;
        } catch (IOException e) {
            callback.onResult(7, e);
            profileStream = null;
        }
        // The asset must open with the 4-byte profile magic and is then read with the 4-byte
        // version that follows; on any failure readProfile stays null, which leaves state.profile
        // null and skips the later stages, and the stream is closed in every case.
        if (profileStream != null) {
            DexProfileData[] readProfile = null;
            try {
                if (!Arrays.equals(profileMagic, EmptyIterable.readBytes(4, profileStream))) {
                    throw new IllegalStateException("Invalid magic");
                }
                readProfile = CoroutineSuspender.readProfile(profileStream, EmptyIterable.readBytes(4, profileStream), state.apkName);
            } catch (IOException e) {
                callback.onResult(7, e);
            } catch (IllegalStateException e) {
                callback.onResult(8, e);
            } finally {
                try {
                    profileStream.close();
                } catch (IOException e) {
                    callback.onResult(7, e);
                }
            }
            state.profile = readProfile;
        }

        DexProfileData[] profileData = state.profile;
        // Metadata is merged only on API 31 and above; a missing or unreadable metadata file keeps
        // the profile already read, while a bad magic or format discards it.
        if (profileData != null && Build.VERSION.SDK_INT >= 31) {
            try (FileInputStream metadataStream = state.openAsset(assets, "dexopt/baseline.profm")) {
                if (metadataStream != null) {
                    if (!Arrays.equals(CoroutineSuspender.METADATA_MAGIC, EmptyIterable.readBytes(4, metadataStream))) {
                        throw new IllegalStateException("Invalid magic");
                    }
                    state.profile = CoroutineSuspender.readMeta(metadataStream, EmptyIterable.readBytes(4, metadataStream), desiredVersion, profileData);
                }
            } catch (FileNotFoundException e) {
                callback.onResult(9, e);
            } catch (IOException e) {
                callback.onResult(7, e);
            } catch (IllegalStateException e) {
                state.profile = null;
                callback.onResult(8, e);
            }
        }

        InstallCallback stateCallback = state.callback;
        DexProfileData[] profileToWrite = state.profile;
        // The output is the profile magic, then the desired version, then the transcoded body;
        // code 5 is reported when writeProfile returns false, and the source profile is dropped in
        // either case so only transcodedProfile carries data forward.
        if (profileToWrite != null) {
            byte[] version = state.desiredVersion;
            if (version != null) {
                if (!state.deviceSupportsAot) {
                    throw new IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                }
                try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                    outputStream.write(profileMagic);
                    outputStream.write(version);
                    if (!CoroutineSuspender.writeProfile(outputStream, version, profileToWrite)) {
                        stateCallback.onResult(5, null);
                        state.profile = null;
                    } else {
                        state.transcodedProfile = outputStream.toByteArray();
                    }
                } catch (IOException e) {
                    stateCallback.onResult(7, e);
                } catch (IllegalStateException e) {
                    stateCallback.onResult(8, e);
                }
                state.profile = null;
            }
        }

        byte[] transcoded = state.transcodedProfile;
        boolean written;
        if (transcoded == null) {
            written = false;
        } else {
            if (!state.deviceSupportsAot) {
                throw new IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
            }
            // FileChannel.tryLock returns null while another process holds an overlapping lock, so
            // the write fails with code 7 instead of waiting; the bytes are then copied in
            // 512-byte chunks.
            try (InputStream inputStream = new ByteArrayInputStream(transcoded);
                 FileOutputStream outputStream = new FileOutputStream(state.targetFile);
                 FileChannel channel = outputStream.getChannel();
                 FileLock lock = channel.tryLock()) {
                if (lock == null || !lock.isValid()) {
                    throw new IOException("Unable to acquire a lock on the underlying file channel.");
                }
                byte[] buffer = new byte[512];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                state.reportResult(1, null);
                written = true;
            } catch (FileNotFoundException e) {
                state.reportResult(6, e);
                written = false;
            } catch (IOException e) {
                state.reportResult(7, e);
                written = false;
            } finally {
                // Runs on success and failure alike, so a second write can never reuse stale
                // profile bytes.
                state.transcodedProfile = null;
                state.profile = null;
            }
        }
        // The marker is written only after a successful write, and the saved status is true only
        // when the profile was written and the install was forced.
        if (written) {
            writeProfileMarker(packageInfo, filesDir);
        }
        InstallStatus.saveStatus(context, written && forceInstall);
    }

    public static void decodeUtf8TwoByte(byte b, byte b2, char[] cArr, int i) throws InvalidUtf8Exception {
        // -62 is 0xC2 as a signed byte, so the overlong leads 0xC0 and 0xC1 are rejected; for
        // example 0xC3 0xA9 gives (3 << 6) | 0x29 = 233, U+00E9.
        if (b < -62 || isNotContinuation(b2)) {
            throw InvalidUtf8Exception.create();
        }
        cArr[i] = (char) (((b & 0x1f) << 6) | (b2 & 0x3f));
    }

    public static void decodeUtf8ThreeByte(byte b, byte b2, byte b3, char[] cArr, int i) throws InvalidUtf8Exception {
        // -32 is 0xE0 and -96 is 0xA0: after 0xE0 a second byte below 0xA0 would be overlong, and
        // after 0xED (-19) one at or above 0xA0 would encode a surrogate; 0xE2 0x82 0xAC gives
        // 8192 + 128 + 44 = 8364, U+20AC.
        if (isNotContinuation(b2) || (b == -32 && b2 < -96) || (b == -19 && b2 >= -96) || isNotContinuation(b3)) {
            throw InvalidUtf8Exception.create();
        }
        cArr[i] = (char) (((b & 0xf) << 12) | ((b2 & 0x3f) << 6) | (b3 & 0x3f));
    }

    public static void decodeUtf8FourByte(byte b, byte b2, byte b3, byte b4, char[] cArr, int i) throws InvalidUtf8Exception {
        // The shifted sum is nonzero exactly when the code point falls outside U+10000..U+10FFFF:
        // with lead 0xF0 a second byte of 0x80 underflows to -1, and with lead 0xF4 a second byte
        // of 0x90 reaches 1.
        if (isNotContinuation(b2) || ((b2 + 112) + (b << 28)) >> 30 != 0 || isNotContinuation(b3) || isNotContinuation(b4)) {
            throw InvalidUtf8Exception.create();
        }
        // 55232 is 0xD800 - (0x10000 >> 10); for U+1F600, 0x7D + 55232 = 0xD83D and 0x200 + 56320
        // = 0xDE00, and two chars are written, so the caller must leave room at i + 1.
        int codePoint = ((b & 7) << 18) | ((b2 & 0x3f) << 12) | ((b3 & 0x3f) << 6) | (b4 & 0x3f);
        // high and low surrogate of the supplementary code point
        cArr[i] = (char) ((codePoint >>> 10) + 55232);
        cArr[i + 1] = (char) ((codePoint & 0x3ff) + 56320);
    }

    /**
     * The coroutine starts with VoidResult as its first resume value; if starting throws,
     * coroutineImpl2 is resumed with a ResultFailure and the throwable still propagates to the
     * caller.
     */
    public static void startCoroutineSafely(BinaryOperation binaryOperation, CoroutineImpl coroutineImpl, CoroutineImpl coroutineImpl2) {
        try {
            CoreUtils.resumeCancellableWith(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(coroutineImpl2, binaryOperation, coroutineImpl)), VoidResult.INSTANCE, null);
        } catch (Throwable th) {
            coroutineImpl2.resumeWith(createFailure(th));
            throw th;
        }
    }

    public static final long durationOf(int i, DurationScale durationUnit) {
        NullChecks.checkNotNullParameter(durationUnit, "unit");
        // the lowest bit marks the stored unit: 0 for nanoseconds, 1 for milliseconds
        if (durationUnit.compareTo(DurationScale.SECONDS) <= 0) {
            // Any int count in a unit up to seconds fits in nanoseconds (2^31 seconds is about
            // 2.1e18 ns, well under 2^62), so no range check is needed: 5 seconds encodes as
            // 5,000,000,000 << 1.
            return CoroutineSuspender.convert(i, durationUnit, DurationScale.NANOSECONDS) << 1;
        }
        long j = i;
        DurationScale durationUnit2 = DurationScale.NANOSECONDS;
        long maxInUnit = CoroutineSuspender.convert(4611686018426999999L, durationUnit2, durationUnit);
        // Larger units stay in nanoseconds only while within the nanosecond limit expressed in
        // that unit; for days the limit is about 53,375, so 200,000 days falls through to
        // milliseconds, giving 17,280,000,000,000 << 1 plus 1.
        if (-maxInUnit <= j && j <= maxInUnit) {
            return CoroutineSuspender.convert(j, durationUnit, durationUnit2) << 1;
        }
        DurationScale durationUnit3 = DurationScale.MILLISECONDS;
        NullChecks.checkNotNullParameter(durationUnit3, "targetUnit");
        long convert = durationUnit3.timeUnit.convert(j, durationUnit.timeUnit);
        // The value is clamped to ±(2^62 - 1) so that the shift left by one cannot overflow into
        // the sign bit.
        if (convert < -4611686018427387903L) {
            convert = -4611686018427387903L;
        } else if (convert > 4611686018427387903L) {
            convert = 4611686018427387903L;
        }
        return (convert << 1) + 1L;
    }

    public static final String toHexString(byte b) {
        char[] digits = CoreUtils.HEX_DIGITS;
        // The & 15 strips the sign extension of b >> 4, so byte -1 (0xFF) takes digits at indices
        // 15 and 15.
        return new String(new char[]{digits[(b >> 4) & 15], digits[b & 15]});
    }

    /**
     * Only the first segments.length entries of the directory are searched, for i + 1: with
     * entries 3, 7, 10, i = 6 finds key 7 at index 1, and i = 4 misses key 5 and returns the
     * insertion point 1.
     */
    public static final int binarySearchIndex(SegmentedBytes segmentedBytes, int i) {
        NullChecks.checkNotNullParameter(segmentedBytes, "<this>");
        int key = i + 1;
        int segmentCount = segmentedBytes.segments.length;
        int[] directory = segmentedBytes.directory;
        NullChecks.checkNotNullParameter(directory, "<this>");
        int low = 0;
        int high = segmentCount - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midVal = directory[mid];
            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // not found: the insertion point is the index of the segment
        return low;
    }
}
