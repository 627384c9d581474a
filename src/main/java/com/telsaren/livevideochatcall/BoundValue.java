package com.telsaren.livevideochatcall;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.EllipseContent;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Lottie's EllipseContent for a BindingSpec, which holds a CircleShape's parts by position: name,
 * position (provider), size (factory), then the reversed and hidden flags.
 */
public final class BoundValue extends EllipseContent {
    public BoundValue(LottieDrawable host, BaseLayer context, BindingSpec spec) {
        super(host, context, new CircleShape(spec.name, spec.provider, spec.factory, spec.optional, spec.cached));
    }
}
