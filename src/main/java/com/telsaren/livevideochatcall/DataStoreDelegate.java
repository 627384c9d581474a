/*
 * Lazily builds one SignalingRequest per delegate on the first getValue call and returns that same
 * object on later calls. The first constructor keeps the name, serializer, migration producer and
 * scope it is given. The second constructor keeps its arguments and uses FrameMode.DEFAULT as the
 * scope. On first access, the delegate runs the migration producer with the application context
 * and wraps the migrations. It then combines them with a StoreFileProducer path provider, the
 * serializer and the scope in a ChannelOwner, and builds the SignalingRequest from that
 * ChannelOwner.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;

import java.util.List;

public final class DataStoreDelegate {

    public final Object name;
    public final Object serializer;
    public final Object produceMigrations;
    public final Object scope;
    /**
     * Guards the one-time creation in getValue, so the migration producer runs and the store is
     * built once per delegate.
     */
    public final Object lock;
    /**
     * Read outside the lock on the fast path; volatile makes a SignalingRequest published by one
     * thread fully visible to others.
     */
    public volatile Object instance;
    public DataStoreDelegate(String name, InsetsViewHelper serializer, Callback4 produceMigrations, StoreScope scope) {
        NullChecks.checkParameterNotNull(name, "name");
        this.name = name;
        this.serializer = serializer;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    public DataStoreDelegate(DataStoreName name, ByteBufferPool serializer, ExecutorCloseable produceMigrations) {
        this.name = name;
        this.serializer = serializer;
        this.produceMigrations = produceMigrations;
        this.scope = FrameMode.DEFAULT;
        this.lock = new Object();
        this.instance = null;
    }

    /**
     * thisRef must be a Context, because the cast comes before the null checks.
     */
    public SignalingRequest getValue(Object thisRef, PropertyMeta property) {
        Context thisRef2 = (Context) thisRef;
        NullChecks.checkParameterNotNull(thisRef2, "thisRef");
        NullChecks.checkParameterNotNull(property, "property");
        SignalingRequest signalingRequest = (SignalingRequest) this.instance;
        if (signalingRequest == null) {
            synchronized (this.lock) {
                // Checked again under the lock, so two threads that both saw null at the first
                // check build only one instance.
                if (this.instance == null) {
                    // The application context, not thisRef itself, goes to the migration producer
                    // and the path provider.
                    Context applicationContext = thisRef2.getApplicationContext();
                    StoreHandler serializer = (InsetsViewHelper) this.serializer;
                    Callback4 callback4 = (Callback4) this.produceMigrations;
                    NullChecks.checkNotNull(
                            applicationContext,
                            "applicationContext");
                    List invoke = (List) callback4.invoke(applicationContext);
                    StoreScope coroutineScope = (StoreScope) this.scope;
                    StoreFileProducer pathProvider = new StoreFileProducer(applicationContext, this);
                    NullChecks.checkParameterNotNull(invoke, "migrations");
                    NullChecks.checkParameterNotNull(
                            coroutineScope,
                            "scope");
                    StoreFactory storeFactory = new StoreFactory(pathProvider,0);
                    // A null serializer, which the first constructor allows, falls back to a new
                    // FrameMode(28).
                    if (serializer == null) {
                        serializer = new FrameMode(28);
                    }
                    List immutable = ListHelpers.immutable(new MigrationsWrapper(invoke, null));
                    ChannelOwner managementDelegate =
                            new ChannelOwner(storeFactory, immutable, serializer, coroutineScope);
                    this.instance = new SignalingRequest(managementDelegate);
                }

                // Read again after the block so the caller gets the instance whether this thread
                // or another one built it.
                signalingRequest = (SignalingRequest) this.instance;
                NullChecks.checkNotNull(signalingRequest);
            }
        }
        return signalingRequest;
    }
}
