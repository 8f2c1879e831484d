-- Small working English translation (the default "en_taqi" that ChooseTranslator picks): text for suras 1, 112 and
-- 114 (written here), one row per verse of the whole Quran in verse order (rows pair with quran_bangla.db's
-- verses by position). Table `translation`, as TranslationDao_TranslationDatabase_Impl reads it.
-- Build: sqlite3 quran/en_taqi.db < en_taqi.sql
PRAGMA user_version = 1;
CREATE TABLE `translation` (`id` INTEGER NOT NULL, `sura_id` INTEGER, `verse_id` INTEGER, `content` TEXT, PRIMARY KEY(`id`));
INSERT INTO translation (id, sura_id, verse_id, content) VALUES
 (1, 1, 1, 'In the name of Allah, the All-Merciful, the Very-Merciful.'),
 (2, 1, 2, 'Praise belongs to Allah, the Lord of all the worlds,'),
 (3, 1, 3, 'the All-Merciful, the Very-Merciful,'),
 (4, 1, 4, 'the Master of the Day of Requital.'),
 (5, 1, 5, 'You alone we worship, and from You alone we seek help.'),
 (6, 1, 6, 'Guide us on the straight path,'),
 (7, 1, 7, 'the path of those You have favoured, not of those who earned wrath, nor of those who went astray.'),
 (6222, 112, 1, 'Say, He is Allah, the One.'),
 (6223, 112, 2, 'Allah is the one needed by all.'),
 (6224, 112, 3, 'He has begotten no one, nor has He been begotten.'),
 (6225, 112, 4, 'And there is no one equal to Him.'),
 (6231, 114, 1, 'Say, I seek refuge with the Lord of mankind,'),
 (6232, 114, 2, 'the King of mankind,'),
 (6233, 114, 3, 'the God of mankind,'),
 (6234, 114, 4, 'from the evil of the whisperer who withdraws,'),
 (6235, 114, 5, 'who whispers in the hearts of people,'),
 (6236, 114, 6, 'whether from the jinn or from mankind.');
-- Every other verse has a row of empty text: no served package holds Taqi Usmani's English translation.
-- Ids, suras and verses follow from the suras' verse counts (those of quran-json 3.1.2).
WITH RECURSIVE n(s, c) AS (SELECT key + 1, value FROM json_each('[7,286,200,176,120,165,206,75,129,109,123,111,43,52,99,128,111,110,98,135,112,78,118,64,77,227,93,88,69,60,34,30,73,54,45,83,182,88,75,85,54,53,89,59,37,35,38,29,18,45,60,49,62,55,78,96,29,22,24,13,14,11,11,18,12,12,30,52,52,44,28,28,20,56,40,31,50,40,46,42,29,19,36,25,22,17,19,26,30,20,15,21,11,8,8,19,5,8,8,11,11,8,3,9,5,4,7,3,6,3,5,4,5,6]')),
 v(i, s, k) AS (SELECT 1, 1, 1 UNION ALL SELECT i + 1, iif(k < c, v.s, v.s + 1), iif(k < c, k + 1, 1) FROM v JOIN n ON n.s = v.s WHERE i < 6236)
INSERT OR IGNORE INTO translation (id, sura_id, verse_id, content) SELECT i, s, k, '' FROM v;
