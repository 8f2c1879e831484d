-- Quran text database: suras 1, 112 and 114 written out here, the others in quran_bangla_text.sql.
-- Build: sqlite3 quran/quran_bangla.db < quran_bangla.sql  (tables chapter, bn_transliteration and
-- verses follow QuranDatabase_Impl exactly; sura and verses_plain are read by raw queries).
PRAGMA user_version = 52;
CREATE TABLE `chapter` (`id` INTEGER NOT NULL, `title_ar` TEXT, `chapter_no` INTEGER, `sura_id` INTEGER, `cumulative_verse_no` INTEGER, PRIMARY KEY(`id`));
CREATE TABLE `bn_transliteration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sura_id` INTEGER, `verse_id` INTEGER, `transliteration` TEXT);
CREATE TABLE `verses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sura_id` INTEGER, `verse_id` INTEGER, `para_no` INTEGER, `modified_content` TEXT, `special_chars` TEXT, `bookmark` INTEGER, `content_indo_pak` TEXT);
CREATE TABLE `verses_plain` (`id` INTEGER PRIMARY KEY, `sura_id` INTEGER, `verse_id` INTEGER, `modified_content` TEXT, `special_chars` TEXT, `bookmark` INTEGER);
CREATE TABLE `sura` (`id` INTEGER PRIMARY KEY, `name_ara` TEXT, `name_eng` TEXT, `meaning` TEXT, `name_bn` TEXT, `meaning_bn` TEXT, `verses_count` INTEGER, `verses_start` INTEGER, `is_makki` INTEGER);
CREATE TABLE `translators` (`id` INTEGER PRIMARY KEY, `table_name` TEXT, `translator_name` TEXT, `lang_code` TEXT, `lang_name` TEXT, `size` TEXT, `will_show` INTEGER);

INSERT INTO sura VALUES (1, 'الفاتحة', 'Al-Fatiha', 'The Opening', 'আল ফাতিহা', 'সূচনা', 7, 1, 1);
INSERT INTO sura VALUES (112, 'الإخلاص', 'Al-Ikhlas', 'The Sincerity', 'আল ইখলাস', 'একনিষ্ঠতা', 4, 6222, 1);
INSERT INTO sura VALUES (114, 'الناس', 'An-Nas', 'Mankind', 'আন নাস', 'মানবজাতি', 6, 6231, 1);

INSERT INTO chapter VALUES (1, 'الفاتحة', 1, 1, 0);
INSERT INTO chapter VALUES (112, 'الإخلاص', 112, 112, 6221);
INSERT INTO chapter VALUES (114, 'الناس', 114, 114, 6230);

INSERT INTO translators VALUES (1, 'bn_muhi', 'মুহিউদ্দীন খান', 'bn', 'বাংলা', '1', 1);
-- The default translators (ChooseTranslator): their texts ship as quran/bn_taqi.db and quran/en_taqi.db.
INSERT INTO translators VALUES (2, 'bn_taqi', 'তাকী উসমানী', 'bn', 'বাংলা', '1', 1);
INSERT INTO translators VALUES (3, 'en_taqi', 'Taqi Usmani', 'en', 'English', '1', 1);
-- The third default of this app (ChooseTranslator): its text is downloaded from the backend (quran-translation/bn_islamic_foundation.zip).
INSERT INTO translators VALUES (4, 'bn_islamic_foundation', 'ইসলামিক ফাউন্ডেশন', 'bn', 'বাংলা', '1', 1);

-- The tafsirs that the tafsir screen offers (QuranDbAccessor.getAllTafsirs): the two that ship as
-- quran/<table_name>.db; db_type tells the adapter how to read each (3 Tawzihul; 5 Maariful, through its own
-- TafsirMarifulQuranDatabase: type 4 reads a downloaded tafsir of another schema version under the same name).
CREATE TABLE `tafsirs` (`id` INTEGER PRIMARY KEY, `table_name` TEXT, `tafsir_name_en` TEXT, `tafsir_name_bn` TEXT, `lang_code` TEXT, `lang_name` TEXT, `size` TEXT, `type` TEXT, `related_translation` TEXT, `related_translator_en` TEXT, `related_translator_bn` TEXT, `db_type` INTEGER, `will_show` INTEGER);
INSERT INTO tafsirs VALUES (1, 'tafsir_tawzihul_quran', 'Tafsir Tawzihul Quran', 'তাফসীরে তাওযীহুল কুরআন', 'bn', 'Bangla', '1', 'db', 'bn_taqi', 'Taqi Usmani', 'তাকী উসমানী', 3, 1);
INSERT INTO tafsirs VALUES (2, 'tafsir_mariful_quran', 'Tafsir Maariful Quran', 'তাফসীরে মাআরেফুল কুরআন', 'bn', 'Bangla', '1', 'db', 'bn_muhi', 'Muhiuddin Khan', 'মুহিউদ্দীন খান', 5, 1);

-- The para tab's list (QuranDbAccessor.paraList); a para's verses are those of verses.para_no.
CREATE TABLE `para_list` (`id` INTEGER PRIMARY KEY, `name_en` TEXT, `name_bn` TEXT, `name_ar` TEXT);
INSERT INTO para_list (id, name_en, name_bn, name_ar) VALUES
 (1, 'Para 1', 'পারা ১', 'الجزء ١'),
 (2, 'Para 2', 'পারা ২', 'الجزء ٢'),
 (3, 'Para 3', 'পারা ৩', 'الجزء ٣'),
 (4, 'Para 4', 'পারা ৪', 'الجزء ٤'),
 (5, 'Para 5', 'পারা ৫', 'الجزء ٥'),
 (6, 'Para 6', 'পারা ৬', 'الجزء ٦'),
 (7, 'Para 7', 'পারা ৭', 'الجزء ٧'),
 (8, 'Para 8', 'পারা ৮', 'الجزء ٨'),
 (9, 'Para 9', 'পারা ৯', 'الجزء ٩'),
 (10, 'Para 10', 'পারা ১০', 'الجزء ١٠'),
 (11, 'Para 11', 'পারা ১১', 'الجزء ١١'),
 (12, 'Para 12', 'পারা ১২', 'الجزء ١٢'),
 (13, 'Para 13', 'পারা ১৩', 'الجزء ١٣'),
 (14, 'Para 14', 'পারা ১৪', 'الجزء ١٤'),
 (15, 'Para 15', 'পারা ১৫', 'الجزء ١٥'),
 (16, 'Para 16', 'পারা ১৬', 'الجزء ١٦'),
 (17, 'Para 17', 'পারা ১৭', 'الجزء ١٧'),
 (18, 'Para 18', 'পারা ১৮', 'الجزء ١٨'),
 (19, 'Para 19', 'পারা ১৯', 'الجزء ١٩'),
 (20, 'Para 20', 'পারা ২০', 'الجزء ٢٠'),
 (21, 'Para 21', 'পারা ২১', 'الجزء ٢١'),
 (22, 'Para 22', 'পারা ২২', 'الجزء ٢٢'),
 (23, 'Para 23', 'পারা ২৩', 'الجزء ٢٣'),
 (24, 'Para 24', 'পারা ২৪', 'الجزء ٢٤'),
 (25, 'Para 25', 'পারা ২৫', 'الجزء ٢٥'),
 (26, 'Para 26', 'পারা ২৬', 'الجزء ٢٦'),
 (27, 'Para 27', 'পারা ২৭', 'الجزء ٢٧'),
 (28, 'Para 28', 'পারা ২৮', 'الجزء ٢٨'),
 (29, 'Para 29', 'পারা ২৯', 'الجزء ٢٩'),
 (30, 'Para 30', 'পারা ৩০', 'الجزء ٣٠');

INSERT INTO verses (id, sura_id, verse_id, para_no, modified_content, special_chars, bookmark, content_indo_pak) VALUES
 (1, 1, 1, 1, 'بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ', '', 0, 'بِسْمِ اللّٰهِ الرَّحْمٰنِ الرَّحِیْمِ'),
 (2, 1, 2, 1, 'الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ', '', 0, 'اَلْحَمْدُ لِلّٰهِ رَبِّ الْعٰلَمِیْنَ'),
 (3, 1, 3, 1, 'الرَّحْمَٰنِ الرَّحِيمِ', '', 0, 'الرَّحْمٰنِ الرَّحِیْمِ'),
 (4, 1, 4, 1, 'مَالِكِ يَوْمِ الدِّينِ', '', 0, 'مٰلِكِ یَوْمِ الدِّیْنِ'),
 (5, 1, 5, 1, 'إِيَّاكَ نَعْبُدُ وَإِيَّاكَ نَسْتَعِينُ', '', 0, 'اِیَّاكَ نَعْبُدُ وَ اِیَّاكَ نَسْتَعِیْنُ'),
 (6, 1, 6, 1, 'اهْدِنَا الصِّرَاطَ الْمُسْتَقِيمَ', '', 0, 'اِهْدِنَا الصِّرَاطَ الْمُسْتَقِیْمَ'),
 (7, 1, 7, 1, 'صِرَاطَ الَّذِينَ أَنْعَمْتَ عَلَيْهِمْ غَيْرِ الْمَغْضُوبِ عَلَيْهِمْ وَلَا الضَّالِّينَ', '', 0, 'صِرَاطَ الَّذِیْنَ اَنْعَمْتَ عَلَیْهِمْ غَیْرِ الْمَغْضُوْبِ عَلَیْهِمْ وَ لَا الضَّآلِّیْنَ'),
 (6222, 112, 1, 30, 'قُلْ هُوَ اللَّهُ أَحَدٌ', '', 0, 'قُلْ هُوَ اللّٰهُ اَحَدٌ'),
 (6223, 112, 2, 30, 'اللَّهُ الصَّمَدُ', '', 0, 'اَللّٰهُ الصَّمَدُ'),
 (6224, 112, 3, 30, 'لَمْ يَلِدْ وَلَمْ يُولَدْ', '', 0, 'لَمْ یَلِدْ وَ لَمْ یُوْلَدْ'),
 (6225, 112, 4, 30, 'وَلَمْ يَكُنْ لَهُ كُفُوًا أَحَدٌ', '', 0, 'وَ لَمْ یَكُنْ لَّهٗ كُفُوًا اَحَدٌ'),
 (6231, 114, 1, 30, 'قُلْ أَعُوذُ بِرَبِّ النَّاسِ', '', 0, 'قُلْ اَعُوْذُ بِرَبِّ النَّاسِ'),
 (6232, 114, 2, 30, 'مَلِكِ النَّاسِ', '', 0, 'مَلِكِ النَّاسِ'),
 (6233, 114, 3, 30, 'إِلَٰهِ النَّاسِ', '', 0, 'اِلٰهِ النَّاسِ'),
 (6234, 114, 4, 30, 'مِنْ شَرِّ الْوَسْوَاسِ الْخَنَّاسِ', '', 0, 'مِنْ شَرِّ الْوَسْوَاسِ الْخَنَّاسِ'),
 (6235, 114, 5, 30, 'الَّذِي يُوَسْوِسُ فِي صُدُورِ النَّاسِ', '', 0, 'الَّذِیْ یُوَسْوِسُ فِیْ صُدُوْرِ النَّاسِ'),
 (6236, 114, 6, 30, 'مِنَ الْجِنَّةِ وَالنَّاسِ', '', 0, 'مِنَ الْجِنَّةِ وَ النَّاسِ');

INSERT INTO verses_plain (id, sura_id, verse_id, modified_content, special_chars, bookmark) VALUES
 (1, 1, 1, 'بسم الله الرحمن الرحيم', '', 0),
 (2, 1, 2, 'الحمد لله رب العالمين', '', 0),
 (3, 1, 3, 'الرحمن الرحيم', '', 0),
 (4, 1, 4, 'مالك يوم الدين', '', 0),
 (5, 1, 5, 'إياك نعبد وإياك نستعين', '', 0),
 (6, 1, 6, 'اهدنا الصراط المستقيم', '', 0),
 (7, 1, 7, 'صراط الذين أنعمت عليهم غير المغضوب عليهم ولا الضالين', '', 0),
 (6222, 112, 1, 'قل هو الله أحد', '', 0),
 (6223, 112, 2, 'الله الصمد', '', 0),
 (6224, 112, 3, 'لم يلد ولم يولد', '', 0),
 (6225, 112, 4, 'ولم يكن له كفوا أحد', '', 0),
 (6231, 114, 1, 'قل أعوذ برب الناس', '', 0),
 (6232, 114, 2, 'ملك الناس', '', 0),
 (6233, 114, 3, 'إله الناس', '', 0),
 (6234, 114, 4, 'من شر الوسواس الخناس', '', 0),
 (6235, 114, 5, 'الذي يوسوس في صدور الناس', '', 0),
 (6236, 114, 6, 'من الجنة والناس', '', 0);

INSERT INTO bn_transliteration (id, sura_id, verse_id, transliteration) VALUES
 (1, 1, 1, 'বিসমিল্লা-হির রাহমা-নির রাহীম'),
 (2, 1, 2, 'আলহামদু লিল্লা-হি রাব্বিল আ-লামীন'),
 (3, 1, 3, 'আর রাহমা-নির রাহীম'),
 (4, 1, 4, 'মা-লিকি ইয়াওমিদ্দীন'),
 (5, 1, 5, 'ইয়্যা-কা না‘বুদু ওয়া ইয়্যা-কা নাসতা‘ঈন'),
 (6, 1, 6, 'ইহদিনাস সিরা-তাল মুসতাকীম'),
 (7, 1, 7, 'সিরা-তাল্লাযীনা আন‘আমতা ‘আলাইহিম গাইরিল মাগদূবি ‘আলাইহিম ওয়ালাদ্দাল্লীন'),
 (6222, 112, 1, 'কুল হুওয়াল্লা-হু আহাদ'),
 (6223, 112, 2, 'আল্লা-হুস সামাদ'),
 (6224, 112, 3, 'লাম ইয়ালিদ ওয়ালাম ইউলাদ'),
 (6225, 112, 4, 'ওয়ালাম ইয়াকুল্লাহূ কুফুওয়ান আহাদ'),
 (6231, 114, 1, 'কুল আ‘ঊযু বিরাব্বিন না-স'),
 (6232, 114, 2, 'মালিকিন না-স'),
 (6233, 114, 3, 'ইলা-হিন না-স'),
 (6234, 114, 4, 'মিন শাররিল ওয়াসওয়া-সিল খান্না-স'),
 (6235, 114, 5, 'আল্লাযী ইউওয়াসউইসু ফী সুদূরিন না-স'),
 (6236, 114, 6, 'মিনাল জিন্নাতি ওয়ান না-স');
