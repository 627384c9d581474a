package com.telsaren.livevideochatcall;

/**
 * Coroutine that stores a string value under a preference key.
 */
public final class AttributeSetCoroutine extends AbstractLambda implements BinaryOperation {

  public final String value;

  public AttributeSetCoroutine(String value, SuspendContext completion) {
    super(2, completion);
    this.value = value;
  }

  @Override
  public final SuspendContext create(Object value, SuspendContext completion) {
    AttributeSetCoroutine lambda = new AttributeSetCoroutine(this.value, completion);
    // The preferences passed to apply travel in scope, and invokeSuspend reads them from there.
    lambda.scope = value;
    return lambda;
  }

  @Override
  public final Object apply(Object value, Object completion) {
    ((AttributeSetCoroutine) create((MutablePreferences) value, (SuspendContext) completion))
        .invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  public Object scope;

  @Override
  public final Object invokeSuspend(Object param) {
    // A failed result is surfaced before the preference is written.
    ResultChecker.throwOnFailure(param);

    MutablePreferences pref = (MutablePreferences) scope;
    MapKey key = InsetsControllerImpl.KEY;
    NullChecks.checkNotNull(key, "key");
    pref.set(key, value);
    return Unit.INSTANCE;
  }
}
