package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds disposables until it is closed. Anything added after close is disposed immediately.
 */
public final class TaskQueue implements Closeable2 {
    public DisposableList resources;
    public volatile boolean closed;

    @Override
    public final void close() {
        // The volatile read skips locking once the queue is closed. The re-check under the lock
        // ensures only one caller takes the list.
        if (this.closed) {
            return;
        }
        DisposableList disposableList;
        List list;
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            disposableList = this.resources;
            list = null;
            this.resources = null;
        }
        // Items are closed outside the lock, and every one is tried even if some throw. One
        // failure is rethrown wrapped, several are thrown together as CompositeException. Items
        // that are not Closeable2 are skipped.
        if (disposableList != null) {
            for (Object obj : (Object[]) disposableList.items) {
                if (obj instanceof Closeable2) {
                    try {
                        ((Closeable2) obj).close();
                    } catch (Throwable th) {
                        LineSink.record(th);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(th);
                    }
                }
            }
            if (list != null) {
                if (list.size() == 1) {
                    throw ExceptionUtils.wrap((Throwable) list.get(0));
                }
                throw new CompositeException(list);
            }
        }
    }

    public final void add(CallbackObserver callbackObserver) {
        if (!this.closed) {
            synchronized (this) {
                if (!this.closed) {
                    DisposableList disposableList = this.resources;
                    if (disposableList == null) {
                        disposableList = new DisposableList();
                        this.resources = disposableList;
                    }
                    disposableList.add(callbackObserver);
                    return;
                }
            }
        }
        // Reached only once closed, so a late addition is disposed rather than kept.
        Disposables.dispose(callbackObserver);
    }
}
