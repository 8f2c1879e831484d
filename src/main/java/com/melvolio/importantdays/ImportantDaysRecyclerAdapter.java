/*
 * Binds a list of ImportantDays to rows that show the title and the getDateAr and getDateEn
 * values. Rows alternate between the selected and normal background colors of the given
 * ColorModel, and all three texts use its bold title color. update only swaps the list reference,
 * so the caller must notify the adapter before the rows redraw.
 */
package com.melvolio.importantdays;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.core_module.theme.ColorModel;

import java.util.ArrayList;

public class ImportantDaysRecyclerAdapter extends RecyclerView.Adapter<ImportantDaysRecyclerAdapter.NamajInfoViewHolder> {
  private final Activity activity;
  /**
   * The list is held by reference and is not copied, so the caller's changes show up on the next
   * bind.
   */
  private ArrayList<ImportantDays> importantDays;
  private final ColorModel colorModel;

  public ImportantDaysRecyclerAdapter(Activity activity, ArrayList<ImportantDays> importantDays, ColorModel colorModel) {
    this.activity = activity;
    this.importantDays = importantDays;
    this.colorModel = colorModel;
  }

  /**
   * No notify call is made here, so rows already on screen keep the old data until the caller
   * notifies the adapter.
   */
  public void update(ArrayList<ImportantDays> importantDays) {
    this.importantDays = importantDays;
  }

  @NonNull
  @Override
  public NamajInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(activity).inflate(R.layout.important_days_row, parent, false);
    return new NamajInfoViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull NamajInfoViewHolder holder, final int position) {
    int backgroundColor = colorModel.getBackgroundColorInt();
    int selectedColor = colorModel.getBackgroundColorSelectedInt();
    int titleColor = colorModel.getBackgroundTitleColorBoldInt();

    // Even positions use the selected color and odd ones the plain background, so row 0 is
    // highlighted and row 1 is not.
    holder.itemView.setBackgroundColor(position % 2 == 0 ? selectedColor : backgroundColor);

    ImportantDays importantDay = importantDays.get(position);
    holder.tvTitle.setText(importantDay.getTitle());
    holder.tvDateAr.setText(importantDay.getDateAr());
    holder.tvDateEn.setText(importantDay.getDateEn());

    holder.tvTitle.setTextColor(titleColor);
    holder.tvDateAr.setTextColor(titleColor);
    holder.tvDateEn.setTextColor(titleColor);
  }

  @Override
  public int getItemCount() {
    return importantDays.size();
  }

  static class NamajInfoViewHolder extends RecyclerView.ViewHolder {
    private final AppCompatTextView tvTitle;
    private final AppCompatTextView tvDateAr;
    private final AppCompatTextView tvDateEn;


    NamajInfoViewHolder(@NonNull final View itemView) {
      super(itemView);
      tvTitle = itemView.findViewById(R.id.tvTitle);
      tvDateAr = itemView.findViewById(R.id.tvDateAr);
      tvDateEn = itemView.findViewById(R.id.tvDateEn);
    }
  }
}
