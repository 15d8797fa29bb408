/*
 * Purchase screen for the remove_ads product. billing is created with a RemoveAdListener for this
 * screen, and the buy button passes PRODUCT_ID to its purchase call. onPurchasesLoaded stores the
 * result in preferences, refreshes AppHelper's cached flag, reloads the banner and shows the paid
 * or unpaid text.
 */
package ns.com.chick;

import android.os.Bundle;
import android.widget.TextView;

import b.a.a.a.a.i;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.PreferenceHelper;
import ns.com.englishforkids.R;

/**
 * The offer to remove the ads and open every category, bought through billing.
 */
public class RemoveAdActivity extends BaseActivity {
    static final String PRODUCT_ID = "remove_ads";

    private i billing;
    private TextView txtStatus;

    @Override
    public boolean shouldPlayMusic() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_ad;
    }

    @Override
    public String getScreenName() {
        return "Reklamları Kaldır";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtStatus = findViewById(R.id.txtStatus);
        billing = new i(this, new RemoveAdListener(this));
        findViewById(R.id.btnBuy).setOnClickListener(v -> billing.purchase(this, PRODUCT_ID));
    }

    /**
     * Stores what billing says, so every screen follows it from now on.
     */
    public void onPurchasesLoaded() {
        boolean paid = billing.isPurchased(PRODUCT_ID);
        // This must be written before updateActivityState, which reads the same key back; swapping
        // the two would leave AppHelper with the old value.
        PreferenceHelper.putBoolean(this, "AdsRemoved", paid);
        AppHelper.updateActivityState();
        // Runs after the flag is refreshed, so the banner step sees the new state.
        loadBannerAd();
        txtStatus.setText(paid ? R.string.remove_ads_paid : R.string.remove_ads_unpaid);
    }
}
