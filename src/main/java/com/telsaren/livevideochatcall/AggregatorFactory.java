/*
 * Holds a fixed set of aggregation settings and hands itself to each AggregationValue it creates,
 * so that value can read them. createAggregation builds a new AggregationValue on every call from
 * the given configuration and storage provider; the MetricOptions argument is not used.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.List;

public final class AggregatorFactory implements AggregationCreator {

  public final String name;

  public final ListAdapterFactory instrumentKind;
  public final List attributes;
  public final ListTaskFactory start;
  public final ListTaskFactory end;
  public final ListAdapterFactory scale;
  public final int maxSize;
  public final int maxBuckets;
  public final float ratio;
  public final boolean recordMinMax;

  /**
   * Stores every argument as given; the attributes list is kept by reference rather than copied,
   * so later changes to that list show through this field.
   */
  public AggregatorFactory(String name, ListAdapterFactory instrumentKind,
      ArrayList attributes,
      ListTaskFactory start,
      ListTaskFactory end,
      ListAdapterFactory scale,
      int maxSize,
      int maxBuckets,
      float ratio,
      boolean recordMinMax) {

    this.name = name;
    this.instrumentKind = instrumentKind;
    this.attributes = attributes;
    this.start = start;
    this.end = end;
    this.scale = scale;
    this.maxSize = maxSize;
    this.maxBuckets = maxBuckets;
    this.ratio = ratio;
    this.recordMinMax = recordMinMax;
  }

  @Override
  public ValueEncodable createAggregation(MetricConfig configuration, MetricOptions metricOptions,
      TaskDispatcher valueStorageProvider) {

    final AggregationValue agg = new AggregationValue(configuration,
        valueStorageProvider, this);

    return agg;
  }
}
