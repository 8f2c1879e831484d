-- The dua database (dua.db; the same data as dua_bn.db for the Compose dua screens):
-- categories, duas, their links (category_dua), and the menus of Ramadan, Hajj and learn-salat
-- (menus, menu_category). no_table is Room's placeholder entity (room_db.DuaDatabase).
PRAGMA user_version = 1;
CREATE TABLE no_table (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT);
CREATE TABLE categories (id INTEGER PRIMARY KEY AUTOINCREMENT, sequence INTEGER, title TEXT, status INTEGER, total_duas INTEGER, thumbnail TEXT);
CREATE TABLE duas (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, dua TEXT, transliteration TEXT, meaning TEXT, source TEXT, benefit TEXT, benefit_source TEXT, audio TEXT, status INTEGER);
CREATE TABLE category_dua (id INTEGER PRIMARY KEY AUTOINCREMENT, category_id INTEGER, dua_id INTEGER, sequence INTEGER);
CREATE TABLE menus (id INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, title TEXT);
CREATE TABLE menu_category (id INTEGER PRIMARY KEY AUTOINCREMENT, menu_id INTEGER, category_id INTEGER, sequence INTEGER);

INSERT INTO categories VALUES (1, 1, 'ঘুম অধ্যায়', 1, 2, 'sleep.png');
INSERT INTO categories VALUES (2, 2, 'তাহারাত (পাক-পবিত্রতা) অধ্যায়', 1, 2, 'pure-holiness.png');
INSERT INTO categories VALUES (3, 3, 'উযূ অধ্যায়', 1, 2, 'ablution.png');
INSERT INTO categories VALUES (23, 4, 'রমযান অধ্যায়', 1, 2, 'fasting.png');
INSERT INTO categories VALUES (24, 5, 'ঈদ অধ্যায়', 1, 1, 'eid.png');
INSERT INTO categories VALUES (25, 6, 'হজ্জ অধ্যায়', 1, 1, 'hajj.png');

INSERT INTO duas VALUES (1, 'ঘুমানোর দু''আ', 'بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا', 'বিসমিকা আল্লাহুম্মা আমূতু ওয়া আহইয়া', 'হে আল্লাহ! তোমার নামেই আমি মরি ও জীবিত হই।', 'সহীহ বুখারী: ৬৩২৪', '', '', '', 1);
INSERT INTO duas VALUES (2, 'ঘুম থেকে জাগার দু''আ', 'الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُورُ', 'আলহামদু লিল্লাহিল্লাযী আহইয়ানা বা''দা মা আমাতানা ওয়া ইলাইহিন নুশূর', 'সকল প্রশংসা আল্লাহর, যিনি আমাদের মৃত্যুর পর জীবিত করেছেন এবং তাঁরই দিকে পুনরুত্থান।', 'সহীহ বুখারী: ৬৩১২', '', '', '', 1);
INSERT INTO duas VALUES (3, 'টয়লেটে প্রবেশের দু''আ', 'اللَّهُمَّ إِنِّي أَعُوذُ بِكَ مِنَ الْخُبُثِ وَالْخَبَائِثِ', 'আল্লাহুম্মা ইন্নী আঊযু বিকা মিনাল খুবুসি ওয়াল খাবাইস', 'হে আল্লাহ! আমি তোমার কাছে পুরুষ ও নারী শয়তান থেকে আশ্রয় চাই।', 'সহীহ বুখারী: ১৪২', '', '', '', 1);
INSERT INTO duas VALUES (4, 'টয়লেট থেকে বের হওয়ার দু''আ', 'غُفْرَانَكَ', 'গুফরানাকা', 'হে আল্লাহ! তোমার ক্ষমা চাই।', 'আবু দাউদ: ৩০', '', '', '', 1);
INSERT INTO duas VALUES (5, 'উযূর শুরুতে', 'بِسْمِ اللَّهِ', 'বিসমিল্লাহ', 'আল্লাহর নামে।', 'আবু দাউদ: ১০১', '', '', '', 1);
INSERT INTO duas VALUES (6, 'উযূর শেষে দু''আ', 'أَشْهَدُ أَنْ لَا إِلَٰهَ إِلَّا اللَّهُ وَحْدَهُ لَا شَرِيكَ لَهُ وَأَشْهَدُ أَنَّ مُحَمَّدًا عَبْدُهُ وَرَسُولُهُ', 'আশহাদু আল লা ইলাহা ইল্লাল্লাহু ওয়াহদাহু লা শারীকা লাহু ওয়া আশহাদু আন্না মুহাম্মাদান আবদুহু ওয়া রাসূলুহু', 'আমি সাক্ষ্য দিচ্ছি যে আল্লাহ ছাড়া কোনো ইলাহ নেই, তিনি এক, তাঁর কোনো শরীক নেই; এবং মুহাম্মাদ তাঁর বান্দা ও রাসূল।', 'সহীহ মুসলিম: ২৩৪', '', '', '', 1);
INSERT INTO duas VALUES (7, 'ইফতারের দু''আ', 'ذَهَبَ الظَّمَأُ وَابْتَلَّتِ الْعُرُوقُ وَثَبَتَ الْأَجْرُ إِنْ شَاءَ اللَّهُ', 'যাহাবায যামাউ ওয়াবতাল্লাতিল উরূকু ওয়া সাবাতাল আজরু ইনশাআল্লাহ', 'পিপাসা দূর হয়েছে, শিরাগুলো সিক্ত হয়েছে এবং আল্লাহ চাহেন তো প্রতিদান নিশ্চিত হয়েছে।', 'আবু দাউদ: ২৩৫৭', '', '', '', 1);
INSERT INTO duas VALUES (8, 'লাইলাতুল কদরের দু''আ', 'اللَّهُمَّ إِنَّكَ عَفُوٌّ تُحِبُّ الْعَفْوَ فَاعْفُ عَنِّي', 'আল্লাহুম্মা ইন্নাকা আফুউউন তুহিব্বুল আফওয়া ফা''ফু আন্নী', 'হে আল্লাহ! তুমি ক্ষমাশীল, ক্ষমা করতে ভালোবাস; অতএব আমাকে ক্ষমা কর।', 'তিরমিযী: ৩৫১৩', '', '', '', 1);
INSERT INTO duas VALUES (9, 'ঈদের শুভেচ্ছা', 'تَقَبَّلَ اللَّهُ مِنَّا وَمِنْكُمْ', 'তাকাব্বালাল্লাহু মিন্না ওয়া মিনকুম', 'আল্লাহ আমাদের ও আপনাদের আমল কবুল করুন।', 'ফাতহুল বারী: ২/৪৪৬', '', '', '', 1);
INSERT INTO duas VALUES (10, 'তালবিয়া', 'لَبَّيْكَ اللَّهُمَّ لَبَّيْكَ، لَبَّيْكَ لَا شَرِيكَ لَكَ لَبَّيْكَ، إِنَّ الْحَمْدَ وَالنِّعْمَةَ لَكَ وَالْمُلْكَ، لَا شَرِيكَ لَكَ', 'লাব্বাইকা আল্লাহুম্মা লাব্বাইক, লাব্বাইকা লা শারীকা লাকা লাব্বাইক, ইন্নাল হামদা ওয়ান নি''মাতা লাকা ওয়াল মুলক, লা শারীকা লাক', 'আমি হাজির, হে আল্লাহ আমি হাজির; তোমার কোনো শরীক নেই, আমি হাজির; নিশ্চয়ই সকল প্রশংসা, নিয়ামত ও রাজত্ব তোমারই; তোমার কোনো শরীক নেই।', 'সহীহ বুখারী: ১৫৪৯', '', '', '', 1);

INSERT INTO category_dua (category_id, dua_id, sequence) VALUES (1, 1, 1), (1, 2, 2), (2, 3, 1), (2, 4, 2), (3, 5, 1), (3, 6, 2), (23, 7, 1), (23, 8, 2), (24, 9, 1), (25, 10, 1);

INSERT INTO menus VALUES (1, 'namaz_shikkha', 'নামায শিক্ষা'), (2, 'ramadan', 'রমযান'), (3, 'hajj', 'হজ্জ');
INSERT INTO menu_category (menu_id, category_id, sequence) VALUES (1, 2, 1), (1, 3, 2), (2, 23, 1), (2, 24, 2), (3, 25, 1);
