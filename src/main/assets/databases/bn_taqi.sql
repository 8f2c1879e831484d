-- Small working Bangla translation (the default "bn_taqi" that ChooseTranslator picks) for suras 1, 112 and
-- 114, one row per verse in verse order (rows pair with quran_bangla.db's verses by position). Table
-- `translation`, as TranslationDao_BnTaqiDatabase_Impl reads it. Build: sqlite3 quran/bn_taqi.db < bn_taqi.sql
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
