/*
 * Fills the detail area and the word-by-word layout of a verse list row for the one verse named by
 * suraId and ayat_no. setDetails asks QuranDbAccessor about five kinds of commentary: shane nujul,
 * baykkha, tika, jogoshutro and mulniti. For each kind that has a record it shows the matching
 * TextView with a coloured bold heading, and it hides the view when there is none. getDetails
 * builds the same sections as one plain string. wordByWordQuran attaches a WordByWordAdapter to a
 * flexbox-managed RecyclerView, and tapping a word opens a VersesWordDialog.
 */
package com.dorrovia.tos.quran.necessary;

import static com.dorrovia.tos.common.Constants.isBanglaFontSupported;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovia.tos.quran.databases.EntityAllWords;
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor;
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao;
import com.dorrovia.tos.quran.model.Quran;
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations;
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter;
import com.dorrovia.utils.KotlinUtils;
import com.dorrovia.utils.flex.FlexboxLayoutManager;
import com.dorrovia.utils.helpers.SingleWordParams;
import com.dorrovia.utils.helpers.VersesWordDialog;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

import java.util.List;

public class VersesViewHolderHelper {
    private Activity activity;
    private final QuranDbAccessor quranDbAccessor;
    private final TafsirTawzihulQuranDao tafsirTawzihulDb;
    /**
     * suraId and ayat_no go unchanged into every accessor query in this class, so each instance
     * serves exactly one verse.
     */
    private final String suraId;
    private final String ayat_no;
    /**
     * Supplies the light title colour that setDetails writes into every font tag and the tika
     * heading.
     */
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    public VersesViewHolderHelper(Activity activity,
                                  QuranDbAccessor quranDbAccessor,
                                  TafsirTawzihulQuranDao tafsirTawzihulDb,
                                  String suraId,
                                  String ayat_no,
                                  ColorModel colorModel,
                                  ColorUtils colorUtils,
                                  DrawableUtils drawableUtils){
        this.activity = activity;
        this.quranDbAccessor = quranDbAccessor;
        this.tafsirTawzihulDb = tafsirTawzihulDb;
        this.suraId = suraId;
        this.ayat_no = ayat_no;
        this.colorModel = colorModel;
        this.colorUtils = colorUtils;
        this.drawableUtils = drawableUtils;
    }
    /**
     * Hides the whole detail layout first, so a recycled holder left visible by another verse
     * stays hidden unless this verse qualifies. Each section then makes two queries: an exists
     * check, then a fetch of the record's getAnything text.
     */
    public void setDetails(RecyclerVerseListAdapter.ViewHolder holder) {
        holder.getLayoutQuranDetails().setVisibility(View.GONE);
        // Details are produced only for the "bn" language code and when
        // KotlinUtils.willShowDetails allows it, the same gate that getDetails uses.
        if (Constants.LANGUAGE_CODE.equals("bn") && KotlinUtils.Companion.willShowDetails(activity)) {
            holder.getLayoutQuranDetails().setVisibility(View.VISIBLE);
            if (quranDbAccessor.isAyatShaneNujulExists(suraId, ayat_no)) {
                holder.getTvShaneNujul().setVisibility(View.VISIBLE);
                if (isBanglaFontSupported) {
                    // The colour is concatenated as the integer from
                    // getBackgroundTitleColorLightInt, and the bold shane nujul heading is placed
                    // inside the same font tag as the text.
                    holder.getTvShaneNujul().setText(Html.fromHtml("<font color=" + colorModel.getBackgroundTitleColorLightInt() + ">" + bold_shane_nujul() + quranDbAccessor.getAyatShaneNujul(suraId, ayat_no).getAnything() + "</font>"), TextView.BufferType.NORMAL);
                } else {
                    holder.getTvShaneNujul().setText(Html.fromHtml("<font color=" + colorModel.getBackgroundTitleColorLightInt() + ">" + bold_shane_nujul() + quranDbAccessor.getAyatShaneNujul(suraId, ayat_no).getAnything() + "</font>"), TextView.BufferType.NORMAL);
                }
            } else {
                holder.getTvShaneNujul().setVisibility(View.GONE);
            }

            if (quranDbAccessor.isAyatBaykkhaExists(suraId, ayat_no)) {
                holder.getTvBykkha().setVisibility(View.VISIBLE);
                if (isBanglaFontSupported) {
                    holder.getTvBykkha().setText(Html.fromHtml("<font color=" + colorModel.getBackgroundTitleColorLightInt() + "><b>ব্যাখ্যাঃ </b>" + quranDbAccessor.getAyatBaykkha(suraId, ayat_no).getAnything() + "</font>"), TextView.BufferType.NORMAL);
                } else {
                    holder.getTvBykkha().setText(Html.fromHtml("<font color=" + colorModel.getBackgroundTitleColorLightInt() + "><b>ব্যাখ্যাঃ </b>" + quranDbAccessor.getAyatBaykkha(suraId, ayat_no).getAnything() + "</font>"), TextView.BufferType.NORMAL);
                }
            } else {
                holder.getTvBykkha().setVisibility(View.GONE);
            }

            // String builder for multi tika
            if (quranDbAccessor.isTikaExists(suraId, ayat_no)) {
                // A null list still leaves the view visible with only the heading. Each entry is
                // wrapped in a leading and a trailing newline: entries ("1","A") and ("","B") give
                // "\n[1] টীকাঃ A\n\nসম্পূর্ন আয়াতের টীকাঃ- B\n".
                List<Quran>tika = quranDbAccessor.getAyatMultiTika(suraId, ayat_no);
                StringBuilder builder = new StringBuilder();
                holder.getTvTika().setVisibility(View.VISIBLE);
                if (tika != null) {
                    for (Quran tika1 : tika) {
                        String id = tika1.getTika();
                        String text = tika1.getAnything();
                        // An empty or null tika id marks a note on the whole verse, so it gets the
                        // whole-verse label instead of a bracketed number.
                        if (!TextUtils.isEmpty(id)) {
                            builder.append("\n[").append(id).append("] টীকাঃ ");
                        } else {
                            builder.append("\nসম্পূর্ন আয়াতের টীকাঃ- ");
                        }
                        builder.append(text).append("\n");
                    }
                }
                // SpannableStringBuilder keeps the colour span from Utils.fromHtml on the heading
                // while the plain body is appended after it. Only the heading is coloured, and the
                // leading "\n" puts a blank line above it.
                SpannableStringBuilder toShow = new SpannableStringBuilder("\n");
                toShow.append(Utils.fromHtml("<font color=" + colorModel.getBackgroundTitleColorLightInt() + "><b>টীকাঃ </b></font>"));
                toShow.append(builder);
                holder.getTvTika().setText(toShow);
            } else {
                holder.getTvTika().setVisibility(View.GONE);
            }

            if (quranDbAccessor.isAyatJogoshutroExists(suraId, ayat_no)) {
                holder.getTvJogoshutro().setVisibility(View.VISIBLE);
                if (isBanglaFontSupported) {
                    // The two branches differ only in the "\n" placed before the bold jogoshutro
                    // heading.
                    holder.getTvJogoshutro().setText(Html.fromHtml("<font color=" + colorModel.getBackgroundTitleColorLightInt() + ">\n<b>যোগসূত্রঃ </b>" + quranDbAccessor.getAyatJogoshutro(suraId, ayat_no).getAnything() + "</font>"), TextView.BufferType.NORMAL);
                } else {
                    holder.getTvJogoshutro().setText(Html.fromHtml("<font color=" + colorModel.getBackgroundTitleColorLightInt() + "><b>যোগসূত্রঃ </b>" + quranDbAccessor.getAyatJogoshutro(suraId, ayat_no).getAnything() + "</font>"), TextView.BufferType.NORMAL);
                }
            } else {
                holder.getTvJogoshutro().setVisibility(View.GONE);
            }

            if (quranDbAccessor.isAyatMulnitiExists(suraId, ayat_no)) {
                holder.getTvMulniti().setVisibility(View.VISIBLE);
                if (isBanglaFontSupported) {
                    holder.getTvMulniti().setText(Html.fromHtml("<font color=" + colorModel.getBackgroundTitleColorLightInt() + "><b>মূলনীতিঃ </b>" + quranDbAccessor.getAyatMulniti(suraId, ayat_no).getAnything() + "</font>"), TextView.BufferType.NORMAL);
                } else {
                    holder.getTvMulniti().setText(Html.fromHtml("<font color=" + colorModel.getBackgroundTitleColorLightInt() + "><b>মূলনীতিঃ </b>" + quranDbAccessor.getAyatMulniti(suraId, ayat_no).getAnything() + "</font>"), TextView.BufferType.NORMAL);
                }
            } else {
                holder.getTvMulniti().setVisibility(View.GONE);
            }

            // Every detail view gets the stored bangla_font_size times increaseBn(). This block
            // runs only for "bn", so the factor is the bn one: a stored size of 20 gives about
            // 21.0.
            holder.getTvShaneNujul().setTextSize((float) (Utils.getMyInt(activity, "bangla_font_size") * increaseBn()));
            holder.getTvBykkha().setTextSize((float) (Utils.getMyInt(activity, "bangla_font_size") * increaseBn()));
            holder.getTvTika().setTextSize((float) (Utils.getMyInt(activity, "bangla_font_size") * increaseBn()));
            holder.getTvJogoshutro().setTextSize((float) (Utils.getMyInt(activity, "bangla_font_size") * increaseBn()));
            holder.getTvMulniti().setTextSize((float) (Utils.getMyInt(activity, "bangla_font_size") * increaseBn()));
        }
    }

    /**
     * The click callback receives a word position and uses it to index both verseWordsList and
     * arabicContentWords, so the two lists must line up for every tappable position. The activity
     * is cast to AppCompatActivity only when a word is tapped, so it must be one by then.
     */
    public void wordByWordQuran(RecyclerVerseListAdapter.ViewHolder holder,
                                String suraTitle,
                                List<String> arabicContentWords,
                                List<EntityAllWords> verseWordsList,
                                Typeface arabicFont,
                                Typeface banglaFont,
                                MultipleTranslations mTrans) {
        RecyclerView rvVersesFlow = holder.getRvVersesFlow();
        WordByWordModel wordByWordModel = new WordByWordModel(activity, verseWordsList, arabicContentWords, arabicFont, banglaFont, drawableUtils, colorModel, mTrans,
                (wordPosition) -> {
                    EntityAllWords data = verseWordsList.get(wordPosition);
                    SingleWordParams singleWordParams = new SingleWordParams((AppCompatActivity) activity, colorModel, colorUtils, arabicFont, suraTitle,
                            arabicContentWords.get(wordPosition), data, mTrans);
                    new VersesWordDialog(singleWordParams).initSingleWordDetailsDialog();
                });
        // A new layout manager and a new adapter are built on every call, so a recycled
        // RecyclerView shows this verse's words and not the last ones. The manager is configured
        // before it is attached.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(1);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setAlignItems(0);
        WordByWordAdapter wordByWordAdapter = new WordByWordAdapter(wordByWordModel);
        rvVersesFlow.setLayoutManager(flexboxLayoutManager);
        rvVersesFlow.setAdapter(wordByWordAdapter);
    }

    //for showing details
    public String getDetails() {
        // Starts empty, and stays empty when the language or willShowDetails gate fails.
        String string = "";
        if (Constants.LANGUAGE_CODE.equals("bn") && KotlinUtils.Companion.willShowDetails(activity)) {

            if (quranDbAccessor.isAyatShaneNujulExists(suraId, ayat_no)) {
                string = string + "\nশানে নুজুলঃ \n" + quranDbAccessor.getAyatShaneNujul(suraId, ayat_no).getAnything();
            } else {
                // Without shane nujul a lone newline is added instead, so any non-empty result
                // begins with a newline either way.
                string = string + "\n";
            }
            if (quranDbAccessor.isAyatBaykkhaExists(suraId, ayat_no)) {
                string = string + "\nব্যাখ্যাঃ\n" + quranDbAccessor.getAyatBaykkha(suraId, ayat_no).getAnything();
            }

            if (quranDbAccessor.isTikaExists(suraId, ayat_no)) {
                // The list is used without a null check, so getAyatMultiTika must return a
                // non-null list whenever isTikaExists is true.
                List<Quran> ections = quranDbAccessor.getAyatMultiTika(suraId, ayat_no);
                Log.d("OWAO: ", String.valueOf(ections.size()));
                StringBuilder builder = new StringBuilder();
                // Unlike setDetails, entries run together with no newline between them: ("1","A")
                // and ("","B") give "[1] টীকাঃ A[সম্পূর্ন আয়াতের টীকা ]:- B".
                for (int i = 0; i < ections.size(); i++) {
                    String id = ections.get(i).getTika();
                    String text = ections.get(i).getAnything();
                    if (!TextUtils.isEmpty(id)) {
                        builder.append("[").append(id).append("] টীকাঃ ");
                    } else {
                        builder.append("[সম্পূর্ন আয়াতের টীকা ]:- ");
                    }
                    // Log.d takes a non-null message, and a null id reaches this call when
                    // TextUtils.isEmpty treats it as empty, so both go through String.valueOf.
                    Log.d("MIAW TIKA ", String.valueOf(id));
                    Log.d("MIAW TIKA ", String.valueOf(text));
                    builder.append(text);
                }
                // The concatenated notes follow a single tika heading, in the same section order
                // that setDetails uses.
                string = string + "\nটীকাঃ \n" + builder;
            }

            if (quranDbAccessor.isAyatJogoshutroExists(suraId, ayat_no)) {
                string = string + "\nযোগসূত্রঃ \n" + quranDbAccessor.getAyatJogoshutro(suraId, ayat_no).getAnything();
            }
            if (quranDbAccessor.isAyatMulnitiExists(suraId, ayat_no)) {
                string = string + "\nমূলনীতিঃ \n" + quranDbAccessor.getAyatMulniti(suraId, ayat_no).getAnything();
            }
        }
        return string;
    }

    private String bold_tafsir() {
        return "<b>তাফসীর (মুফতী তাকী উসমানী):</b>";
    }

    /**
     * setDetails places this markup inside the font tag, directly before the shane nujul text.
     */
    private String bold_shane_nujul() {
        return "<b>শানে নুজুলঃ </b>";
    }

    /**
     * Scales Bangla text slightly up. The float literals are widened to double, so "bn" returns
     * the double nearest the float 1.05 (about 1.0499999523) rather than exactly 1.05, and any
     * other language returns 1.0.
     */
    public double increaseBn() {
        double bnFix;
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            bnFix = 1.05f;
        } else {
            bnFix = 1f;
        }
        return bnFix;
    }
}
