-- Small working English translation (the default "en_taqi" that ChooseTranslator picks) for suras 1, 112 and
-- 114, one row per verse in verse order (rows pair with quran_bangla.db's verses by position). Table
-- `translation`, as TranslationDao_TranslationDatabase_Impl reads it. Build: sqlite3 quran/en_taqi.db < en_taqi.sql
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
