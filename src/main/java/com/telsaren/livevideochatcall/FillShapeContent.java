package com.telsaren.livevideochatcall;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.GradientFillContent;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Lottie's GradientFillContent for a FillShape, which holds a GradientFill's parts by position:
 * color is the gradient, alpha and tint the start and end points; index is the gradient type as
 * ordinal + 1. The highlight length and angle it lacks are left null.
 */
public final class FillShapeContent extends GradientFillContent {
    public FillShapeContent(LottieDrawable renderer, LottieComposition composition, BaseLayer layer, FillShape shape) {
        super(renderer, composition, layer, new GradientFill(shape.name, GradientType.values()[shape.index - 1], shape.fillType,
                (AnimatableGradientColorValue) shape.color, (AnimatableIntegerValue) shape.opacity,
                (AnimatablePointValue) shape.alpha, (AnimatablePointValue) shape.tint, null, null, shape.hidden));
    }
}
