/*
 * Keeps the one application object in a static field so code without a context can still reach
 * one, and holds whichever activity was last set as current. onCreate sets the instance first, so
 * getInstance and getContext return null before it runs.
 */
package ns.com.chick;

import android.app.Activity;
import android.content.Context;

import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.TypefaceReplacer;

/**
 * Gives the code a context anywhere and keeps track of the screen in front.
 */
public class Application extends android.app.Application {
    private static Application instance;
    private Activity currentActivity;

    public static Application getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the language step, since onLanguageChanged reads the context back through
        // getContext.
        instance = this;
        TypefaceReplacer.replaceFont(this, "MONOSPACE", "fonts/DejaVuSans.ttf");
        AppHelper.onLanguageChanged();
    }
}
