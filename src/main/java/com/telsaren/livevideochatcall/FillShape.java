/*
 * Immutable Lottie content model for a filled shape, carrying animatable colour and transparency
 * values plus the path fill rule. When a layer is built, toContent turns the model into a
 * FillShapeContent drawing object that reads these fields.
 */
package com.telsaren.livevideochatcall;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class FillShape implements ContentModel {
    public final AnimatableValue alpha;
    public final AnimatableValue color;
    /**
     * Android fill rule that decides which parts of the path count as inside, such as winding or
     * even-odd.
     */
    public final android.graphics.Path.FillType fillType;
    public final boolean hidden;
    public final int index;
    public final String name;
    public final AnimatableValue opacity;
    public final AnimatableValue tint;

    /**
     * The name comes first in the parameter list, unlike the field order, so callers must match
     * this order when building the model.
     */
    public FillShape(String name, int index, Path.FillType fillType, AnimatableValue color, AnimatableValue opacity, AnimatableValue alpha, AnimatableValue tint, boolean hidden) {
        this.index = index;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.alpha = alpha;
        this.tint = tint;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public final Content toContent(LottieDrawable renderer, LottieComposition composition, BaseLayer layer) {
        // The renderer, the composition and this model are passed on, so the drawing object reads
        // its values from these fields.
        return new FillShapeContent(renderer, composition, layer, this);
    }
}
