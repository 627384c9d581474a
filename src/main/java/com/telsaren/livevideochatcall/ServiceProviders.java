/*
 * Builds a static collection holding one CrashHandler, turning the provider iterator into a
 * sequence and then into a list when the class is initialised. A failure while creating the
 * provider is rethrown as a ServiceConfigurationError during class initialisation.
 */
package com.telsaren.livevideochatcall;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class ServiceProviders {
  public static final Collection services;

  static {
    Iterator iterator;
    // provider lookup failures are reported as a service configuration error
    try {
      iterator =
          Arrays.asList((CrashHandler)new CrashHandler()).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
    NullChecks.checkParameterNotNull(iterator, "<this>");
    Sequence iteratorSequence = SequencesKt.asSequence(iterator);
    // The list is built once and kept for the life of the class.
    services = (Collection) SequencesKt.toList(iteratorSequence);
  }

}
