/*
 * Every public table method builds a new JSONObject on each call, so a caller can change its copy
 * without affecting later calls. table reads its arguments as alternating key and value. zeros
 * maps each key to the integer 0. Both store values through put, which prints and skips a failing
 * entry instead of throwing.
 */
package com.telsaren.livevideochatcall;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Logging;

/**
 * Constants of the meeting engine: the Android log priority of a WebRTC log severity, and the
 * tables the call-statistics analyzer (AppUtils) reads WebRTC stats reports with (field names of
 * the W3C WebRTC statistics, report types, media kinds, directions, and the empty per-SSRC totals
 * it starts from).
 */
public final class SeverityMapper {

    private SeverityMapper() {
    }

    /** android.util.Log priority for a WebRTC severity; LS_NONE logs nothing (null). */
    public static Integer mapSeverity(Logging.Severity severity) {
        // The numbers are android.util.Log's VERBOSE 2, INFO 4, WARN 5 and ERROR 6; LS_NONE and
        // any other severity fall to default and give null.
        switch (severity) {
            case LS_VERBOSE:
                return 2;
            case LS_INFO:
                return 4;
            case LS_WARNING:
                return 5;
            case LS_ERROR:
                return 6;
            default:
                return null;
        }
    }

    /** Puts the value; a JSON failure (only a non-finite number) is printed and skipped. */
    public static void put(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            // The failure goes only to standard error; the key keeps its earlier value or stays
            // absent, and the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * pairs must have an even length, because pairs[i + 1] is read for each key; table("A", "a",
     * "B", "b") gives {A: "a", B: "b"}.
     */
    private static JSONObject table(String... pairs) {
        JSONObject jsonObject = new JSONObject();
        // Steps by 2 so that i always points at a key and i + 1 at its value.
        for (int i = 0; i < pairs.length; i += 2) {
            put(jsonObject, pairs[i], pairs[i + 1]);
        }
        return jsonObject;
    }

    /**
     * A repeated key simply writes 0 again, so duplicates leave one entry.
     */
    private static JSONObject zeros(String... keys) {
        JSONObject jsonObject = new JSONObject();
        for (String key : keys) {
            put(jsonObject, key, 0);
        }
        return jsonObject;
    }

    /** Stats report field names. */
    public static JSONObject statKeys() {
        // Keys are constant names and values the stats field names; most are camelCase forms of
        // the key, but some differ, e.g. TOTAL_ROUND_TRIP_TIME_MEASUREMENTS gives
        // roundTripTimeMeasurements and NACK gives nackCount.
        return table(
                "TYPE", "type",
                "ID", "id",
                "TIMESTAMP", "timestamp",
                "KIND", "kind",
                "MEDIA_TYPE", "mediaType",
                "SSRC", "ssrc",
                "CODEC_ID", "codecId",
                "MIME_TYPE", "mimeType",
                "CLOCK_RATE", "clockRate",
                "CHANNELS", "channels",
                "SDP_FMTP_LINE", "sdpFmtpLine",
                "STATE", "state",
                "NOMINATED", "nominated",
                "SELECTED", "selected",
                "LOCAL_CANDIDATE_ID", "localCandidateId",
                "REMOTE_CANDIDATE_ID", "remoteCandidateId",
                "NETWORK_TYPE", "networkType",
                "PROTOCOL", "protocol",
                "RELAY_PROTOCOL", "relayProtocol",
                "CANDIDATE_TYPE", "candidateType",
                "AVAILABLE_INCOMING_BITRATE", "availableIncomingBitrate",
                "AVAILABLE_OUTGOING_BITRATE", "availableOutgoingBitrate",
                "CURRENT_ROUND_TRIP_TIME", "currentRoundTripTime",
                "TOTAL_ROUND_TRIP_TIME", "totalRoundTripTime",
                "TOTAL_ROUND_TRIP_TIME_MEASUREMENTS", "roundTripTimeMeasurements",
                "ROUND_TRIP_TIME", "roundTripTime",
                "RESPONSES_RECEIVED", "responsesReceived",
                "BYTES_RECEIVED", "bytesReceived",
                "BYTES_SENT", "bytesSent",
                "PACKETS_RECEIVED", "packetsReceived",
                "PACKETS_SENT", "packetsSent",
                "PACKETS_LOST", "packetsLost",
                "FRACTION_LOST", "fractionLost",
                "JITTER", "jitter",
                "NACK", "nackCount",
                "PLI", "pliCount",
                "FRAMES_DECODED", "framesDecoded",
                "FRAMES_ENCODED", "framesEncoded",
                "FRAMES_PER_SECOND", "framesPerSecond",
                "FRAME_HEIGHT", "frameHeight",
                "FRAME_WIDTH", "frameWidth",
                "TOTAL_DECODE_TIME", "totalDecodeTime",
                "TOTAL_ENCODE_TIME", "totalEncodeTime",
                "QUALITY_LIMITATION_REASON", "qualityLimitationReason",
                "QUALITY_LIMITATION_DURATIONS", "qualityLimitationDurations",
                "QUALITY_LIMITATION_RESOLUTION_CHANGES", "qualityLimitationResolutionChanges",
                "CONCEALMENT_EVENTS", "concealmentEvents",
                "INSERTED_SAMPLES_FOR_DECELARATION", "insertedSamplesForDeceleration",
                "REMOVED_SAMPLES_FOR_ACCELARATION", "removedSamplesForAcceleration");
    }

    /** Stats report types. */
    public static JSONObject statTypes() {
        // The values are the lower-case, hyphenated strings of a report's type field, e.g.
        // INBOUND_RTP gives inbound-rtp.
        return table(
                "CANDIDATE_PAIR", "candidate-pair",
                "LOCAL_CANDIDATE", "local-candidate",
                "INBOUND_RTP", "inbound-rtp",
                "OUTBOUND_RTP", "outbound-rtp",
                "REMOTE_INBOUND_RTP", "remote-inbound-rtp",
                "REMOTE_OUTBOUND_RTP", "remote-outbound-rtp",
                "MEDIA_SOURCE", "media-source",
                "TRACK", "track",
                "CODEC", "codec");
    }

    /** Sections of the analyzer's report. */
    public static JSONObject reportTypes() {
        // Four sections: audio, video, network and data.
        return table("AUDIO", "audio", "VIDEO", "video", "NETWORK", "network", "DATA", "data");
    }

    /** Media kinds and the succeeded candidate-pair state. */
    public static JSONObject mediaValues() {
        // AUDIO and VIDEO carry the same values as in reportTypes.
        return table("AUDIO", "audio", "VIDEO", "video", "SUCCEEDED", "succeeded");
    }

    /**
     * Two directions, each mapped to its lower-case name.
     */
    public static JSONObject directions() {
        return table("INBOUND", "inbound", "OUTBOUND", "outbound");
    }

    /** Empty running totals of a received audio stream. */
    public static JSONObject inboundAudioDefaults() {
        // Every key starts at integer 0, timestamp included; the packet and byte totals end in
        // _in, while the concealment and sample totals are camelCase.
        return zeros("timestamp", "total_packets_in", "total_packets_lost_in", "percent_packets_lost_in", "total_KBytes_in",
                "totalConcealmentEvents", "totalInsertedSamplesForDecelaration", "totalRemovedSamplesForAccelaration");
    }

    /** Empty running totals of a received video stream. */
    public static JSONObject inboundVideoDefaults() {
        // The first five keys match inboundAudioDefaults; the last four count PLI, NACK, decoded
        // frames and decode time in place of the audio concealment totals.
        return zeros("timestamp", "total_packets_in", "total_packets_lost_in", "percent_packets_lost_in", "total_KBytes_in",
                "total_pli_sent_in", "total_nack_sent_in", "total_frames_decoded_in", "total_time_decoded_in");
    }

    /** Empty running totals of a sent audio stream. */
    public static JSONObject outboundAudioDefaults() {
        // Unlike the inbound tables, there is no percent-lost key; round trip is kept as a sum of
        // milliseconds plus a count of measurements.
        return zeros("timestamp", "total_packets_out", "total_packets_lost_out", "total_KBytes_out", "total_rtt_ms_out",
                "total_rtt_measure_out");
    }

    /** Empty running totals of a sent video stream. */
    public static JSONObject outboundVideoDefaults() {
        // The first six keys match outboundAudioDefaults; the rest count PLI and NACK received,
        // encoded frames and encode time.
        return zeros("timestamp", "total_packets_out", "total_packets_lost_out", "total_KBytes_out", "total_rtt_ms_out",
                "total_rtt_measure_out", "total_pli_received_out", "total_nack_received_out", "total_frames_encoded_out",
                "total_time_encoded_out");
    }
}
