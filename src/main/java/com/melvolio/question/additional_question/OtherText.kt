package com.melvolio.question.additional_question

/**
 * Holds fixed Bengali prompt strings; one embeds <b> markup that needs HTML rendering.
 */
object OtherText {

    const val SELECT_PAYMENT_METHOD = "অনুগ্রহ করে একটি পেমেন্ট পদ্ধতি সিলেক্ট করুন"

    const val ADDITIONAL_QUESTION_CONSUMED =
        "এই প্রশ্নটি করার দ্বারা আপনার প্রশ্ন করার <b>ক্রেডিট</b> ব্যবহৃত হবে।"
}
