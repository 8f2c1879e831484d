-- Verse details that the tafsir screens show (bn_detail, read by UpdateWithDetail and
-- QuranDbAccessor): detail_type N = naming of the sura, S = shane nujul, B = explanation,
-- J = jogsutro, M = principle, T = tika. Applied onto quran/quran_bangla.db after quran_bangla.sql
-- (see build_dbs.sh).
CREATE TABLE IF NOT EXISTS `bn_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sura_no` INTEGER, `ayat_no` INTEGER, `detail_type` TEXT, `detail_text` TEXT, `tika_text` TEXT);
INSERT INTO bn_detail (sura_no, ayat_no, detail_type, detail_text, tika_text) VALUES
 (1, 0, 'N', 'সূরাটি কুরআনের সূচনা, তাই এর নাম আল ফাতিহা।', NULL),
 (1, 1, 'B', 'প্রতিটি কাজ আল্লাহর নামে শুরু করার শিক্ষা এই আয়াতে দেওয়া হয়েছে।', NULL),
 (1, 2, 'B', 'সমস্ত প্রশংসা একমাত্র আল্লাহর, যিনি সকল সৃষ্টির প্রতিপালক।', NULL),
 (1, 5, 'J', 'আগের আয়াতগুলোর প্রশংসার পর এখানে বান্দা তার আনুগত্য ঘোষণা করে।', NULL),
 (1, 6, 'M', 'সরল পথের জন্য প্রার্থনা প্রতিটি নামাজে করা হয়।', NULL),
 (112, 0, 'S', 'মুশরিকরা আল্লাহর বংশপরিচয় জানতে চাইলে এই সূরা নাযিল হয়।', NULL),
 (112, 1, 'B', 'আল্লাহ এক ও অদ্বিতীয়; তাঁর কোনো শরীক নেই।', NULL);
