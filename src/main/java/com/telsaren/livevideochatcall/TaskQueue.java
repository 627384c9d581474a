/*
 * Keeps disposables in an OpenHashSet created on first add, and disposes them all once when the
 * queue is closed. An add after closing disposes the new item at once instead of keeping it. The
 * volatile closed flag lets the fast paths skip the lock, and every change is checked again under
 * synchronized(this).
 */
package com.telsaren.livevideochatcall;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

public final class TaskQueue implements Disposable {
    public OpenHashSet resources;
    public volatile boolean closed;

    @Override
    public final void dispose() {
        if (this.closed) {
            return;
        }
        OpenHashSet disposableList;
        List list;
        // The set is swapped out under the lock, so each resource is disposed once and outside the
        // lock even when dispose races.
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            disposableList = this.resources;
            list = null;
            this.resources = null;
        }
        if (disposableList != null) {
            for (Object obj : disposableList.keys()) {
                if (obj instanceof Disposable) {
                    try {
                        ((Disposable) obj).dispose();
                    } catch (Throwable th) {
                        // Fatal errors are rethrown at once. Other failures are collected until
                        // every resource has been tried; one failure is rethrown via wrapOrThrow,
                        // several as a CompositeException.
                        Exceptions.throwIfFatal(th);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(th);
                    }
                }
            }
            if (list != null) {
                if (list.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
                }
                throw new CompositeException(list);
            }
        }
    }

    public final void add(CallbackObserver callbackObserver) {
        if (!this.closed) {
            synchronized (this) {
                if (!this.closed) {
                    OpenHashSet disposableList = this.resources;
                    if (disposableList == null) {
                        disposableList = new OpenHashSet();
                        this.resources = disposableList;
                    }
                    disposableList.add(callbackObserver);
                    return;
                }
            }
        }
        // Reached only after closing, so a late observer is disposed rather than kept.
        DisposableHelper.dispose(callbackObserver);
    }

    @Override
    public final boolean isDisposed() {
        return this.closed;
    }
}
