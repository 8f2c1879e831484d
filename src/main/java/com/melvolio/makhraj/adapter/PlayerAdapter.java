/*
 * Builds the makhraj player's letter strip from two parallel name and meaning lists. It reads the
 * shared Constants.SELECTED_POSITION whenever a cell is bound, and shows the letter being played
 * by the opacity of linearSelect.
 */
package com.melvolio.makhraj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.makhraj.utils.Constants;

import java.util.ArrayList;

/** The letters' strip of the makhraj player; the letter being played (SELECTED_POSITION) is marked. */
public class PlayerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> wordName;
    private final ArrayList<String> wordMeaning;
    private final int textColor;

    /**
     * The two lists share one index. wordMeaning needs at least as many entries as wordName, which
     * sets the count.
     */
    public PlayerAdapter(Context context, ArrayList<String> wordName, ArrayList<String> wordMeaning, int textColor) {
        this.context = context;
        this.wordName = wordName;
        this.wordMeaning = wordMeaning;
        this.textColor = textColor;
    }

    @Override
    public int getCount() {
        return wordName.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the letter's name, the same text the cell shows.
        return wordName.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.m_list_item_player, parent, false);
        TextView word = view.findViewById(R.id.txt_word);
        TextView meaning = view.findViewById(R.id.txt_meaning);
        word.setText(wordName.get(position));
        meaning.setText(wordMeaning.get(position));
        word.setTextColor(textColor);
        meaning.setTextColor(textColor);
        // The selected cell is drawn fully opaque and the others at 0.6. Both branches set the
        // alpha, because recycled cells keep the old value.
        view.findViewById(R.id.linearSelect).setAlpha(position == Constants.SELECTED_POSITION ? 1f : 0.6f);
        return view;
    }
}
