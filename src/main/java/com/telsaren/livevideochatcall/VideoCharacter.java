/*
 * Participant built from a JSON object, passing characterId and displayName to the base class and
 * keeping displayName for getName. The constructor checks characterMode and state against fixed
 * sets of names, throws on anything else, and keeps neither value. Among the overridden methods,
 * all except getName, getProperties and clear throw UnsupportedOperationException. Those three
 * work on the stored name, the properties map and the items list.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class VideoCharacter extends Participant {
    public final ArrayList items = new ArrayList();
    public final HashMap properties = new HashMap();
    public final String displayName;

    public VideoCharacter(JSONObject json) {
        super(json.optString("characterId"), json.optString("displayName"), false);
        json.optString("characterId");
        this.displayName = json.optString("displayName");
        json.optString("interactionId");
        // Mode and state must name one of the known constants.
        String mode = json.optString("characterMode").toUpperCase();
        if (mode == null) {
            throw new NullPointerException("Name is null");
        }
        if (!mode.equals("TEXT") && !mode.equals("CO_PILOT") && !mode.equals("AUTO_PILOT") && !mode.equals("VISION_PILOT")) {
            throw new IllegalArgumentException("No enum constant live.videosdk.rtc.android.character.CharacterMode."
                    .concat(mode));
        }
        // State is not case-converted, so only the exact upper-case names pass, and a missing key
        // fails as well.
        String state = json.optString("state");
        if (state == null) {
            throw new NullPointerException("Name is null");
        }
        if (!state.equals("CHARACTER_SPEAKING") && !state.equals("CHARACTER_THINKING") && !state.equals("CHARACTER_LISTENING")) {
            throw new IllegalArgumentException("No enum constant live.videosdk.rtc.android.character.CharacterState."
                    .concat(state));
        }
        json.optJSONObject("metaData");
    }

    @Override
    public final JSONObject getVideoStats() {
        throw new UnsupportedOperationException("The getVideoStats() method is not supported for the character.");
    }

    @Override
    public final JSONObject getAudioStats() {
        throw new UnsupportedOperationException("The getAudioStats() method is not supported for the character.");
    }

    @Override
    public final String getId() {
        throw new UnsupportedOperationException("The getId() method is not supported for the character.");
    }

    @Override
    public final String getName() {
        return this.displayName;
    }

    @Override
    public final JSONObject getShareStats() {
        throw new UnsupportedOperationException("The getShareStats() method is not supported for the character.");
    }

    /**
     * Returns the live map itself, so changes a caller makes show up here.
     */
    @Override
    public final Map getProperties() {
        return this.properties;
    }

    @Override
    public final boolean isLocal() {
        throw new UnsupportedOperationException("The isLocal() method is not supported for the character.");
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("The remove() method is not supported for the character.");
    }

    /**
     * Empties only the items list and leaves properties unchanged.
     */
    @Override
    public final void clear() {
        this.items.clear();
    }

    @Override
    public final void setQuality(String quality) {
        throw new UnsupportedOperationException("The setQuality() method is not supported for the character.");
    }

    @Override
    public final void setMode() {
        throw new UnsupportedOperationException("The setMode() method is not supported for the character.");
    }
}
