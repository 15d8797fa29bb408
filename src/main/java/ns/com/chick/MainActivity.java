/*
 * Home screen, with music on. It inflates one item per category in AppHelper.categories, using the
 * drawable named menu_ plus the tag and the category name. It also wires the settings, song,
 * counting and remove-ads buttons.
 */
package ns.com.chick;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ns.com.chick.helper.AppHelper;
import ns.com.chick.model.WordCategory;
import ns.com.englishforkids.R;

/**
 * The word categories of menu.json; a tap opens the game chooser for one.
 */
public class MainActivity extends BaseActivity {

    @Override
    public boolean shouldPlayMusic() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public String getScreenName() {
        return "Ana Sayfa";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout categoryPanel = findViewById(R.id.categoryPanel);
        // AppHelper.categories is null until prepareActivity loads it, so that load must have run
        // before this loop.
        for (WordCategory category : AppHelper.categories) {
            View item = getLayoutInflater().inflate(R.layout.main_category_item, categoryPanel, false);
            ImageView img = item.findViewById(R.id.imgCategory);
            // getIdentifier returns 0 when no drawable matches the tag.
            img.setImageResource(getResources().getIdentifier("menu_" + category.Tag, "drawable", getPackageName()));
            TextView txt = item.findViewById(R.id.txtCategory);
            txt.setText(category.Name);
            // A tap passes the category's tag to showMessageDialog instead of starting a screen
            // here.
            item.setOnClickListener(v -> showMessageDialog(category.Tag));
            categoryPanel.addView(item);
        }

        findViewById(R.id.btnSettings).setOnClickListener(v -> open(SettingsActivity.class));
        findViewById(R.id.btnSong).setOnClickListener(v -> open(SongAlphabetActivity.class));
        // Counting opens with no extras, since GameCountingActivity picks its own category.
        findViewById(R.id.btnCounting).setOnClickListener(v -> open(GameCountingActivity.class));
        findViewById(R.id.btnRemoveAds).setOnClickListener(v -> AppHelper.openPurchase(this));
    }

    /**
     * Uses the same slide-in-from-right animation as AppHelper.openPurchase.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
