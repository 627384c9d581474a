/*
 * Groups several exporters behind one ExecutorCloseable. defaultShutdownMode and the first
 * shutdown call reach every exporter in list order, and their per-exporter results are merged with
 * ExportResult.ofAll. The shutdownCalled flag is shared by all shutdown calls on one instance.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiSpanExporter implements ExecutorCloseable {
  public final List exporters;
  public final AtomicBoolean shutdownCalled = new AtomicBoolean(false);

  public MultiSpanExporter(ArrayList arrayList) {
    this.exporters = arrayList;
  }

  @Override
  public final ExportResult defaultShutdownMode() {
    List objScopes = this.exporters;
    ArrayList arrayList = new ArrayList(objScopes.size());
    Iterator it = objScopes.iterator();
    while (it.hasNext()) {
      arrayList.add(((ExecutorCloseable) it.next()).defaultShutdownMode());
    }
    return ExportResult.ofAll(arrayList);
  }

  @Override
  public final ExportResult shutdown() {
    // Only the first call shuts the exporters down.
    if (this.shutdownCalled.getAndSet(true)) {
      return ExportResult.DEFAULT;
    }
    List objScopes = this.exporters;
    ArrayList arrayList = new ArrayList(objScopes.size());
    Iterator it = objScopes.iterator();
    while (it.hasNext()) {
      arrayList.add(((ExecutorCloseable) it.next()).shutdown());
    }
    return ExportResult.ofAll(arrayList);
  }
}
