/*
 * Settings screen that loads the saved language, child lock, music and six game-lock flags into
 * controls. Each switch writes its value back to preferences the moment it changes. The language
 * is committed only by the Save button, which stores the chosen code, calls
 * AppHelper.onLanguageChanged and restarts from MainActivity so screens are rebuilt with it. Menu
 * music plays here, and the music switch starts or stops it at once.
 */
package ns.com.chick;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ns.com.chick.adapter.LanguageAdapter;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.BackgroundMusic;
import ns.com.chick.helper.PreferenceHelper;
import ns.com.chick.model.LanguageModel;
import ns.com.englishforkids.R;

public class SettingsActivity extends BaseActivity {

    /**
     * Set only by the spinner listener; Save reads it, so it must be filled before Save is tapped.
     */
    LanguageModel selectedLanguage;
    Spinner languageSpinner;

    // Restarts the app from the main screen so the new language is applied
    private void restartMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every screen in the current task, so none
        // survive with the old language; finish ends this one as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean shouldPlayMusic() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after the base class sets its slide, so this screen leaves with the mirrored slide
        // instead.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public String getScreenName() {
        return "Ayarlar";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageSpinner = findViewById(R.id.spinnerLanguage);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same GetLanguages list given to the adapter below, so
                // spinner rows and models line up.
                selectedLanguage = LanguageModel.GetLanguages().get(position);
                Log.d("selectedLanguage", selectedLanguage.Code);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        LanguageAdapter adapter = new LanguageAdapter(getApplicationContext(), LanguageModel.GetLanguages());
        languageSpinner.setAdapter(adapter);

        String languageCode = PreferenceHelper.getString(this, "Settings_Language", "en");
        // The language's Id is used as the spinner position. Selecting it fires the listener
        // above, which fills selectedLanguage with the saved language, so Save works even without
        // a change. A missing preference means English.
        languageSpinner.setSelection(LanguageModel.GetLanguageByCode(languageCode).Id);

        SwitchCompat childLockSwitch = findViewById(R.id.childLockSwitch);
        // Every switch here defaults to on when its key has never been saved, and each change is
        // written immediately rather than on Save.
        childLockSwitch.setChecked(PreferenceHelper.getBoolean(this, "ChildLockKid", true));
        childLockSwitch.setOnCheckedChangeListener((v, b) -> {
            PreferenceHelper.putBoolean(this, "ChildLockKid", b);
        });

        SwitchCompat musicSwitch = findViewById(R.id.musicSwitch);
        musicSwitch.setChecked(PreferenceHelper.getBoolean(this, "BackMusicEnabled", true));
        musicSwitch.setOnCheckedChangeListener((v, b) -> {
            // The preference is written first, and the music is then started or stopped right away
            // without waiting for Save.
            PreferenceHelper.putBoolean(this, "BackMusicEnabled", b);
            if (b) {
                BackgroundMusic.playMenuMusicIfEnabled();
            } else {
                BackgroundMusic.stop();
            }
        });

        // Game Lock Switches
        SwitchCompat switchLook = findViewById(R.id.switchLookLock);
        switchLook.setChecked(PreferenceHelper.getBoolean(this, "LookGameLockEnabled", true));
        switchLook.setOnCheckedChangeListener((v, b) -> {
            PreferenceHelper.putBoolean(this, "LookGameLockEnabled", b);
        });

        SwitchCompat switchListen = findViewById(R.id.switchListenLock);
        switchListen.setChecked(PreferenceHelper.getBoolean(this, "ListenGameLockEnabled", true));
        switchListen.setOnCheckedChangeListener((v, b) -> {
            PreferenceHelper.putBoolean(this, "ListenGameLockEnabled", b);
        });

        SwitchCompat switchFindSame = findViewById(R.id.switchFindSameLock);
        switchFindSame.setChecked(PreferenceHelper.getBoolean(this, "SameGameLockEnabled", true));
        switchFindSame.setOnCheckedChangeListener((v, b) -> {
            PreferenceHelper.putBoolean(this, "SameGameLockEnabled", b);
        });

        SwitchCompat switchMemory = findViewById(R.id.switchMemoryLock);
        switchMemory.setChecked(PreferenceHelper.getBoolean(this, "MemoryGameLockEnabled", true));
        switchMemory.setOnCheckedChangeListener((v, b) -> {
            PreferenceHelper.putBoolean(this, "MemoryGameLockEnabled", b);
        });

        SwitchCompat switchWrite = findViewById(R.id.switchWriteLock);
        switchWrite.setChecked(PreferenceHelper.getBoolean(this, "WriteGameLockEnabled", true));
        switchWrite.setOnCheckedChangeListener((v, b) -> {
            PreferenceHelper.putBoolean(this, "WriteGameLockEnabled", b);
        });

        SwitchCompat switchMatch = findViewById(R.id.switchMatchLock);
        switchMatch.setChecked(PreferenceHelper.getBoolean(this, "MatchingGameLockEnabled", true));
        switchMatch.setOnCheckedChangeListener((v, b) -> {
            PreferenceHelper.putBoolean(this, "MatchingGameLockEnabled", b);
        });

        TextView btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(v -> {
            // Only the language is saved here, because the switches have already written their own
            // values.
            PreferenceHelper.putString(this, "Settings_Language", selectedLanguage.Code);
            AppHelper.onLanguageChanged();
            restartMainActivity();
        });
    }
}
