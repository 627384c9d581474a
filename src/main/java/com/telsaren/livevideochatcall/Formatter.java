/*
 * Single-argument lambdas that share one class, with the opcode fixed at construction choosing the
 * behaviour; INIT_0 to INIT_5 are six ready instances, each of arity 1. The handlers pick a
 * dispatcher out of a context element, format a preferences entry as text, return an empty list,
 * create a SavedStateHandlesVM, and build a fresh MutablePreferences in answer to a
 * CorruptionException.
 */
package com.telsaren.livevideochatcall;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.common.util.ProcessUtils;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Map;

public final class Formatter extends Lambda implements Function1 {
  public static final Formatter INIT_0 = new Formatter(1, 0);
  public static final Formatter INIT_1 = new Formatter(1, 1);
  public static final Formatter INIT_2 = new Formatter(1, 2);
  public static final Formatter INIT_3 = new Formatter(1, 3);
  public static final Formatter INIT_4 = new Formatter(1, 4);

  public static final Formatter INIT_5 = new Formatter(1, 5);
  public final int opcode;

  public Formatter(int i, int i2) {
    super(i);
    this.opcode = i2;
  }

  @Override
  public final Object invoke(Object obj) {
    // The opcode is the only state, so each instance always takes the same branch.
    switch (opcode) {
      case 0:
        KeyedElement keyedElement = (KeyedElement) obj;
        // Elements that are not a CoroutineDispatcher give null.
        return keyedElement instanceof CoroutineDispatcher ? (CoroutineDispatcher) keyedElement : null;
      case 1:
        Map.Entry entry = (Map.Entry) obj;
        NullChecks.checkParameterNotNull(entry, "entry");
        // An entry whose key is named count with value 3 gives "  count = 3", indented by two
        // spaces.
        return "  " + ((Preferences.Key) entry.getKey()).getName() + " = " + entry.getValue();
      case 2:
        NullChecks.checkParameterNotNull((Context) obj, "it");
        // The argument is only checked for null; the result is always the empty list.
        return EmptyList.INSTANCE;
      case 3:
        NullChecks.checkParameterNotNull((CreationExtras) obj, "$this$initializer");
        return new SavedStateHandlesVM();

      case 4:
        NullChecks.checkParameterNotNull((CorruptionException) obj, "ex");
        int sdkInt = Build.VERSION.SDK_INT;
        // On SDK 33 and up the name comes from Process.myProcessName; on 28 to 32
        // Application.getProcessName is read, and ProcessUtils is used below 28 or when that
        // returns null.
        if (sdkInt >= 33) {
          NullChecks.checkExpressionNotNull(android.os.Process.myProcessName(), "myProcessName()");
        } else if (sdkInt < 28 || Application.getProcessName() == null) {
          ProcessUtils.getMyProcessName();
        }
        return new MutablePreferences(true);
      // Opcode 5 and any other value land here and behave exactly like opcode 4.
      default:
        NullChecks.checkParameterNotNull((CorruptionException) obj, "ex");
        int sdkInt2 = Build.VERSION.SDK_INT;
        if (sdkInt2 >= 33) {
          NullChecks.checkExpressionNotNull(android.os.Process.myProcessName(), "myProcessName()");
        } else if (sdkInt2 < 28 || Application.getProcessName() == null) {
          ProcessUtils.getMyProcessName();
        }
        return new MutablePreferences(true);
    }
  }
}
