/*
 * Future whose pending description reads the completer's state through a reference and reports its
 * tag.
 */
package com.telsaren.livevideochatcall;

public final class CompleterFutureDescriber extends AbstractFuture {
    public final CompleterRef completer;

    public CompleterFutureDescriber(CompleterRef completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        // A null result means the referent was cleared because its state was collected.
        CancelState state = (CancelState) completer.referent.get();
        return state == null
                ? "Completer object has been garbage collected, future will fail soon"
                : "tag=[" + state.tag + "]";
    }
}
