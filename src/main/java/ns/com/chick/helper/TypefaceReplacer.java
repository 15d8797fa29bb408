/*
 * Loads a font from assets and writes it into a named static field of Typeface through reflection,
 * so code that reads that default typeface gets the asset font. A missing or inaccessible field is
 * printed and skipped.
 */
package ns.com.chick.helper;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public final class TypefaceReplacer {
    // Overwrites one of Typeface's static default fields via reflection
    protected static void setTypefaceField(String fieldName, Typeface typeface) {
        try {
            Field f;
            f = Typeface.class.getDeclaredField(fieldName);
            f.setAccessible(true);
            // The null target works because the field is static.
            f.set(null, typeface);
        } catch (final NoSuchFieldException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void replaceFont(final Context context, final String typefaceFieldName, final String replacementFontAssetName) {
        // createFromAsset throws a RuntimeException when the asset cannot be found.
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), replacementFontAssetName);
        setTypefaceField(typefaceFieldName, regular);
    }
}
