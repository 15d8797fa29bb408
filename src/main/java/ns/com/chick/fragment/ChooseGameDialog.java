/*
 * Shows a bottom-anchored dialog for one word category that lists the learning screen and the
 * available games, each as a tappable row that starts its activity. newInstance stores the
 * category tag in the arguments, and onCreateView reads it back before onViewCreated builds the
 * rows, so the tag is set by the time any row is created. A mix switch, seeded from a saved
 * setting, writes into a one-element array that each row reads at tap time and passes to the
 * started activity. Rows of a locked category show a lock icon and open the purchase flow instead
 * of a game.
 */
package ns.com.chick.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import ns.com.chick.Application;
import ns.com.chick.BaseActivity;
import ns.com.chick.GameFindSameActivity;
import ns.com.chick.GameListenActivity;
import ns.com.chick.GameLookActivity;
import ns.com.chick.GameMatchActivity;
import ns.com.chick.GameMemoryActivity;
import ns.com.chick.GameWriteActivity;
import ns.com.chick.LearnActivity;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.PreferenceHelper;
import ns.com.chick.model.WordCategory;
import ns.com.englishforkids.R;

public class ChooseGameDialog extends DialogFragment {
    /**
     * The tag travels through the fragment arguments, so it is still available when the system
     * recreates the dialog from saved state.
     */
    public static ChooseGameDialog newInstance(String selectedTag) {
        ChooseGameDialog theDialog = new ChooseGameDialog();

        Bundle b = new Bundle();
        b.putString("tag", selectedTag);
        theDialog.setArguments(b);

        return theDialog;
    }

    /**
     * Filled in onCreateView from the arguments; the alphabet checks in onViewCreated and
     * createMenuItem depend on it being set first.
     */
    private String selectedTag;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        selectedTag = requireArguments().getString("tag");

        return inflater.inflate( R.layout.game_choose_layout, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TextView mixLabel=view.findViewById(R.id.mixLabel);

        // Seeds the switch state from the saved setting, which is false when it was never stored;
        // toggling the switch below changes only this in-memory value.
        mixEnabled[0]= PreferenceHelper.getBoolean(Application.getContext(),"Settings_MixEnabled",false);

        // Computed once; it decides the lock icon and purchase behavior for every game row, but
        // not for the learn row, which always gets false.
        boolean lockedCategory= WordCategory.IsLockedCategory(selectedTag);

        SwitchCompat mixControl = view.findViewById(R.id.mixSwitch);
        // The listener is attached before setChecked so that, if the seeded value changes the
        // switch state, the label color is updated too; setChecked with an unchanged state does
        // not fire it, and the label keeps its layout color.
        mixControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mixEnabled[0]= isChecked;
                mixLabel.setTextColor(isChecked ? getResources().getColor(R.color.GreenColor) : getResources().getColor(R.color.RedColor));
            }
        });
        mixControl.setChecked(mixEnabled[0]);

        WordCategory category=WordCategory.getWordCategoryByTag(selectedTag);

        Log.d("selectedTag",selectedTag);

        ImageView img = view.findViewById(R.id.imgCategory);
        // Looks up a drawable named menu_ plus the category tag at runtime; getIdentifier returns
        // 0 when no such drawable exists.
        int id = getResources().getIdentifier("menu_"+category.Tag, "drawable",Application.getContext().getPackageName());
        img.setImageResource(id);

        final LinearLayout gamePanel=view.findViewById(R.id.gamePanel);
        // Rows are appended in this fixed order. Learn is always present and never locked; each
        // game row appears only when its preference key reads true, which is the default when the
        // key is unset.
        gamePanel.addView(createMenuItem(R.drawable.icon_learn, R.string.game_choose_learn,false,new Intent(Application.getContext(), LearnActivity.class)));
        if(PreferenceHelper.getBoolean(Application.getContext(),"ListenGameLockEnabled",true))
            gamePanel.addView(createMenuItem(R.drawable.icon_listen, R.string.game_choose_listen,lockedCategory,new Intent(Application.getContext(), GameListenActivity.class)));

        // The look, matching and writing games are also left out for the alphabet tag, so that
        // category gets at most learn, listen, find-same and memory.
        if(PreferenceHelper.getBoolean(Application.getContext(),"LookGameLockEnabled",true)&&!selectedTag.equals("alphabet"))
            gamePanel.addView(createMenuItem(R.drawable.icon_look, R.string.game_choose_look,lockedCategory,new Intent(Application.getContext(), GameLookActivity.class)));

        if(PreferenceHelper.getBoolean(Application.getContext(),"MatchingGameLockEnabled",true)&&!selectedTag.equals("alphabet"))
            gamePanel.addView(createMenuItem(R.drawable.icon_game_match, R.string.game_matching,lockedCategory,new Intent(Application.getContext(), GameMatchActivity.class)));

        if(PreferenceHelper.getBoolean(Application.getContext(),"SameGameLockEnabled",true))
            gamePanel.addView(createMenuItem(R.drawable.icon_same, R.string.game_choose_find_same,lockedCategory,new Intent(Application.getContext(), GameFindSameActivity.class)));

        if(PreferenceHelper.getBoolean(Application.getContext(),"MemoryGameLockEnabled",true))
            gamePanel.addView(createMenuItem(R.drawable.icon_memory, R.string.game_choose_memory,lockedCategory,new Intent(Application.getContext(), GameMemoryActivity.class)));

        if(PreferenceHelper.getBoolean(Application.getContext(),"WriteGameLockEnabled",true)&&!selectedTag.equals("alphabet"))
            gamePanel.addView(createMenuItem(R.drawable.icon_write, R.string.game_choose_writing,lockedCategory,new Intent(Application.getContext(), GameWriteActivity.class)));

    }

    /**
     * A one-element array so the anonymous listeners can change the value; the switch listener
     * writes it and each row's click handler reads it when tapped.
     */
    final Boolean[] mixEnabled={false};

    /**
     * Builds one row from a separate item layout. The intent is prepared once here with the
     * category tag and FLAG_ACTIVITY_CLEAR_TOP, and the same intent object is reused on every tap
     * of this row.
     */
    private View createMenuItem(int icon,int text,final boolean locked,final Intent intent){
        View menuItem= getLayoutInflater().inflate( R.layout.game_choose_item_layout,null);
        ImageView img = menuItem.findViewById(R.id.imgMenu);

        // A locked row shows the lock icon in place of its own icon.
        img.setImageResource(locked?R.drawable.icon_sale_lock:icon);
        TextView txt = menuItem.findViewById(R.id.txtMenu);
        txt.setText(text);

        intent.putExtra("SelectedMenu",selectedTag);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locked) {
                    showPurchasePrompt();
                } else {
                    // Read at tap time rather than at row creation, so a switch change made after
                    // the dialog opened still reaches the game.
                    intent.putExtra("mixEnabled", mixEnabled[0]);

                    startActivity(intent);
                    // Must follow startActivity so the slide animation applies to that transition.
                    requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        return menuItem;
    }

    /**
     * When AppHelper.shouldConfirmPurchase() is true, the purchase screen opens only after the
     * user accepts the confirm dialog; otherwise it opens directly.
     */
    private void showPurchasePrompt(){
        if(AppHelper.shouldConfirmPurchase()) {
            String message = getString(R.string.main_page_buy_app_purchase_lock_pop_title);

            AppHelper.showConfirmDialog(requireActivity(), message, new BaseActivity.BaseCallback() {
                @Override
                public void onCallback() {
                    AppHelper.openPurchase(requireActivity());
                }
            });
        }else{
            AppHelper.openPurchase(requireActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The look comes from CustomDialogTheme. This must run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Rect displayRectangle = new Rect();
        Window window = requireActivity().getWindow();
        // Measures the visible area of the host activity's window, excluding system bars, so the
        // dialog can be sized against it.
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        dialog.getWindow().setGravity(Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL);
        // A transparent window background lets the layout's own drawing show instead of the
        // default dialog background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The dialog is full width and 70% of the visible height, truncated to whole pixels; for
        // example, a 1800 px visible frame gives a 1260 px dialog.
        layoutParams.height = (int) (displayRectangle.height() * 0.7);
        // Asks for the soft keyboard to be shown whenever this window gets focus.
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        dialog.getWindow().setAttributes(layoutParams);

        return dialog;
    }
}
