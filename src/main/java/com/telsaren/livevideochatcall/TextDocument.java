/*
 * A mutable holder of text values: font name, text, size, baseline, stroke width, line height and
 * tracking.
 */
package com.telsaren.livevideochatcall;

public final class TextDocument {
    public Object fontName;
    public float size;
    public Object text;
    public float baseline;
    public float strokeWidth;
    public float lineHeight;
    public float tracking;
}
