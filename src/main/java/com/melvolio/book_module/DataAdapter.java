/*
 * Adapts a list of Book objects to RecyclerView rows inflated from all_book_list_row, and sizes
 * each row's container from the width passed at construction. The adapter holds the list reference
 * without copying it, and setBook swaps in another list. getItemCount and onBindViewHolder both
 * read whichever list is current.
 */
package com.melvolio.book_module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    private ArrayList<Book> book;
    /**
     * The row height is derived from this width and is used as a pixel count, because
     * layout-params heights are in pixels.
     */
    private int device_width;
    public DataAdapter(Context context, ArrayList<Book> book, int device_width){
        this.book= book;
        this.device_width = device_width;
    }

    @Override
    public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_book_list_row,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        // The cast assumes linearKitab sits inside a LinearLayout; any other parent type throws
        // ClassCastException. The height is the width divided by 1.5 and truncated, so a width of
        // 1080 gives 720.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) holder.linearKitab.getLayoutParams();
        params.height = (int) (device_width / 1.5);
        holder.linearKitab.setLayoutParams(params);



        book.get(position).getTableName();
        holder.tvKitabName.setText(book.get(position).getTitle());
        // Every row gets the same fixed writer text, whatever the book.
        holder.tvWriterName.setText("মুফতি মণসূরুল হক");

    }

    @Override
    public int getItemCount() {
        return book.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearKitab;
        private ImageView ivKitab;
        private TextView tvKitabName, tvWriterName;

        public ViewHolder(View itemView) {
            super(itemView);
            linearKitab = itemView.findViewById(R.id.linearKitab);
            ivKitab = itemView.findViewById(R.id.imgKitab);
            tvKitabName = itemView.findViewById(R.id.tvKitabName);
            tvWriterName = itemView.findViewById(R.id.tvAuthorName);
        }

    }

    /**
     * This only swaps the reference and does not notify the RecyclerView, so rows change only
     * after the caller signals a data change.
     */
    public void setBook(ArrayList<Book> book){
        this.book= book;
    }


}
