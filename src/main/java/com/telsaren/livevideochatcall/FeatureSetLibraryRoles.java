/*
 * Holds two unrelated helpers. fromFeatures packs the bits of every enabled Feature into a single
 * FeatureSet. create reads a flat run of floats from a JsonReader2 and turns them into ColorStops.
 * Each group of four values (position, red, green, blue) becomes an opaque colour stop, and any
 * values after those groups are (position, alpha) pairs. When such pairs exist, the colour and
 * alpha positions are merged into one sorted list. Each merged stop then gets a colour and an
 * alpha, interpolated from neighbouring stops where only one side defines it.
 */
package com.telsaren.livevideochatcall;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * Library roles that the shrinker merged into FeatureSet, split out of it unchanged: Play services feature
 * flags (fromFeatures) and Lottie's gradient-colour parser (ValueFactory.create). Nothing in the tree calls them
 * and the library classes they name are not in the tree, so this file is listed in build/left-out.txt.
 */
final class FeatureSetLibraryRoles {
    /**
     * Builds the mask by OR-ing bits() of each feature whose isEnabled() is true, so an empty
     * array gives flags 0. The FeatureSet is always created with growable false.
     */
    public static FeatureSet fromFeatures(Feature[] meta) {
        int flags;
        boolean growable;
        if (meta.length <= 31) {
            flags = 0;
            for (Feature feature : meta) {
                if (feature.isEnabled()) {
                    flags |= feature.bits();
                }
            }
            growable = false;
            return new FeatureSet(flags, growable);
        }
        // Reached only with 32 or more entries. For example, 40 entries gives "too many entries
        // (40 > 31)", naming the class of the first entry.
        throw new IllegalArgumentException(String.format(
                "Can not use type `%s` with JacksonFeatureSet: too many entries (%d > 31)",
                ((Feature)meta[0]).getClass().getName(), meta.length));
    }

    /**
     * Colour-stop count used by create: -1 until set, then kept by this instance. A later call on
     * the same object reuses the earlier count instead of deriving it from the new data.
     */
    private int flags = -1;

    public Object create(JsonReader2 jsonReader, float explicitCount) {
        final List<Float> rawGradientData = new ArrayList<>();
        // When peek reports 1, the values sit inside an array, which is opened here and closed
        // after all numbers are read.
        boolean isArray = jsonReader.peek() == 1;
        if (isArray) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            rawGradientData.add((float) jsonReader.nextDouble());
        }
        // Expands a single colour written with position 1 into two identical stops. For example,
        // [1, r, g, b] becomes [0, r, g, b, 1, r, g, b], with a count of 2.
        if (rawGradientData.size() == 4 && rawGradientData.get(0) == 1f) {
            rawGradientData.set(0, 0f);
            rawGradientData.add(1f);
            rawGradientData.add(rawGradientData.get(1));
            rawGradientData.add(rawGradientData.get(2));
            rawGradientData.add(rawGradientData.get(3));
            flags = 2;
        }
        if (isArray) {
            jsonReader.endArray();
        }
        if (flags == -1) {
            // Integer division drops any tail shorter than four values. For example, 10 values
            // give 2 stops, and the last 2 values form one alpha pair.
            flags = rawGradientData.size() / 4;
        }
        float[] positions = new float[flags];
        int[] colors = new int[flags];
        int r = 0;
        int g = 0;
        int b = 0;
        // Walks the values in groups of four. Each component is scaled and truncated, so 0.5
        // becomes 127, and the opaque colour is stored once blue is read.
        for (int i = 0; i < flags * 4; i++) {
            final int colorIndex = i / 4;
            double value = rawGradientData.get(i);
            switch (i % 4) {
                case 0:
                    // For example, a previous position of 0.5 followed by 0.4 stores 0.41. The
                    // value is raised by 0.01 rather than set to the previous position.
                    if (colorIndex > 0) {
                        // Nudge a position that does not exceed the previous one.
                        positions[colorIndex] =
                                positions[colorIndex - 1] >= (float) value
                                        ? (float) value + 0.01f
                                        : (float) value;
                    } else {
                        positions[colorIndex] = (float) value;
                    }
                    break;
                case 1:
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    b = (int) (value * 255);
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
                default:
                    // Should never get here.
            }
        }
        final ColorStops colorStops = new ColorStops(positions, colors);
        if (rawGradientData.size() > flags * 4) {
            // The remaining values are (position, alpha) pairs.
            int remainingAlphaPositions =
                    (rawGradientData.size() - flags * 4) / 2;
            // One slot per pair, for example 12 values with 2 stops give 2 pairs. An odd leftover
            // value is dropped by the division.
            float[] alphaPositions = new float[remainingAlphaPositions];
            float[] alphas = new float[remainingAlphaPositions];
            int alphaOffset = 0;
            // flags * 4 is always even, so even indexes are positions and odd ones are alphas.
            // alphaOffset advances only after an alpha is stored.
            for (int i = flags * 4; i < rawGradientData.size(); i++) {
                if (i % 2 == 0) {
                    alphaPositions[alphaOffset] = rawGradientData.get(i);
                } else {
                    alphas[alphaOffset++] = rawGradientData.get(i);
                }
            }

            // Merge Colors without alpha with colors with alpha.
            float[] mergedPositions;
            // With no colour stops the alpha positions are used alone, and with no pairs the
            // colour positions are used alone.
            if (colorStops.positions.length == 0) {
                mergedPositions = alphaPositions;
            } else if (remainingAlphaPositions == 0) {
                mergedPositions = colorStops.positions;
            } else {
                mergedPositions =
                        new float[colorStops.positions.length + remainingAlphaPositions];
                int colorIndex = 0;
                int alphaIndex = 0;
                int duplicates = 0;
                // A merge of two sorted lists. With colours at [0, 1] and alphas at [0, 0.5]: step
                // 0 is equal (one duplicate), step 1 takes 0.5, step 2 takes 1, and step 3 sees
                // both as NaN and writes NaN.
                for (int mergedPositionsIndex = 0; mergedPositionsIndex < mergedPositions.length;
                        mergedPositionsIndex++) {
                    // Treat positions as infinitely long with NaN as the tail so all alphas get
                    // filled in before all colors or vice versa.
                    float colorPosition =
                            colorIndex < colorStops.positions.length
                                    ? colorStops.positions[colorIndex]
                                    : Float.NaN;
                    float alphaPosition =
                            alphaIndex < remainingAlphaPositions
                                    ? alphaPositions[alphaIndex]
                                    : Float.NaN;
                    if (Float.isNaN(alphaPosition) || colorPosition < alphaPosition) {
                        // Take the color value since there's no corresponding alpha value.
                        mergedPositions[mergedPositionsIndex] = colorPosition;
                        colorIndex++;
                    } else if (Float.isNaN(colorPosition) || alphaPosition < colorPosition) {
                        // Take the alpha value since there's no corresponding color value.
                        mergedPositions[mergedPositionsIndex] = alphaPosition;
                        alphaIndex++;
                    } else {
                        // Both positions are equal.
                        mergedPositions[mergedPositionsIndex] = colorPosition;
                        colorIndex++;
                        alphaIndex++;
                        duplicates++;
                    }
                }
                // Drop the slots left over by duplicate positions.
                if (duplicates != 0) {
                    // Each duplicate leaves one unused slot at the end holding NaN. In the example
                    // above, trimming one slot gives [0, 0.5, 1].
                    mergedPositions =
                            Arrays.copyOf(mergedPositions, mergedPositions.length
                                    - duplicates);
                }
            }
            // Create colors using merged positions.
            int[] mergedColors = new int[mergedPositions.length];
            colorLoop:
            for (int i = 0, length = mergedColors.length; i < length; i++) {
                float position = mergedPositions[i];
                // Find where each position matches either colors, alphas or both.
                int colorIndex = Arrays.binarySearch(positions, position);
                int alphaIndex = Arrays.binarySearch(alphaPositions, position);

                // Taken when the position is a colour stop and is either absent from the alpha
                // positions or matches the first one.
                if (colorIndex >= 0 && alphaIndex <= 0) {
                    // Colory position, interpolated alpha position. Add alpha to color.
                    int color = colorStops.colors[colorIndex];
                    // With fewer than two alpha stops, or at or before the first, the first alpha
                    // is used. Otherwise the alpha is interpolated. For example, alphas 0.2 at 0
                    // and 1.0 at 1 give 0.6 at position 0.5, which becomes 153.
                    if (remainingAlphaPositions < 2 || position <= alphaPositions[0]) {
                        mergedColors[i] = Color
                                .argb((int) (255 * alphas[0]), Color.red(color), Color.green(color),
                                        Color.blue(color));
                        continue;
                    }
                    for (int j = 1; j < remainingAlphaPositions; j++) {
                        float currentAlphaPosition = alphaPositions[j];
                        if (currentAlphaPosition >= position
                                || j == remainingAlphaPositions - 1) {
                            final float interpolatedAlpha;
                            if (currentAlphaPosition <= position) {
                                interpolatedAlpha = alphas[j];
                            } else {
                                interpolatedAlpha = FloatInterpolator.lerp(alphas[j - 1], alphas[j],
                                        (position
                                                - alphaPositions[j - 1])
                                                / (currentAlphaPosition
                                                - alphaPositions[j - 1]));
                            }
                            mergedColors[i] = Color.argb((int) (255 * interpolatedAlpha),
                                    Color.red(color), Color.green(color), Color.blue(color));
                            continue colorLoop;
                        }
                    }
                    throw new IllegalArgumentException("Unreachable code.");
                } else {
                    // Converts a miss into its insertion point and uses that stop's alpha without
                    // interpolation. For example, alpha positions [0, 1] and position 0.5 give -2,
                    // which becomes index 1.
                    alphaIndex = alphaIndex >= 0 ? alphaIndex : -(alphaIndex + 1);
                    float alpha = alphas[alphaIndex];
                    // With a single colour, or at the first colour position, the first colour is
                    // kept as it is, including its alpha of 255.
                    if (colorStops.colors.length < 2 || position == positions[0]) {
                        mergedColors[i] = colorStops.colors[0];
                        continue;
                    }
                    for (int j = 1; j < flags; j++) {
                        float colorPosition = positions[j];
                        if (colorPosition >= position || j == flags - 1) {
                            // At or past the last colour stop, the last colour is used with the
                            // chosen alpha.
                            if (j == flags - 1 && position >= colorPosition) {
                                mergedColors[i] = Color.argb((int) (255 * alpha),
                                        Color.red(colorStops.colors[j]),
                                        Color.green(colorStops.colors[j]),
                                        Color.blue(colorStops.colors[j]));
                                continue colorLoop;
                            }
                            float startRatio = positions[j - 1];
                            // The fraction runs from the previous stop to this one. For example,
                            // stops at 0.2 and 0.6 with position 0.3 give 0.25. Only the RGB of
                            // the result is kept.
                            int interpolatedColor =
                                    NullChecks.evaluate(
                                            (position
                                                    - startRatio)
                                                    / (colorPosition
                                                    - startRatio),
                                            colorStops.colors[j - 1],
                                            colorStops.colors[j]);
                            mergedColors[i] = Color.argb((int) (255 * alpha),
                                    Color.red(interpolatedColor), Color.green(interpolatedColor),
                                    Color.blue(interpolatedColor));
                            continue colorLoop;
                        }
                    }
                    throw new IllegalArgumentException("Unreachable code.");
                }
            }
            // Returns the merged stops when alpha pairs were present; otherwise the colour-only
            // stops built above are returned.
            return new ColorStops(mergedPositions, mergedColors);
        }
        return colorStops;

    }
}
