package com.telsaren.livevideochatcall;

import android.graphics.Path;

/**
 * Holds only final fields. Arguments are stored by position: name, index, fillType, then color,
 * opacity, alpha, tint.
 */
public final class FillShape implements ShapeModel {
    public final AnimatedValue alpha;
    public final AnimatedValue color;
    public final android.graphics.Path.FillType fillType;
    public final boolean hidden;
    public final int index;
    public final String name;
    public final AnimatedValue opacity;
    public final AnimatedValue tint;

    public FillShape(String name, int index, Path.FillType fillType, AnimatedValue color, AnimatedValue opacity, AnimatedValue alpha, AnimatedValue tint, boolean hidden) {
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
    public final ShapeContent toContent(AnimationRenderer renderer, AnimationComposition composition, RenderLayer layer) {
        // Unlike StrokeShape, this passes composition into the content.
        return new FillShapeContent(renderer, composition, layer, this);
    }
}
