/*
 * Immutable Lottie content model that holds a name, an animatable value, an animatable point value
 * and two flags, all set once in the constructor. When Lottie turns the model tree into drawable
 * content, toContent wraps the host drawable, the owning layer and this spec in a new BoundValue.
 * The composition argument is ignored, and each call makes a fresh BoundValue.
 */
package com.telsaren.livevideochatcall;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class BindingSpec implements ContentModel {
    public final String name;
    public final AnimatableValue provider;
    public final AnimatablePointValue factory;
    public final boolean optional;
    public final boolean cached;

    public BindingSpec(String str, AnimatableValue valueProvider, AnimatablePointValue listTaskFactory, boolean z, boolean z2) {
        this.name = str;
        this.provider = valueProvider;
        this.factory = listTaskFactory;
        this.optional = z;
        this.cached = z2;
    }

    @Override
    public final Content toContent(LottieDrawable host, LottieComposition errorLog, BaseLayer context) {
        return new BoundValue(host, context, this);
    }
}
