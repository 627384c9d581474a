package com.telsaren.livevideochatcall;

public final class ContextualNode extends StreamContextBase {
    public String name;
    public Object value;
    public final StreamContextBase parent;

    public final SourceLocation scope;

    /**
     * Root context: type 0, no parent, scope NOT_AVAILABLE.
     */
    public ContextualNode() {
        super(0);
        this.parent = null;
        this.scope = SourceLocation.NOT_AVAILABLE;
    }

    /**
     * Copies type, index, parent, name and value from source but takes the given scope. The
     * implicit super() runs first.
     */
    public ContextualNode(StreamContextBase source, SourceLocation scope) {
        type = source.type;
        index = source.index;
        this.parent = source.getParent();
        this.name = source.getName();
        this.value = source.getValue();
        this.scope = scope;
    }

    /**
     * Child context: its parent is the given node and it inherits that node's scope. name and
     * value start as null.
     */
    public ContextualNode(ContextualNode contextualNode, int type) {
        super(type);
        this.parent = contextualNode;
        this.scope = contextualNode.scope;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void setValue(Object obj) {
        this.value = obj;
    }

    @Override
    public final StreamContextBase getParent() {
        return parent;
    }
}
