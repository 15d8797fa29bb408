/*
 * Launch screen that plays the bundled splash video and then opens MainActivity, finishing itself
 * so back does not return here. Each launch also resets the interstitial counter to 2 and calls
 * AppHelper.resetOnLaunch.
 */
package ns.com.chick;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.PreferenceHelper;
import ns.com.englishforkids.R;

public class SplashActivity extends Activity {

    Boolean paused = false;

    public void goToMain()
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Starting at 2 means the eighth screen creation after launch is the first that can load
        // an interstitial.
        PreferenceHelper.putInt(this, "ShowAdsCount", 2);

        AppHelper.resetOnLaunch();

        try {
            VideoView videoview = findViewById(R.id.myvideoview);
            Uri uri = Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.splash);
            videoview.setVideoURI(uri);
            videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    goToMain();
                }
            });
            videoview.start();
        } catch (Exception e) {
            // If the video cannot be set up, the splash is skipped straight to the main screen.
            goToMain();
        }
    }

    @Override
    protected void onPause() {
        // Records that the video was interrupted. The first onResume still sees false, so the
        // video plays normally on a fresh start.
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Coming back after the splash was interrupted skips the rest of the video
        if (paused)
        {
            goToMain();
        }
        super.onResume();
    }
}
