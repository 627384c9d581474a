/*
 * Static helpers, most of which turn one WebRTC-style stats report into a flat list of per-stream
 * metrics. analyzeStats picks a branch by the report's type and pulls the stored totals for the
 * same stream out of a stats snapshot, by media kind and ssrc, through buildSsrcStats. It hands
 * both to the build* helpers, which subtract stored totals from the report's cumulative counters
 * to get deltas and divide by elapsed milliseconds to get kbit/s. Every stats key name is read
 * through SeverityMapper lookup tables. The remaining methods are small device and byte utilities:
 * emulator, root and debugger checks, a cached total-memory read, UTF-8 byte tests, hex encoding,
 * byte swapping and resource lookup.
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

/**
 * Declared abstract and made only of static fields and methods, so it acts as a namespace and is
 * not instantiated itself.
 */
public abstract class AppUtils {
    /**
     * Volatile so that an instance assigned on one thread becomes visible to readers on other
     * threads without a lock.
     */
    public static volatile ActivityHolder sharedHandlerHolder;
    public static volatile FeatureSet2 sharedExecutorHolder;
    /**
     * Lowercase hex alphabet indexed by a nibble value from 0 to 15; bytesToHex relies on each
     * digit sitting at the index equal to its value.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Cache for getTotalMemory: -1 means not read yet, and 0 means the read failed or the unit was
     * unknown. Once getTotalMemory sets it, that method does not read the file again.
     */
    public static long cachedTotalMemory = -1L;
    /**
     * Framework attribute ids in a fixed order. A TypedArray obtained with an array like this
     * holds the attribute at position i under index i, so reordering entries shifts every index a
     * reader uses.
     */
    public static final int[] VECTOR_DRAWABLE_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    /**
     * Group attributes under the same index rule: name is at 0 and rotation at 5.
     */
    public static final int[] VECTOR_GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    /**
     * Path attributes: fillColor is at index 1 and pathData at 2, and the list runs to fillType at
     * index 13.
     */
    public static final int[] VECTOR_PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    /**
     * Clip paths carry only a name, path data and fill type, at indices 0, 1 and 2.
     */
    public static final int[] VECTOR_CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] DRAWABLE_ATTRS = {android.R.attr.drawable};
    /**
     * Pairs a target name with an animation resource, at indices 0 and 1.
     */
    public static final int[] ANIMATED_VECTOR_TARGET_ATTRS = {android.R.attr.name, android.R.attr.animation};
    /**
     * Four names whose array index can serve as a numeric code: standard is 0 and linear is 3.
     */
    public static final String[] INTERPOLATOR_NAMES = {"standard", "accelerate", "decelerate", "linear"};
    public static final CallHelper api29Helper = new CallHelper(29);





    /**
     * Throws ArrayIndexOutOfBoundsException unless offset and byteCount describe a range inside an
     * array of the given size. It returns nothing on success.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // (offset | byteCount) is negative exactly when either value has its sign bit set, so one
        // test rejects both negatives. Comparing size - offset with byteCount, instead of offset +
        // byteCount with size, cannot overflow. Example: size 10, offset 8 and byteCount 3 fail
        // because 10 - 8 = 2 < 3, while byteCount 2 passes.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * With both collections null the answer is false. With only entries given, it is true when
     * value is in entries. With only sortMode given, it is true when value is absent from
     * sortMode. With both given, it is true when value is absent from sortMode or present in
     * entries; for value 5, entries [5] and sortMode [5], entries decides and the result is true.
     */
    public static boolean isFiltered(Object value, Collection entries, Collection sortMode) {
        if (entries == null && sortMode == null) {
            return false;
        }
        if (sortMode == null) {
            return entries.contains(value);
        }
        if (entries == null) {
            return !sortMode.contains(value);
        }
        return !sortMode.contains(value) || entries.contains(value);
    }



    /**
     * Compares byteCount bytes of bytes, starting at offset, with byteArray, starting at
     * byteArrayOffset. It does no range check of its own, so callers must keep both ranges inside
     * their arrays or an ArrayIndexOutOfBoundsException escapes. A byteCount of zero or less
     * returns true.
     */
    public static final boolean rangeEquals(byte[] bytes, int offset, byte[] byteArray, int byteArrayOffset, int byteCount) {
        NullChecks.checkNotNullParameter(bytes, "a");
        NullChecks.checkNotNullParameter(byteArray, "b");
        // Stops at the first differing byte, so the cost is at most byteCount comparisons.
        for (int i = 0; i < byteCount; i++) {
            if (bytes[i + offset] != byteArray[i + byteArrayOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null-tolerant equality: two nulls, or the same reference, are equal. A null first argument
     * with a non-null second is unequal. Otherwise obj1.equals decides, and equals is expected to
     * return false for a null obj2.
     */
    public static boolean equalsNullable(Object obj1, Object obj2) {
        return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
    }




    /**
     * In UTF-8, continuation bytes run from 0x80 to 0xBF, which are -128 to -65 as signed Java
     * bytes. Any byte above -65 is therefore an ASCII byte or a lead byte.
     */
    public static boolean isNotContinuation(byte b) {
        return b > -65;
    }

    /**
     * ASCII characters 0 to 127 are the only ones UTF-8 encodes in a single byte, and they are
     * exactly the non-negative signed bytes.
     */
    public static boolean isOneByte(byte b) {
        return b >= 0;
    }





    /**
     * Overwrites the marker file in filesDir with the package's lastUpdateTime as one 8-byte
     * big-endian long. The try-with-resources closes the stream even when the write fails.
     */
    public static void writeProfileMarker(PackageInfo packageInfo, File filesDir) {
        File markerFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(markerFile))) {
            dataOutputStream.writeLong(packageInfo.lastUpdateTime);
        } catch (IOException e) {
            // best effort: a missing marker only causes the profile to be written again
        }
    }

    /**
     * Stores owner as a tag on view under the saved-state owner id and replaces any earlier owner;
     * a null owner leaves the tag null.
     */
    public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateOwner owner) {
        NullChecks.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }


    /**
     * Packs three checks into bits: 1 for an emulator, 2 for a rooted device, and 4 for a debugger
     * that is attached or awaited. Example: an emulator with a debugger attached and no
     * Superuser.apk gives 1 | 4 = 5.
     */
    public static int getDebugFlags() {
        int i = isEmulator() ? 1 : 0;
        if (isRooted()) {
            i |= 2;
        }
        // Debugger state is checked on each call and not cached, so two calls can differ if a
        // debugger attaches in between.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger() ? i | 4 : i;
    }

    /**
     * A product name containing "sdk" is enough. Otherwise the hardware name must contain
     * "goldfish" or "ranchu", which are the virtual boards of the Android emulator.
     */
    public static boolean isEmulator() {
        if (Build.PRODUCT.contains("sdk")) {
            return true;
        }
        String str = Build.HARDWARE;
        if (!str.contains("goldfish") && !str.contains("ranchu")) {
            return false;
        }
        return true;
    }

    /**
     * Looks up a resource id by name and type in the package that owns the app's icon, so the
     * lookup still works when that package differs from the runtime package name. Returns 0 when
     * no such resource exists, as Resources.getIdentifier does.
     */
    public static int getResourceId(Context context, String name, String type) {
        Resources resources = context.getResources();
        int icon = context.getApplicationContext().getApplicationInfo().icon;
        String resourcePackageName;
        // An icon id of 0 means the application declares no icon, so the context package name is
        // used directly.
        if (icon > 0) {
            try {
                resourcePackageName = context.getResources().getResourcePackageName(icon);
                // An icon taken from the framework resolves to the "android" package, which would
                // send the lookup to system resources, so the app's own package is used instead.
                if ("android".equals(resourcePackageName)) {
                    resourcePackageName = context.getPackageName();
                }
            } catch (Resources.NotFoundException e) {
                resourcePackageName = context.getPackageName();
            }
        } else {
            resourcePackageName = context.getPackageName();
        }
        // The same package name is also used when the icon id cannot be resolved at all, through
        // the NotFoundException branch above.
        return resources.getIdentifier(name, type, resourcePackageName);
    }

    /**
     * Scans a /proc/meminfo-style file for the first "MemTotal" line and returns the text after
     * the colon, such as "3859916 kB". Returns null when the file is missing, has no such line or
     * cannot be read. The reader is closed on every path.
     */
    public static String readMemTotal(File file) {
        String memTotal = null;
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file), 1024);
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Splits on a colon with any surrounding spaces into at most two parts, so
                    // colons inside the value stay intact: "MemTotal:   3859916 kB" becomes
                    // "MemTotal" and "3859916 kB".
                    String[] split = Pattern.compile("\\s*:\\s*").split(readLine, 2);
                    // A line without a colon gives a single part and is skipped.
                    if (split.length > 1 && split[0].equals("MemTotal")) {
                        memTotal = split[1];
                        break;
                    }
                }
            } catch (Exception e) {
                file.toString();
            } finally {
                closeQuietly(bufferedReader);
            }
        }
        return memTotal;
    }

    /**
     * Synchronized so that concurrent first calls read /proc/meminfo once and all see the same
     * cached result. The value is in bytes: "3859916 kB" upper-cases to "3859916 KB", the number
     * before "KB" is trimmed and parsed, and 3859916 * 1024 = 3952553984.
     */
    public static synchronized long getTotalMemory() {
        if (cachedTotalMemory == -1L) {
            String memTotal = readMemTotal(new File("/proc/meminfo"));
            long totalMemory = 0L;
            if (!TextUtils.isEmpty(memTotal)) {
                String upper = memTotal.toUpperCase(Locale.US);
                try {
                    // Only the KB, MB and GB suffixes are understood, with multipliers of 1024,
                    // 1024 squared and 1024 cubed. A value with no known suffix leaves totalMemory
                    // at 0. Multiplying by the parsed long keeps the product in long range.
                    if (upper.endsWith("KB")) {
                        totalMemory = 1024 * Long.parseLong(upper.split("KB")[0].trim());
                    } else if (upper.endsWith("MB")) {
                        totalMemory = 1048576 * Long.parseLong(upper.split("MB")[0].trim());
                    } else if (upper.endsWith("GB")) {
                        totalMemory = 1073741824 * Long.parseLong(upper.split("GB")[0].trim());
                    }
                } catch (NumberFormatException e) {
                    // unparsable value: keep 0
                }
            }
            // Zero is cached too, so a failed read is not retried on later calls.
            cachedTotalMemory = totalMemory;
        }
        return cachedTotalMemory;
    }

    /**
     * Three signals count as rooted: test-keys in the build tags, a Superuser.apk in /system/app,
     * or an su binary in /system/xbin.
     */
    public static boolean isRooted() {
        boolean emulator = isEmulator();
        String tags = Build.TAGS;
        // This test and the su test below are skipped on an emulator, so on an emulator only
        // Superuser.apk counts.
        if (!emulator && tags != null && tags.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        File su = new File("/system/xbin/su");
        return !emulator && su.exists();
    }

    /**
     * Passes the fixed path pieces and the two arguments, in that order, to StringConcat.join. str
     * follows the project segment and str2 follows the android: prefix.
     */
    public static String getPerformanceConsoleUrl(String str, String str2) {
        return StringConcat.join("https://console.firebase.google.com/project/", str, "/performance/app/android:", str2);
    }

    /**
     * Turns one stats report into a JSON array of flat metric entries built by putStat or
     * putSsrcStat. report is a single stats object. stats is the stored snapshot, with per-media
     * maps keyed by ssrc plus "data", "network" and "timestamp". Any JSONException, including a
     * missing key in either object, is printed and yields an empty array, as does a report type
     * with no branch.
     */
    public static JSONArray analyzeStats(String source, JSONObject report, JSONObject stats) {
        try {
            // Key names, report types and media values all come from SeverityMapper tables, so
            // each branch compares against looked-up strings rather than literals.
            JSONObject keys = SeverityMapper.statKeys();
            JSONObject reportTypes = SeverityMapper.reportTypes();
            String audioType = reportTypes.getString("AUDIO");
            String videoType = reportTypes.getString("VIDEO");
            String type = report.getString(keys.getString("TYPE"));

            // Candidate pair: metrics are reported only for the active pair. The nominated key
            // must be present, the state must equal the succeeded value, and the selected flag
            // must be absent or true.
            if (SeverityMapper.statTypes().getString("CANDIDATE_PAIR").equals(type)) {
                JSONArray array = new JSONArray();
                boolean selected = false;
                if (report.has(keys.getString("NOMINATED"))
                        && report.getString(keys.getString("STATE")).equals(SeverityMapper.mediaValues().getString("SUCCEEDED"))) {
                    DebugLog.log("analyze() - got stats - " + type + "for " + source + "bunch " + report);
                    if (!report.has(keys.getString("SELECTED")) || report.getBoolean(keys.getString("SELECTED"))) {
                        selected = true;
                    }
                }
                // Any pair that is not the active one yields an empty array.
                if (!selected) {
                    return new JSONArray();
                }
                String localCandidateId = report.getString(keys.getString("LOCAL_CANDIDATE_ID"));
                String remoteCandidateId = report.getString(keys.getString("REMOTE_CANDIDATE_ID"));
                // buildTransferStats and buildRttStats compare the pair's counters with the totals
                // stored in the "data" object of stats and with its "timestamp".
                JSONObject transferStats = buildTransferStats(report, stats);
                buildBandwidthStats(report);
                JSONObject rttStats = buildRttStats(report, stats);
                String networkType = reportTypes.getString("NETWORK");
                putStat(array, networkType, "local_candidate_id", localCandidateId);
                putStat(array, networkType, "remote_candidate_id", remoteCandidateId);
                String dataType = reportTypes.getString("DATA");
                // Only the received total uses optDouble. The getDouble calls throw if
                // buildTransferStats returned an empty object after an error, which sends control
                // to the catch and an empty result.
                putStat(array, dataType, "total_KBytes_in", transferStats.optDouble("total_KBytes_received", 0.0));
                putStat(array, dataType, "total_KBytes_out", transferStats.getDouble("total_KBytes_sent"));
                putStat(array, dataType, "delta_KBytes_in", transferStats.getDouble("delta_KBytes_received"));
                putStat(array, dataType, "delta_KBytes_out", transferStats.getDouble("delta_KBytes_sent"));
                putStat(array, dataType, "delta_kbs_in", transferStats.getDouble("kbs_speed_received"));
                putStat(array, dataType, "delta_kbs_out", transferStats.getDouble("kbs_speed_sent"));
                // rtt is in milliseconds, or the integer 0 when the report carries no current
                // round-trip time.
                putStat(array, dataType, "delta_rtt_connectivity_ms", rttStats.get("rtt"));
                return array;
            }

            // Local candidate: only the candidate whose id equals the local_candidate_id in the
            // "network" object of stats is described. Any other candidate yields an empty array.
            if (SeverityMapper.statTypes().getString("LOCAL_CANDIDATE").equals(type)) {
                if (stats.getJSONObject("network").has("local_candidate_id")
                        && report.get(keys.getString("ID")).equals(stats.getJSONObject("network").get("local_candidate_id"))) {
                    JSONArray array = new JSONArray();
                    String networkType = reportTypes.getString("NETWORK");
                    putStat(array, networkType, "infrastructure", report.getString(keys.getString("NETWORK_TYPE")));
                    // A missing protocol becomes an empty string, so the entry is still written.
                    putStat(array, networkType, "local_candidate_protocol",
                            report.has(keys.getString("PROTOCOL")) ? report.getString(keys.getString("PROTOCOL")) : "");
                    putStat(array, networkType, "local_candidate_relay_protocol", getRelayProtocol(report));
                    return array;
                }
                return new JSONArray();
            }

            // Inbound RTP: the stored inbound totals for this ssrc are the baseline for deltas,
            // and the snapshot timestamp is copied into them for the rate calculation.
            if (SeverityMapper.statTypes().getString("INBOUND_RTP").equals(type)) {
                DebugLog.log("analyze() - got stats - " + type + "for " + source + "bunch " + report);
                JSONArray array = new JSONArray();
                String ssrc = report.getString(keys.getString("SSRC"));
                JSONObject ssrcStats = buildSsrcStats(stats, ssrc, SeverityMapper.directions().getString("INBOUND"));
                if (ssrcStats != null && stats.has("timestamp")) {
                    SeverityMapper.put(ssrcStats, "timestamp", stats.getLong("timestamp"));
                }
                // buildSsrcStats returns null when given null media stats, so previousSsrcStats is
                // null. The helpers below therefore take their no-previous-snapshot branches and
                // subtract zero.
                JSONObject previousSsrcStats = buildSsrcStats(null, ssrc, SeverityMapper.directions().getString("INBOUND"));
                if (previousSsrcStats != null) {
                    throw new NullPointerException();
                }
                String audioMedia = SeverityMapper.mediaValues().getString("AUDIO");
                String videoMedia = SeverityMapper.mediaValues().getString("VIDEO");
                // Audio and video use different helper sets. A media type that matches neither
                // gives the empty array at the end of this branch.
                if (report.getString(keys.getString("MEDIA_TYPE")).equals(audioMedia)) {
                    JSONObject received = buildReceivedStats(report, audioMedia, ssrcStats, previousSsrcStats);
                    Double jitter = computeJitter(audioMedia, report, ssrcStats);
                    // For audio, a missing codec id becomes an empty string, while the video and
                    // outbound branches below use null.
                    String codecId = report.has(keys.getString("CODEC_ID")) ? report.getString(keys.getString("CODEC_ID")) : "";
                    JSONObject concealment = buildConcealmentStats(audioMedia, report, ssrcStats);
                    putSsrcStat(array, ssrc, audioType, "codec_id_in", codecId);
                    // If the report lacks packets received, packets lost or bytes received,
                    // buildReceivedStats returns only its fallback keys. The get calls for the
                    // delta keys then throw, and the whole call returns an empty array.
                    putSsrcStat(array, ssrc, audioType, "total_packets_in", received.get("packetsReceived"));
                    putSsrcStat(array, ssrc, audioType, "delta_packets_in", received.get("deltaPacketsReceived"));
                    putSsrcStat(array, ssrc, audioType, "total_packets_lost_in", received.get("packetsLost"));
                    putSsrcStat(array, ssrc, audioType, "delta_packets_lost_in", received.get("deltaPacketsLost"));
                    putSsrcStat(array, ssrc, audioType, "percent_packets_lost_in", received.get("percentPacketsLost"));
                    putSsrcStat(array, ssrc, audioType, "total_KBytes_in", received.getDouble("KBytesReceived"));
                    putSsrcStat(array, ssrc, audioType, "delta_KBytes_in", received.get("deltaKBytesReceived"));
                    putSsrcStat(array, ssrc, audioType, "delta_kbs_in", received.get("kbsReceived"));
                    putSsrcStat(array, ssrc, audioType, "delta_jitter_ms_in", jitter);
                    putSsrcStat(array, ssrc, audioType, "total_concealment_events", concealment.get("totalConcealmentEvents"));
                    putSsrcStat(array, ssrc, audioType, "delta_concealment_events", concealment.get("deltaConcealmentEvents"));
                    putSsrcStat(array, ssrc, audioType, "total_inserted_samples_for_decelaration",
                            concealment.get("totalInsertedSamplesForDecelaration"));
                    putSsrcStat(array, ssrc, audioType, "delta_inserted_samples_for_decelaration",
                            concealment.get("deltaInsertedSamplesForDecelaration"));
                    putSsrcStat(array, ssrc, audioType, "total_removed_samples_for_accelaration",
                            concealment.get("totalRemovedSamplesForAccelaration"));
                    putSsrcStat(array, ssrc, audioType, "delta_removed_samples_for_accelaration",
                            concealment.get("deltaRemovedSampleForAccelaration"));
                    return array;
                }
                if (report.getString(keys.getString("MEDIA_TYPE")).equals(videoMedia)) {
                    addDecodeStats(report, ssrcStats);
                    JSONObject received = buildReceivedStats(report, videoMedia, ssrcStats, previousSsrcStats);
                    Double jitter = computeJitter(videoMedia, report, ssrcStats);
                    String codecId = report.has(keys.getString("CODEC_ID")) ? report.getString(keys.getString("CODEC_ID")) : null;
                    JSONObject frameStats = buildVideoFrameStats(report);
                    addInboundPliNackStats(report, ssrcStats, previousSsrcStats);
                    // trackId is written only when the report has a non-empty one, because
                    // optString returns an empty string for a missing key.
                    String trackId = report.optString("trackId");
                    if (!trackId.isEmpty()) {
                        putSsrcStat(array, ssrc, videoType, "trackId", trackId);
                    }
                    putSsrcStat(array, ssrc, videoType, "codec_id_in", codecId);
                    putSsrcStat(array, ssrc, videoType, "total_packets_in", received.get("packetsReceived"));
                    putSsrcStat(array, ssrc, videoType, "delta_packets_in", received.get("deltaPacketsReceived"));
                    putSsrcStat(array, ssrc, videoType, "total_packets_lost_in", received.get("packetsLost"));
                    putSsrcStat(array, ssrc, videoType, "delta_packets_lost_in", received.get("deltaPacketsLost"));
                    putSsrcStat(array, ssrc, videoType, "percent_packets_lost_in", received.get("percentPacketsLost"));
                    putSsrcStat(array, ssrc, videoType, "total_KBytes_in", received.getDouble("KBytesReceived"));
                    putSsrcStat(array, ssrc, videoType, "delta_KBytes_in", received.get("deltaKBytesReceived"));
                    putSsrcStat(array, ssrc, videoType, "delta_kbs_in", received.get("kbsReceived"));
                    putSsrcStat(array, ssrc, videoType, "delta_jitter_ms_in", jitter);
                    // size_in holds a nested object with width, height and framerate rather than a
                    // number.
                    putSsrcStat(array, ssrc, videoType, "size_in", frameStats);
                    return array;
                }
                return new JSONArray();
            }

            // Outbound RTP mirrors the inbound branch with sent counters and outbound defaults,
            // and previousSsrcStats is null here as well.
            if (SeverityMapper.statTypes().getString("OUTBOUND_RTP").equals(type)) {
                DebugLog.log("analyze() - got stats - " + type + "for " + source + "bunch " + report);
                String ssrc = report.getString(keys.getString("SSRC"));
                JSONObject ssrcStats = buildSsrcStats(stats, ssrc, SeverityMapper.directions().getString("OUTBOUND"));
                if (ssrcStats != null && stats.has("timestamp")) {
                    SeverityMapper.put(ssrcStats, "timestamp", stats.getLong("timestamp"));
                }
                JSONObject previousSsrcStats = buildSsrcStats(null, ssrc, SeverityMapper.directions().getString("OUTBOUND"));
                if (previousSsrcStats != null) {
                    throw new NullPointerException();
                }
                String audioMedia = SeverityMapper.mediaValues().getString("AUDIO");
                String videoMedia = SeverityMapper.mediaValues().getString("VIDEO");
                if (report.getString(keys.getString("MEDIA_TYPE")).equals(audioMedia)) {
                    JSONArray array = new JSONArray();
                    String codecId = report.has(keys.getString("CODEC_ID")) ? report.getString(keys.getString("CODEC_ID")) : null;
                    JSONObject sent = buildSentStats(report, audioMedia, ssrcStats, previousSsrcStats);
                    putSsrcStat(array, ssrc, audioType, "codec_id_out", codecId);
                    // These getDouble calls need the full key set that buildSentStats writes when
                    // the report has packets and bytes sent. Its fallback set lacks the delta and
                    // rate keys, which ends in an empty array.
                    putSsrcStat(array, ssrc, audioType, "total_packets_out", sent.getDouble("packetsSent"));
                    putSsrcStat(array, ssrc, audioType, "delta_packets_out", sent.getDouble("deltaPacketsSent"));
                    putSsrcStat(array, ssrc, audioType, "total_KBytes_out", sent.getDouble("KBytesSent"));
                    putSsrcStat(array, ssrc, audioType, "delta_KBytes_out", sent.getDouble("deltaKBytesSent"));
                    putSsrcStat(array, ssrc, audioType, "delta_kbs_out", sent.getDouble("kbsSent"));
                    return array;
                }
                if (report.getString(keys.getString("MEDIA_TYPE")).equals(videoMedia)) {
                    JSONArray array = new JSONArray();
                    String codecId = report.has(keys.getString("CODEC_ID")) ? report.getString(keys.getString("CODEC_ID")) : null;
                    addEncodeStats(report, ssrcStats);
                    JSONObject frameStats = buildVideoFrameStats(report);
                    JSONObject limitationStats = buildQualityLimitationStats(report);
                    addOutboundPliNackStats(report, ssrcStats, previousSsrcStats);
                    JSONObject sent = buildSentStats(report, videoMedia, ssrcStats, previousSsrcStats);
                    putSsrcStat(array, ssrc, videoType, "codec_id_out", codecId);
                    putSsrcStat(array, ssrc, videoType, "total_packets_out", sent.getDouble("packetsSent"));
                    putSsrcStat(array, ssrc, videoType, "delta_packets_out", sent.getDouble("deltaPacketsSent"));
                    putSsrcStat(array, ssrc, videoType, "total_KBytes_out", sent.getDouble("KBytesSent"));
                    putSsrcStat(array, ssrc, videoType, "delta_KBytes_out", sent.getDouble("deltaKBytesSent"));
                    putSsrcStat(array, ssrc, videoType, "delta_kbs_out", sent.getDouble("kbsSent"));
                    putSsrcStat(array, ssrc, videoType, "size_out", frameStats);
                    // limitation_out carries the reason, the resolution change count and the
                    // durations from buildQualityLimitationStats, with large durations divided by
                    // 1000.
                    putSsrcStat(array, ssrc, videoType, "limitation_out", limitationStats);
                    return array;
                }
                return new JSONArray();
            }

            // Media-source reports are logged and add nothing.
            if (SeverityMapper.statTypes().getString("MEDIA_SOURCE").equals(type)) {
                DebugLog.log("analyze() - got stats - " + type + "for " + source + "bunch " + report);
                return new JSONArray();
            }

            // Track reports count only for the video kind. The stored video map is searched for an
            // inbound stream whose trackId equals this report's id.
            if (SeverityMapper.statTypes().getString("TRACK").equals(type)) {
                DebugLog.log("analyze() - got stats - " + type + "for " + source + "bunch " + report);
                if (!report.getString(keys.getString("KIND")).equals(SeverityMapper.mediaValues().getString("VIDEO"))) {
                    return new JSONArray();
                }
                Iterator<String> videoKeys = stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).keys();
                while (videoKeys.hasNext()) {
                    String ssrc = videoKeys.next();
                    try {
                        JSONObject ssrcInfo = stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getJSONObject(ssrc);
                        if (ssrcInfo.has("direction") && ssrcInfo.has("trackId")
                                && ssrcInfo.getString("direction").equals("inbound")) {
                            String trackId = ssrcInfo.getString("trackId");
                            if (report.getString("id").equals(trackId)) {
                                JSONArray array = new JSONArray();
                                // optDouble without a default yields NaN for a missing or
                                // non-numeric value. That NaN is turned into 0 so every entry
                                // holds a number.
                                double pauseCount = report.optDouble("pauseCount");
                                if (Double.isNaN(pauseCount)) {
                                    pauseCount = 0.0;
                                }
                                putSsrcStat(array, ssrc, videoType, "pause_count", pauseCount);
                                double totalPausesDuration = report.optDouble("totalPausesDuration");
                                if (Double.isNaN(totalPausesDuration)) {
                                    totalPausesDuration = 0.0;
                                }
                                putSsrcStat(array, ssrc, videoType, "total_pauses_duration", totalPausesDuration);
                                double freezeCount = report.optDouble("freezeCount");
                                if (Double.isNaN(freezeCount)) {
                                    freezeCount = 0.0;
                                }
                                putSsrcStat(array, ssrc, videoType, "freeze_count", freezeCount);
                                double totalFreezesDuration = report.optDouble("totalFreezesDuration");
                                if (Double.isNaN(totalFreezesDuration)) {
                                    totalFreezesDuration = 0.0;
                                }
                                putSsrcStat(array, ssrc, videoType, "total_freezes_duration", totalFreezesDuration);
                                // Only the first matching ssrc is reported, even if several stored
                                // streams share the track id.
                                return array;
                            }
                            continue;
                        }
                    } catch (Exception e) {
                        // unreadable entry: try the next one
                    }
                }
                return new JSONArray();
            }

            // A codec report is matched against every stored audio and video stream whose
            // codec_id_in or codec_id_out equals the report id. A codec shared by several streams
            // therefore yields one entry per stream.
            if (SeverityMapper.statTypes().getString("CODEC").equals(type)) {
                JSONArray codecs = new JSONArray();
                Iterator<String> audioKeys = stats.getJSONObject(SeverityMapper.mediaValues().getString("AUDIO")).keys();
                while (audioKeys.hasNext()) {
                    String ssrc = audioKeys.next();
                    try {
                        JSONObject ssrcInfo = stats.getJSONObject(SeverityMapper.mediaValues().getString("AUDIO")).getJSONObject(ssrc);
                        String codecId = report.getString(keys.getString("ID"));
                        if (codecId.equals(ssrcInfo.optString("codec_id_in")) || codecId.equals(ssrcInfo.optString("codec_id_out"))) {
                            DebugLog.log("analyze() - got stats - " + report.getString(keys.getString("TYPE")) + "for " + source + "bunch " + report);
                            // Audio entries get channels, clock rate, MIME type and fmtp line.
                            // Video entries below get only clock rate and MIME type.
                            JSONObject codec = buildCodecStats(report);
                            // The inbound id wins when a stream lists the same codec in both
                            // directions. The ssrc written is the one stored inside the stream
                            // entry, not the map key.
                            if (report.getString(keys.getString("ID")).equals(ssrcInfo.optString("codec_id_in"))) {
                                putSsrcStat(codecs, ssrcInfo.get("ssrc"), audioType, "codec_in", codec);
                            } else {
                                putSsrcStat(codecs, ssrcInfo.get("ssrc"), audioType, "codec_out", codec);
                            }
                        }
                    } catch (JSONException e) {
                        // A JSON error in one stream entry is printed, and the loop moves on to
                        // the next entry.
                        e.printStackTrace();
                    }
                }
                Iterator<String> videoKeys = stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).keys();
                while (videoKeys.hasNext()) {
                    String ssrc = videoKeys.next();
                    try {
                        JSONObject ssrcInfo = stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getJSONObject(ssrc);
                        String codecId = report.getString(keys.getString("ID"));
                        if (codecId.equals(ssrcInfo.optString("codec_id_in")) || codecId.equals(ssrcInfo.optString("codec_id_out"))) {
                            DebugLog.log("analyze() - got stats - " + report.getString(keys.getString("TYPE")) + "for " + source + "bunch " + report);
                            JSONObject codec = getCodecInfoStats(report);
                            if (report.getString(keys.getString("ID")).equals(ssrcInfo.optString("codec_id_in"))) {
                                putSsrcStat(codecs, ssrcInfo.get("ssrc"), videoType, "codec_in", codec);
                            } else {
                                putSsrcStat(codecs, ssrcInfo.get("ssrc"), videoType, "codec_out", codec);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return codecs;
            }

            // Remote inbound RTP: the baselines come from the outbound stored totals, and results
            // are written under _out keys.
            if (SeverityMapper.statTypes().getString("REMOTE_INBOUND_RTP").equals(type)) {
                DebugLog.log("analyze() - got stats - " + type + "for " + source + "bunch " + report);
                String ssrc = report.getString(keys.getString("SSRC"));
                // Unlike the local RTP branches, this branch does not copy the snapshot timestamp
                // into ssrcStats.
                JSONObject ssrcStats = buildSsrcStats(stats, ssrc, SeverityMapper.directions().getString("OUTBOUND"));
                JSONObject previousSsrcStats = buildSsrcStats(null, ssrc, SeverityMapper.directions().getString("OUTBOUND"));
                String audioMedia = SeverityMapper.mediaValues().getString("AUDIO");
                String videoMedia = SeverityMapper.mediaValues().getString("VIDEO");
                if (report.getString(keys.getString("KIND")).equals(audioMedia)) {
                    JSONArray array = new JSONArray();
                    JSONObject rtt = buildRemoteRttStats(report, audioMedia, previousSsrcStats, ssrcStats);
                    Double jitter = computeJitter(audioMedia, report, ssrcStats);
                    JSONObject packetLoss = buildPacketLossStatsOut(audioMedia, report, ssrcStats);
                    putSsrcStat(array, ssrc, audioType, "delta_rtt_ms_out", rtt.getDouble("rtt"));
                    putSsrcStat(array, ssrc, audioType, "delta_jitter_ms_out", jitter);
                    // The report's own timestamp is emitted as timestamp_out. When a stored
                    // timestamp_out matches a later report's timestamp, computeJitter and
                    // buildRemoteRttStats treat that report as already counted.
                    putSsrcStat(array, ssrc, audioType, "timestamp_out", report.getLong(keys.getString("TIMESTAMP")));
                    putSsrcStat(array, ssrc, audioType, "total_packets_lost_out", packetLoss.getDouble("packetsLost"));
                    putSsrcStat(array, ssrc, audioType, "delta_packets_lost_out", packetLoss.get("deltaPacketsLost"));
                    putSsrcStat(array, ssrc, audioType, "percent_packets_lost_out", packetLoss.getDouble("fractionLost"));
                    return array;
                }
                if (report.getString(keys.getString("KIND")).equals(videoMedia)) {
                    JSONArray array = new JSONArray();
                    JSONObject rtt = buildRemoteRttStats(report, videoMedia, previousSsrcStats, ssrcStats);
                    Double jitter = computeJitter(videoMedia, report, ssrcStats);
                    JSONObject packetLoss = buildPacketLossStatsOut(videoMedia, report, ssrcStats);
                    putSsrcStat(array, ssrc, videoType, "delta_rtt_ms_out", rtt.getDouble("rtt"));
                    putSsrcStat(array, ssrc, videoType, "delta_jitter_ms_out", jitter);
                    putSsrcStat(array, ssrc, videoType, "timestamp_out", report.getLong(keys.getString("TIMESTAMP")));
                    putSsrcStat(array, ssrc, videoType, "total_packets_lost_out", packetLoss.getDouble("packetsLost"));
                    putSsrcStat(array, ssrc, videoType, "delta_packets_lost_out", packetLoss.get("deltaPacketsLost"));
                    putSsrcStat(array, ssrc, videoType, "percent_packets_lost_out", packetLoss.getDouble("fractionLost"));
                    return array;
                }
                return new JSONArray();
            }

            // Remote outbound RTP is handled only for audio. A report of this type that is not
            // audio falls through to the empty array at the end.
            if (SeverityMapper.statTypes().getString("REMOTE_OUTBOUND_RTP").equals(type)) {
                DebugLog.log("analyze() - got stats - " + type + "for " + source + "bunch " + report);
                String ssrc = report.getString(keys.getString("SSRC"));
                JSONObject ssrcStats = buildSsrcStats(stats, ssrc, SeverityMapper.directions().getString("OUTBOUND"));
                JSONObject previousSsrcStats = buildSsrcStats(null, ssrc, SeverityMapper.directions().getString("OUTBOUND"));
                String audioMedia = SeverityMapper.mediaValues().getString("AUDIO");
                if (report.getString(keys.getString("KIND")).equals(audioMedia)) {
                    JSONArray array = new JSONArray();
                    JSONObject rtt = buildRemoteRttStats(report, audioMedia, previousSsrcStats, ssrcStats);
                    putSsrcStat(array, ssrc, audioType, "delta_rtt_ms_in", rtt.get("rtt"));
                    putSsrcStat(array, ssrc, audioType, "timestamp_in", report.getLong(keys.getString("TIMESTAMP")));
                    return array;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after a caught JSONException, for a remote-outbound report that is not audio, or
        // for a type that matches no branch.
        return new JSONArray();
    }

    /**
     * Appends an entry with a "type" and a "value" object holding the single key and value, for
     * example the network type with value {local_candidate_id: id}.
     */
    private static void putStat(JSONArray array, String type, String key, Object value) throws JSONException {
        JSONObject entry = new JSONObject();
        JSONObject entryValue = new JSONObject();
        SeverityMapper.put(entryValue, key, value);
        SeverityMapper.put(entry, "type", type);
        SeverityMapper.put(entry, "value", entryValue);
        array.put(entry);
    }

    /**
     * Same shape as putStat, plus an "ssrc" field that identifies the stream the metric belongs
     * to.
     */
    private static void putSsrcStat(JSONArray array, Object ssrc, String type, String key, Object value) throws JSONException {
        JSONObject entry = new JSONObject();
        JSONObject entryValue = new JSONObject();
        SeverityMapper.put(entryValue, key, value);
        SeverityMapper.put(entry, "ssrc", ssrc);
        SeverityMapper.put(entry, "type", type);
        SeverityMapper.put(entry, "value", entryValue);
        array.put(entry);
    }

    /**
     * Returns the relay protocol only for a candidate whose type is "relay" and that reports one.
     * Every other case, including a JSON error, returns an empty string.
     */
    public static String getRelayProtocol(JSONObject obj) {
        String curProtocol = "";
        try {
            String candidateType = obj.getString(SeverityMapper.statKeys().getString("CANDIDATE_TYPE"));
            if (!"relay".equals(candidateType)) {
                return "";
            }
            return obj.has(SeverityMapper.statKeys().getString("RELAY_PROTOCOL")) ? obj.getString(SeverityMapper.statKeys().getString("RELAY_PROTOCOL")) : curProtocol;
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Copies four codec fields from a codec report and passes null for each one the report lacks.
     * On a JSON error, the fields set so far are returned.
     */
    public static JSONObject buildCodecStats(JSONObject codecStats) {
        JSONObject codec = new JSONObject();
        try {
            SeverityMapper.put(codec, "channels", codecStats.has(SeverityMapper.statKeys().getString("CHANNELS")) ? codecStats.get(SeverityMapper.statKeys().getString("CHANNELS")) : null);
            SeverityMapper.put(codec, "clock_rate", codecStats.has(SeverityMapper.statKeys().getString("CLOCK_RATE")) ? codecStats.get(SeverityMapper.statKeys().getString("CLOCK_RATE")) : null);
            SeverityMapper.put(codec, "mime_type", codecStats.has(SeverityMapper.statKeys().getString("MIME_TYPE")) ? codecStats.get(SeverityMapper.statKeys().getString("MIME_TYPE")) : null);
            SeverityMapper.put(codec, "sdp_fmtp_line", codecStats.has(SeverityMapper.statKeys().getString("SDP_FMTP_LINE")) ? codecStats.get(SeverityMapper.statKeys().getString("SDP_FMTP_LINE")) : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return codec;
    }

    /**
     * Video counterpart of buildCodecStats with only clock rate and MIME type.
     */
    public static JSONObject getCodecInfoStats(JSONObject codecStats) {
        JSONObject codecInfo = new JSONObject();
        try {
            SeverityMapper.put(codecInfo, "clock_rate", codecStats.has(SeverityMapper.statKeys().getString("CLOCK_RATE")) ? codecStats.get(SeverityMapper.statKeys().getString("CLOCK_RATE")) : null);
            SeverityMapper.put(codecInfo, "mime_type", codecStats.has(SeverityMapper.statKeys().getString("MIME_TYPE")) ? codecStats.get(SeverityMapper.statKeys().getString("MIME_TYPE")) : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return codecInfo;
    }

    /**
     * Builds rtt, totalRTT and totalRTTMeasurements for a candidate pair. Times arrive in seconds
     * and are scaled to milliseconds. The running total needs data.total_rtt_connectivity_ms in
     * stats; without it, the JSONException leaves the result empty.
     */
    public static JSONObject buildRttStats(JSONObject newItem, JSONObject stats) {
        JSONObject rttStats = new JSONObject();
        try {
            if (newItem.has(SeverityMapper.statKeys().getString("CURRENT_ROUND_TRIP_TIME"))) {
                Double currentRoundTripTime = Double.valueOf(newItem.getDouble(SeverityMapper.statKeys().getString("CURRENT_ROUND_TRIP_TIME")) * 1000.0d);
                // By default the stored totals are extended by this sample: stored 300 ms over 10
                // measurements plus a current 0.045 s gives rtt 45, totalRTT 345 and 11
                // measurements.
                Double currentTotalTime = Double.valueOf(stats.getJSONObject("data").getDouble("total_rtt_connectivity_ms") + currentRoundTripTime.doubleValue());
                Double responses = Double.valueOf(stats.getJSONObject("data").optDouble("total_rtt_connectivity_measure", 0.0d) + 1.0d);
                // A cumulative total from the report replaces the running sum, and a
                // responses-received count replaces the +1 estimate.
                if (newItem.has(SeverityMapper.statKeys().getString("TOTAL_ROUND_TRIP_TIME"))) {
                    currentTotalTime = Double.valueOf(newItem.getDouble(SeverityMapper.statKeys().getString("TOTAL_ROUND_TRIP_TIME")) * 1000.0d);
                }
                if (newItem.has(SeverityMapper.statKeys().getString("RESPONSES_RECEIVED"))) {
                    responses = Double.valueOf(newItem.getDouble(SeverityMapper.statKeys().getString("RESPONSES_RECEIVED")));
                }
                SeverityMapper.put(rttStats, "rtt", currentRoundTripTime);
                SeverityMapper.put(rttStats, "totalRTT", currentTotalTime);
                SeverityMapper.put(rttStats, "totalRTTMeasurements", responses);
                return rttStats;
            }
            // Without a current round-trip time, the stored totals are passed through and rtt is
            // the integer 0.
            SeverityMapper.put(rttStats, "rtt", Integer.valueOf(0));
            SeverityMapper.put(rttStats, "totalRTT", Double.valueOf(stats.getJSONObject("data").getDouble("total_rtt_connectivity_ms")));
            SeverityMapper.put(rttStats, "totalRTTMeasurements", Double.valueOf(stats.getJSONObject("data").optDouble("total_rtt_connectivity_measure", 0.0d)));
            return rttStats;
        } catch (JSONException e) {
            e.printStackTrace();
            return rttStats;
        }
    }

    /**
     * Computes inbound packet, loss, byte and bitrate figures for one media type by comparing the
     * report's cumulative counters with the stored totals in stats. When previousStats is given,
     * its total is subtracted from the byte total and it can supply an earlier timestamp.
     */
    public static JSONObject buildReceivedStats(JSONObject newItem, String mediaType, JSONObject stats, JSONObject previousStats) {
        JSONObject result = new JSONObject();
        try {
            // If any of the three counters is missing, the stored totals are echoed under fallback
            // keys, and no delta, percent or rate is computed.
            if (!newItem.has(SeverityMapper.statKeys().getString("PACKETS_RECEIVED")) || !newItem.has(SeverityMapper.statKeys().getString("PACKETS_LOST")) || !newItem.has(SeverityMapper.statKeys().getString("BYTES_RECEIVED"))) {
                SeverityMapper.put(result, "percent_packets_lost", stats.getJSONObject(mediaType).get("percent_packets_lost_in"));
                SeverityMapper.put(result, "packetsReceived", stats.getJSONObject(mediaType).get("total_packets_in"));
                SeverityMapper.put(result, "packetsLost", stats.getJSONObject(mediaType).get("total_packets_lost_in"));
                SeverityMapper.put(result, "bytesReceived", Double.valueOf(stats.getJSONObject(mediaType).getDouble("total_KBytes_in")));
                return result;
            }
            double received = newItem.getDouble(SeverityMapper.statKeys().getString("PACKETS_RECEIVED"));
            Double packetsReceived = Double.valueOf(received);
            double totalLost = newItem.optDouble(SeverityMapper.statKeys().getString("PACKETS_LOST"), 0.0d);
            Double packetsLost = Double.valueOf(totalLost);
            // Deltas: stored totals of 1000 received and 10 lost, against a report of 1180
            // received and 30 lost, give 180 received and 20 lost.
            double deltaPkt = totalLost - stats.getJSONObject(mediaType).optDouble("total_packets_lost_in", 0.0d);
            Double deltaPacketsLost = Double.valueOf(deltaPkt);
            double deltaReceived = received - stats.getJSONObject(mediaType).optDouble("total_packets_in", 0.0d);
            Double deltaPacketsReceived = Double.valueOf(deltaReceived);
            // Loss over the interval is lost / (lost + received): with the numbers above, 100 * 20
            // / 200 = 10 percent. When the received count has not moved, the percent is 0 and no
            // division happens.
            double percentPacketsLost = received != stats.getJSONObject(mediaType).optDouble("total_packets_in", 0.0d) ? 100.0d * deltaPkt / (deltaPkt + deltaReceived) : 0.0d;
            // Bytes become KB by dividing by 1024, so 2048000 bytes is 2000 KB.
            double bytes = newItem.getDouble(SeverityMapper.statKeys().getString("BYTES_RECEIVED")) / 1024.0d - (previousStats != null ? previousStats.getJSONObject(mediaType).getDouble("total_KBytes_in") : 0.0d);
            double delta = bytes - stats.getJSONObject(mediaType).getDouble("total_KBytes_in");
            long newTime = newItem.has(SeverityMapper.statKeys().getString("TIMESTAMP")) ? newItem.getLong(SeverityMapper.statKeys().getString("TIMESTAMP")) : Calendar.getInstance().getTimeInMillis();
            long previousTime = previousStats != null ? previousStats.getJSONObject(mediaType).getLong("timestamp") : 0L;
            long statsTime = stats.has("timestamp") ? stats.getLong("timestamp") : 0L;
            // The snapshot timestamp is preferred. The media timestamp from previousStats is used
            // only when the snapshot has none. With neither, the time difference and the rate stay
            // 0.
            if (statsTime != 0L || previousTime == 0L) {
                previousTime = statsTime;
            }
            double timeDiff = previousTime != 0L ? newTime - previousTime : 0.0d;
            // Rate in kbit/s: KB * 1024 gives bytes, * 0.008 gives kilobits, and / ms * 1000 gives
            // a per-second figure. A 125 KB delta over 1000 ms gives 125 * 1024 * 0.008 = 1024
            // kbit/s. A zero or negative time difference gives 0.
            double deltaKbps = timeDiff > 0.0d ? 1000.0d * (0.008d * delta * 1024.0d / timeDiff) : 0.0d;
            SeverityMapper.put(result, "percentPacketsLost", Double.valueOf(percentPacketsLost));
            SeverityMapper.put(result, "packetsReceived", packetsReceived);
            SeverityMapper.put(result, "deltaPacketsReceived", deltaPacketsReceived);
            SeverityMapper.put(result, "packetsLost", packetsLost);
            SeverityMapper.put(result, "deltaPacketsLost", deltaPacketsLost);
            SeverityMapper.put(result, "KBytesReceived", Double.valueOf(bytes));
            SeverityMapper.put(result, "deltaKBytesReceived", Double.valueOf(delta));
            SeverityMapper.put(result, "kbsReceived", Double.valueOf(deltaKbps));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Outbound counterpart of buildReceivedStats, using packets and bytes sent. Stored totals are
     * read with getDouble, so a stored media entry without total_packets_out or total_KBytes_out
     * throws, and the result is returned with whatever was set before.
     */
    public static JSONObject buildSentStats(JSONObject newItem, String mediaType, JSONObject stats, JSONObject previousStats) {
        JSONObject result = new JSONObject();
        try {
            // When a counter is missing, the stored totals are echoed under packetsSent,
            // packetsLost and bytesSent only.
            if (!newItem.has(SeverityMapper.statKeys().getString("PACKETS_SENT")) || !newItem.has(SeverityMapper.statKeys().getString("BYTES_SENT"))) {
                SeverityMapper.put(result, "packetsSent", Double.valueOf(stats.getJSONObject(mediaType).getDouble("total_packets_out")));
                SeverityMapper.put(result, "packetsLost", Double.valueOf(stats.getJSONObject(mediaType).getDouble("total_packets_lost_out")));
                SeverityMapper.put(result, "bytesSent", Double.valueOf(stats.getJSONObject(mediaType).getDouble("total_KBytes_out")));
                return result;
            }
            double sent = newItem.getDouble(SeverityMapper.statKeys().getString("PACKETS_SENT"));
            Double packetsSent = Double.valueOf(sent);
            Double deltaPacketsSent = Double.valueOf(sent - stats.getJSONObject(mediaType).getDouble("total_packets_out"));
            double totalKbytes = newItem.getDouble(SeverityMapper.statKeys().getString("BYTES_SENT")) / 1024.0d;
            // previousStats is subtracted only when its media entry has total_KBytes_out.
            double kbytes = totalKbytes - (previousStats != null && previousStats.getJSONObject(mediaType).has("total_KBytes_out") ? previousStats.getJSONObject(mediaType).getDouble("total_KBytes_out") : 0.0d);
            double deltaKbytes = kbytes - stats.getJSONObject(mediaType).getDouble("total_KBytes_out");
            long newTime = newItem.has(SeverityMapper.statKeys().getString("TIMESTAMP")) ? newItem.getLong(SeverityMapper.statKeys().getString("TIMESTAMP")) : Calendar.getInstance().getTimeInMillis();
            // Here the earlier timestamp is read from the top level of previousStats, not from its
            // media entry as in buildReceivedStats. The snapshot timestamp still wins when it is
            // non-zero.
            long oldTime = previousStats != null && previousStats.has("timestamp") ? previousStats.getLong("timestamp") : 0L;
            long totalTime = stats.has("timestamp") ? stats.getLong("timestamp") : 0L;
            if (totalTime != 0L || oldTime == 0L) {
                oldTime = totalTime;
            }
            long timeDiff = oldTime != 0L ? newTime - oldTime : 0L;
            // Same kbit/s formula: a 250 KB delta over 2000 ms gives 250 * 1024 * 0.008 / 2000 *
            // 1000 = 1024.
            double kbps = timeDiff > 0L ? 0.008d * deltaKbytes * 1024.0d / timeDiff * 1000.0d : 0.0d;
            SeverityMapper.put(result, "packetsSent", packetsSent);
            SeverityMapper.put(result, "deltaPacketsSent", deltaPacketsSent);
            SeverityMapper.put(result, "KBytesSent", Double.valueOf(kbytes));
            SeverityMapper.put(result, "deltaKBytesSent", Double.valueOf(deltaKbytes));
            SeverityMapper.put(result, "kbsSent", Double.valueOf(kbps));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Candidate-pair byte totals and rates in both directions, measured against stats.data. A
     * missing byte counter counts as 0 bytes, and a missing stored total as 0 KB.
     */
    public static JSONObject buildTransferStats(JSONObject newItem, JSONObject stats) {
        JSONObject transferStats = new JSONObject();
        try {
            double totalKbReceived = (newItem.has(SeverityMapper.statKeys().getString("BYTES_RECEIVED")) ? newItem.getDouble(SeverityMapper.statKeys().getString("BYTES_RECEIVED")) : 0.0d) / 1024.0d;
            double totalKbSent = (newItem.has(SeverityMapper.statKeys().getString("BYTES_SENT")) ? newItem.getDouble(SeverityMapper.statKeys().getString("BYTES_SENT")) : 0.0d) / 1024.0d;
            long newTime = newItem.has(SeverityMapper.statKeys().getString("TIMESTAMP")) ? newItem.getLong(SeverityMapper.statKeys().getString("TIMESTAMP")) : Calendar.getInstance().getTimeInMillis();
            double deltaKbReceived = totalKbReceived - stats.getJSONObject("data").optDouble("total_KBytes_in", 0.0d);
            double deltaKbSent = totalKbSent - stats.getJSONObject("data").optDouble("total_KBytes_out", 0.0d);
            // Only the snapshot timestamp is used, so without it every rate is 0.
            long previousTime = stats.has("timestamp") ? stats.getLong("timestamp") : 0L;
            long timeDiff = previousTime != 0L ? newTime - previousTime : 0L;
            // Example: 4096000 bytes received against a stored 3000 KB is 4000 - 3000 = 1000 KB,
            // which over 8000 ms gives 1000 * 0.008 * 1024 / 8000 * 1000 = 1024 kbit/s.
            double kbpsReceived = timeDiff > 0L ? deltaKbReceived * 0.008d * 1024.0d / timeDiff * 1000.0d : 0.0d;
            double kbpsSent = timeDiff > 0L ? 0.008d * deltaKbSent * 1024.0d / timeDiff * 1000.0d : 0.0d;
            SeverityMapper.put(transferStats, "total_KBytes_received", Double.valueOf(totalKbReceived));
            SeverityMapper.put(transferStats, "total_KBytes_sent", Double.valueOf(totalKbSent));
            SeverityMapper.put(transferStats, "delta_KBytes_received", Double.valueOf(deltaKbReceived));
            SeverityMapper.put(transferStats, "delta_KBytes_sent", Double.valueOf(deltaKbSent));
            SeverityMapper.put(transferStats, "kbs_speed_received", Double.valueOf(kbpsReceived));
            SeverityMapper.put(transferStats, "kbs_speed_sent", Double.valueOf(kbpsSent));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return transferStats;
    }

    /**
     * Frame size and rate for a video report. Width, height and framerate are set to null unless
     * both dimensions are present.
     */
    public static JSONObject buildVideoFrameStats(JSONObject newItem) {
        JSONObject videoFrameStats = new JSONObject();
        try {
            if (!newItem.has(SeverityMapper.statKeys().getString("FRAME_HEIGHT")) || !newItem.has(SeverityMapper.statKeys().getString("FRAME_WIDTH"))) {
                SeverityMapper.put(videoFrameStats, "width", (Object) null);
                SeverityMapper.put(videoFrameStats, "height", (Object) null);
                SeverityMapper.put(videoFrameStats, "framerate", (Object) null);
            } else {
                SeverityMapper.put(videoFrameStats, "width", newItem.get(SeverityMapper.statKeys().getString("FRAME_WIDTH")));
                SeverityMapper.put(videoFrameStats, "height", newItem.get(SeverityMapper.statKeys().getString("FRAME_HEIGHT")));
                // optInt truncates a fractional rate, so 29.97 frames per second is stored as 29,
                // and a missing rate as 0.
                SeverityMapper.put(videoFrameStats, "framerate", Integer.valueOf(newItem.optInt(SeverityMapper.statKeys().getString("FRAMES_PER_SECOND"), 0)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoFrameStats;
    }

    /**
     * Returns null for null mediaStats. Otherwise it returns an object with an audio entry and a
     * video entry for this ssrc, each taken from mediaStats when stored there, or else from the
     * inbound or outbound defaults chosen by ssrcType.
     */
    public static JSONObject buildSsrcStats(JSONObject mediaStats, String ssrc, String ssrcType) {
        if (mediaStats == null) {
            return null;
        }
        JSONObject ssrcStats = new JSONObject();
        try {
            JSONObject audioInfo = null;
            // mediaStats must hold both an audio map and a video map. If either is missing, the
            // JSONException is printed and the partly filled object is returned.
            if (mediaStats.getJSONObject(SeverityMapper.mediaValues().getString("AUDIO")).has(ssrc)) {
                audioInfo = mediaStats.getJSONObject(SeverityMapper.mediaValues().getString("AUDIO")).getJSONObject(ssrc);
            }
            if (audioInfo == null) {
                // Any ssrcType other than the inbound value selects the outbound defaults.
                audioInfo = ssrcType.equals(SeverityMapper.directions().getString("INBOUND")) ? SeverityMapper.inboundAudioDefaults() : SeverityMapper.outboundAudioDefaults();
            }
            // JSONObject.put stores the stored entry object itself, so later changes made through
            // ssrcStats also reach mediaStats.
            ssrcStats.put(SeverityMapper.mediaValues().getString("AUDIO"), audioInfo);
            JSONObject videoInfo = null;
            if (mediaStats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).has(ssrc)) {
                videoInfo = mediaStats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getJSONObject(ssrc);
            }
            if (videoInfo == null) {
                videoInfo = ssrcType.equals(SeverityMapper.directions().getString("INBOUND")) ? SeverityMapper.inboundVideoDefaults() : SeverityMapper.outboundVideoDefaults();
            }
            ssrcStats.put(SeverityMapper.mediaValues().getString("VIDEO"), videoInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ssrcStats;
    }

    /**
     * Loss figures for an outbound stream. Without a lost count, the stored total is kept and the
     * delta is 0; stored 40 against a reported 55 gives a delta of 15. fractionLost is scaled to a
     * percent, so 0.05 becomes 5.
     */
    public static JSONObject buildPacketLossStatsOut(String mediaType, JSONObject newItem, JSONObject stats) {
        JSONObject packetLossStats = new JSONObject();
        try {
            double totalPacketsLost2 = stats.getJSONObject(mediaType).getDouble("total_packets_lost_out");
            Double packetsLost = Double.valueOf(totalPacketsLost2);
            Double deltaPacketsLost = Double.valueOf(0.0d);
            Double fractionLost = Double.valueOf(0.0d);

            if (newItem.has(SeverityMapper.statKeys().getString("PACKETS_LOST"))) {
                packetsLost = Double.valueOf(newItem.getDouble(SeverityMapper.statKeys().getString("PACKETS_LOST")));
                double totalPacketsLost = packetsLost.doubleValue() - stats.getJSONObject(mediaType).getDouble("total_packets_lost_out");
                deltaPacketsLost = Double.valueOf(totalPacketsLost);
            }
            if (newItem.has(SeverityMapper.statKeys().getString("FRACTION_LOST"))) {
                fractionLost = Double.valueOf(newItem.getDouble(SeverityMapper.statKeys().getString("FRACTION_LOST")) * 100.0d);
            }
            SeverityMapper.put(packetLossStats, "packetsLost", packetsLost);
            SeverityMapper.put(packetLossStats, "deltaPacketsLost", deltaPacketsLost);
            SeverityMapper.put(packetLossStats, "fractionLost", fractionLost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packetLossStats;
    }

    /**
     * Returns jitter in milliseconds, scaled from seconds, so 0.012 becomes 12. Returns 0 when the
     * report has no jitter, when its timestamp equals the stored timestamp_out for this media
     * type, or on a JSON error.
     */
    public static Double computeJitter(String mediaType, JSONObject newItem, JSONObject stats) {
        String str = "timestamp_out";
        Double jitter = Double.valueOf(0.0d);
        try {
            if (newItem.has(SeverityMapper.statKeys().getString("TIMESTAMP")) && stats.getJSONObject(mediaType).has(str) && newItem.getLong(SeverityMapper.statKeys().getString("TIMESTAMP")) == stats.getJSONObject(mediaType).getLong(str)) {
                return jitter;
            }
            if (!newItem.has(SeverityMapper.statKeys().getString("JITTER"))) {
                return jitter;
            }
            return Double.valueOf(newItem.getDouble(SeverityMapper.statKeys().getString("JITTER")) * 1000.0d);
        } catch (JSONException e) {
            e.printStackTrace();
            return jitter;
        }
    }

    /**
     * Round-trip figures for a remote report. The unchanged object, with rtt 0 and the stored
     * totals, is returned when the report repeats the stored timestamp_out, has no round-trip
     * time, or reports a measurement count of 0 or one that adds nothing beyond previous plus
     * stored.
     */
    public static JSONObject buildRemoteRttStats(JSONObject newItem, String mediaType, JSONObject previousStats, JSONObject stats) {
        boolean useMeasurements = false;
        JSONObject rttStats = new JSONObject();
        try {
            // Stored total_rtt_ms_out and total_rtt_measure_out are required; without them the
            // JSONException leaves the result empty.
            double totalRttOut = stats.getJSONObject(mediaType).getDouble("total_rtt_ms_out");
            double rttMeasureOut = stats.getJSONObject(mediaType).getDouble("total_rtt_measure_out");
            double previousRttOut = previousStats != null && previousStats.getJSONObject(mediaType).has("total_rtt_ms_out") ? previousStats.getJSONObject(mediaType).getDouble("total_rtt_ms_out") : 0.0d;
            double previousMeasures = previousStats != null && previousStats.getJSONObject(mediaType).has("total_rtt_measure_out") ? previousStats.getJSONObject(mediaType).getDouble("total_rtt_measure_out") : 0.0d;
            JSONObject unchangedStats = new JSONObject();
            SeverityMapper.put(unchangedStats, "rtt", Integer.valueOf(0));
            SeverityMapper.put(unchangedStats, "totalRTT", Double.valueOf(totalRttOut));
            SeverityMapper.put(unchangedStats, "totalRTTMeasurements", Double.valueOf(rttMeasureOut));
            if (newItem.has(SeverityMapper.statKeys().getString("TIMESTAMP")) && stats.getJSONObject(mediaType).has("timestamp_out") && newItem.getLong(SeverityMapper.statKeys().getString("TIMESTAMP")) == stats.getJSONObject(mediaType).getLong("timestamp_out")) {
                return unchangedStats;
            }
            if (!newItem.has(SeverityMapper.statKeys().getString("ROUND_TRIP_TIME"))) {
                return unchangedStats;
            }
            if (newItem.has(SeverityMapper.statKeys().getString("TOTAL_ROUND_TRIP_TIME_MEASUREMENTS"))) {
                useMeasurements = true;
                double rttTotalMeasurements = newItem.getDouble(SeverityMapper.statKeys().getString("TOTAL_ROUND_TRIP_TIME_MEASUREMENTS"));
                // With previous at 0, a stored 10 measurements and a reported count of 10, 10 - 0
                // == 10, so nothing new was measured.
                if (rttTotalMeasurements == 0.0d || rttTotalMeasurements - previousMeasures == rttMeasureOut) {
                    return unchangedStats;
                }
            }
            double roundTripTime = newItem.getDouble(SeverityMapper.statKeys().getString("ROUND_TRIP_TIME")) * 1000.0d;
            // Without a measurement count, the sample is added to the running totals: stored 300
            // ms over 10 plus a 0.05 s sample gives rtt 50, totalRTT 350 and 11 measurements.
            double totalRtt = totalRttOut + roundTripTime;
            double totalMeasurements = rttMeasureOut + 1.0d;
            // With a measurement count, the report's cumulative values replace the running sums: a
            // total of 1.2 s over 12 measurements, with previous at 0, gives totalRTT 1200 and 12.
            // The report must then also carry TOTAL_ROUND_TRIP_TIME, or the JSONException leaves
            // the result empty.
            if (useMeasurements) {
                totalRtt = (newItem.getDouble(SeverityMapper.statKeys().getString("TOTAL_ROUND_TRIP_TIME")) - previousRttOut) * 1000.0d;
                totalMeasurements = newItem.getDouble(SeverityMapper.statKeys().getString("TOTAL_ROUND_TRIP_TIME_MEASUREMENTS")) - previousMeasures;
            }
            SeverityMapper.put(rttStats, "rtt", Double.valueOf(roundTripTime));
            SeverityMapper.put(rttStats, "totalRTT", Double.valueOf(totalRtt));
            SeverityMapper.put(rttStats, "totalRTTMeasurements", Double.valueOf(totalMeasurements));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rttStats;
    }

    /**
     * Audio concealment totals and deltas. Each total is the report value or 0, and each delta
     * subtracts the stored total when one is present. Example: 12 concealment events against a
     * stored 9 gives a delta of 3.
     */
    public static JSONObject buildConcealmentStats(String mediaType, JSONObject newItem, JSONObject stats) {
        JSONObject concealmentStats = new JSONObject();
        try {
            double concealmentEvents = newItem.has(SeverityMapper.statKeys().getString("CONCEALMENT_EVENTS")) ? newItem.getDouble(SeverityMapper.statKeys().getString("CONCEALMENT_EVENTS")) : 0.0d;
            Double totalConcealmentEvents = Double.valueOf(concealmentEvents);
            String str = "total_concealment_events";
            Double deltaConcealmentEvents = Double.valueOf(concealmentEvents - (stats.getJSONObject(mediaType).has(str) ? stats.getJSONObject(mediaType).getDouble(str) : 0.0d));
            double insertedSamples = newItem.has(SeverityMapper.statKeys().getString("INSERTED_SAMPLES_FOR_DECELARATION")) ? newItem.getDouble(SeverityMapper.statKeys().getString("INSERTED_SAMPLES_FOR_DECELARATION")) : 0.0d;
            Double totalInsertedSamplesForDecelaration = Double.valueOf(insertedSamples);
            String str2 = "total_inserted_samples_for_decelaration";
            Double deltaInsertedSamplesForDecelaration = Double.valueOf(insertedSamples - (stats.getJSONObject(mediaType).has(str2) ? stats.getJSONObject(mediaType).getDouble(str2) : 0.0d));
            double removedSamples = newItem.has(SeverityMapper.statKeys().getString("REMOVED_SAMPLES_FOR_ACCELARATION")) ? newItem.getDouble(SeverityMapper.statKeys().getString("REMOVED_SAMPLES_FOR_ACCELARATION")) : 0.0d;
            Double totalRemovedSamplesForAccelaration = Double.valueOf(removedSamples);
            String str3 = "total_removed_samples_for_accelaration";
            Double deltaRemovedSampleForAccelaration = Double.valueOf(removedSamples - (stats.getJSONObject(mediaType).has(str3) ? stats.getJSONObject(mediaType).getDouble(str3) : 0.0d));
            SeverityMapper.put(concealmentStats, "totalConcealmentEvents", totalConcealmentEvents);
            SeverityMapper.put(concealmentStats, "deltaConcealmentEvents", deltaConcealmentEvents);
            SeverityMapper.put(concealmentStats, "totalInsertedSamplesForDecelaration", totalInsertedSamplesForDecelaration);
            SeverityMapper.put(concealmentStats, "deltaInsertedSamplesForDecelaration", deltaInsertedSamplesForDecelaration);
            SeverityMapper.put(concealmentStats, "totalRemovedSamplesForAccelaration", totalRemovedSamplesForAccelaration);
            SeverityMapper.put(concealmentStats, "deltaRemovedSampleForAccelaration", deltaRemovedSampleForAccelaration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return concealmentStats;
    }

    /**
     * Quality limitation reason, resolution change count and per-reason durations. The durations
     * object is the report's own and is changed in place.
     */
    public static JSONObject buildQualityLimitationStats(JSONObject newItem) {
        JSONObject qualityLimitationStats = new JSONObject();
        try {
            String reason = newItem.has(SeverityMapper.statKeys().getString("QUALITY_LIMITATION_REASON")) ? newItem.getString(SeverityMapper.statKeys().getString("QUALITY_LIMITATION_REASON")) : null;
            int resolutionChanges = newItem.has(SeverityMapper.statKeys().getString("QUALITY_LIMITATION_RESOLUTION_CHANGES")) ? newItem.getInt(SeverityMapper.statKeys().getString("QUALITY_LIMITATION_RESOLUTION_CHANGES")) : 0;
            JSONObject durations = null;
            if (newItem.has(SeverityMapper.statKeys().getString("QUALITY_LIMITATION_DURATIONS"))) {
                durations = (JSONObject) newItem.get(SeverityMapper.statKeys().getString("QUALITY_LIMITATION_DURATIONS"));
            }
            if (durations != null) {
                Iterator<String> key = durations.keys();
                while (key.hasNext()) {
                    String k = key.next();
                    try {
                        // Values above 1000 are integer-divided by 1000, so 2500 becomes 2 while
                        // 800 stays 800; getInt truncates a fractional value first. Only existing
                        // keys are rewritten, so the key set being iterated keeps its size.
                        if (durations.getInt(k) > 1000) {
                            durations.put(k, durations.getInt(k) / 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            SeverityMapper.put(qualityLimitationStats, "reason", reason);
            SeverityMapper.put(qualityLimitationStats, "durations", durations);
            SeverityMapper.put(qualityLimitationStats, "resolutionChanges", Integer.valueOf(resolutionChanges));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return qualityLimitationStats;
    }

    /**
     * Scales the available incoming and outgoing bitrates by 1/1024, so 2048000 becomes 2000. A
     * bitrate that is absent stays 0.
     */
    public static void buildBandwidthStats(JSONObject newItem) {
        JSONObject bandwidth = new JSONObject();
        try {
            Double incomingBitrate = Double.valueOf(0.0d);
            if (newItem.has(SeverityMapper.statKeys().getString("AVAILABLE_INCOMING_BITRATE"))) {
                incomingBitrate = Double.valueOf(newItem.getDouble(SeverityMapper.statKeys().getString("AVAILABLE_INCOMING_BITRATE")) / 1024.0d);
            }
            Double outgoingBitrate = Double.valueOf(0.0d);
            if (newItem.has(SeverityMapper.statKeys().getString("AVAILABLE_OUTGOING_BITRATE"))) {
                outgoingBitrate = Double.valueOf(newItem.getDouble(SeverityMapper.statKeys().getString("AVAILABLE_OUTGOING_BITRATE")) / 1024.0d);
            }
            SeverityMapper.put(bandwidth, "kbs_incoming_bandwidth", incomingBitrate);
            SeverityMapper.put(bandwidth, "kbs_outgoing_bandwidth", outgoingBitrate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encode time per frame in milliseconds over the interval, as delta encode time * 1000 / delta
     * frames. Stored 10 and 300 frames against 12 and 360 frames gives 2 * 1000 / 60 = 33 with
     * integer division. Zero or negative new frames give 0, and getInt truncates the encode time
     * to whole units first.
     */
    public static void addEncodeStats(JSONObject newItem, JSONObject stats) {
        JSONObject newJSON = new JSONObject();
        try {
            if (!newItem.has(SeverityMapper.statKeys().getString("FRAMES_ENCODED")) || !newItem.has(SeverityMapper.statKeys().getString("TOTAL_ENCODE_TIME"))) {
                SeverityMapper.put(newJSON, "delta_ms_encode_frame", Integer.valueOf(stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("delta_ms_encode_frame_out")));
                SeverityMapper.put(newJSON, "frames_encoded", Integer.valueOf(stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_frames_encoded_out")));
                SeverityMapper.put(newJSON, "total_encode_time", Integer.valueOf(stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_time_encoded_out")));
            } else {
                int totalFramesEncoded = newItem.getInt(SeverityMapper.statKeys().getString("FRAMES_ENCODED"));
                int totalTimeEncoded = newItem.getInt(SeverityMapper.statKeys().getString("TOTAL_ENCODE_TIME"));
                int deltaTime = totalTimeEncoded - stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_time_encoded_out");
                int totalFames = totalFramesEncoded - stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_frames_encoded_out");
                SeverityMapper.put(newJSON, "delta_ms_encode_frame", Integer.valueOf(totalFames > 0 ? (deltaTime * 1000) / totalFames : 0));
                SeverityMapper.put(newJSON, "frames_encoded", Integer.valueOf(totalFramesEncoded));
                SeverityMapper.put(newJSON, "total_encode_time", Integer.valueOf(totalTimeEncoded));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decode counterpart of addEncodeStats: stored 5 and 150 frames against 6 and 180 frames gives
     * 1 * 1000 / 30 = 33 ms per frame.
     */
    public static void addDecodeStats(JSONObject newItem, JSONObject stats) {
        JSONObject newJSON = new JSONObject();
        try {
            if (!newItem.has(SeverityMapper.statKeys().getString("FRAMES_DECODED")) || !newItem.has(SeverityMapper.statKeys().getString("TOTAL_DECODE_TIME"))) {
                SeverityMapper.put(newJSON, "delta_ms_decode_frame", Integer.valueOf(stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("delta_ms_decode_frame_in")));
                SeverityMapper.put(newJSON, "frames_decoded", Integer.valueOf(stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_frames_decoded_in")));
                SeverityMapper.put(newJSON, "delta_ms_decode_frame", Integer.valueOf(stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_time_decoded_in")));
            } else {
                int totalFramesDecoded = newItem.getInt(SeverityMapper.statKeys().getString("FRAMES_DECODED"));
                int totalTimeDeocoded = newItem.getInt(SeverityMapper.statKeys().getString("TOTAL_DECODE_TIME"));
                int totalDeltaTime = totalTimeDeocoded - stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_time_decoded_in");
                int totalDeltaFrames = totalFramesDecoded - stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_frames_decoded_in");
                SeverityMapper.put(newJSON, "delta_ms_decode_frame", Integer.valueOf(totalDeltaFrames > 0 ? (totalDeltaTime * 1000) / totalDeltaFrames : 0));
                SeverityMapper.put(newJSON, "frames_decoded", Integer.valueOf(totalFramesDecoded));
                SeverityMapper.put(newJSON, "delta_ms_decode_frame", Integer.valueOf(totalTimeDeocoded));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inbound picture-loss and NACK counts: the report's counters minus the previous totals from
     * allStats, which is null when called from analyzeStats and so subtracts 0, with deltas
     * against the stored video totals. A stored 4 PLI against a report of 7 gives pliCount 7 and
     * deltaPliCount 3.
     */
    public static void addInboundPliNackStats(JSONObject newItem, JSONObject stats, JSONObject allStats) {
        JSONObject newJSON = new JSONObject();
        try {
            // Without both counters, the fallback reads total_pli_sent_in and total_nack_sent_in
            // from the top level of stats rather than from its video entry, and both deltas are 0.
            if (!newItem.has(SeverityMapper.statKeys().getString("PLI")) || !newItem.has(SeverityMapper.statKeys().getString("NACK"))) {
                SeverityMapper.put(newJSON, "pliCount", stats.get("total_pli_sent_in"));
                SeverityMapper.put(newJSON, "nackCount", stats.get("total_nack_sent_in"));
                SeverityMapper.put(newJSON, "deltaPliCount", Integer.valueOf(0));
                SeverityMapper.put(newJSON, "deltaNackCount", Integer.valueOf(0));
                return;
            }
            int pli = newItem.getInt(SeverityMapper.statKeys().getString("PLI")) - (allStats != null && allStats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).has("total_pli_sent_in") ? allStats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_pli_sent_in") : 0);
            int nack = newItem.getInt(SeverityMapper.statKeys().getString("NACK")) - (allStats != null && allStats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).has("total_nack_sent_in") ? allStats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_nack_sent_in") : 0);
            SeverityMapper.put(newJSON, "pliCount", Integer.valueOf(pli));
            SeverityMapper.put(newJSON, "nackCount", Integer.valueOf(nack));
            SeverityMapper.put(newJSON, "deltaPliCount", Integer.valueOf(pli - stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_pli_sent_in")));
            SeverityMapper.put(newJSON, "deltaNackCount", Integer.valueOf(nack - stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_nack_sent_in")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Outbound mirror of addInboundPliNackStats, using the _received_out totals in place of the
     * _sent_in ones.
     */
    public static void addOutboundPliNackStats(JSONObject newItem, JSONObject stats, JSONObject allStats) {
        JSONObject newJSON = new JSONObject();
        try {
            if (!newItem.has(SeverityMapper.statKeys().getString("PLI")) || !newItem.has(SeverityMapper.statKeys().getString("NACK"))) {
                SeverityMapper.put(newJSON, "pliCount", stats.get("total_pli_received_out"));
                SeverityMapper.put(newJSON, "nackCount", stats.get("total_nack_received_out"));
                SeverityMapper.put(newJSON, "deltaPliCount", Integer.valueOf(0));
                SeverityMapper.put(newJSON, "deltaNackCount", Integer.valueOf(0));
                return;
            }
            int pli = newItem.getInt(SeverityMapper.statKeys().getString("PLI")) - (allStats != null && allStats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).has("total_pli_received_out") ? allStats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_pli_received_out") : 0);
            int nack = newItem.getInt(SeverityMapper.statKeys().getString("NACK")) - (allStats != null && allStats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).has("total_nack_received_out") ? allStats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_nack_received_out") : 0);
            SeverityMapper.put(newJSON, "pliCount", Integer.valueOf(pli));
            SeverityMapper.put(newJSON, "nackCount", Integer.valueOf(nack));
            SeverityMapper.put(newJSON, "deltaPliCount", Integer.valueOf(pli - stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_pli_received_out")));
            SeverityMapper.put(newJSON, "deltaNackCount", Integer.valueOf(nack - stats.getJSONObject(SeverityMapper.mediaValues().getString("VIDEO")).getInt("total_nack_received_out")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses byte order, so 0x11223344 becomes 0x44332211. The masks -16777216, 16711680 and
     * 65280 are 0xFF000000, 0x00FF0000 and 0x0000FF00.
     */
    public static final int swapEndian(int i) {
        // >>> shifts without sign extension, so a top byte of 0x80 or more does not fill the low
        // bits with ones.
        return (((i & 255) << 24) | ((-16777216 & i) >>> 24)) | (((16711680 & i) >>> 8) | ((65280 & i) << 8));
    }


    /**
     * Lowercase hex with two characters per byte: {0x0F, 0xA0} gives "0fa0", and an empty array
     * gives an empty string.
     */
    public static String bytesToHex(byte[] byteArray) {
        char[] hexChars = new char[(byteArray.length * 2)];
        for (int j = 0; j < byteArray.length; j++) {
            // Masking with 255 turns a negative byte such as -96 into 160, so both table indexes
            // stay within 0 to 15.
            int v = byteArray[j] & 255;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[(j * 2) + 1] = HEX_DIGITS[v & 15];
        }
        return new String(hexChars);
    }


    /**
     * Reads the whole stream into one string in the platform default charset, and an empty stream
     * gives "". The caller keeps ownership of the stream and must close it.
     */
    public static String readStreamToString(FileInputStream fileInputStream) {
        // The \A delimiter matches only at the start of input, so the first token runs from there
        // to the end of the stream.
        Scanner s = new Scanner(fileInputStream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    /**
     * Closes a resource while ignoring null and any IOException, for use in finally blocks such as
     * the one in readMemTotal.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased and checks nothing at runtime, so the original
        // exception is thrown unchanged. The RuntimeException return type lets a caller write
        // throw sneakyThrow(e) to end a code path.
        throw (T) thrown;
    }
}
