/*
 * Creates a named Config with three new, empty HashMaps for values, flags and defaults, so configs
 * never share maps.
 */
package com.telsaren.livevideochatcall;

import java.util.HashMap;

public abstract class ConfigFactory {

    public static Config create(String str) {
        Config config = new Config();
        config.values = new HashMap();
        config.flags = new HashMap();
        config.defaults = new HashMap();
        config.name = str;
        return config;
    }
}
