package com.telsaren.livevideochatcall;

/** A component container: providers by type. */
public interface Container {
    ValueProvider2 getInstance(AnnotatedType annotatedType);

    ValueProvider2 getOptionalInstance(AnnotatedType annotatedType);

    OptionalInstance resolve(AnnotatedType annotatedType);
}
