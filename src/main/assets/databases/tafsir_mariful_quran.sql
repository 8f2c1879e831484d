-- Small working Mariful Quran tafsir: one summary on sura 1 verse 1 (table as
-- TafsirMarifulQuranDao reads it). Build: sqlite3 quran/tafsir_mariful_quran.db < tafsir_mariful_quran.sql
PRAGMA user_version = 4;
CREATE TABLE `tafsir` (`id` INTEGER NOT NULL, `sura_id` INTEGER, `ayah_id` INTEGER, `verse_start` INTEGER, `verse_end` INTEGER, `intro` TEXT, `summary` TEXT, `accessories` TEXT, PRIMARY KEY(`id`));
INSERT INTO tafsir (id, sura_id, ayah_id, verse_start, verse_end, intro, summary, accessories) VALUES
 (1, 1, 1, 1, 1, 'সূরা ফাতিহা', 'বিসমিল্লাহ দিয়ে শুরু করা বরকতের কারণ।', '');
