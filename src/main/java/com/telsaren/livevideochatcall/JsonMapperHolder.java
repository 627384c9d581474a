/*
 * Builds one shared JsonMapper when the class loads. It is made from a MapperImpl over a new
 * JsonFactoryImpl and that mapper's contextView. The same static block also constructs further
 * JsonMapper and DescriptorBinding objects from the same MapperImpl, with RootMarker as the root
 * type, but only mapper is kept.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

public abstract class JsonMapperHolder {

    /**
     * Set once in the static block and shared by all callers.
     */
    public static final JsonMapper mapper;
    
    static {
        JsonFactoryImpl factory = new JsonFactoryImpl();
        MapperImpl mapperImpl = new MapperImpl(factory);
        SerializerProviderView contextView = mapperImpl.contextView;
        mapper = new JsonMapper(mapperImpl, contextView);
        SerializerProviderView viewCopy = mapperImpl.contextView;
        new JsonMapper(mapperImpl, viewCopy);
        OutputView view = viewCopy.view;
        ViewHolder defaultHolder = ViewHolder.DEFAULT;
        if (view == null) {
            view = JsonMapper.DEFAULT_VIEW;
        }
        if (defaultHolder != (view == null ? defaultHolder : new ViewHolder(view))) {
            Object defaultView = JsonMapper.DEFAULT_VIEW;
        }
        TypeBindingDescriptor descriptor = mapperImpl.descriptor;
        JavaType rootType = mapperImpl.typeFactory.constructType(RootMarker.class);
        
        new DescriptorBinding(mapperImpl, descriptor, rootType);
    }
}
