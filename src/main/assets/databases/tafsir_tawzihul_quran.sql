-- Small working Tawzihul Quran tafsir: one note on sura 1 verse 1 (table as
-- TafsirTawzihulQuranDao reads it). Build: sqlite3 quran/tafsir_tawzihul_quran.db < tafsir_tawzihul_quran.sql
PRAGMA user_version = 1;
CREATE TABLE `tafsirs_tawzihul_quran` (`id` INTEGER NOT NULL, `sura` INTEGER, `ayah` INTEGER, `tafsir` TEXT, PRIMARY KEY(`id`));
INSERT INTO tafsirs_tawzihul_quran (id, sura, ayah, tafsir) VALUES
 (1, 1, 1, 'প্রতিটি কাজ আল্লাহর নামে শুরু করার শিক্ষা এই আয়াতে দেওয়া হয়েছে।');
