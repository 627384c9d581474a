/*
 * Serializable holder whose constructor picks one of two shapes and records it in mode. Mode 0
 * keeps five arrays, with null arguments replaced by shared defaults. Mode 1 keeps five Jackson
 * Visibility values. All five fields are typed Serializable so either shape fits, and the
 * accessors cast them back, so the array accessors work only on a mode 0 instance.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.databind.deser.KeyDeserializers;
import com.fasterxml.jackson.databind.deser.ValueInstantiators;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.util.ArrayIterator;

import java.io.Serializable;

public final class VisibilityConfig implements Serializable {
    /**
     * Shared empty arrays stand in for null arguments in the array form.
     */
    public static final BaseDescriptor[] EMPTY_ANNOTATED_MEMBERS = new BaseDescriptor[0];
    public static final Dispatcher2[] EMPTY_FIELDS = new Dispatcher2[0];
    public static final ValueInstantiators[] EMPTY_CREATORS = new ValueInstantiators[0];
    public static final NullChecks[] EMPTY_SETTERS = new NullChecks[0];
    /**
     * Unlike the others, the key-deserializer default is not empty but holds one
     * StdKeyDeserializers.
     */
    public static final KeyDeserializers[] DEFAULT_DESCRIPTORS = new KeyDeserializers[]{new StdKeyDeserializers()};
    public static final VisibilityConfig DEFAULT_VISIBILITY;

    public final int mode;


    public final Serializable getterVisibility;
   public final Serializable isGetterVisibility;
    public final Serializable setterVisibility;
    public final Serializable creatorVisibility;
    public final Serializable fieldVisibility;
    public VisibilityConfig(BaseDescriptor[] members, KeyDeserializers[] descriptors, Dispatcher2[] fields, ValueInstantiators[] creators, NullChecks[] setters) {
        this.mode=0;
        // In this form, the field names don't match the contents: setterVisibility holds the
        // fields array and fieldVisibility holds the setters array.
        this.getterVisibility = members == null ? EMPTY_ANNOTATED_MEMBERS : members;
        this.isGetterVisibility = descriptors == null ? DEFAULT_DESCRIPTORS : descriptors;
        this.setterVisibility = fields == null ? EMPTY_FIELDS : fields;
        this.creatorVisibility = creators == null ? EMPTY_CREATORS : creators;
        this.fieldVisibility = setters == null ? EMPTY_SETTERS : setters;
    }
    public VisibilityConfig( Visibility getter,  Visibility isGetter,  Visibility setter,  Visibility creator,  Visibility field) {
        this.mode=1;
        this.getterVisibility = getter;
        this.isGetterVisibility = isGetter;
        this.setterVisibility = setter;
        this.creatorVisibility = creator;
        this.fieldVisibility = field;
    }
    /**
     * Iterates the fields array stored in setterVisibility; on a mode 1 instance the cast throws
     * ClassCastException.
     */
    public ArrayIterator asFieldList() {
        return new ArrayIterator<>((Dispatcher2[]) this.setterVisibility);
    }
    /**
     * True when the fields argument had at least one element; a null argument became EMPTY_FIELDS
     * and gives false.
     */
    public boolean hasSetters() {
        return ( (Dispatcher2[]) this.setterVisibility).length > 0;
    }
    public ArrayIterator asGetterList() {
        return new ArrayIterator<>( (BaseDescriptor[]) this.getterVisibility);
    }
    static {
        Visibility publicOnly = Visibility.PUBLIC_ONLY;
        Visibility any = Visibility.ANY;
        // Getters, is-getters and fields default to PUBLIC_ONLY; setters and creators default to
        // ANY.
        DEFAULT_VISIBILITY = new VisibilityConfig(publicOnly, publicOnly, any, any, publicOnly);
    }

    @Override
    public String toString() {
        // Mode 1 prints each visibility, e.g. the default gives [Visibility:
        // getter=PUBLIC_ONLY,isGetter=PUBLIC_ONLY,setter=ANY,creator=ANY,field=PUBLIC_ONLY]; mode
        // 0 uses Object's class-and-hash form.
        switch (mode) {
            case 1:
                return "[Visibility: getter=" + (Visibility) getterVisibility + ",isGetter=" + (Visibility) isGetterVisibility + ",setter=" + (Visibility) setterVisibility + ",creator=" + (Visibility) creatorVisibility + ",field=" + (Visibility) fieldVisibility + "]";
            default:
                return super.toString();
        }
    }
}
