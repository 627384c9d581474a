/*
 * Coroutine step that writes one entry into a MutablePreferences and then passes that object to
 * MapUpdater.applyChanges. The value, key and updater are fixed at construction. The preferences
 * arrive as the first argument of apply or create and are kept in L$0, which invokeSuspend reads
 * back.
 */
package com.telsaren.livevideochatcall;

public final class MapUpdateContinuation extends AbstractLambda implements BinaryOperation {

    public Object L$0;
    public final Object value;
    public final MapKey key;
    public final MapUpdater updater;

    public MapUpdateContinuation(Object obj, MapKey mapKey, MapUpdater mapUpdater, Continuation2 continuation) {
        super(2, continuation);
        this.value = obj;
        this.key = mapKey;
        this.updater = mapUpdater;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Continuation2 continuation = (Continuation2) obj2;
        // A fresh instance is bound to the given continuation rather than reusing this one. It is
        // run at once, and Unit is returned no matter what the write did.
        MapUpdateContinuation mapUpdateContinuation = new MapUpdateContinuation(this.value, this.key, this.updater, continuation);
        mapUpdateContinuation.L$0 = (MutablePreferences) obj;
        Unit unit = Unit.INSTANCE;
        mapUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        MapKey mapKey = this.key;
        MapUpdater mapUpdater = this.updater;
        MapUpdateContinuation mapUpdateContinuation = new MapUpdateContinuation(this.value, mapKey, mapUpdater, continuation);
        // create only binds the receiver. invokeSuspend must run afterwards, and it casts L$0 to
        // MutablePreferences, so any other receiver type fails there.
        mapUpdateContinuation.L$0 = obj;
        return mapUpdateContinuation;
    }

    /** Stores the value under the key, or removes the key when the value is null. */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.checkResult(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        Object obj2 = this.value;
        MapKey key = this.key;
        // A null value means delete: for example, a null value with key k removes k rather than
        // storing null.
        if (obj2 != null) {
            mutablePreferences.getClass();
            NullChecks.checkNotNull(key, "key");
            mutablePreferences.set(key, obj2);
        }
        else {
            mutablePreferences.getClass();
            NullChecks.checkNotNull(key, "key");
            // The remove path checks mutability itself before editing the underlying preferences
            // map directly.
            mutablePreferences.checkMutable();
            mutablePreferences.preferences.remove(key);
        }
        // Runs after either the set or the remove, so the updater always sees the preferences
        // already changed.
        MapUpdater.applyChanges(this.updater, mutablePreferences);
        return Unit.INSTANCE;
    }
}
