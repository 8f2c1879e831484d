/*
 * Bengali message texts and a term list for the paid voice-call question flow, kept as constants
 * with no logic. Several strings (serviceOffText, titleForLocal, titleForForeign, solution) hold a
 * %d placeholder, so callers must pass them through String.format with an integer amount or the
 * raw placeholder is shown. The local and foreign pairs differ only in parts of their wording, and
 * the caller picks one.
 */
package com.melvolio.question.additionaQuestion

object AudioQuestionText {
    val serviceOffText =
        "মুসলিম বাংলায় প্রতি মাসে %d টাকা দান করে আপনিও এই সুবিধা গ্রহণ করতে পারেন"

    /**
     * Declared const, unlike its neighbours, so it is inlined at compile time; it still needs
     * formatting for %d.
     */
    const val titleForLocal =
        "পরীক্ষামূলকভাবে ভয়েজ কলের মাধ্যমে মাস'আলা জানার এই অপশনটি শুধুমাত্র আমাদের নিয়মিত দানকারী (মাসে কমপক্ষে %d টাকা) ইউজার এবং প্রবাসীদের জন্য উম্মুক্ত করা হয়েছে। আপনি এই ম্যাসেজটি দেখছেন কারণ"

    const val titleForForeign =
        "পরীক্ষামূলকভাবে ভয়েজ কলের মাধ্যমে মাস'আলা জানার এই অপশনটি শুধুমাত্র আমাদের নিয়মিত দানকারী (মাসে কমপক্ষে %d টাকা) ইউজারদের জন্য উম্মুক্ত করা হয়েছে। আপনি এই ম্যাসেজটি দেখছেন কারণ"


    val reasonForLocal =
        "১। আপনার বিগত ৩০ দিনে এমন কোন দান করেননি  অথবা, \n২। আপনার অনলাইন দানের ক্রেডিট ইতিমধ্যে খরচ করেছেন অথবা, \n৩। আপনি সেন্ড মানি করেছেন যেটা এখনো আমাদের সার্ভারে আপডেট হয়নি।"

    val reasonForForeign =
        "১। আপনার বিগত ৩০ দিনে এমন কোন দান করেননি  অথবা, \n২। আপনার অনলাইন দানের ক্রেডিট ইতিমধ্যে খরচ করেছেন অথবা, \n৩। আপনি Paypal এ টাকা পাঠিয়েছেন যেটা আপনার দান বলে সনাক্ত করা যায় নি।"

    /**
     * Joins two literals; the first ends with a newline, spaces and another newline to space out
     * the two paragraphs.
     */
    val solution =
        "উপরোক্ত ১ বা ২নং কারণ আপনার জন্য প্রযোজ্য হলে আপনি নিচের যে কোন অপশনে যেয়ে %d টাকা দান করে কল করতে পারেন। (মুফতী হজরত ব্যস্ত থাকা সাপেক্ষে \"তৎক্ষণাৎ\" কথা বলার সুযোগ নাও মিলতে পারে)\n                       \n" +
                "উপরোক্ত ৩নং কারণ আপনার জন্য প্রযোজ্য হলে আমাদের সাথে whatsapp সাপোর্টে ট্রানজেকশন আইডিসহ যোগাযোগ করুন"


    val paidQuestionHint =
        "আপনি এখন পেইড ভয়েজ কল করছেন। শুধুমাত্র মুফতী সাহেব প্রশ্নের উত্তর দেবার পরেই আপনার কেনা ক্রেডিট কেটে নেয়া হবে। উপরের লেখাগুলো টিক দিয়ে কল বাটনে প্রেস করুন।"

    val regularDonationHint =
        "মুসলিম বাংলার সম্মানিত দানকারী হিসাবে আপনাকে ভয়েজ কল করার এই সুবিধাটা দেয়া হচ্ছে। উপরের লেখাগুলো টিক দিয়ে কল বাটনে প্রেস করুন।"

    /**
     * Four items, in display order.
     */
    val audioQuestionTerms = listOf(
        "মুফতী হজরতের কল রিসিভের পিক সময় - বাংলাদেশ সময় দুপুর ২টা থেকে রাত ১০টা (নামাজের সময় ছাড়া) পর্যন্ত।"
        , "মুফতী হজরত কল রিসিভ করা পর্যন্ত সবর করুন প্রয়োজনে পরে চেষ্টা করুন।"
        , "খুব সংক্ষিপ্ত ভাবে প্রশ্ন করুন। দীর্ঘ সময় নেবেন না।"
        , "কল কেটে গেলে আবার কল করার সুযোগ পাবেন ইনশাআল্লাহ।"
    )

}
