/*
 * Builds a counter instrument by resolving, for each registered storage handler, the views that
 * match an instrument descriptor assembled from this object's fields. Each matching view that is
 * not a drop is checked for a supported aggregator and bound to a storage entry through the
 * handler's map under its lock. When that binding is new and warnings are enabled, existing
 * entries are compared and the first same-named incompatible one is logged. The collected entries
 * become the instrument's sink, used directly when there is one and through a composite otherwise.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MetricStorageRegistry implements StorageBuilder {

  public final ApiEndpoint registry;
  public final InstrumentationScope instrumentationScope;
  public final Resource resource;
  public final Temporality temporality;
  public final String instrumentName;
  public final int scale;
  /**
   * Description and unit are constant, and temporality is fixed in the constructor, so build() and
   * toString() describe the instrument by name, resource and scale alone.
   */
  public final String description = "";
  public final String unit = "";

  public MetricStorageRegistry(
      final InstrumentationScope instrumentationScope,
      final ApiEndpoint registry,
      final Resource resource,
      final int scale,
      final String instrumentName) {
    this.resource = resource;
    this.scale = scale;
    this.instrumentName = instrumentName;
    this.instrumentationScope = instrumentationScope;
    this.registry = registry;
    this.temporality = Temporality.DEFAULT;
  }

  @Override
  public Instrument build() {

    // A new descriptor is built on each call; it is the input every view matcher below sees.
    InstrumentDescriptor descriptor = new InstrumentDescriptor(instrumentName,
        description,
        unit,
        resource,
        scale,
        temporality);

    final List<StorageEntry> resultEntries = new ArrayList<>();
    for (Map.Entry<InstrumentKey, InstrumentStorage> entry :
        ((Map<InstrumentKey, InstrumentStorage>) registry.storageMap).entrySet()) {
      InstrumentStorage handler = entry.getValue();

      // Each storage key's matcher may return several views for this descriptor; each non-drop
      // view adds exactly one entry to the result or ends the build with an exception.
      for (ViewEntry resolvedKey : (List<ViewEntry>) entry.getKey().matcher.match(descriptor,
          (MatchContext) registry.configuration)) {
        // Ignore any "DROP" aggregations
        if (ViewKind.DROP == resolvedKey.spec.aggregation) {
          continue;
        }

        FallbackProviderFactory advice = instrumentationScope.provider;
        final MetricView viewStorage = MetricView.create(resolvedKey.spec,
            resolvedKey.viewName,
            descriptor);
        // The aggregator comes from the view's aggregation, given the descriptor and the
        // instrumentation scope's provider; only CallHelper.VARIANT_3 is accepted, and any other
        // result aborts the whole build with ViewConflictError naming the storage key and the
        // view.
        Aggregator agg = ((AggregatorSource) resolvedKey.spec.aggregation).create(descriptor, advice);
        // Any aggregator other than the expected one is rejected here.
        if (CallHelper.VARIANT_3 != agg) {
          throw new ViewConflictError(entry.getKey(), viewStorage);
        }

        CallState emptyStorage = CallState.INSTANCE;
        MetricView newView = emptyStorage.getView();
        StorageEntry resolved;
        // Now we check for conflicts.
        conflictCheck:
        {
          ArrayList<StorageEntry> existing;
          synchronized (handler.lock) {
            // computeIfAbsent returns the entry already stored for this view if there is one, else
            // stores what the MappingFunction built around CallState.INSTANCE produces; the check
            // below treats a result identical to that instance as a fresh binding, and anything
            // else as one made earlier.
            resolved = (StorageEntry) handler.storages.computeIfAbsent(newView,
                new MappingFunction(emptyStorage, 2));
            // Only complain if we created the state, otherwise someone else bound to it.
            if (emptyStorage != resolved || !InstrumentStorage.logger.isLoggable(Level.WARNING)) {
              break conflictCheck;
            }
            // The values are copied while locked so the comparison below can run after the lock is
            // released without seeing concurrent changes to the map.
            existing = new ArrayList<>(handler.storages.values());
          }
          for (StorageEntry other : existing) {
            if (other == emptyStorage) {
              continue;
            }
            MetricView otherView = other.getView();
            // Names are first compared ignoring case, so views named Requests and requests
            // collide; only a full match on name, description, aggregation and every instrument
            // field counts as compatible and is skipped.
            if (otherView.name.equalsIgnoreCase(newView.name)) {
              String newName = newView.name;
              if (otherView.name.equals(newName) && otherView.description.equals(newView.description)
                  && otherView.aggregation().equals(newView.aggregation())) {
                InstrumentDescriptor otherInstrument = otherView.instrument;
                String otherInstrumentName = otherInstrument.name;
                InstrumentDescriptor newInstrument = newView.instrument;
                if (otherInstrumentName.equals(newInstrument.name)
                    && otherInstrument.description.equals(newInstrument.description)
                    && otherInstrument.unit.equals(newInstrument.unit)
                    && otherInstrument.type.equals(newInstrument.type)
                    && ValueHelpers.equalValues(otherInstrument.valueType, newInstrument.valueType)) {
                  continue;
                }
              }
              Logger logger = InstrumentStorage.logger;
              Level level = Level.WARNING;
              StringBuilder builder = new StringBuilder("Found duplicate metric definition: ");
              builder.append(otherView.name);
              builder.append("\n");
              String viewName = newView.name;
              InstrumentDescriptor instrument = newView.instrument;
              // A view name that differs from its instrument's name means a view renamed it, so
              // the message shows the view's source, falling back to EmptySourceDescription when
              // none is stored, and then the instrument's source.
              if (!viewName.equals(instrument.name)) {
                builder.append("\tVIEW defined\n");
                SourceDescription source = (SourceDescription) newView.viewSource.get();
                if (source == null) {
                  source = EmptySourceDescription.INSTANCE;
                }
                builder.append(source.describe());
                builder.append("\tFROM instrument ");
                builder.append(instrument.name);
                builder.append("\n");
                builder.append(instrument.source.describe());
              } else {
                builder.append(instrument.source.describe());
                builder.append("\n");
              }
              builder.append("Causes\n");
              String existingName = otherView.name;
              String newViewName = newView.name;
              if (!existingName.equals(newViewName)) {
                // Each cause line compares one attribute; for Requests against requests, only this
                // name line is written when the other attributes agree.
                ValueHelpers.appendAll(builder, "- Name [", newViewName, "] does not match [", existingName);
                builder.append("]\n");
              }
              String existingDescription = otherView.description;
              String newDescription = newView.description;
              if (!existingDescription.equals(newDescription)) {
                ValueHelpers.appendAll(builder, "- Description [", newDescription, "] does not match [",
                    existingDescription);
                builder.append("]\n");
              }
              if (!otherView.aggregation().equals(newView.aggregation())) {
                builder.append("- Aggregation [");
                builder.append(newView.aggregation());
                builder.append("] does not match [");
                builder.append(otherView.aggregation());
                builder.append("]\n");
              }
              InstrumentDescriptor existingInstrument = otherView.instrument;
              if (!existingInstrument.name.equals(instrument.name)) {
                builder.append("- InstrumentName [");
                builder.append(instrument.name);
                builder.append("] does not match [");
                builder.append(existingInstrument.name);
                builder.append("]\n");
              }
              if (!existingInstrument.description.equals(instrument.description)) {
                builder.append("- InstrumentDescription [");
                builder.append(instrument.description);
                builder.append("] does not match [");
                builder.append(existingInstrument.description);
                builder.append("]\n");
              }
              if (!existingInstrument.unit.equals(instrument.unit)) {
                builder.append("- InstrumentUnit [");
                builder.append(instrument.unit);
                builder.append("] does not match [");
                builder.append(existingInstrument.unit);
                builder.append("]\n");
              }
              if (!existingInstrument.type.equals(instrument.type)) {
                builder.append("- InstrumentType [");
                builder.append(instrument.type);
                builder.append("] does not match [");
                builder.append(existingInstrument.type);
                builder.append("]\n");
              }
              // Value types are compared with ValueHelpers.equalValues and printed through
              // ValueTypeNames rather than with equals and toString.
              if (!ValueHelpers.equalValues(existingInstrument.valueType, instrument.valueType)) {
                builder.append("- InstrumentValueType [");
                builder.append(ValueTypeNames.nameOf(instrument.valueType));
                builder.append("] does not match [");
                builder.append(ValueTypeNames.nameOf(existingInstrument.valueType));
                builder.append("]\n");
              }
              // If the existing view kept its instrument's name, the clash is with the instrument
              // itself; otherwise it is with another view, whose source is described the same way
              // as above.
              if (existingName.equals(existingInstrument.name)) {
                builder.append("Original instrument registered with same name but is incompatible.\n");
                builder.append(existingInstrument.source.describe());
                builder.append("\n");
              } else {
                builder.append("Conflicting view registered.\n");
                SourceDescription source = (SourceDescription) otherView.viewSource.get();
                if (source == null) {
                  source = EmptySourceDescription.INSTANCE;
                }
                builder.append(source.describe());
                builder.append("FROM instrument ");
                builder.append(existingInstrument.name);
                builder.append("\n");
                builder.append(existingInstrument.source.describe());
                builder.append("\n");
              }
              logger.log(level, builder.toString());
              // Only the first conflicting entry is logged for each new binding.
              break;
            }
          }
        }
        // The entry is added whether or not a conflict was logged, so a warning never removes a
        // view from the result.
        resultEntries.add(resolved);
      }

    }
    final InsetsCallback aggregateSink;
    // One entry is used directly as the sink; zero or several are wrapped in a CompositeSink.
    if (resultEntries.size() == 1) {
      // FastPath
      aggregateSink = (InsetsCallback) resultEntries.get(0);
    } else {
      aggregateSink = new CompositeSink(resultEntries);
    }
    return new CounterInstrument(descriptor, aggregateSink);
  }

  @Override
  public String toString() {

    // Rebuilds the descriptor from the same fields build() uses, so both show the same values.
    return this.getClass().getSimpleName() + "{" +
        "descriptor=" + new InstrumentDescriptor(instrumentName,
        description,
        unit,
        resource,
        scale,
        temporality)
        + '}';
  }
}
