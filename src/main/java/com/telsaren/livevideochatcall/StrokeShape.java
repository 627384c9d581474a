package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only final fields. Arguments are stored by position, so callers must follow the parameter
 * order, which differs from the field order. children is kept by reference.
 */
public final class StrokeShape implements ShapeModel {
    public final AnimatedFloat anchor;
    public final int blendMode;
    public final List children;
    public final AnimatedFloat dashOffset;
    public final boolean hidden;
    public final int index;
    public final String layerName;
    public final int matteMode;
    public final AnimatedValue opacity;
    public final AnimatedValue position;
    public final AnimatedValue rotation;
    public final AnimatedValue scale;
    public final float strokeWidth;

    public StrokeShape(String layerName, int index, AnimatedValue position, AnimatedValue scale, AnimatedValue rotation, AnimatedValue opacity, AnimatedFloat anchor, int blendMode, int matteMode, float strokeWidth, ArrayList children, AnimatedFloat dashOffset, boolean hidden) {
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
    public final ShapeContent toContent(AnimationRenderer renderer, AnimationComposition composition, RenderLayer layer) {
        // Builds new content on every call. composition is not passed on.
        return new StrokeShapeContent(renderer, layer, this);
    }
}
