/*
 * Lottie keyframe for a moving point that also builds the Path between its start and end, straight
 * or curved depending on the source keyframe's control points. The path is computed once, at
 * construction.
 */
package com.telsaren.livevideochatcall;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

public final class CurvedPathSegment extends Keyframe {
    public Path path;
    public final Keyframe source;

    /**
     * Copies values, interpolators and frame range from source, and keeps source for its control
     * points.
     */
    public CurvedPathSegment(LottieComposition errorLog, Keyframe source) {
        super(errorLog, (PointF) source.startValue, (PointF) source.endValue, source.interpolator, source.xInterpolator, source.yInterpolator, source.startFrame, source.endFrame);
        this.source = source;
        updatePath();
    }

    public final void updatePath() {
        boolean startEqualsEnd;
        PointF controlA;
        PointF controlB;
        PointF pointFa = (PointF) this.endValue;
        PointF pointFb = (PointF) this.startValue;
        startEqualsEnd = pointFa != null && pointFb != null && pointFb.equals(pointFa.x, pointFa.y);
        // With either end missing, or both ends equal, no path is built, so path stays null after
        // construction.
        if (pointFb == null || pointFa == null || startEqualsEnd) {
            return;
        }
        PointF startPoint = (PointF) this.startValue;
        PointF endPoint = (PointF) this.endValue;
        controlA = this.source.pathCp1;
        controlB = this.source.pathCp2;
        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        // Control points are offsets: start (0,0), end (10,0), pathCp1 (2,3), pathCp2 (-2,3) give
        // cubicTo(2,3, 8,3, 10,0); missing or zero-length points draw a straight line.
        if (controlA == null || controlB == null || (controlA.length() == 0.0f && controlB.length() == 0.0f)) {
            path.lineTo(endPoint.x, endPoint.y);
        } else {
            path.cubicTo(startPoint.x + controlA.x, startPoint.y + controlA.y, endPoint.x + controlB.x, endPoint.y + controlB.y, endPoint.x, endPoint.y);
        }
        this.path = path;
    }
}
