/*
 * Jackson stream context that keeps its own parent, current name, current value and a location
 * called scope. The no-argument constructor makes a root with type 0, index -1, no parent and
 * scope NA. The copy constructor snapshots another context under a new scope. The int constructor
 * makes a child that inherits its parent's scope.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonStreamContext;

public final class ContextualNode extends JsonStreamContext {
    public String name;
    public Object value;
    public final JsonStreamContext parent;

    public final JsonLocation scope;

    public ContextualNode() {
        super(0, -1);
        this.parent = null;
        this.scope = JsonLocation.NA;
    }

    /**
     * Copies type, index, parent, name and value from source but takes the given scope. The
     * copy constructor takes type and index.
     */
    public ContextualNode(JsonStreamContext source, JsonLocation scope) {
        super(source);
        this.parent = source.getParent();
        this.name = source.getCurrentName();
        this.value = source.getCurrentValue();
        this.scope = scope;
    }

    /**
     * A new child starts at index -1 with null name and value, which are set later through the
     * public fields or setCurrentValue.
     */
    public ContextualNode(ContextualNode contextualNode, int type) {
        super(type, -1);
        this.parent = contextualNode;
        this.scope = contextualNode.scope;
    }

    @Override
    public final String getCurrentName() {
        return name;
    }

    @Override
    public final Object getCurrentValue() {
        return value;
    }

    @Override
    public final void setCurrentValue(Object obj) {
        this.value = obj;
    }

    @Override
    public final JsonStreamContext getParent() {
        return parent;
    }
}
