-- Small working Bangla translation (the default "bn_taqi" that ChooseTranslator picks): text for suras 1, 112 and
-- 114 (written here), one row per verse of the whole Quran in verse order (rows pair with quran_bangla.db's
-- verses by position). Table `translation`, as TranslationDao_BnTaqiDatabase_Impl reads it.
-- Build: sqlite3 quran/bn_taqi.db < bn_taqi.sql
PRAGMA user_version = 1;
CREATE TABLE `translation` (`id` INTEGER NOT NULL, `sura_id` INTEGER, `verse_id` INTEGER, `content` TEXT, PRIMARY KEY(`id`));
INSERT INTO translation (id, sura_id, verse_id, content) VALUES
 (1, 1, 1, 'আল্লাহর নামে, যিনি পরম দয়ালু, অতি দয়াময়।'),
 (2, 1, 2, 'সমস্ত প্রশংসা আল্লাহর, যিনি জগতসমূহের প্রতিপালক।'),
 (3, 1, 3, 'যিনি পরম দয়ালু, অতি দয়াময়।'),
 (4, 1, 4, 'যিনি প্রতিদান দিবসের মালিক।'),
 (5, 1, 5, 'আমরা তোমারই ইবাদত করি এবং তোমারই কাছে সাহায্য চাই।'),
 (6, 1, 6, 'আমাদের সরল পথে পরিচালিত কর।'),
 (7, 1, 7, 'তাদের পথে, যাদের তুমি অনুগ্রহ করেছ; তাদের পথে নয়, যারা ক্রোধের পাত্র হয়েছে এবং যারা পথভ্রষ্ট।'),
 (6222, 112, 1, 'বল, তিনি আল্লাহ, একক।'),
 (6223, 112, 2, 'আল্লাহ কারও মুখাপেক্ষী নন।'),
 (6224, 112, 3, 'তাঁর কোনো সন্তান নেই এবং তিনিও কারও সন্তান নন।'),
 (6225, 112, 4, 'এবং তাঁর সমকক্ষ কেউ নেই।'),
 (6231, 114, 1, 'বল, আমি আশ্রয় চাই মানুষের প্রতিপালকের,'),
 (6232, 114, 2, 'মানুষের অধিপতির,'),
 (6233, 114, 3, 'মানুষের উপাস্যের,'),
 (6234, 114, 4, 'আত্মগোপনকারী কুমন্ত্রণাদাতার অনিষ্ট থেকে,'),
 (6235, 114, 5, 'যে মানুষের অন্তরে কুমন্ত্রণা দেয়,'),
 (6236, 114, 6, 'জিনের মধ্য থেকে হোক বা মানুষের মধ্য থেকে।');
-- Every other verse has a row of empty text: no served package holds Taqi Usmani's Bangla translation.
-- Ids, suras and verses follow from the suras' verse counts (those of quran-json 3.1.2).
WITH RECURSIVE n(s, c) AS (SELECT key + 1, value FROM json_each('[7,286,200,176,120,165,206,75,129,109,123,111,43,52,99,128,111,110,98,135,112,78,118,64,77,227,93,88,69,60,34,30,73,54,45,83,182,88,75,85,54,53,89,59,37,35,38,29,18,45,60,49,62,55,78,96,29,22,24,13,14,11,11,18,12,12,30,52,52,44,28,28,20,56,40,31,50,40,46,42,29,19,36,25,22,17,19,26,30,20,15,21,11,8,8,19,5,8,8,11,11,8,3,9,5,4,7,3,6,3,5,4,5,6]')),
 v(i, s, k) AS (SELECT 1, 1, 1 UNION ALL SELECT i + 1, iif(k < c, v.s, v.s + 1), iif(k < c, k + 1, 1) FROM v JOIN n ON n.s = v.s WHERE i < 6236)
INSERT OR IGNORE INTO translation (id, sura_id, verse_id, content) SELECT i, s, k, '' FROM v;
