-- Small working sura and para index for the sura list (HafiziQuranDbAccessor) and the printed
-- Quran (HafiziDatabaseHelper): suras 1, 112 and 114, paras 1 and 30. `no_table` follows
-- HafiziQuranDatabase_Impl. Build: sqlite3 quran/hafizi_quran.db < hafizi_quran.sql
PRAGMA user_version = 26;
CREATE TABLE `no_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT);
CREATE TABLE `sura` (`id` INTEGER PRIMARY KEY, `name_ara` TEXT, `name_eng` TEXT, `meaning` TEXT, `name_bn` TEXT, `meaning_bn` TEXT, `verses_count` INTEGER, `verses_start` INTEGER, `is_makki` INTEGER);
CREATE TABLE `para_list` (`id` INTEGER PRIMARY KEY, `name_en` TEXT, `name_bn` TEXT, `name_ar` TEXT, `page_start_hafizi` INTEGER);
INSERT INTO sura VALUES (1, 'الفاتحة', 'Al-Fatiha', 'The Opening', 'আল ফাতিহা', 'সূচনা', 7, 1, 1);
INSERT INTO sura VALUES (112, 'الإخلاص', 'Al-Ikhlas', 'The Sincerity', 'আল ইখলাস', 'একনিষ্ঠতা', 4, 6222, 1);
INSERT INTO sura VALUES (114, 'الناس', 'An-Nas', 'Mankind', 'আন নাস', 'মানবজাতি', 6, 6231, 1);
INSERT INTO para_list VALUES (1, 'Para 1', 'পারা ১', 'الجزء ١', 1);
INSERT INTO para_list VALUES (30, 'Para 30', 'পারা ৩০', 'الجزء ٣٠', 582);
