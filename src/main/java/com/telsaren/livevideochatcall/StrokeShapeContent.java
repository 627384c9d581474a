package com.telsaren.livevideochatcall;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.GradientStrokeContent;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Lottie's GradientStrokeContent for a StrokeShape, which holds a GradientStroke's parts in its
 * constructor order: position is the gradient, scale the opacity, rotation and opacity the start
 * and end points, anchor the width, blendMode and matteMode the cap and join, strokeWidth the miter
 * limit, children the dash pattern. The int kinds are ordinal + 1.
 */
public final class StrokeShapeContent extends GradientStrokeContent {
    public StrokeShapeContent(LottieDrawable renderer, BaseLayer layer, StrokeShape shape) {
        super(renderer, layer, new GradientStroke(shape.layerName, GradientType.values()[shape.index - 1],
                (AnimatableGradientColorValue) shape.position, (AnimatableIntegerValue) shape.scale,
                (AnimatablePointValue) shape.rotation, (AnimatablePointValue) shape.opacity, shape.anchor,
                ShapeStroke.LineCapType.values()[shape.blendMode - 1], ShapeStroke.LineJoinType.values()[shape.matteMode - 1],
                shape.strokeWidth, shape.children, shape.dashOffset, shape.hidden));
    }
}
