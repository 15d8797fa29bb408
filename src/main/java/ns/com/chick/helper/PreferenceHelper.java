/*
 * Static shortcuts over one private SharedPreferences file. Getters return the given default when
 * the key is absent, and putters commit each single value right away.
 */
package ns.com.chick.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static int getInt(final Context context, final String key, final int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static SharedPreferences.Editor getEditor(Context context){
        return getPreferences(context).edit();
    }

    public static String getString(final Context context, final String key, final String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static boolean getBoolean(final Context context, final String key, final boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static SharedPreferences getPreferences(Context context) {
        // Every method goes through this name, so all values share one preferences file.
        String PREFERENCE_FILE_NAME = "ENUMERATOR_PREFERENCES";
        return context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(final Context context, final String key, final int value) {
        // commit writes synchronously on the calling thread; its success result is ignored.
        getEditor(context).putInt(key,value).commit();
    }

    public static void putString(final Context context, final String key, final String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static void putBoolean(final Context context, final String key, final boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }
}
