/*
 * Immutable Lottie content model that holds animatable transform values, blend and matte modes, a
 * stroke width, a dash offset, a list of child items and a hidden flag. toContent hands the
 * renderer, the layer and this model to StrokeShapeContent, which reads the values from these
 * fields.
 */
package com.telsaren.livevideochatcall;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class StrokeShape implements ContentModel {
    public final AnimatableFloatValue anchor;
    public final int blendMode;
    /**
     * The ArrayList passed to the constructor is kept as is, so later changes to it show through
     * this field.
     */
    public final List children;
    public final AnimatableFloatValue dashOffset;
    public final boolean hidden;
    public final int index;
    public final String layerName;
    public final int matteMode;
    public final AnimatableValue opacity;
    public final AnimatableValue position;
    public final AnimatableValue rotation;
    public final AnimatableValue scale;
    public final float strokeWidth;

    /**
     * Thirteen positional arguments, several of them the same type, so callers must keep this
     * exact order.
     */
    public StrokeShape(String layerName, int index, AnimatableValue position, AnimatableValue scale, AnimatableValue rotation, AnimatableValue opacity, AnimatableFloatValue anchor, int blendMode, int matteMode, float strokeWidth, ArrayList children, AnimatableFloatValue dashOffset, boolean hidden) {
        this.layerName = layerName;
        this.index = index;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.anchor = anchor;
        this.blendMode = blendMode;
        this.matteMode = matteMode;
        this.strokeWidth = strokeWidth;
        this.children = children;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public final Content toContent(LottieDrawable renderer, LottieComposition composition, BaseLayer layer) {
        // Unlike FillShape, the composition is not passed on; only the renderer, the layer and
        // this model reach the drawing object.
        return new StrokeShapeContent(renderer, layer, this);
    }
}
