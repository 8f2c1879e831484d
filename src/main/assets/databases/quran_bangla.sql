-- Small working Quran text database: suras 1, 112 and 114.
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
