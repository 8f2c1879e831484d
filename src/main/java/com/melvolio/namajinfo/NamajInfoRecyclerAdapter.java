/*
 * Binds prayer info records into namaj_info_row views, showing either each record's title (column
 * "wakt") or its fajayel text. Text containing a colon or a Bengali visarga is split into a
 * heading and a remainder. The heading runs up to and including that mark and is bold and slightly
 * larger; the remainder is normal weight, and both use the theme's bold title colour. In the wakt
 * list the header block appears only above the first row, and tvEnd is shown only when KotlinUtils
 * reports Bangladesh.
 */
package com.melvolio.namajinfo;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.model.NamajInfo;
import com.utils.KotlinUtils;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class NamajInfoRecyclerAdapter extends RecyclerView.Adapter<NamajInfoRecyclerAdapter.NamajInfoViewHolder>{

    private Activity activity;
    private ArrayList<NamajInfo> namajInfosArrayList;
    private String column_name;
    private ColorModel colorModel;

    public NamajInfoRecyclerAdapter(Activity activity, ArrayList<NamajInfo> namajInfosArrayList, String column_name, ColorModel colorModel) {
        this.activity = activity;
        this.namajInfosArrayList = namajInfosArrayList;
        this.column_name = column_name;
        this.colorModel = colorModel;
    }

    @Override
    public NamajInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.namaj_info_row, parent, false);
        return new NamajInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NamajInfoViewHolder holder, final int position) {

        // Justification is applied to every text view on each bind, before the possible early
        // return below.
        KotlinHelperKt.setJustificationMode(activity,holder.tvMasayel,holder.tvSunrise,holder.tvJoruri,holder.tvDetails,holder.tvReference,holder.tvEnd,holder.tvText);

        NamajInfo namajInfo = this.namajInfosArrayList.get(position);

        String value;
        // Header visibility is set only for the wakt column; the other column never touches it.
        if (column_name.equalsIgnoreCase("wakt")){

            int headerVisibility = position == 0 ? View.VISIBLE : View.GONE;
            holder.headerLayout.setVisibility(headerVisibility);

            value = namajInfo.getTitle();

        } else {
            value = namajInfo.getFajayel();
        }

        // An empty value hides the text and returns early, so the colours and the tvEnd visibility
        // below are not applied to this row.
        if (TextUtils.isEmpty(value)){
            holder.tvText.setVisibility(View.GONE);
            return;
        }

        int textColor = colorModel.getBackgroundTitleColorBoldInt();
        holder.tvText.setVisibility(View.VISIBLE);
        // Bengali visarga is treated as a colon when locating the heading part
        String normalizedValue = value.replace("\u0983",":");

        SpannableString title = null;
        SpannableString description = null;


        if (normalizedValue.contains(":")){
            StringTokenizer titleTokenizer = new StringTokenizer(normalizedValue,":");

            String titleString = titleTokenizer.nextToken();

            // The heading is cut from the original value through the first separator. For "Fajr:
            // two rakat", the token "Fajr" has length 4, so substring(0,5) gives "Fajr:" and " two
            // rakat" becomes the description. Cutting the original works because swapping a
            // visarga for ':' keeps the length the same. A value made only of separators has no
            // token, and nextToken throws.
            title = SpannableString.valueOf(value.substring(0,SpannableString.valueOf(titleString).length() + 1));
            title = spannable(title,1.1f,textColor,Typeface.BOLD);
            description = SpannableString.valueOf(value.substring(title.length()));
            description = spannable(description,1.0f,textColor, Typeface.NORMAL);

        }else{
            // Without a separator the whole value is the title and carries no spans, so only the
            // view's text colour set below applies.
            title = SpannableString.valueOf(value);

            description = SpannableString.valueOf("");
        }

        holder.tvText.setText(TextUtils.concat(title, description), TextView.BufferType.NORMAL);
        holder.tvText.setTextColor(textColor);
        holder.tvMasayel.setTextColor(textColor);
        holder.tvSunrise.setTextColor(textColor);
        holder.tvJoruri.setTextColor(textColor);
        holder.tvDetails.setTextColor(textColor);
        holder.tvReference.setTextColor(textColor);
        holder.tvEnd.setTextColor(textColor);

        boolean isBD = KotlinUtils.Companion.isBangladesh(activity);
        int showEndText = isBD ? View.VISIBLE : View.GONE;
        holder.tvEnd.setVisibility(showEndText);

    }
    /**
     * Adds, across the whole string, a TextAppearanceSpan with the given style and colour and
     * default size (-1), plus a RelativeSizeSpan; it changes and returns the same object. The
     * heading uses 1.1 and bold, the description 1.0 and normal.
     */
    private SpannableString spannable(SpannableString spannableString,float relativeSize,int color,int typeface){
        ColorStateList tempColorStateList = ColorStateList.valueOf(color);

        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, typeface, -1, tempColorStateList, null);
        RelativeSizeSpan RelativeSizeSpan = new RelativeSizeSpan(relativeSize);
        spannableString.setSpan(textAppearanceSpan,0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(RelativeSizeSpan,0,spannableString.length(),0);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return namajInfosArrayList.size();
    }

    /**
     * Looks up the header and the seven text views once per row, so each bind reuses them.
     */
    class NamajInfoViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout headerLayout;
        private TextView tvText,tvMasayel,tvSunrise,tvJoruri,tvDetails,tvReference,tvEnd;

        NamajInfoViewHolder(final View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.headerLayout);
            tvText = itemView.findViewById(R.id.tvText);
            tvMasayel = itemView.findViewById(R.id.tvMasayel);
            tvSunrise = itemView.findViewById(R.id.tvSunrise);
            tvJoruri = itemView.findViewById(R.id.tvJoruri);
            tvDetails = itemView.findViewById(R.id.tvDetails);
            tvReference = itemView.findViewById(R.id.tvReference);
            tvEnd = itemView.findViewById(R.id.tvEnd);
        }
    }
}
