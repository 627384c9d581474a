/*
 * A plain Binder subclass that adds no members of its own.
 */
package com.telsaren.livevideochatcall;

import android.os.Binder;

public final class LocalBinder extends Binder {
}
