/*
 * Builds the Bangla text for sharing the app, with links for each platform and the support group,
 * one per line.
 */
package com.melvolio.muslim_bangla.core.util.text.messages

/**
 * Rebuilt from its joined pieces on each read; unlike the localized strings, it has no English
 * branch.
 */
val shareAllAppLinks: String
    get() = "আমি অনেক দিন যাবত মুসলিম বাংলা অ্যাপটি ব্যবহার করছি। দ্বীনের ইলম অর্জনে এবং আমাল পালনে অ্যাপটি আমাকে সর্বদা সাহায্য করে যাচ্ছে।\n" + "ইনশাআল্লাহ আপনিও ফায়দা পাবেন বলে আশাবাদী।\n\"তোমরা সৎকর্ম ও তাকওয়ার ক্ষেত্রে একে অন্যকে সহযোগিতা করবে। ..\" (সূরা মায়িদা - ২)\n\n" + "নিচে বিভিন্ন প্লাটফর্মে মুসলিম বাংলার লিঙ্ক শেয়ার করলাম।\n\n" + "অ্যান্ড্রয়েড: https://play.google.com/store/apps/details?id=APP_PACKAGE_ID\n" + "আইফোন: https://apps.apple.com/app/idAPP_STORE_ID\n" + "ডেক্সটপ: https://app-site.example/desktop/\n" + "ওয়েবসাইট: https://app-site.example/\n" + "ফেসবুক সাপোর্ট গ্রুপ: https://www.facebook.com/groups/GROUP_ID/"
