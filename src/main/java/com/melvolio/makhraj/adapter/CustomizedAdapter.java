/*
 * Builds the cells of the makhraj letters grid from three parallel lists that share one index. The
 * grid's container gives each position here, and the cell takes its text from wordName and
 * wordMeaning and its colours from the constructor. getItem answers from wordAudio.
 */
package com.melvolio.makhraj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvolio.R;

import java.util.ArrayList;

/** The letters' grid of the makhraj lesson: each cell shows the letter and its Bangla name. */
public class CustomizedAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> wordName;
    private final ArrayList<String> wordMeaning;
    /**
     * Index i of this list belongs to index i of the other two lists. It needs at least as many
     * entries as wordName, or getItem throws for the last positions.
     */
    private final ArrayList<String> wordAudio;
    private final int backgroundColor;
    private final int textColor;

    public CustomizedAdapter(Context context, ArrayList<String> wordName, ArrayList<String> wordMeaning,
                             ArrayList<String> wordAudio, int backgroundColor, int textColor) {
        this.context = context;
        this.wordName = wordName;
        this.wordMeaning = wordMeaning;
        this.wordAudio = wordAudio;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int getCount() {
        // Only wordName sets the count, so wordMeaning needs at least as many entries too, or
        // getView throws.
        return wordName.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the sound's name, not the letter shown, so a tap handler can hand it straight to
        // the audio helper.
        return wordAudio.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.m_list_item, parent, false);
        // The colour goes on the inner haraf_layout, not on the recycled root view.
        view.findViewById(R.id.haraf_layout).setBackgroundColor(backgroundColor);
        TextView word = view.findViewById(R.id.txt_word);
        TextView meaning = view.findViewById(R.id.txt_meaning);
        word.setText(wordName.get(position));
        meaning.setText(wordMeaning.get(position));
        word.setTextColor(textColor);
        meaning.setTextColor(textColor);
        return view;
    }
}
