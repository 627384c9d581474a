/*
 * Parses an animated property from JSON into a list of keyframes, then links neighbouring
 * keyframes so each one ends where the next begins. parseKeyframes reads the object, takes only
 * its "k" entry and hands each element to KeyframeValueParser. linkKeyframes then runs on the
 * result before it is returned.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;

public abstract class KeyframeParser {

  public static final KeySet valueKey = KeySet.of("k");

  public static <T> ArrayList<KeyframeValue<T>> parseKeyframes(JsonReader2 json, ErrorLog errorLog, float velocity, ValueFactory<T> factory, boolean describesPathArray) {
    final ArrayList<KeyframeValue<T>> keyframes = new ArrayList<>();

    if (json.peek() == 6) {
      // this is an 'expression' property
      errorLog.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }

    json.beginObject();

    while (json.hasNext()) {
      // Any name other than "k" is skipped, so only the "k" entry produces keyframes; a repeated
      // "k" appends to the same list.
      if (json.selectName(valueKey) != 0) {
        json.skipValue();
      } else {
        if (json.peek() == 1) {
          json.beginArray();
          if (json.peek() == 7) {
            // the array holds a single static value
            keyframes.add(KeyframeValueParser.parse(json, errorLog, velocity, factory, false, describesPathArray));
          } else {
            while (json.hasNext()) {
              // the array holds a list of keyframes
              keyframes.add(KeyframeValueParser.parse(json, errorLog, velocity, factory, true, describesPathArray));
            }
          }
          json.endArray();
        } else {
          keyframes.add(KeyframeValueParser.parse(json, errorLog, velocity, factory, false, describesPathArray));
        }
      }
    }
    json.endObject();

    linkKeyframes(keyframes);

    return keyframes;
  }

  /**
   * Make sure that each keyframes's end value is the following keyframe's start value.
   */
  public static <T> void linkKeyframes(ArrayList<KeyframeValue<T>> keyframes) {
    // Each keyframe's endFrame is taken from the next keyframe's startFrame. For example, starts
    // of 0, 10 and 20 give the first two keyframes endFrames of 10 and 20. endValue is filled only
    // when it is missing, and a CurvedPathSegment then rebuilds its path from the new value.
    for (int i = 0; i < keyframes.size() - 1; i++) {
      KeyframeValue<T> keyframe = keyframes.get(i);
      KeyframeValue<T> nextKeyframe = keyframes.get(i + 1);
      keyframe.endFrame = nextKeyframe.startFrame;
      if (keyframe.endValue == null && nextKeyframe.startValue != null) {
        keyframe.endValue = nextKeyframe.startValue;
        if (keyframe instanceof CurvedPathSegment) {
          ((CurvedPathSegment) keyframe).updatePath();
        }
      }
    }
    if (keyframes.isEmpty()) {
      return;
    }
    KeyframeValue<T> lastKeyframe = keyframes.get(keyframes.size() - 1);
    // A lone keyframe is kept even when it lacks a value, so this step never empties the list.
    if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
      // drop a trailing keyframe that lacks a start or end value
      keyframes.remove(lastKeyframe);
    }
  }
}
