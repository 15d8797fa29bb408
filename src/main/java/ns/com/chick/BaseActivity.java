/*
 * Shared base for the app's screens. onCreate inflates the subclass layout from getLayoutId, then
 * runs the review prompt counter, the banner and interstitial ads, analytics screen naming through
 * getScreenName, and the back button. onResume and onPause keep three things in step with the
 * visible screen: the application's current-activity pointer, the banner state, and the background
 * music (per shouldPlayMusic). Two counters kept in preferences drive a store review request every
 * ninth screen creation and an interstitial once the ad counter passes eight. Volume keys always
 * steer the music stream, and on API 21–25 the saved language is forced into the configuration.
 */
package ns.com.chick;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import ns.com.chick.fragment.ChooseGameDialog;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.BackgroundMusic;
import ns.com.chick.helper.PreferenceHelper;
import ns.com.englishforkids.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from the application context, before onPause or onDestroy can reach
     * clearActivityReference.
     */
    protected Application app;
    public ImageView backButton;

    public AdView adView;
    int adsCount;
    /**
     * Created only when loadInterstitialAd reads an ad counter above eight; the show runnable
     * touches it only after onAdLoaded has fired.
     */
    InterstitialAd interstitialAd;
    /**
     * Set true in onDestroy; the delayed interstitial runnable checks it so an ad that finishes
     * loading late is not shown for a screen that has gone.
     */
    public Boolean destroyed = false;
    public interface BaseCallback
    {
        void onCallback();
     }

    /**
     * Created in onCreate before checkFeedbackPrompt, which may call requestReview and use it
     * straight away.
     */
    private ReviewManager reviewManager;

    // Forget this activity if the application still tracks it as the current one
    private void clearActivityReference(){
        // The equality check matters because the next screen's onResume can register itself before
        // this one's onPause or onDestroy runs; clearing unconditionally would drop the newer
        // screen.
        if (equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }
    public void Feedback_Click(View view) {
        final String appPackageName = this.getPackageName();
        try {
            // The market: scheme opens the store app; if nothing handles it, the web page for the
            // same package is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void Other_App_Click(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));

    }

    public void Share_Click(View view) {
        final String appPackageName = this.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + appPackageName);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }

    private void showInterstitialAd() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    // Both the destroyed flag and isLoaded are checked only when the 500 ms delay
                    // ends, not when it is scheduled.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        // Resetting to 0 restarts the cycle: later creations read 0, 1, and so on,
                        // and only a read of 9 loads another ad, ten screen creations later.
                        PreferenceHelper.putInt(BaseActivity.this, "ShowAdsCount", 0);
                    }
                }
            }
        }, 500);
    }


    public void showMessageDialog(String message) {
        FragmentManager fm = getSupportFragmentManager();
        ChooseGameDialog messageDialog = ChooseGameDialog.newInstance(message);
        messageDialog.show(fm, "");
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {

        int sdkVersion = Build.VERSION.SDK_INT;

        // Only API 21 to 25 get the saved language pushed into the override configuration; outside
        // that range it passes through unchanged, and a missing preference means English.
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP &&
                sdkVersion <= Build.VERSION_CODES.N_MR1) {
            String language = PreferenceHelper.getString(Application.getInstance(), "Settings_Language", "en");
            overrideConfiguration.setLocale(new Locale(language));
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public void loadBannerAd()
    {
        adView = findViewById(R.id.adView);
        // Layouts without an adView skip banner handling; with ads off the banner is destroyed and
        // made INVISIBLE, so it still keeps its space in the layout.
        if (adView != null) {
            if (AppHelper.isAdsEnabled()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {
                adView.destroy();
                adView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public abstract boolean shouldPlayMusic();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because loadBannerAd and the back button lookup below use
        // findViewById.
        setContentView(getLayoutId());

        AppHelper.prepareActivity();
        AppHelper.updateActivityState();

        app = (Application) getApplicationContext();

        reviewManager = ReviewManagerFactory.create(this);

        // Each creation of any subclass advances the feedback counter once.
        checkFeedbackPrompt();

        loadBannerAd();

        loadInterstitialAd();

        // Set Firebase Analytics Current Screen
        FirebaseAnalytics.getInstance(Application.getInstance()).setCurrentScreen(this, getScreenName(), null);

        this.backButton = findViewById(R.id.imgBack);
        if (backButton != null) {
            backButton.setOnClickListener(v -> onBackPressed());
        }

        // Assigned here because onKeyDown uses it without a null check.
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
    }

    protected abstract String getScreenName();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearActivityReference();
        if (adView != null) {
            adView.destroy();
        }

        destroyed = true;
    }

    private AudioManager audioManager;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Handle when volume key is pressed
        switch (keyCode) {
            // Both volume keys are consumed and always change STREAM_MUSIC; any other key gets the
            // default handling.
            case KeyEvent.KEYCODE_VOLUME_UP:
                //Volume up key press. Raise the music volume
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                //Volume down key press. Lower the music volume
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so all menu items count as handled even though only the
        // home button acts.
        return true;
    }

    @Override
    protected void onPause() {
        clearActivityReference();
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested again on every resume; with ads disabled it is destroyed and
        // hidden again.
        loadBannerAd();
        adView = findViewById(R.id.adView);
        if (AppHelper.isAdsEnabled()) {
            if (adView != null) {
                adView.resume();
            }
        } else {
            if (adView != null) {
                adView.destroy();
                adView.setVisibility(View.INVISIBLE);
            }
        }

        app.setCurrentActivity(this);

        if (shouldPlayMusic()) {
            BackgroundMusic.playMenuMusicIfEnabled();
        } else {
            BackgroundMusic.stop();
        }
    }


    public void checkFeedbackPrompt() {

        // The counter defaults to 1 and is stored one higher on every call. A review is requested
        // when the value read is 9, 18, 27 and so on and no decision has been saved. For example,
        // reads 1 to 8 do nothing, read 9 requests a review, and the stored value becomes 10.
        int showFeedBackCount = PreferenceHelper.getInt(this, "Settings_ShowFeedBackCount", 1);
        boolean showFeedBackDecision = PreferenceHelper.getBoolean(this, "Settings_ShowFeedBackDecision", false);

        PreferenceHelper.putInt(this, "Settings_ShowFeedBackCount", showFeedBackCount + 1);

        if (showFeedBackCount > 8) {
            if (showFeedBackCount % 9 == 0) {
                if (!showFeedBackDecision) {
                    requestReview();
                }
            }
        }
    }

    public void requestReview() {
        // On success the in-app review flow is launched and its result ignored, so
        // Settings_ShowFeedBackDecision stays false and later multiples of nine ask again; on
        // failure the app's own dialog is shown.
        final Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                });
            } else {
                // Fall back to the in-app feedback dialog
                this.showFeedbackPrompt();
            }
        });
    }

    private void showFeedbackPrompt() {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
        dialogBuilder.setTitle(R.string.uygulama_destek)
                .setMessage(R.string.feedback_title)
                .setPositiveButton(R.string.feedback_give_point, (dialog, id) -> {
                    final String appPackageName = Application.getInstance().getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                    // Only this button sets the decision flag, which stops checkFeedbackPrompt
                    // from requesting reviews again.
                    PreferenceHelper.putBoolean(this, "Settings_ShowFeedBackDecision", true);
                })
                .setNegativeButton(R.string.feedback_later, (dialog, id) -> {
                    // The extra increment brings the next prompt one creation closer. After a
                    // prompt at 9, the stored 10 becomes 11, so the next prompt comes eight
                    // creations later instead of nine.
                    int count = PreferenceHelper.getInt(this, "Settings_ShowFeedBackCount", 1);
                    PreferenceHelper.putInt(this, "Settings_ShowFeedBackCount", count + 1);
                })
                .setOnCancelListener(dialog -> {
                })
                .show();
    }

    public void loadInterstitialAd() {
        if (AppHelper.isAdsEnabled()) {
            // Defaults to 1 and is stored one higher each call. SplashActivity sets it to 2 at
            // launch, so the first screen reads 2 and the eighth creation after launch, reading 9,
            // is the first to load an ad.
            adsCount = PreferenceHelper.getInt(this, "ShowAdsCount", 1);
            PreferenceHelper.putInt(this, "ShowAdsCount", adsCount + 1);
            Log.d("TAG AdsCount", "Settings_ShowAdsCount = " + adsCount);
            if (adsCount > 8) {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_id));
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                interstitialAd.loadAd(adRequest);
                // If loading fails nothing is shown and the counter is never reset, so each later
                // screen creation tries again.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitialAd();
                    }
                });
            }
        }
    }

}
