/*
 * Mutable float width and height pair, 1 by 1 by default, printed as "WxH", e.g. "1.0x1.0".
 */
package com.telsaren.livevideochatcall;

public final class Size {
    public float width;
    public float height;
    public Size(float f, float f1) {
        this.width = f;
        this.height = f1;
    }

    public Size() {
        this(1.0F, 1.0F);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(width);
        sb.append('x');
        sb.append(height);
        return sb.toString();
    }
}
