/*
 * Packs many unrelated roles into one class: each constructor sets kind and fills the four Object
 * slots with a layout of its own. The methods cast those slots back on the assumption that the
 * matching constructor was used, so a method called on an object built for another role can fail
 * with a ClassCastException. The roles are a name-duplicate check, a Room delete by name, a
 * Jackson any-getter writer, an analytics event wait released by onMessage, a serial task chain on
 * an Executor, a throwable snapshot chain, an emoji metadata table, a channel feeding a coroutine
 * receive loop, and the meeting create and join results taken by handleResult. The slots have no
 * synchronisation of their own; only submitCallable, submitCallableAsync and onBundle lock, and
 * they lock on the tertiary slot.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.CreateActivity;
import com.telsaren.livevideochatcall.AllActivty.JoinActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;
import com.telsaren.livevideochatcall.util.MainApplication;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.ser.std.MapSerializer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ClosedSendChannelException;
import kotlinx.coroutines.Job;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiRoleTask
        implements BundleCallback, EventListener, ResultHandler {

    /**
     * Shared object that getInstance creates lazily on its first call.
     */
    public static MultiRoleTask instance;

    /**
     * Tag of the constructor that built the object; handleResult is the only method that reads it.
     */
    public final int kind;

    /**
     * The meaning and type of these four slots depend on the constructor, so read each method's
     * casts together with the constructor that fills them.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public MultiRoleTask() {
        this.kind = 0;
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.quaternary = new ArrayDeque<>();
    }

    /**
     * Room role: deleteByName uses the database in primary and the shared statement in tertiary;
     * secondary and quaternary are built from the same database.
     */
    public MultiRoleTask(RoomDatabase database) {
        this.kind = 11;
        this.primary = database;
        this.secondary = new RowDeleter(database, 4);
        this.tertiary = new SharedStatement(database, 1);
        this.quaternary = new SharedStatement(database, 2);
    }

    public MultiRoleTask(CoroutineScope scope,
                         Function1 onStart,
                         Function2 onCancel) {
        // Channel role: primary holds the scope that the receive loop is launched in, secondary
        // the onCancel function, tertiary a channel created with capacity Integer.MAX_VALUE, and
        // quaternary a counter of the items sent to it.
        this.kind = 9;
        NullChecks.checkNotNullParameter(scope, "scope");
        this.primary = scope;
        this.secondary = onCancel;
        this.tertiary = new ChannelImpl(Integer.MAX_VALUE, null);
        this.quaternary = new AtomicInteger(0);
        // The completion handler is registered only when the scope's context carries a Job; for a
        // scope without one, onStart is never attached.
        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            ContinuationResumer resumer = new ContinuationResumer(onStart, this);
            // The arguments are Job.invokeOnCompletion's onCancelling=false and
            // invokeImmediately=true, so the handler fires once the job is complete, and right
            // away if it already is.
            job.invokeOnCompletion(false, true, resumer);
        }
    }

    public MultiRoleTask(BeanProperty pair,
                         AnnotatedMember pw,
                         JsonSerializer ser) {
        // Jackson role: quaternary is set only when the value serializer is a MapSerializer, which
        // lets serializeAnyGetter write the map's entries straight into the enclosing object.
        this.kind = 1;
        this.secondary = pw;
        this.primary = pair;
        this.tertiary = ser;
        if (ser instanceof MapSerializer) {
            this.quaternary = (MapSerializer) ser;
        }
    }

    public MultiRoleTask(Object value) {
        // Single-value role: only secondary is set, which is also the value that copy passes on.
        this.kind = 5;
        this.secondary = value;
    }

    /**
     * Used by onBundle: tertiary is the lock, primary the sink, secondary the wait
     * unit.
     */
    public MultiRoleTask(InsetsViewHelper logSink, TimeUnit unit) {
        this.kind = 2;
        // A private lock object, so concurrent onBundle calls on the same object queue up behind
        // one another.
        this.tertiary = new Object();
        this.primary = logSink;
        this.secondary = unit;
    }

    public MultiRoleTask(Executor executor) {
        // Serial-executor role: secondary is the tail of the task chain and starts as an already
        // completed Task, so the first submitted callable can run at once.
        this.kind = 3;
        this.secondary = Tasks.forResult(null);
        this.tertiary = new Object();
        this.quaternary = new ThreadLocal<>();
        this.primary = executor;
        // The constructor hands the executor its first job immediately, so the executor must
        // accept work by the time this object is built.
        executor.execute(new ConnectTimeoutTask(this, 7));
    }

    public MultiRoleTask(Throwable throwable,
                         FeatureSet2 classifier) {
        // Snapshot role: the cause is captured by a recursive call, so the chain of snapshots in
        // quaternary is as long as the throwable's getCause chain and ends in null.
        this.kind = 10;
        this.primary = throwable.getLocalizedMessage();
        this.secondary = throwable.getClass().getName();
        this.tertiary = classifier.trimStackTrace(
                throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.quaternary = (cause != null)
                ? new MultiRoleTask(cause, classifier)
                : null;
    }

    public MultiRoleTask(Typeface typeface, MetadataList fontTable) {

        this.kind = 8;

        this.quaternary = typeface;
        this.primary = fontTable;

        // Emoji role: secondary holds two chars per metadata entry, and tertiary collects each
        // entry's code point range.
        this.tertiary = new ByteBufferCache(1024);

        // Number of entries of the metadata list.
        int glyphCount = fontTable.listLength();

        // Two chars per entry leave room for a supplementary code point, which takes a UTF-16
        // surrogate pair; a code point from the Basic Multilingual Plane fills only the first char
        // of its pair.
        this.secondary = new char[glyphCount * 2];

        int metaCount = fontTable.listLength();

        for(int i = 0; i < metaCount; i++) {

            FontTableEntry meta =
                    new FontTableEntry(this, i);

            MetadataItem metaTable = meta.getMetadata();

            // The entry's first (primary) code point.
            int primaryCp = metaTable.id();

            // Entry i is written at offset i * 2, so for example entry 3 occupies chars 6 and 7.
            Character.toChars(
                    primaryCp,
                    (char[]) secondary,
                    i * 2
            );

            // Every entry must have at least one code point, otherwise checkArgument throws an
            // IllegalArgumentException and construction stops at that entry.
            boolean valid = meta.getCodepointsLength() > 0;

            androidx.core.util.Preconditions.checkArgument(valid, "invalid metadata codepoint length");

            // This is the last valid index; an entry with 2 code points gives the range 0 to 1.
            int metaBufferStart =
                    meta.getCodepointsLength() - 1;

            ((ByteBufferCache) tertiary)
                    .addEntry(meta, 0, metaBufferStart);
        }
    }

    public MultiRoleTask(String[] selectedMeetingType, String[] meetingType, JoinActivity activity, String token) {
        // Join role, read by the default branch of handleResult: secondary is the selected meeting
        // type, tertiary the list of meeting types, quaternary the join screen and primary the
        // token.
        this.kind = 6;
        this.secondary = selectedMeetingType;
        this.tertiary = meetingType;
        this.quaternary = activity;
        this.primary = token;
    }


    public MultiRoleTask(MeetingCreator meetingCreator, String[] meetingTypes, CreateActivity createActivity, String[] selectedTypes) {
        // Create role, read by case 4 of handleResult.
        this.kind = 4;
        this.primary = meetingCreator;
        this.secondary = meetingTypes;
        this.tertiary = createActivity;
        this.quaternary = selectedTypes;
    }

    public MultiRoleTask(ServiceResponse dataType, ServiceResponse response, Object obj) {
        this.kind = 7;
        this.primary = dataType;
        this.secondary = "";
        this.tertiary = response;
        this.quaternary = obj;
    }

    /**
     * Synchronized, so two threads making the first call at the same moment still end up sharing a
     * single instance.
     */
    public static synchronized MultiRoleTask getInstance() {
        MultiRoleTask result;

        MultiRoleTask multiRoleTask = MultiRoleTask.instance;
        if (multiRoleTask == null) {
            instance = new MultiRoleTask();
        }
        result = MultiRoleTask.instance;

        return result;
    }

    /**
     * Keeps the first two distinct names in primary and tertiary and builds a set only when a
     * third distinct name arrives, seeding it with those two. Trace: "a" returns false and is
     * stored in primary, "b" returns false and is stored in tertiary, "a" returns true, "c"
     * creates the set {a, b} and adds c for false, and a second "c" returns true because add
     * fails.
     */
    public boolean isDuplicate(String name) {
        String str = (String) this.primary;

        if (str == null) {

            this.primary = name;

            return false;
        }

        if (name.equals(str)) {

            return true;
        }

        String str2 = (String) this.tertiary;

        if (str2 == null) {

            this.tertiary = name;

            return false;
        }

        if (name.equals(str2)) {

            return true;
        }

        if ((HashSet) this.quaternary == null) {

            HashSet<String> names =
                    new HashSet<>(16);

            this.quaternary = names;
            names.add((String) this.primary);
            ((HashSet) this.quaternary).add((String) this.tertiary);
        }

        // HashSet.add returns false for a name it already holds, which becomes true here.
        return !((HashSet) this.quaternary).add(name);
    }


    public MultiRoleTask copy() {
        // The new object refers to the same secondary value; the value itself is not copied.
        return new MultiRoleTask(this.secondary);
    }

    /**
     * Binds the name to parameter 1, with null bound as SQL NULL, and runs the statement in its
     * own transaction; the shared statement is released on both the success path and the failure
     * path, so it is not held after the call.
     */
    public void deleteByName(String name) {

        RoomDatabase database =
                (RoomDatabase) this.primary;

        // Room's guard that throws if this blocking call is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();

        SharedSQLiteStatement sharedStatement =
                (SharedStatement) this.tertiary;

        SupportSQLiteStatement stmt = sharedStatement.acquire();

        if (name == null) {
            ((SupportSQLiteProgram) stmt).bindNull(1);
        } else {
            ((SupportSQLiteProgram) stmt).bindString(1, name);
        }

        // The transaction begins only after binding, so a failure while binding leaves no
        // transaction open.
        database.beginTransaction();

        SupportSQLiteStatement frameworkStatement;

        try {
            frameworkStatement = stmt;
            frameworkStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            database.endTransaction();
            sharedStatement.release(stmt);
            throw e;
        }

        // setTransactionSuccessful has already been called on this path, so ending the transaction
        // commits the delete.
        database.endTransaction();

        sharedStatement.release(frameworkStatement);
    }

    /**
     * Writes the map returned by the any-getter. A null value writes nothing, and a non-Map value
     * goes to reportBadDefinition.
     */
    public void serializeAnyGetter(
            Object bean,
            JsonGenerator g,
            SerializerProvider provider) throws IOException {
        AnnotatedMember method = (AnnotatedMember) secondary;
        Object map = method.getValue(bean);
        if (map == null) {
            return;
        }
        if (map instanceof Map<?, ?>) {
            MapSerializer anySer = (MapSerializer) quaternary;
            // serializeFields writes the map's entries as fields of the object currently being
            // written; the general serializer below writes the value exactly as that serializer
            // defines.
            if (anySer != null) {
                anySer.serializeFields((Map<?, ?>) map, g, provider);
            } else {
                JsonSerializer mapSer = (JsonSerializer) tertiary;
                mapSer.serialize(map, g, provider);
            }
        } else {
            provider.reportBadDefinition(((BeanProperty) primary).getType(), "Value returned by 'any-getter' " + method.getName()
                    + "() not java.util.Map but " + map.getClass().getName());
            throw null;
        }
    }

    public boolean hasWakeLockPermission(Context context) {
        // The permission result is computed once and cached in secondary; later calls never
        // consult the context again. A check equal to 0 means PERMISSION_GRANTED.
        if (((Boolean) this.secondary) == null) {
            this.secondary = Boolean.valueOf(
                    context.checkCallingOrSelfPermission(
                            "android.permission.WAKE_LOCK") == 0);
        }
        if (((Boolean) this.secondary).booleanValue()) {
            return true;
        }
        Log.isLoggable("FirebaseMessaging", 3);
        return ((Boolean) this.secondary).booleanValue();
    }

    public boolean hasNetworkStatePermission(Context context) {
        // The same cached check as hasWakeLockPermission, kept in tertiary.
        if (((Boolean) this.tertiary) == null) {
            this.tertiary = Boolean.valueOf(
                    context.checkCallingOrSelfPermission(
                            "android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (((Boolean) this.tertiary).booleanValue()) {
            return true;
        }
        Log.isLoggable("FirebaseMessaging", 3);
        return ((Boolean) this.tertiary).booleanValue();
    }


    /**
     * Releases the waiter in onBundle. With no latch pending, events are ignored.
     */
    @Override
    public void onMessage(Bundle bundle, String eventName) {
        CountDownLatch countDownLatch = (CountDownLatch) this.quaternary;

        // The latch exists only while onBundle is waiting.
        if (countDownLatch == null) {
            return;
        }

        // Only an event named "_ae" counts down; any other event leaves onBundle waiting until its
        // timeout.
        if ("_ae".equals(eventName)) {
            countDownLatch.countDown();
        }
    }

    @Override
    public void handleResult(Object value) {

        // Only kind 4 has a case of its own; every other kind takes the default branch, which
        // assumes the join layout from the kind 6 constructor.
        switch (this.kind) {

            case 4: {

                // In the create flow, the result value is the auth token.
                String token = (String) value;

                MeetingRequest task =
                        new MeetingRequest(
                                (String[]) secondary,
                                (CreateActivity) tertiary,
                                token,
                                (String[]) quaternary,
                                3
                        );

                MeetingCreator meetingCreator =
                        (MeetingCreator) primary;

                // Throws a NullPointerException here if primary is null, before any request is
                // sent.
                meetingCreator.getClass();

                HashMap headers = new HashMap<>();
                HashMap queryParameters = new HashMap<>();
                HashMap pathParameters = new HashMap<>();
                HashMap bodyParameters = new HashMap<>();
                HashMap formParameters = new HashMap<>();

                /*
                 * The token goes out as the Authorization header
                 */
                List list = (List) headers.get("Authorization");

                if (list == null) {

                    list = new ArrayList<>();

                    headers.put("Authorization", list);
                }

                // Keeps the Authorization header list free of duplicate tokens.
                if (!list.contains(token)) {

                    list.add(token);
                }

                HttpRequestBuilder config =
                        new HttpRequestBuilder();

                // These defaults are all replaced by the maps assigned below.
                config.headers = new HashMap<>();
                config.queryParameters = new HashMap<>();
                config.pathParameters = new HashMap<>();
                new HashMap<>();
                config.bodyParameters = new HashMap<>();
                config.formParameters = new HashMap<>();
                new HashMap<>();

                config.method = 1;

                config.priority = 2;

                config.url = "https://api.videosdk.live/v2/rooms";

                config.headers = headers;

                config.queryParameters = queryParameters;

                config.pathParameters = pathParameters;

                config.bodyParameters = bodyParameters;

                config.formParameters = formParameters;

                config.body = null;

                // The callback receives both the request task and the creator, which is how the
                // response finds its way back to the create screen.
                config.send(new HttpCallback(task, meetingCreator, 0));

                return;
            }

            default: {
                // The flag is read and cleared together, so a set flag lets only the next join
                // result skip the purchase check.
                boolean exitInProgress = LiveTalkMainAct.exitInProgress;
                LiveTalkMainAct.exitInProgress = false;
                if (exitInProgress) {
                    // The two arrays are compared only at element 0: a match opens the one-to-one
                    // call screen, and any other value opens the group call screen.
                    if (NullChecks.areEqual(((String[]) secondary)[0], ((String[]) tertiary)[0])) {
                        Intent intent1 = new Intent((JoinActivity) quaternary, OnetoOneActivity.class);
                        intent1.putExtra("token", (String) this.primary);
                        intent1.putExtra("meetingId", (String) value);
                        intent1.putExtra("webcamEnabled", false);
                        intent1.putExtra("micEnabled", false);
                        intent1.putExtra("editbool", false);
                        // The participant name is read and trimmed from the name field at the
                        // moment the result arrives, not when the join began.
                        String string = kotlin.text.StringsKt.trim((CharSequence) ((JoinActivity) this.quaternary).nameEdit.getText().toString()).toString();
                        intent1.putExtra("participantName", string);
                        ((JoinActivity) this.quaternary).startActivity(intent1);
                    } else {
                        Intent intent2 = new Intent((JoinActivity) quaternary, AllCallActivity.class);
                        intent2.putExtra("token", (String) this.primary);
                        intent2.putExtra("meetingId", (String) value);
                        intent2.putExtra("webcamEnabled", false);
                        intent2.putExtra("micEnabled", false);
                        intent2.putExtra("editbool", false);
                        String string2 = kotlin.text.StringsKt.trim((CharSequence) ((JoinActivity) this.quaternary).nameEdit.getText().toString()).toString();
                        intent2.putExtra("participantName", string2);
                        ((JoinActivity) this.quaternary).startActivity(intent2);
                    }
                } else if (MainApplication.isPurchased) {
                    if (NullChecks.areEqual(((String[]) secondary)[0], ((String[]) tertiary)[0])) {
                        Intent intent3 = new Intent((JoinActivity) quaternary, OnetoOneActivity.class);
                        intent3.putExtra("token", (String) this.primary);
                        intent3.putExtra("meetingId", (String) value);
                        intent3.putExtra("webcamEnabled", false);
                        intent3.putExtra("micEnabled", false);
                        intent3.putExtra("editbool", false);
                        String string3 = kotlin.text.StringsKt.trim((CharSequence) ((JoinActivity) this.quaternary).nameEdit.getText().toString()).toString();
                        intent3.putExtra("participantName", string3);
                        ((JoinActivity) this.quaternary).startActivity(intent3);
                    } else {
                        Intent intent4 = new Intent((JoinActivity) quaternary, AllCallActivity.class);
                        intent4.putExtra("token", (String) this.primary);
                        intent4.putExtra("meetingId", (String) value);
                        intent4.putExtra("webcamEnabled", false);
                        intent4.putExtra("micEnabled", false);
                        intent4.putExtra("editbool", false);
                        String string4 = kotlin.text.StringsKt.trim((CharSequence) ((JoinActivity) this.quaternary).nameEdit.getText().toString()).toString();
                        intent4.putExtra("participantName", string4);
                        ((JoinActivity) this.quaternary).startActivity(intent4);
                    }
                } else {
                    // Users who have neither a pending exit nor a purchase get a bottom-sheet
                    // dialog instead; it is stored on the activity, so each new result replaces
                    // the previous dialog.
                    JoinActivity context = (JoinActivity) this.quaternary;
                    EditText nameEdit = context.nameEdit;
                    String[] selectedMeetingType = (String[]) secondary;
                    String[] meetingType = (String[]) tertiary;
                    ActivityHelper.applySavedLocale(context);
                    context.dialog = new Dialog(context, R.style.BottomSheetDialogTheme);
                    View inflate = View.inflate(context, R.layout.watchadd_dailog, null);
                    Dialog dialog = context.dialog;
                    NullChecks.checkNotNull(dialog);
                    dialog.setContentView(inflate);
                    Dialog dialog2 = context.dialog;
                    EventLogger.setDialogLayout(dialog2, -1, -2);
                    EventLogger.setDialogGravity(context.dialog, 17);
                    Dialog dialog3 = context.dialog;
                    NullChecks.checkNotNull(dialog3);
                    dialog3.setCancelable(true);
                    Dialog dialog4 = context.dialog;
                    NullChecks.checkNotNull(dialog4);
                    dialog4.setCanceledOnTouchOutside(true);
                    LinearLayout linearWatchadd = inflate.findViewById(R.id.whatchadd);
                    LinearLayout linearSubPre = inflate.findViewById(R.id.subforpremium);
                    // The watch-ad option receives the token, the meeting id and the name field,
                    // so the call can be built from it afterwards.
                    linearWatchadd.setOnClickListener(new JoinClickListener(context, selectedMeetingType, meetingType, (String) this.primary, (String) value, nameEdit));
                    linearSubPre.setOnClickListener(new JoinDialogClickListener(context, 0));
                    Dialog dialog5 = context.dialog;
                    NullChecks.checkNotNull(dialog5);
                    dialog5.show();
                }
                return;
            }
        }
    }


    /**
     * Offers the receiver to the channel: a closed channel rethrows, a failed send throws
     * IllegalStateException, and an accepted item bumps the counter, starting the receive loop in
     * primary's scope only when that counter moves from 0.
     */
    public void drainChannel(ChannelReceiver channelReceiver) {
        try {
            Object result = ((ChannelImpl) this.tertiary).trySend(channelReceiver);
            boolean closed = result instanceof ClosedSignal;
            Throwable th = null;
            if (closed) {
                ClosedSignal closedSignal = closed ? (ClosedSignal) result : null;
                if (closedSignal != null) {
                    th = closedSignal.cause;
                }
                // A closed channel rethrows its cause, or ClosedSendChannelException if it closed
                // normally.
                throw th == null ? new ClosedSendChannelException("Channel was closed normally") : th;
            }
            if (result instanceof FailureSignal) {
                throw new IllegalStateException("Check failed.".toString());
            }
            // Only the first pending item starts the receive loop
            if (((AtomicInteger) this.quaternary).getAndIncrement() == 0) {
                ReceiveLoop receiveLoop = new ReceiveLoop(this, null);
                ViewBinder.launch((CoroutineScope) this.primary, null, receiveLoop, 3);
            }
        } catch (Throwable th2) {
            // sneakyThrow rethrows the original throwable, checked or not, without wrapping it;
            // the throw keyword here only satisfies the compiler.
            throw sneakyThrow(th2);
        }
    }


    public Task submitCallable(Callable callable) {
        // Under the lock, each callable is chained after the current tail and the tail is then
        // replaced, so callables run one at a time in submission order. continueWith runs whether
        // the previous task succeeded or failed, and the returned Task is the callable's own
        // result, not the new tail.
        synchronized (this.tertiary) {
            Task onSuccessTask = ((Task) secondary).continueWith((Executor) primary, new CallableAdapter(callable));
            CallHelper helper = new CallHelper(16);
            secondary = onSuccessTask.continueWith((Executor) primary, helper);
            return onSuccessTask;
        }
    }

    @Override
    public void onBundle(Bundle bundle) {

        // The lock is held for the whole wait, so overlapping calls run one after another. The
        // latch is set before logEvent runs, so an "_ae" event delivered during logEvent is still
        // counted, and it is cleared afterwards, so events arriving later are ignored.
        synchronized (tertiary) {

            String tag = "FirebaseCrashlytics";

            Objects.toString(bundle);

            Log.isLoggable(tag, Log.VERBOSE);

            // create a new latch and store
            quaternary = new CountDownLatch(1);

            // send event to the analytics sink
            ((InsetsViewHelper) primary).logEvent(bundle);

            Log.isLoggable(tag, Log.VERBOSE);

            try {

                CountDownLatch currentLatch =
                        (CountDownLatch) quaternary;

                // The unit comes from the constructor, so with TimeUnit.MILLISECONDS the wait
                // lasts at most half a second.
                long timeout =
                        500L;

                TimeUnit timeUnit =
                        (TimeUnit) secondary;

                // await returns false on timeout; either way the method goes on to clear the latch
                // and return.
                boolean acknowledged =
                        currentLatch.await(timeout, timeUnit);

                if (acknowledged) {
                    Log.isLoggable(tag, Log.VERBOSE);
                }

            } catch (InterruptedException ignored) {
                // ignore interruption
            }

            // clear latch after completion or timeout
            quaternary = null;
        }
    }

    public Task submitCallableAsync(Callable callable) {
        synchronized (tertiary) {
            // continueWithTask also waits for the Task that the adapter yields before the chain
            // moves on, unlike submitCallable, which waits only for the callable itself.
            Task onSuccessTask = ((Task) secondary).continueWithTask((Executor) primary, new CallableAdapter(callable));
            CallHelper helper = new CallHelper(16);
            secondary = onSuccessTask.continueWith((Executor) primary, helper);
            return onSuccessTask;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
