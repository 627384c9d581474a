/*
 * Static entry points for a call act on the shared session in ListenerRegistry.callSession. Each
 * one resets ErrorStack and may open a RequestSpan through the session's eventReporter. Mic and
 * camera changes are refused before ListenerRegistry.joined, and the real work is posted to the
 * session's handler as MeetingTask, DispatchRunnable or CameraSwitchTask objects. Instances serve
 * other roles: a meeting holder built by forMeeting, a Container that resolves AnnotatedType keys
 * through resolvedInstances and scopedStates, and a reader of a config stream. The container maps
 * are filled by collectEvents, validateDependencies and buildEventList; collectEvents and
 * buildEventList return runnables that the caller must run.
 */
package com.telsaren.livevideochatcall;

import android.content.Intent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ThreadUtils;

/**
 * Static methods act on the shared session in ListenerRegistry.callSession. Most instance fields
 * are declared as Object and cast at each use, so a field must hold the type that the method
 * reading it casts it to.
 */
public final class MeetingSession implements Container {
    /**
     * Shared provider returned by getOptionalInstance whenever scopedStates has no ScopeState for
     * a type, so that method never returns null.
     */
    public static final EmptyProvider EMPTY;
    /**
     * In the config role a Set of ConfigListener that disableAll and readConfigStream read; in the
     * container role a HashMap from ComponentBinding to its ValueProvider2.
     */
    public Object components;
    /**
     * scheduleTemplateFetch casts this to ScheduledExecutorService, while addListener and
     * forMeeting use it as an ArrayList.
     */
    public ArrayList executor;
    /**
     * destroyScope reads it as a PendingBuffer and readConfigStream as a ConfigListener.
     */
    public Object pendingQueue;
    /**
     * scheduleTemplateFetch reads it as a Random that picks the fetch delay.
     */
    public Object random;
    /**
     * In the container role a HashMap from AnnotatedType to the provider that resolves it;
     * fetchConfig reads it as the HttpURLConnection to stream config from.
     */
    public Object resolvedInstances;
    /**
     * In the container role a HashMap from AnnotatedType to ScopeState; readConfigStream reads it
     * as a ConfigHolder2 whose prefs hold the last template version.
     */
    public Object scopedStates;
    // The meeting role (the SDK's Meeting): participants by id, the local participant (also held
    // in pendingQueue), the presenter's id (read by ListenerDispatcher), the characters; executor
    // holds the meeting listeners, random the pubsub, scopedStates the meeting id.
    public HashMap<String, Participant> participants;
    public Participant localParticipant;
    public String presenterId;
    public HashMap characters;

    static {
        EMPTY = new EmptyProvider(0);
    }

    /**
     * Opens a "Changing Mic" span carrying the custom track's label (or a placeholder text) and
     * the device. Once joined, it selects every listed device whose name equals
     * audioDevice.name(). It then either hands the custom track to the session or posts
     * MeetingTask 8 when there is none. The span ends with status 2 on success, or with status 3
     * and the message if anything throws; an exception also clears the controller state.
     */
    public static void changeMic2(AudioDevice audioDevice, CustomMediaTrack mediaInfo) {
        CallSession2 callSession2 = ListenerRegistry.callSession;
        ErrorStack.reset();
        RequestSpan updatePullRequestResult = null;
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("customTrack", mediaInfo != null ? mediaInfo.label : "Not using customTrack");
            hashMap.put("device", audioDevice);
            EventReporter eventReporter = callSession2.eventReporter;
            // The span stays null when the session has no eventReporter, and every later use
            // checks for null.
            updatePullRequestResult = eventReporter != null ? eventReporter.startRequest("Changing Mic", hashMap, null) : null;
        } catch (Exception e2) {
            ErrorStack.getLogger("VideoSDK");
            InsetsViewHelper.write(new Object[]{e2.getMessage()});
        }
        // Before joining, error 3001 is logged and sent to each listener's onSpeakerChanged, and
        // the method returns without touching devices or finishing the span.
        if (!ListenerRegistry.joined) {
            JSONObject createError = ErrorFactory.createError(3001);
            if (createError != null) {
                try {
                    String string = createError.getString("message");
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("error", "Error in changeMic() :: Action performed before meeting joined");
                    Logger2.log(string, "ERROR", hashMap2, true);
                    Iterator it = ListenerRegistry.listeners.iterator();
                    while (it.hasNext()) {
                        ((MeetingEventHandler) it.next()).onSpeakerChanged(createError);
                    }
                } catch (JSONException unused) {
                    ErrorStack.logJsonError();
                }
            }
            return;
        }
        try {
            // The loop does not stop at the first hit, so every entry whose name matches runs the
            // selection again.
            Iterator it2 = MeetingFactory.getDevices().iterator();
            while (it2.hasNext()) {
                MediaDevice mediaDevice = (AudioDeviceEntry) it2.next();
                if (mediaDevice.name.equals(audioDevice.name())) {
                    AudioController audioController = MeetingFactory.audioController;
                    // valueOf throws IllegalArgumentException when the entry name is no
                    // AudioDevice constant; the catch below then reports the change as failed.
                    AudioDevice valueOf = AudioDevice.valueOf(mediaDevice.name);
                    // The WebRTC check throws when this runs off the main thread, which also lands
                    // in the failure path below.
                    ThreadUtils.checkIsOnMainThread();
                    // the device is selected even when it is not among the available ones
                    if (!audioController.availableDevices.contains(valueOf)) {
                        Objects.toString(valueOf);
                        Objects.toString(audioController.availableDevices);
                    }
                    audioController.selectedDevice = valueOf;
                    audioController.applySelection();
                }
            }
            if (mediaInfo != null) {
                callSession2.attachRequest(updatePullRequestResult);
                callSession2.changeMic(mediaInfo, updatePullRequestResult);
            } else {
                // Without a custom track, the session's own work is queued as MeetingTask 8 on its
                // handler.
                callSession2.handler.post(new MeetingTask(callSession2, 8));
            }
            // Success is recorded as soon as the work is handed off, before a posted MeetingTask
            // has run.
            if (updatePullRequestResult != null) {
                callSession2.eventReporter.finishRequest(updatePullRequestResult, 2, "Change Mic Successful");
            }
        } catch (Exception e3) {
            Logger2.logMessage("error in changeMic() \n " + e3.getMessage(), "ERROR");
            e3.printStackTrace();
            CallSession2.reportError(e3);
            e3.getMessage();
            ((CallController) callSession2.controller).clearState();
            if (updatePullRequestResult != null) {
                callSession2.eventReporter.finishRequest(updatePullRequestResult, 3, "Change Mic Failed \n " + e3.getMessage());
            }
        }
    }

    /**
     * Marks the controller as loading and opens a "Changing Webcam" span. It then picks the camera
     * facing away from the current static CameraFacing.value and posts a CameraSwitchTask with
     * that camera, the current facing and the span.
     */
    public static void changeCam2() {
        NamedEntry deviceEntry = null;
        CallSession2 callSession2 = ListenerRegistry.callSession;
        ErrorStack.reset();
        ((CallController) callSession2.controller).setLoading(true);
        RequestSpan updatePullRequestResult;
        try {
            EventReporter eventReporter = callSession2.eventReporter;
            // The span is null when there is no eventReporter or when starting it throws.
            updatePullRequestResult = eventReporter != null ? eventReporter.startRequest("Changing Webcam", null, null) : null;
        } catch (Exception e2) {
            ErrorStack.getLogger("VideoSDK");
            InsetsViewHelper.write(new Object[]{e2.getMessage()});
            updatePullRequestResult = null;
        }
        // Before joining, error 3001 is logged and sent to each listener's onSpeakerChanged, and
        // no switch is posted.
        if (!ListenerRegistry.joined) {
            JSONObject createError = ErrorFactory.createError(3001);
            if (createError != null) {
                try {
                    String string = createError.getString("message");
                    HashMap hashMap = new HashMap();
                    hashMap.put("error", "Error in changeCam() :: Action performed before meeting joined");
                    Logger2.log(string, "ERROR", hashMap, true);
                    Iterator it = ListenerRegistry.listeners.iterator();
                    while (it.hasNext()) {
                        ((MeetingEventHandler) it.next()).onSpeakerChanged(createError);
                    }
                } catch (JSONException unused) {
                    ErrorStack.logJsonError();
                }
            }
            return;
        }
        // The facing handed to the task is the session's own, replaced by the custom video track's
        // facing when a non-null "videoTrack" entry exists.
        CameraFacing cameraFacing = callSession2.cameraFacing;
        Map map = callSession2.customTracks;
        if (map != null && map.containsKey("videoTrack") && map.get("videoTrack") != null) {
            cameraFacing = ((CustomMediaTrack) map.get("videoTrack")).facing;
        }
        // The target toggles on CameraFacing.value: "front" gives "back", and any other value,
        // null included, gives "front".
        String str = "front";
        if (Objects.equals(CameraFacing.value, "front")) {
            str = "back";
        }
        Set cameras = MeetingFactory.getCameras();
        HashSet hashSet = new HashSet();
        // The cast requires MeetingFactory.getCameras to return a HashSet.
        HashSet allCameras = (HashSet) cameras;
        // With three or more cameras, only devices named "0" or "1" are kept. With two or fewer,
        // or when none has those names, hashSet stays empty and the full set is searched.
        if (allCameras.size() > 2) {
            Iterator it = allCameras.iterator();
            while (it.hasNext()) {
                MediaDevice mediaDevice = (NamedEntry) it.next();
                if (mediaDevice.name.equals("0") || mediaDevice.name.equals("1")) {
                    hashSet.add(mediaDevice);
                }
            }
        }
        Iterator it2 = (hashSet.size() == 0 ? allCameras : hashSet).iterator();
        while (it2.hasNext()) {
            NamedEntry entry = (NamedEntry) it2.next();
            int i2 = entry.facingId;
            // facing id of the requested direction
            int wanted;
            // "front" maps to facing id 1 and "back" to facing id 2.
            if (str.equals("front")) {
                wanted = 1;
            } else {
                if (!str.equals("back")) {
                    throw new IllegalArgumentException("No enum constant live.videosdk.rtc.android.mediaDevice.FacingMode."
                            .concat(str));
                }
                wanted = 2;
            }
            // There is no break, so the last match in the set's iteration order wins. If nothing
            // matches, deviceEntry stays null and null is posted.
            if (i2 == wanted) {
                deviceEntry = entry;
            }
        }
        callSession2.handler.post(new CameraSwitchTask(callSession2, deviceEntry, cameraFacing, updatePullRequestResult, 2));
    }

    public static void refreshState() {
        CallSession2 callSession2 = ListenerRegistry.callSession;
        ErrorStack.reset();
        // Only MeetingTask 6 is queued; nothing runs on the calling thread beyond resetting
        // ErrorStack.
        callSession2.handler.post(new MeetingTask(callSession2, 6));
    }

    public static void resetRoom() {
        ListenerRegistry.callSession.resetState(null);
    }

    public static void startScreenCapture(Intent data) {
        CallSession2 callSession2 = ListenerRegistry.callSession;
        ErrorStack.reset();
        // The handler of kind 24 is dispatched through the controller's LiveValue on the calling
        // thread, before DispatchRunnable 24 with the capture Intent is queued.
        MultiTypeHandler multiTypeHandler = new MultiTypeHandler(24);
        ((LiveValue) ((CallController) callSession2.controller).liveValue).dispatchTo(multiTypeHandler);
        callSession2.handler.post(new DispatchRunnable(24, callSession2, data));
    }

    public static void endMeeting() {
        CallSession2 callSession2 = ListenerRegistry.callSession;
        ErrorStack.reset();
        try {
            EventReporter eventReporter = callSession2.eventReporter;
            if (eventReporter != null) {
                // A failure while logging is caught so that the close request below is still
                // posted.
                eventReporter.logEvent("end() method call \n closeRoom request send", null, null, 2, "SUCCESS");
            }
        } catch (Exception e2) {
            ErrorStack.getLogger("VideoSDK");
            InsetsViewHelper.write(new Object[]{e2.getMessage()});
        }
        // MeetingTask 7 carries the close request onto the session's handler.
        callSession2.handler.post(new MeetingTask(callSession2, 7));
    }

    public static void startConnecting() {
        CallSession2 callSession2 = ListenerRegistry.callSession;
        ErrorStack.log(new Object[]{callSession2.tag});
        ((CallController) callSession2.controller).setConnectionState(2);
        Iterator it = ListenerRegistry.listeners.iterator();
        while (it.hasNext()) {
            ((MeetingEventHandler) it.next()).onPeerAudioToggled("CONNECTING");
        }
        callSession2.handler.post(new MeetingTask(callSession2, 5));
    }

    /**
     * Returns an array in which obj, matched by identity, comes first and the rest keep their
     * order; the component type of objArr is kept. For [a,b,c] and c, it copies a,b to slots 1 and
     * 2, sets slot 0 to c, and nothing follows, giving [c,a,b]. For b it gives [b,a,c]. When obj
     * is already first, the same array comes back. When obj is absent, a new array one longer gets
     * obj prepended, for example [d,a,b,c].
     */
    public static Object[] moveToFront(Object[] objArr, Object obj) {
        int length = objArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            if (objArr[i2] == obj) {
                if (i2 == 0) {
                    return objArr;
                }
                Object[] objArr2 = (Object[])
                        Array.newInstance(objArr.getClass().getComponentType(), length);
                System.arraycopy(objArr, 0, objArr2, 1, i2);
                objArr2[0] = obj;
                int i3 = i2 + 1;
                int i4 = length - i3;
                if (i4 > 0) {
                    System.arraycopy(objArr, i3, objArr2, i3, i4);
                }
                return objArr2;
            }
        }
        Object[] objArr3 = (Object[])
                Array.newInstance(objArr.getClass().getComponentType(), length + 1);
        if (length > 0) {
            System.arraycopy(objArr, 0, objArr3, 1, length);
        }
        objArr3[0] = obj;
        return objArr3;
    }

    public static ArrayComparator wrapArray(Object obj) {
        // Array.getLength throws IllegalArgumentException unless obj is an array.
        return new ArrayComparator(obj.getClass(), Array.getLength(obj), obj);
    }

    /** A meeting with its local participant. */
    public static MeetingSession forMeeting(String meetingId, Participant local) {
        // Only the meeting-role fields are set here; the container and config roles stay null, so
        // methods using them need other setup first.
        MeetingSession meeting = new MeetingSession();
        meeting.executor = new ArrayList();
        meeting.participants = new HashMap<>();
        meeting.characters = new HashMap();
        meeting.localParticipant = local;
        meeting.pendingQueue = local;
        meeting.scopedStates = meetingId;
        // the pubsub: topic -> callbacks
        meeting.random = new ActivityHolder(new HashMap(), 0);
        return meeting;
    }

    public static void disableWebcam() {
        // Same effect as resetRoom: the session's resetState runs with null.
        resetRoom();
    }

    public static void leave() {
        CallSession2 callSession2 = ListenerRegistry.callSession;
        // Does nothing when no session is registered; otherwise leave(true) runs later on the
        // session's handler, against the session captured here.
        if (callSession2 != null) {
            callSession2.handler.post(() -> callSession2.leave(true));
        }
    }

    public static void shutdown() {
        ListenerRegistry.callSession.close();
    }

    public static void publishTrack(CustomMediaTrack customMediaTrack) {
        ListenerRegistry.callSession.publish(customMediaTrack, null);
    }

    public void addListener(MeetingEventAdapter meetingEventListener) {
        ((ArrayList) this.executor).add(meetingEventListener);
    }

    /**
     * A first argument of 0 disables every config listener instead of scheduling. Otherwise a
     * TemplateFetchTask carrying both values is scheduled after a random delay of 0 to 3 seconds
     * from nextInt(4). readConfigStream starts this with 3.
     */
    public void scheduleTemplateFetch(int i2, long j2) {
        if (i2 == 0) {
            new ServiceException("Unable to fetch the latest version of the template.");
            disableAll();
            return;
        }
        ((ScheduledExecutorService) this.executor).schedule(new TemplateFetchTask(this, i2, j2), ((Random) this.random).nextInt(4), TimeUnit.SECONDS);
    }

    @Override // com.telsaren.livevideochatcall.Container
    public final synchronized ValueProvider2 getInstance(AnnotatedType annotatedType) {
        CoroutineSuspender.requireNonNull(annotatedType, "Null interface requested.");
        return (ValueProvider2) ((HashMap) this.resolvedInstances).get(annotatedType);
    }

    @Override // com.telsaren.livevideochatcall.Container
    public final synchronized ValueProvider2 getOptionalInstance(AnnotatedType annotatedType) {
        // Synchronized like getInstance, so lookups in scopedStates do not interleave with other
        // synchronized methods on this instance.
        ScopeState scopeState = (ScopeState) ((HashMap) this.scopedStates).get(annotatedType);
        if (scopeState != null) {
            return scopeState;
        }
        return EMPTY;
    }

    @Override // com.telsaren.livevideochatcall.Container
    public final OptionalInstance resolve(AnnotatedType annotatedType) {
        ValueProvider2 instance = getInstance(annotatedType);
        if (instance == null) {
            return new OptionalInstance(OptionalInstance.NULL_KIND, OptionalInstance.UNSET);
        }
        if (instance instanceof OptionalInstance) {
            return (OptionalInstance) instance;
        }
        return new OptionalInstance(null, instance);
    }

    /**
     * Calls get() on every provider whose binding has scope 1, and on scope-2 providers only when
     * z2 is true; other scopes are skipped. Afterwards it drains the pending buffer once.
     */
    public final void destroyScope(Map map, boolean z2) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ComponentBinding componentBinding = (ComponentBinding) entry.getKey();
            ValueProvider2 valueProvider2 = (ValueProvider2) entry.getValue();
            int i2 = componentBinding.scope;
            if (i2 == 1) {
                valueProvider2.get();
            } else if (i2 == 2 && z2) {
                valueProvider2.get();
            }
        }
        PendingBuffer pendingBuffer = (PendingBuffer) this.pendingQueue;
        Collection pending;
        // Taking and clearing pending under the buffer's own lock hands the collection to exactly
        // one caller; a later call sees null and skips the loop.
        synchronized (pendingBuffer) {
            pending = pendingBuffer.pending;
            if (pending != null) {
                pendingBuffer.pending = null;
            }
        }
        if (pending != null) {
            Iterator it = pending.iterator();
            if (it.hasNext()) {
                // any pending entry ends in an exception
                UtilsKt.checkNotInstance(it.next());
                throw null;
            }
        }
    }

    /**
     * Reads UTF-8 lines into a buffer until a line holds '}'. The buffer is then cut from its
     * first '{' (char 123) to its last '}' (char 125) and parsed as JSON; for example x{"a":1}y
     * becomes {"a":1}. Reading stops when the message sets featureDisabled or when there are no
     * listeners left. A parse error disables every listener, but reading goes on.
     */
    public final void readConfigStream(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
        String str2 = "";
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                break;
            }
            str2 = StringConcat.concat(str2, readLine);
            if (readLine.contains("}")) {
                int indexOf = str2.indexOf(123);
                int lastIndexOf = str2.lastIndexOf(125);
                String str = "";
                if (indexOf >= 0 && lastIndexOf >= 0 && indexOf < lastIndexOf) {
                    str = str2.substring(indexOf, lastIndexOf + 1);
                }
                str2 = str;
                // When no '{' precedes a '}', the buffer is already empty and the next line starts
                // a new message.
                if (str2.isEmpty()) {
                    continue;
                }
                try {
                    JSONObject jSONObject = new JSONObject(str2);
                    if (jSONObject.has("featureDisabled") && jSONObject.getBoolean("featureDisabled")) {
                        ConfigListener configListener = (ConfigListener) this.pendingQueue;
                        new ServiceException(
                                "The server is temporarily unavailable. Try again in a few minutes.");
                        // The flag is set under its own lock, but listeners are notified after the
                        // lock is released.
                        synchronized (configListener.flag) {
                            configListener.flag.disabled = true;
                        }
                        configListener.flag.notifyListeners();
                        break;
                    }
                    boolean isEmpty;
                    // components is read under this instance's lock, the same lock disableAll
                    // holds.
                    synchronized (this) {
                        isEmpty = ((Set) this.components).isEmpty();
                    }
                    if (isEmpty) {
                        break;
                    }
                    if (jSONObject.has("latestTemplateVersionNumber")) {
                        // A stored version that was never written reads as 0, so any positive
                        // version in a message triggers a fetch. For example, a stored 4 and a
                        // message with 5 give scheduleTemplateFetch(3, 5), while a message with 4
                        // does nothing.
                        long j2 = ((ConfigHolder2) this.scopedStates).storage.prefs.getLong(
                                "last_template_version", 0L);
                        long j3 = jSONObject.getLong("latestTemplateVersionNumber");
                        if (j3 > j2) {
                            scheduleTemplateFetch(3, j3);
                        }
                    }
                } catch (JSONException e2) {
                    new ConfigParseException("Unable to parse config update message.",
                            e2.getCause());
                    disableAll();
                }
                // The buffer is cleared after each handled message, so the next message starts
                // from an empty buffer.
                str2 = "";
            }
        }
        bufferedReader.close();
        inputStream.close();
    }

    /**
     * Checks each dependency of each binding in components against the two maps; run after
     * collectEvents has put direct providers into resolvedInstances. For kind 2, a type missing
     * from scopedStates gets an empty ScopeState, and kind 2 never throws. For kind 1, a type
     * missing from resolvedInstances throws DependencyException. For any other kind, a missing
     * type gets an unset OptionalInstance placeholder.
     */
    public final void validateDependencies() {
        boolean z2;
        for (ComponentBinding componentBinding
                : (Set<ComponentBinding>) ((HashMap) this.components).keySet()) {
            for (Dependency dependency : (Set<Dependency>) componentBinding.requirements) {
                if (dependency.kind == 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                Object obj = dependency.type;
                if (z2 && !((HashMap) this.scopedStates).containsKey(obj)) {
                    Set emptySet = Collections.emptySet();
                    ScopeState scopeState = new ScopeState();
                    scopeState.values = null;
                    scopeState.pending = Collections.newSetFromMap(new ConcurrentHashMap());
                    scopeState.pending.addAll(emptySet);
                    ((HashMap) this.scopedStates).put(obj, scopeState);
                } else if (!((HashMap) this.resolvedInstances).containsKey(obj)) {
                    int i2 = dependency.kind;
                    if (i2 == 1) {
                        throw new DependencyException(
                                "Unsatisfied dependency for component " + componentBinding + ": "
                                        + obj,
                                2);
                    } else if (i2 != 2) {
                        ((HashMap) this.resolvedInstances).put(obj,
                                new OptionalInstance(
                                        OptionalInstance.NULL_KIND,
                                        OptionalInstance.UNSET));
                    }
                }
            }
        }
    }

    public final void fetchConfig() {
        // A null connection means there is nothing to fetch.
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.resolvedInstances;
        if (httpURLConnection == null) {
            return;
        }
        try {
            InputStream inputStream = httpURLConnection.getInputStream();
            readConfigStream(inputStream);
            inputStream.close();
        } catch (IOException unused) {
        } catch (Throwable th) {
            httpURLConnection.disconnect();
            throw th;
        }
        httpURLConnection.disconnect();
    }

    /**
     * Groups the providers of every binding whose mode is not 0 by the types they provide. For a
     * type new to scopedStates, a ScopeState is stored with all of its providers pending and no
     * runnable is made. For a type already present, one DispatchRunnable of kind 5 per provider is
     * returned for the caller to run. For example, two bindings providing T with T absent give one
     * state holding both; with T present they give two runnables.
     */
    public final ArrayList buildEventList() {
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.components).entrySet()) {
            ComponentBinding componentBinding = (ComponentBinding) entry.getKey();
            if (componentBinding.mode != 0) {
                ValueProvider2 valueProvider2 = (ValueProvider2) entry.getValue();
                for (AnnotatedType annotatedType : (Set<AnnotatedType>) componentBinding.provides) {
                    if (!hashMap.containsKey(annotatedType)) {
                        hashMap.put(annotatedType, new HashSet());
                    }
                    ((Set) hashMap.get(annotatedType)).add(valueProvider2);
                }
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
            if (!((HashMap) this.scopedStates).containsKey(entry2.getKey())) {
                Map map2 = (Map) this.scopedStates;
                AnnotatedType annotatedType2 = (AnnotatedType) entry2.getKey();
                Set set2 = (Set) entry2.getValue();
                ScopeState scopeState2 = new ScopeState();
                scopeState2.values = null;
                scopeState2.pending = Collections.newSetFromMap(new ConcurrentHashMap());
                scopeState2.pending.addAll(set2);
                map2.put(annotatedType2, scopeState2);
            } else {
                ScopeState scopeState3 =
                        (ScopeState) ((HashMap) this.scopedStates).get(entry2.getKey());
                for (ValueProvider2 valueProvider2 : (Set<ValueProvider2>) entry2.getValue()) {
                    arrayList.add(new DispatchRunnable(5, scopeState3, valueProvider2));
                }
            }
        }
        return arrayList;
    }

    /**
     * Only bindings of mode 0 from the given list are used. The first provider seen for a type is
     * stored in resolvedInstances. Any later one yields a DispatchRunnable of kind 4 against the
     * stored value, which must be an OptionalInstance (such as the placeholder from
     * validateDependencies) or the cast throws ClassCastException.
     */
    public final ArrayList collectEvents(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ComponentBinding componentBinding = (ComponentBinding) it.next();
            if (componentBinding.mode == 0) {
                ValueProvider2 valueProvider2 = (ValueProvider2) ((HashMap) this.components).get(componentBinding);
                for (AnnotatedType annotatedType : (Set<AnnotatedType>) componentBinding.provides) {
                    HashMap map = (HashMap) this.resolvedInstances;
                    if (!map.containsKey(annotatedType)) {
                        map.put(annotatedType, valueProvider2);
                    } else {
                        arrayList2.add(new DispatchRunnable(4,
                                (OptionalInstance) map.get(annotatedType),
                                valueProvider2));
                    }
                }
            }
        }
        return arrayList2;
    }

    /**
     * Holds this instance's lock for the whole loop. Each listener's flag is set under the flag's
     * lock and notified after that lock is released.
     */
    public final synchronized void disableAll() {
        Iterator it = ((Set) this.components).iterator();
        while (it.hasNext()) {
            ConfigListener configListener = (ConfigListener) it.next();
            synchronized (configListener.flag) {
                configListener.flag.disabled = true;
            }
            configListener.flag.notifyListeners();
        }
    }
}
