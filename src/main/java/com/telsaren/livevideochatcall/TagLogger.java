/*
 * Adds tags to the static set in TagRegistry.tags, skipping tags already in it. The static block
 * creates the registry, and ensureInit only forces that initialization.
 */
package com.telsaren.livevideochatcall;

import java.util.HashSet;

public abstract class TagLogger {
    public static final TagRegistry lock;
    public static void ensureInit() {
        lock.getClass();
    }
    public static void addTag(String tag) {
        TagRegistry tagRegistry = lock;
        tagRegistry.getClass();
        HashSet<String> tags = TagRegistry.tags;
        if (!tags.contains(tag))
            tags.add(tag);
    }


    static {
        TagRegistry tagRegistry = new TagRegistry();
        lock = tagRegistry;
    }
    /**
     * Records the tag exactly as addTag does; the throwable is not read.
     */
    public static void addTagOnError(String tag, Throwable throwable) {
        TagRegistry tagRegistry = lock;
        tagRegistry.getClass();
        HashSet<String> tags = TagRegistry.tags;
        if (!tags.contains(tag))
            tags.add(tag);
    }

}
