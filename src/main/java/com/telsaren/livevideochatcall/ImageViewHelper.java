/*
 * Wraps an ImageView to load its image and tint from XML attributes and to keep the tint applied
 * when the image changes. Attributes are read through an AttributeBag over
 * StyleableAttributes.ATTR_IDS_06. Every drawable set here goes through DrawableUtils.fixDrawable.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewHelper {
    
    public final ImageView imageView;
    /**
     * Tint settings used by applyImageTint. While it is null, no tint is applied.
     */
    public TintHolder imageTintList;
    public int imageResourceId = 0;

    public ImageViewHelper(ImageView view) {
        imageView = view;
    }

    public final void applyImageTint() {
        ImageView view = imageView;
        Drawable imgDrawable = view.getDrawable();
        if (imgDrawable != null) {
            DrawableUtils.fixDrawable(imgDrawable);
        }

        if (imgDrawable != null) {
            TintHolder holder = imageTintList;
            if (holder != null) {
                // The tint is resolved against the view's current drawable state, so a
                // state-dependent tint matches pressed or focused states.
                AppCompatTintHelper.applyTint(imgDrawable, holder, view.getDrawableState());
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView mView = this.imageView;
        AttributeBag mBag = AttributeBag.obtain(mView.getContext(), attrs, StyleableAttributes.ATTR_IDS_06, defStyleAttr, 0);
        Context viewContext = mView.getContext();
        TypedArray array2 = mBag.typedArray;
        // The style is recorded before any attribute values are read from array2.
        StyleUtils.recordStyle(mView, viewContext, StyleableAttributes.ATTR_IDS_06, attrs, array2, defStyleAttr);
        
        try {
            Drawable imgDrawable = mView.getDrawable();

            // The XML image resource is used only when the view has no drawable yet. A drawable
            // the view already has is kept.
            if (imgDrawable == null) {
                // -1 marks an absent resource at index 1 of ATTR_IDS_06.
                int imgResId = array2.getResourceId(1, -1);
                if (imgResId != -1) {
                    imgDrawable = AppUtils2.loadDrawable(mView.getContext(), imgResId);
                    if (imgDrawable != null) {
                        mView.setImageDrawable(imgDrawable);
                    }
                }
            }

            if (imgDrawable != null) {
                DrawableUtils.fixDrawable(imgDrawable);
            }

            if (array2.hasValue(2)) {
                ImageViewBinder.setTintList(mView, mBag.getValue(2));
            }

            // Index 3 holds the tint mode as an int. When it cannot be read, -1 and a null
            // fallback are passed to parseTintMode.
            if (array2.hasValue(3)) {
                ImageViewBinder.setTintMode(mView, DrawableUtils.parseTintMode(array2.getInt(3, -1), null));
            }
        } finally {
            // The bag is recycled in finally, so its TypedArray is released even if loading a
            // drawable throws.
            mBag.recycle();
        }
    }

    public final void setImageResourceCompat(int resId) {
        ImageView view = this.imageView;
        
        // A resId of 0 clears the image rather than loading anything.
        if (resId != 0) {
            Drawable clipDrawable = AppUtils2.loadDrawable(view.getContext(), resId);
            if (clipDrawable != null) {
                DrawableUtils.fixDrawable(clipDrawable);
            }
            view.setImageDrawable(clipDrawable);
        } else {
            view.setImageDrawable(null);
        }

        // The tint is applied again because the view now holds a new drawable.
        applyImageTint();
    }
}
