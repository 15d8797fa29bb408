package ns.com.chick.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Locale;

import ns.com.chick.Application;
import ns.com.chick.BaseActivity;
import ns.com.chick.RemoveAdActivity;
import ns.com.chick.data.GameFactory;
import ns.com.chick.model.SuccessModel;
import ns.com.chick.model.WordCategory;
import ns.com.chick.model.WrongModel;
import ns.com.englishforkids.R;

/**
 * The app-wide state every screen shares: the word categories, the feedback sounds, whether the
 * purchase was made, and the language.
 */
public class AppHelper {
    public static ArrayList<WordCategory> categories;
    private static ArrayList<SuccessModel> successModels;
    private static ArrayList<WrongModel> wrongModels;
    private static boolean purchased;

    /**
     * Loads the data once; later screens reuse it until the next launch.
     */
    public static void prepareActivity() {
        if (categories == null)
            categories = DataLoader.loadMenus();
        if (successModels == null)
            successModels = DataLoader.loadSuccess();
        if (wrongModels == null)
            wrongModels = DataLoader.loadWrong();
    }

    public static void resetOnLaunch() {
        categories = null;
        successModels = null;
        wrongModels = null;
    }

    /**
     * Reads what billing said last, as RemoveAdActivity stored it.
     */
    public static void updateActivityState() {
        purchased = PreferenceHelper.getBoolean(Application.getContext(), "AdsRemoved", false);
    }

    public static boolean isAdsEnabled() {
        return !purchased;
    }

    /**
     * Applies the saved language to the app's resources, which the screens created after it read.
     */
    public static void onLanguageChanged() {
        Context context = Application.getContext();
        Locale locale = new Locale(PreferenceHelper.getString(context, "Settings_Language", "en"));
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The child lock: while it is on, a grown-up confirms before the purchase screen opens.
     */
    public static boolean shouldConfirmPurchase() {
        return PreferenceHelper.getBoolean(Application.getContext(), "ChildLockKid", true);
    }

    public static void showConfirmDialog(Activity activity, String message, BaseActivity.BaseCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onCallback())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void openPurchase(Activity activity) {
        activity.startActivity(new Intent(activity, RemoveAdActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static SuccessModel getSuccessModel() {
        return successModels.get(GameFactory.randomInt(successModels.size() - 1));
    }

    public static WrongModel getWrongModel() {
        return wrongModels.get(GameFactory.randomInt(wrongModels.size() - 1));
    }
}
