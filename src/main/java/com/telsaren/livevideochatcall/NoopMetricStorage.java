/*
 * Provides a no-op metric storage: the constructor builds one fixed descriptor from the default
 * aggregation and attributes processor, and recordLong ignores every call.
 */
package com.telsaren.livevideochatcall;

/** Metric storage that discards every recording and exposes a descriptor with empty names. */
public final class NoopMetricStorage implements MetricStorage {
  /**
   * Shared instance; since the constructor is public, any other instance builds its own separate
   * descriptor.
   */
  public static final NoopMetricStorage INSTANCE = new NoopMetricStorage();
  public final MetricDescriptor metricDescriptor;

  public NoopMetricStorage() {
    DefaultAggregation aggregation = DefaultAggregation.INSTANCE;
    AttributesProcessor attributesProcessor = AttributesProcessor.DEFAULT;
    MetricView view = new MetricView(aggregation, attributesProcessor);
    // Stack traces are only captured when debugging is enabled.
    SourceInfo sourceInfo =
        !DebugConfig.enabled
            ? NoSourceInfo.INSTANCE
            : new StackTraceSourceInfo(Thread.currentThread().getStackTrace());
    InstrumentType instrumentType = InstrumentType.OBSERVABLE_GAUGE;
    InstrumentAdvice advice = InstrumentAdvice.EMPTY;
    // Built once here; getMetricDescriptor hands back this same object on every call.
    metricDescriptor =
        MetricDescriptor.create(
            view, sourceInfo, new InstrumentDescriptor("", "", "", instrumentType, 2, advice));
  }

  /**
   * Body is empty, so value, attributes and context are never read.
   */
  @Override
  public final void recordLong(long value, Attributes attributes, MetricContext context) {}

  @Override
  public final MetricDescriptor getMetricDescriptor() {
    return metricDescriptor;
  }
}
