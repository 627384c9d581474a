/*
 * Holds an app's flag, name and version strings and copies each into a new JSONObject under the
 * same key via JsonUtils.put.
 */
package com.telsaren.livevideochatcall;

import org.json.JSONObject;

public final class AppInfo {
    public String flag;
    public String name;
    public String version;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "flag", this.flag);
        JsonUtils.put(json, "name", this.name);
        JsonUtils.put(json, "version", this.version);
        return json;
    }
}
