/*
 * Supplies the labels, toast texts and messages for the hadith screens, each in a Bangla or a
 * non-Bangla form. HadithLocalization computes one flag from getWillShowBanglaHadithKitab when it
 * is built, and each getter branches on that flag. The non-Bangla side comes from one of three
 * places: hard-coded English, a paired string resource with an _en suffix, or the shared
 * localizedString object. The nested HadithMode and HadithReport classes each compute their own
 * flag from their own context, so they need no outer instance. Since every flag is fixed when its
 * object is built, a changed setting shows only in instances built afterwards; the stored HTML
 * notice tahqiqCholomanDetails has no language branch at all.
 */
package com.melvolio.hadith_module

import android.content.Context
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants.localizedString

//#region Localization for Hadith

class HadithLocalization(private val context: Context) {

    /**
     * Evaluated once, during construction; the getters below pick between texts on each read but
     * never recompute this choice.
     */
    private val willShowBanglaHadith = getWillShowBanglaHadithKitab(context)

    //Page Mode Switched
    val switchedToPageMode: String get() {
        // A getter rather than a stored value, yet it returns the same literal for the life of
        // this instance because the flag cannot change.
        return if (willShowBanglaHadith) {
            "পেইজ মুডে সুইচ করা হয়েছে"
        } else {
            "Switched to Page Mode"
        }
    }

    //Switched To List Mode
    val switchedToListMode: String get() {
        return if (willShowBanglaHadith) {
            "লিস্ট মুডে সুইচ করা হয়েছে"
        } else {
            "Switched to List Mode"
        }
    }

    val hadithChapterWorkInProgress: String get() {

        // The flag selects only the resource id; resolving it through the context's resources
        // means the returned text also follows that context's resource configuration.
        return context.resources.getString(
            if (willShowBanglaHadith) {
                R.string.hadith_chapter_work_in_progress
            } else {
                R.string.hadith_chapter_work_in_progress_en
            }
        )
    }

    val hadithSectionWorkInProgress: String get() {

        return context.resources.getString(
            if (willShowBanglaHadith) {
                R.string.hadith_section_work_in_progress
            } else {
                R.string.hadith_section_work_in_progress_en
            }
        )
    }

    val scopeOfHadith: String get() {
        return if (willShowBanglaHadith) {
            "হাদীসের ব্যপ্তি"
        } else {
            "Scope of Hadith"
        }
    }

    //Hadith Copied
    val hadithCopied: String get() {
        return if (willShowBanglaHadith) {
            "হাদীসটি কপি করা হয়েছে।"
        } else {
            "Hadith copied to clipboard."
        }
    }

    //Hadith bookmarked
    val hadithBookmarked: String get() {
        return if (willShowBanglaHadith) {
            "হাদীসটি বুকমার্ক করা হয়েছে।"
        } else {
            "Hadith bookmarked."
        }
    }

    //Hadith Bookmarked Removed
    val hadithBookmarkRemoved: String get() {
        return if (willShowBanglaHadith) {
            "বুকমার্ক সেকশন থেকে হাদীসটি বাদ দেয়া হয়েছে।"
        } else {
            "Hadith bookmark removed."
        }
    }

    //Copy Title
    val copyTitle: String get() {
        return if (willShowBanglaHadith) {
            "কপি করুন"
        } else {
            // For non-Bangla, the text comes from the shared localizedString object rather than a
            // literal, so it matches whatever that object holds for the generic copy label.
            localizedString.copy
        }
    }

    //Share Title
    val shareTitle: String get() {
        return if (willShowBanglaHadith) {
            "শেয়ার করুন"
        } else {
            // Same split as copyTitle: a Bangla literal here, the shared object's share text
            // otherwise.
            localizedString.share
        }
    }

    //Ok Title
    val okTitle: String get() {
        return if (willShowBanglaHadith) {
            "ঠিক আছে"
        } else {
            localizedString.ok
        }
    }

    //Cancel Title
    val cancelTitle: String get() {
        return if (willShowBanglaHadith) {
            "বাতিল করুন"
        } else {
            localizedString.cancel
        }
    }

    //Search
    val search: String get() {
        // The Bangla side reads the searchBN resource while the other side uses the shared
        // localizedString.search, so the two branches come from different sources.
        return if (willShowBanglaHadith) context.resources.getString(R.string.searchBN) else localizedString.search
    }

    val hadithInfo: String get() {

        return context.resources.getString(
            if (willShowBanglaHadith) {
                R.string.hadith_info_title
            } else {
                R.string.hadith_info_title_en
            }
        )
    }

    //Settings
    val settings: String get() {
        // The Bangla branch uses R.string.settings, the id with no language suffix; the other
        // branch uses the shared localizedString.settings.
        return if (willShowBanglaHadith) context.resources.getString(R.string.settings) else localizedString.settings
    }

    val hadithFaq: String get() {

        return context.resources.getString(
            if (willShowBanglaHadith) {
                R.string.hadith_faq_title
            } else {
                R.string.hadith_faq_title_en
            }
        )
    }

    //Hadith Settings
    val hadithSettings: String get() {

        return if (willShowBanglaHadith) "হাদীস সেটিংস" else "Hadith Settings"
    }

    //Arabic Title
    val arabicTitle: String get() {
        return if (willShowBanglaHadith) "আরবি টাইটেল" else "Arabic Title"
    }

    //Hadith Section Screen
    val hadithSectionScreen: String get() {
        return if (willShowBanglaHadith) "হাদীসের পরিচ্ছেদ স্ক্রীন" else "Hadith Section Screen"
    }

    //Hadith Title Screen
    val hadithTitleScreen: String get() {
        return if (willShowBanglaHadith) "হাদীসের টাইটেল স্ক্রীন" else "Hadith Title Screen"
    }

    //Localized Hadith Search
    val localizedHadithSearch: String get() {

        // The two branches name different sets of search languages, so the texts are not direct
        // translations of each other.
        return if (willShowBanglaHadith) "আরবি/বাংলা/ইংরেজি শব্দে হাদীস অনুসন্ধান" else "Arabic/English/Urdu Hadith Search"
    }

    //All Hadith
    val allHadith: String get() {
        return if (willShowBanglaHadith) "সকল হাদীস" else "All Hadith"
    }

    //Hadith Number
    val hadithNumber: String get() {
        return if (willShowBanglaHadith) "হাদীস নম্বর" else "Hadith Number"
    }

    //Rabi Title
    val rabiTitle: String get() {
        return if (willShowBanglaHadith) "বর্ণনাকারী" else "Narrator"
    }

    //Death Text
    val deathText: String get() {
        // Holds a %s placeholder and a leading space, so callers format it and append it after a
        // name; for example, String.format(deathText, "256") gives " (Death 256 H.)" in the
        // English branch.
        return if (willShowBanglaHadith) " (মৃত্যু %s হিজরী)" else " (Death %s H.)"
    }

    //Accurate Title
    val accurateTitle: String get() {
        return if (willShowBanglaHadith) "হুবহু" else "Exact"
    }

    //And Title
    val andTitle: String get() {
        return if (willShowBanglaHadith) "এবং" else "And"
    }

    //Fuzzy Title
    val fuzzyTitle: String get() {
        return if (willShowBanglaHadith) "উন্নত" else "Fuzzy"
    }

    //Tahqiq Title
    val tahqiqTitle: String get() {
        return if (willShowBanglaHadith) "তাহকীক" else "Tahqiq"
    }

    //Tahqiq is unnecessary
    val tahqiqNisproyojon: String get() {
        return if (willShowBanglaHadith) "তাহকীক নিষ্প্রয়োজন" else "Tahqiq is unnecessary"
    }

    //Hadith Tahqiq
    val tahqiqCholomanDetails: String = """<div style="text-align: center;">
    <h3>হাদীসের তাহকীক সম্পর্কিত জরুরী জ্ঞাতব্য</h3>
</div>
মুসলিম বাংলায় <b>হাদীসের তাহকীক</b> কার্যক্রম চলমান আছে। এটি হাদীসের শাস্ত্রীয় উলুমের সর্বাপেক্ষা জটিল কাজগুলোর একটি। অদ্যাবধি অ্যাপে প্রদত্ত প্রায় ৫৫০০০ হাদীসের তাহকীক করা প্রচুর সময়সাপেক্ষ এক সুদীর্ঘ কাজ। তাহকীকের কাজ শুরু হয়েছে, শেষ করার জন্য আল্লাহর তাওফীক কামনা করছি।
<br/><br/>
কাজের প্রাথমিক পর্যায়ে অ্যাপের হাদীসসমূহে মাকতাবায়ে শামিলায় ব্যবহৃত হাদীসের মান বসানো হয়েছে, কিন্ত এটি চূড়ান্ত তাহকীক নয়। মুসলিম বাংলার পক্ষ থেকে অ্যাপের সকল হাদীসের স্বতন্ত্র তাহকীক পর্যায়ক্রমে প্রকাশিত হতে থাকবে ইনশাআল্লাহ।
<br/><br/>
আপনার নিকট কোন হাদীসের মান নিয়ে যেকোন ধরনের অসঙ্গতি-বিপরীত মত নজরে এলে কিংবা কোন হাদীস তাহকীকের প্রয়োজন হলে সরাসরি বিজ্ঞ হাদীসবিশারদের শরণাপন্ন হউন কিংবা নিকটস্থ দারুল ইফতায় যোগাযোগ করুন। অথবা অ্যাপের মাসাইল সেকশনে প্রশ্ন করে সঠিকটা জেনে নিতে পারেন।"""

    //Explanation Title
    val explanationTitle: String get() {
        return if (willShowBanglaHadith) "হাদীসের ব্যাখ্যা" else "Hadith Explanation"
    }

    //Description Title
    val descriptionTitle: String get() {
        return if (willShowBanglaHadith) "বিস্তারিত" else "Details"
    }

    //Note Title
    val hadithNoteTitle: String get() {
        return if (willShowBanglaHadith) "শাস্ত্রীয় আলোচনা" else "Note"
    }

    //Reference Title
    val hadithReferenceTitle: String get() {
        return if (willShowBanglaHadith) "রেফারেন্স" else "Reference"
    }

    //Total Hadith Text
    val totalHadithText: String get() {
        // Holds a %s placeholder for the count; formatting the English text with 40 gives "Total
        // Hadith 40", and the Bangla text puts the count before a trailing suffix.
        return if (willShowBanglaHadith) "মোট হাদীস - %s টি" else "Total Hadith %s"
    }

    //Topicwise Hadith
    val topicwiseHadithTitle: String get() {
        // Last getter driven by the outer flag; the nested classes below keep their own.
        return if (willShowBanglaHadith) "বিষয়ভিত্তিক হাদীস" else "Topicwise Hadith"
    }

    //Hadith Mode Text
    class HadithMode(context: Context? = null) {
        /**
         * A nested class cannot reach the outer context, so it takes an optional one; when none is
         * passed, Constants.savedContext is used instead.
         */
        private val myContext = context ?: Constants.savedContext

        /**
         * If both the argument and savedContext are null, isBanglaLanguage() decides without a
         * context; otherwise the same per-context check as the outer class applies.
         */
        private val willShowBanglaHadith = when (myContext) {
            null -> isBanglaLanguage()
            else -> getWillShowBanglaHadithKitab(myContext)
        }

        val viewMode: String get() {
            return if (willShowBanglaHadith) "হাদীসের ভিউ মুড" else "Hadith View Mode"
        }

        val copyShareMode: String get() {
            return if (willShowBanglaHadith) "হাদীসের কপি/শেয়ার মুড" else "Hadith Copy/Share Mode"
        }

        //Mode toast message
        val modeToastMsg: String get() {
            // The English branch joins three literals into one sentence, while the Bangla branch
            // is a single literal.
            return if (willShowBanglaHadith) "আপনাকে অবশ্যই হাদীসের একটি মুড সিলেক্ট করতে হবে।" else "You " +
                    "must select a mood " +
                    "of Hadith."
        }

        val chapterArabic: String get() {
            return if (willShowBanglaHadith) "পরিচ্ছেদ (আরবি)" else "Chapter (Arabic)"
        }

        val chapterBangla: String get() {
            return if (willShowBanglaHadith) "পরিচ্ছেদ (বাংলা)" else "Chapter (Bangla)"
        }

        val chapterEnglish: String get() {
            return if (willShowBanglaHadith) "পরিচ্ছেদ (ইংরেজি)" else "Chapter (English)"
        }

        val hadithArabic: String get() {
            return if (willShowBanglaHadith) "হাদীস (আরবি)" else "Hadith (Arabic)"
        }

        val hadithBangla: String get() {
            return if (willShowBanglaHadith) "হাদীস (বাংলা)" else "Hadith (Bangla)"
        }

        val hadithEnglish: String get() {
            return if (willShowBanglaHadith) "হাদীস (ইংরেজি)" else "Hadith (English)"
        }

        /**
         * The English text matches the outer hadithNoteTitle, but the Bangla text differs from the
         * outer one.
         */
        val noteTitle: String get() {
            return if (willShowBanglaHadith) "নোট" else "Note"
        }

        /**
         * Same texts as the outer explanationTitle, but driven by this class's own flag, which can
         * differ when it comes from savedContext or isBanglaLanguage().
         */
        val explanationTitle: String get() {
            return if (willShowBanglaHadith) "হাদীসের ব্যাখ্যা" else "Hadith Explanation"
        }

        /**
         * Differs from the outer hadithReferenceTitle in both languages.
         */
        val referenceTitle: String get() {
            return if (willShowBanglaHadith) "হাদীসের সনদ" else "Hadith Reference"
        }

        val tahqiqTitle: String get() {
            return if (willShowBanglaHadith) "তাহকীক" else "Tahqiq"
        }

        val narratorTitle: String get() {
            return if (willShowBanglaHadith) "হাদীসের বর্ননাকারী" else "Hadith Narrator"
        }

        val withHarkat: String get() {
            return if (willShowBanglaHadith) "হরকত সহ" else "With Harkat"
        }

        val withoutHarkat: String get() {
            return if (willShowBanglaHadith) "হরকত ছাড়া" else "Without Harkat"
        }

        val appLink: String get() {
            return if (willShowBanglaHadith) "অ্যাপসের লিংক" else "Apps Link"
        }

        val website: String get() {
            return if (willShowBanglaHadith) "ওয়েবসাইট" else "Website"
        }

        //Tahqiq is unnecessary
        val tahqiqNisproyojon: String get() {
            // Duplicates the outer tahqiqNisproyojon texts so this class can supply them without
            // an outer instance.
            return if (willShowBanglaHadith) "তাহকীক নিষ্প্রয়োজন" else "Tahqiq is unnecessary"
        }

        val hadithShareMsg: String get() {
            // Tells the user that sharing also puts the full text on the clipboard, so pasting
            // works when the direct share does not carry the text.
            return if (willShowBanglaHadith) "হাদীসটি শেয়ার করার সময় সবকিছু কপি হয়ে যাবে। যদি সরাসরি লেখাটি শেয়ার না হয় তখন শুধু পেস্ট করে নিলেই হবে।" else "Everything will be copied while sharing the hadith. If the text is not shared directly then just paste it."
        }

    }

    /**
     * Unlike HadithMode, this class requires a non-null context and has no fallback, so the flag
     * always comes from getWillShowBanglaHadithKitab.
     */
    class HadithReport(context: Context) {
        private val willShowBanglaHadith = getWillShowBanglaHadithKitab(context)

        /**
         * Used as a hint for the report subject field; there is no resource or shared-object
         * lookup here, only literals.
         */
        val subjectHint: String get() {
            return if (willShowBanglaHadith) "হাদীস রিপোর্ট" else "Hadith Report"
        }

        val messageHint: String get() {
            return if (willShowBanglaHadith) "হাদীসের সমস্যাটি বিস্তারিত লিখুন" else "Write the problem of Hadith in detail"
        }

        //Hadith report sent successfully.
        val successToastMessage: String get() {
            // Shown after a report has been sent; the texts are literals chosen only by this
            // instance's flag.
            return if (willShowBanglaHadith) "হাদীসের রিপোর্ট সফলভাবে প্রেরণ করা হয়েছে।" else "Hadith report sent successfully."

        }
    }
//#endregion

}
