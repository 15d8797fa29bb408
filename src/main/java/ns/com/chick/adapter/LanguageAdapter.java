/*
 * Spinner adapter over LanguageModel items. The platform's dropdown row builds each view, then its
 * text is overwritten with the language name. getView and getDropDownView both go through named,
 * so the closed spinner and the open list show the same text.
 */
package ns.com.chick.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ns.com.chick.model.LanguageModel;

/**
 * Shows each language by its name in the settings spinner.
 */
public class LanguageAdapter extends ArrayAdapter<LanguageModel> {
    public LanguageAdapter(Context context, List<LanguageModel> languages) {
        super(context, android.R.layout.simple_spinner_dropdown_item, languages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return named(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return named(super.getDropDownView(position, convertView, parent), position);
    }

    private View named(View view, int position) {
        ((TextView) view).setText(getItem(position).Name);
        return view;
    }
}
