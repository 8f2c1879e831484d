/*
 * Feeds a list of Book items to a RecyclerView, inflating one all_book_list_row layout per item
 * and showing its title beside a fixed author name. Each row's container height is scaled from the
 * device width passed at construction.
 */
package com.melvolio.books;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    private ArrayList<Book> book;
    /**
     * Width supplied by the caller, from which onBindViewHolder derives every row height.
     */
    private int device_width;

    public DataAdapter(Context context, ArrayList<Book> book, int device_width) {
        this.book = book;
        this.device_width = device_width;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_book_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        LinearLayout.LayoutParams imglayoutParams = (LinearLayout.LayoutParams)viewHolder.linearKitab.getLayoutParams();
        // The height is two thirds of the width: 1080 gives 720, and the int cast drops any
        // fraction.
        imglayoutParams.height = (int)((double)device_width/1.5);
        viewHolder.linearKitab.setLayoutParams(imglayoutParams);

        book.get(i).getTableName();

        viewHolder.tvKitabName.setText(book.get(i).getTitle());
        viewHolder.tvWriterName.setText("মুফতি মণসূরুল হক");
    }

    @Override
    public int getItemCount() {
        return book.size();
    }

    /**
     * Looks up the row's views once in the constructor so that binding reuses them instead of
     * searching the view tree each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivKitab;
        private LinearLayout linearKitab;
        private TextView tvKitabName;
        private TextView tvWriterName;

        public ViewHolder(View view) {
            super(view);
            linearKitab= view.findViewById(R.id.linearKitab);
            ivKitab=view.findViewById(R.id.imgKitab);
            tvKitabName=view.findViewById(R.id.tvKitabName);
            tvWriterName=view.findViewById(R.id.tvAuthorName);
        }
    }

    /**
     * Swaps only the backing list reference; nothing here notifies the RecyclerView of the change.
     */
    public void setBook(ArrayList<Book> book) {
        this.book = book;
    }
}
