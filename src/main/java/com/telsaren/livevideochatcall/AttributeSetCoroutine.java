/*
 * Suspend lambda that writes its captured string into a MutablePreferences under
 * SharedPrefsHolder.MEETING_ID. apply builds a fresh instance bound to the preferences and the
 * continuation, then runs invokeSuspend at once.
 */
package com.telsaren.livevideochatcall;

import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine that stores a string value under a preference key.
 */
public final class AttributeSetCoroutine extends AbstractLambda implements BinaryOperation {

  public final String value;

  public AttributeSetCoroutine(String value, Continuation completion) {
    super(2, completion);
    this.value = value;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    AttributeSetCoroutine lambda = new AttributeSetCoroutine(this.value, completion);
    // scope must be set here because invokeSuspend casts it to MutablePreferences; an instance
    // built only through the constructor has a null scope, and its write would fail on a null
    // pref.
    lambda.scope = value;
    return lambda;
  }

  @Override
  public final Object apply(Object value, Object completion) {
    ((AttributeSetCoroutine) create((MutablePreferences) value, (Continuation) completion))
        .invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  public Object scope;

  @Override
  public final Object invokeSuspend(Object param) {
    // A failed result passed in is rethrown before any write happens.
    ResultKt.throwOnFailure(param);

    MutablePreferences pref = (MutablePreferences) scope;
    Preferences.Key key = SharedPrefsHolder.MEETING_ID;
    NullChecks.checkNotNull(key, "key");
    pref.set(key, value);
    return Unit.INSTANCE;
  }
}
