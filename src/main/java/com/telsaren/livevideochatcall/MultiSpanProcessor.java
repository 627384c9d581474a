/*
 * Combines several span processors into one SpanProcessor. The constructor sorts them once into
 * start and end lists using each processor's own isStartRequired and isEndRequired answers, so
 * onStart and onEnd reach only the processors that asked, while forceFlush and shutdown reach all
 * of them. Results from those two calls are merged with ExportResult.ofAll, and shutdown runs its
 * loop only once per instance.
 */
package com.telsaren.livevideochatcall;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.sdk.trace.ReadableSpan;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiSpanProcessor implements SpanProcessor {
  public final ArrayList endProcessors;
  public final AtomicBoolean shutdownCalled = new AtomicBoolean(false);
  public final List spanProcessors;
  public final ArrayList startProcessors;

  public MultiSpanProcessor(ArrayList arrayList) {
    this.spanProcessors = arrayList;
    this.startProcessors = new ArrayList(arrayList.size());
    this.endProcessors = new ArrayList(arrayList.size());
    // A processor may land in both lists or in neither. Example: A needs start only, B needs both,
    // C needs neither, giving startProcessors [A, B] and endProcessors [B], while spanProcessors
    // still holds A, B, C.
    for (Object obj: arrayList) {
      SpanProcessor spanProcessor = (SpanProcessor) obj;
      if (spanProcessor.isStartRequired()) {
        this.startProcessors.add(spanProcessor);
      }
      if (spanProcessor.isEndRequired()) {
        this.endProcessors.add(spanProcessor);
      }
    }
  }

  @Override
  public final String toString() {
    return "MultiSpanProcessor{spanProcessorsStart=" + this.startProcessors + ", spanProcessorsEnd=" + this.endProcessors + ", spanProcessorsAll=" + this.spanProcessors + "}";
  }

  @Override
  public final ExportResult forceFlush() {
    List objScopes = this.spanProcessors;
    ArrayList arrayList = new ArrayList(objScopes.size());
    Iterator it = objScopes.iterator();
    while (it.hasNext()) {
      arrayList.add(((SpanProcessor) it.next()).forceFlush());
    }
    return ExportResult.ofAll(arrayList);
  }

  @Override
  public final boolean isStartRequired() {
    // True when at least one wrapped processor needs onStart; with an empty input list it is
    // false, and isEndRequired works the same way.
    return !this.startProcessors.isEmpty();
  }

  @Override
  public final void onEnd(ReadableSpan span) {
    Iterator it = this.endProcessors.iterator();
    while (it.hasNext()) {
      ((SpanProcessor) it.next()).onEnd(span);
    }
  }

  @Override
  public final void onStart(ImmutableArrayMap context, Span span) {
    Iterator it = this.startProcessors.iterator();
    while (it.hasNext()) {
      ((SpanProcessor) it.next()).onStart(context, span);
    }
  }

  @Override
  public final boolean isEndRequired() {
    return !this.endProcessors.isEmpty();
  }

  @Override
  public final ExportResult shutdown() {
    // Only the first call shuts the processors down.
    if (this.shutdownCalled.getAndSet(true)) {
      return ExportResult.DEFAULT;
    }
    List objScopes = this.spanProcessors;
    ArrayList arrayList = new ArrayList(objScopes.size());
    Iterator it = objScopes.iterator();
    while (it.hasNext()) {
      arrayList.add(((SpanProcessor) it.next()).shutdown());
    }
    return ExportResult.ofAll(arrayList);
  }

}
