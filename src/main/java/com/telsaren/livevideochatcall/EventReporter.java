/*
 * Records tracing spans in a list and logs each start and end at debug level. The static field
 * current holds the shared reporter. Each start-style method ends up in startSpan and each
 * end-style method in endSpan. report chains the two for a one-step event.
 */
package com.telsaren.livevideochatcall;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Traces the meeting's steps as spans and events for the meeting's observability config
 * (meeting, peer, jwt, traces, metaData). Spans are kept in memory and written to logcat.
 * create() makes the reporter of a meeting; getInstance() returns the last one made.
 */
public final class EventReporter {
    /**
     * Set by create when tracing is enabled and by getInstance when it is still null.
     */
    public static EventReporter current;
    public final String meetingId;
    public final String peerId;
    public final String jwt;
    public final JSONObject traces;
    public final JSONObject metaData;
    public final ArrayList<EventHandle> spans = new ArrayList<>();

    public EventReporter(String meetingId, String peerId, String jwt, JSONObject traces, JSONObject metaData) {
        this.meetingId = meetingId;
        this.peerId = peerId;
        this.jwt = jwt;
        this.traces = traces;
        this.metaData = metaData;
    }

    /**
     * A reporter only when the config enables traces; otherwise null. Without a meeting id it is
     * the current reporter.
     */
    public static EventReporter create(String meetingId, String peerId, String jwt, JSONObject traces, JSONObject metaData) {
        // A null meeting id skips the traces check, so this returns null if no reporter has been
        // made yet.
        if (meetingId == null) {
            return current;
        }
        // A missing traces object, or an "enabled" key that is absent or false, returns null and
        // leaves current unchanged, so an earlier reporter stays shared.
        if (traces == null || !traces.optBoolean("enabled", false)) {
            return null;
        }
        current = new EventReporter(meetingId, peerId, jwt, traces, metaData);
        return current;
    }

    public static EventReporter getInstance(String meetingId, String peerId, String jwt, JSONObject traces, JSONObject metaData) {
        // Unlike create, this ignores the traces config and keeps an existing reporter even when
        // the arguments differ.
        if (current == null) {
            current = new EventReporter(meetingId, peerId, jwt, traces, metaData);
        }
        return current;
    }

    /** static form used by the grid: a plain log line */
    public static void log(String message, String level) {
        Logger2.log(message, level);
    }

    public RequestSpan startSpan(String name, Map attributes, EventHandle parent) {
        RequestSpan span = new RequestSpan(name, attributes, parent);
        // Adding under a lock on the list keeps concurrent starts from several threads from losing
        // spans.
        synchronized (spans) {
            spans.add(span);
        }
        Log.d("VideoSDK", "span start: " + name);
        return span;
    }

    public RequestSpan start(String name, Map attributes, EventHandle parent) {
        return startSpan(name, attributes, parent);
    }

    public RequestSpan startEvent(String name, Map attributes, EventHandle parent) {
        return startSpan(name, attributes, parent);
    }

    public RequestSpan startRequest(String name, Map attributes, EventHandle parent) {
        return startSpan(name, attributes, parent);
    }

    public RequestSpan createRequest(String name, Map attributes, EventHandle parent) {
        return startSpan(name, attributes, parent);
    }

    public RequestSpan request(String name, Map attributes, EventHandle parent) {
        return startSpan(name, attributes, parent);
    }

    public RequestSpan log(String name, Map attributes, EventHandle parent) {
        // The three-argument log overload starts a span. The overload with status and message
        // records a finished event. The overload taking a span ends it.
        return startSpan(name, attributes, parent);
    }

    /** Ends a span with status 2 (success) or 3 (failure) and its message. */
    public void endSpan(EventHandle span, int status, String message) {
        // A span is ended at most once. A second call, seen through a non-zero endTime, is ignored
        // and keeps the first status and message. A null span is also ignored.
        if (span == null || span.isEnded()) {
            return;
        }
        span.status = status;
        span.statusMessage = message;
        // isEnded tests this value against 0, so setting it is what marks the span finished.
        span.endTime = System.currentTimeMillis();
        Log.d("VideoSDK", "span end: " + span.name + " [" + status + "] " + message);
    }

    public void finishRequest(EventHandle span, int status, String message) {
        endSpan(span, status, message);
    }

    public void updateRequest(EventHandle span, int status, String message) {
        endSpan(span, status, message);
    }

    public void logRequest(EventHandle span, int status, String message) {
        endSpan(span, status, message);
    }

    /** A finished one-step span: the event with its outcome. */
    public void report(String name, Map attributes, EventHandle parent, int status, String message) {
        // The span ends right after it starts, so its recorded duration is near zero and only its
        // status and message carry information.
        endSpan(startSpan(name, attributes, parent), status, message);
    }

    public void log(String name, Map attributes, EventHandle parent, int status, String message) {
        report(name, attributes, parent, status, message);
    }

    public void logEvent(String name, Map attributes, EventHandle parent, int status, String message) {
        report(name, attributes, parent, status, message);
    }

    public void logSpan(String name, Map attributes, EventHandle parent, int status, String message) {
        report(name, attributes, parent, status, message);
    }

    public void emit(String name, Map attributes, EventHandle parent, int status, String message) {
        report(name, attributes, parent, status, message);
    }

    public void endEvent(EventHandle span, int status, String message) {
        endSpan(span, status, message);
    }

    public void log(EventHandle span, int status, String message) {
        endSpan(span, status, message);
    }
}
