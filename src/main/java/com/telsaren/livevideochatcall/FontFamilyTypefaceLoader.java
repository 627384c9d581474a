/*
 * Builds Typefaces with the API 29 font classes from three sources: font resource entries, one
 * resource font file, or font files opened by URI. The multi-font paths put every font that loads
 * into one FontFamily and skip files that throw IOException. selectBestFont then picks the member
 * closest to the requested style, and the Typeface takes that member's style. Any other exception,
 * or no font loading at all, returns null.
 */
package com.telsaren.livevideochatcall;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.graphics.TypefaceCompatApi29Impl;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.IOException;

public final class FontFamilyTypefaceLoader extends TypefaceCompatApi29Impl {

    /**
     * Bit 0 of i means bold (weight 700, else 400) and bit 1 means italic (slant 1, else 0). Only
     * a strictly smaller distance replaces the current pick, so on a tie the earlier font wins.
     */
    public static Font selectBestFont(FontFamily fontFamily, int i) {
        boolean italic = false;
        boolean bold = (i & 1) != 0;
        if ((i & 2) != 0) {
            italic = true;
        }
        FontStyle fontStyle = new FontStyle(bold ? 700 : 400, italic ? 1 : 0);
        Font font = fontFamily.getFont(0);
        int bestDistance = styleDistance(fontStyle, font.getStyle());
        for (int i2 = 1; i2 < fontFamily.getSize(); i2++) {
            Font font2 = fontFamily.getFont(i2);
            int distance = styleDistance(fontStyle, font2.getStyle());
            if (distance < bestDistance) {
                bestDistance = distance;
                font = font2;
            }
        }
        return font;
    }

    /**
     * The distance is the weight gap in whole hundreds plus 2 when the slants differ. Against a
     * 700 upright target, a 700 italic font scores 0 + 2 = 2 and a 400 upright font scores 3 + 0 =
     * 3, so the italic one wins. A gap of 50 rounds down to 0.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100) + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    @Override // com.telsaren.livevideochatcall.ViewBinder
    public final Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyFilesResourceEntry fontFamilyFiles, Resources resources, int i) {
        try {
            FontFamily.Builder builder = null;
            for (FontFileResourceEntry fontFileEntry : fontFamilyFiles.getEntries()) {
                // An entry that throws IOException is skipped and the loop moves on to the next
                // one.
                try {
                    android.graphics.fonts.Font.Builder weight = new android.graphics.fonts.Font.Builder(resources, fontFileEntry.getResourceId()).setWeight(fontFileEntry.getWeight());
                    boolean z = true;
                    if (!fontFileEntry.isItalic()) {
                        z = false;
                    }
                    android.graphics.fonts.Font font = weight.setSlant(z ? 1 : 0).setTtcIndex(fontFileEntry.getTtcIndex()).setFontVariationSettings(fontFileEntry.getVariationSettings()).build();
                    // The first font that loads creates the builder and later ones are added to
                    // it, so builder stays null until one succeeds.
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException unused) {
                }
            }
            // This is reached when the entry list was empty or every entry failed to load.
            if (builder == null) {
                return null;
            }
            FontFamily build = builder.build();
            return new Typeface.CustomFallbackBuilder(build).setStyle(selectBestFont(build, i).getStyle()).build();
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override // com.telsaren.livevideochatcall.ViewBinder
    public final Typeface createFromResourcesFontFile(Context context, Resources resources, int i, String str, int i2) {
        try {
            // Here i is a resource ID. The Typeface takes the loaded font's own style rather than
            // a requested one.
            android.graphics.fonts.Font font = new android.graphics.fonts.Font.Builder(resources, i).build();
            FontFamily build = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(build).setStyle(font.getStyle()).build();
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // com.telsaren.livevideochatcall.ViewBinder
    public final Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontInfo[] fontInfoArr, int i) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (FontInfo fontInfo : fontInfoArr) {
                try {
                    // Each font URI is opened read-only; a null descriptor skips that entry.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.getUri(), "r", null);
                    if (openFileDescriptor == null) {
                        if (openFileDescriptor != null) {
                            openFileDescriptor.close();
                        }
                    } else {
                        try {
                            android.graphics.fonts.Font font = new android.graphics.fonts.Font.Builder(openFileDescriptor).setWeight(fontInfo.getWeight()).setSlant(fontInfo.isItalic() ? 1 : 0).setTtcIndex(fontInfo.getTtcIndex()).build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(font);
                            } else {
                                builder.addFont(font);
                            }
                        } catch (Throwable th) {
                            // On a build failure the descriptor is still closed before the
                            // rethrow, with any close error attached as suppressed. An IOException
                            // then skips just this entry, while any other exception reaches the
                            // outer catch and returns null.
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        // On success the descriptor is closed after the font has been built and
                        // added.
                        openFileDescriptor.close();
                    }
                } catch (IOException unused) {
                }
            }
            // Returns null when no URI produced a font.
            if (builder != null) {
                FontFamily build = builder.build();
                return new Typeface.CustomFallbackBuilder(build).setStyle(selectBestFont(build, i).getStyle()).build();
            }
            return null;
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override // com.telsaren.livevideochatcall.ViewBinder
    public final FontInfo findBestInfo(FontInfo[] fontInfoArr, int i) {
        // This implementation never chooses among FontInfo entries; any call throws
        // RuntimeException.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
