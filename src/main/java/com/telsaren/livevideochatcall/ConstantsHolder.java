/*
 * Interface fields are implicitly public static final, so each value is built once when the
 * interface is initialized and every user shares it; the PointF and Path objects are mutable, so a
 * change made through one user shows up for all the others.
 */
package com.telsaren.livevideochatcall;

public interface ConstantsHolder {
    android.graphics.PointF pointOne = new android.graphics.PointF();
    android.graphics.PointF pointTwo = new android.graphics.PointF();
    Float floatFifteen = 15.0f;
    Float floatSixteen = 16.0f;
    Float floatSeventeen = 17.0f;
    android.graphics.PointF pointThree = new android.graphics.PointF();
    android.graphics.PointF pointFour = new android.graphics.PointF();
    Float floatZero = 0.0f;
    android.graphics.PointF pointFive = new android.graphics.PointF();
    Size holder = new Size();
    Float floatOne = 1.0f;
    /**
     * Initializers run in textual order, so floatZero is already set here and both aliases refer
     * to the same boxed Float object.
     */
    Float zeroAlias = floatZero;
    Float zeroAliasTwo = zeroAlias;
    Float floatTwo = 2.0f;
    Float floatThree = 3.0f;
    Float floatFour = 4.0f;
    Float floatFive = 5.0f;
    Float floatSix = 6.0f;
    Float floatSeven = 7.0f;
    Float floatEight = 8.0f;
    Float floatNine = 9.0f;
    Float floatTen = 10.0f;
    Float floatEleven = 11.0f;
    Float floatTwelve = 12.0f;
    Float floatTwelvePointOne = 12.1f;
    Float floatThirteen = 13.0f;
    Float floatFourteen = 14.0f;
    Float fifteenAlias = floatFifteen;
    Float sixteenAlias = floatSixteen;
    Float seventeenAlias = floatSeventeen;
    Float floatEighteen = 18.0f;
    android.graphics.ColorFilter emptyColorFilter = new android.graphics.ColorFilter();
    Integer[] emptyIntegerArray = new Integer[0];
    android.graphics.Typeface defaultTypeface = android.graphics.Typeface.DEFAULT;
    /**
     * A 1x1 ALPHA_8 bitmap, created once when the interface is initialized.
     */
    android.graphics.Bitmap pixelBitmap = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ALPHA_8);
    /**
     * An interface field can only use static members in its initializer, and dynamicTextName below
     * gets its value from this method.
     */
    static String initDynamicTextName(){
        return "dynamic_text";
    }
    String dynamicTextName = initDynamicTextName();
    android.graphics.Path emptyPath = new android.graphics.Path();
}
