-- The Islamic Foundation's Bangla translation as the translator chooser downloads it (bn_islamic_foundation.db in
-- bn_islamic_foundation.zip, from quran-translation/): no package serves its text, so each verse holds a sample line
-- written for the stand-in that names its sura and verse. One row per verse of the whole Quran in verse order (rows
-- pair with the reader's verses by position); table `translation`, as TranslationDatabase_Impl reads it.
-- Build: sqlite3 bn_islamic_foundation.db < bn_islamic_foundation.sql && zip bn_islamic_foundation.zip bn_islamic_foundation.db
PRAGMA user_version = 1;
CREATE TABLE `translation` (`id` INTEGER NOT NULL, `sura_id` INTEGER, `verse_id` INTEGER, `content` TEXT, PRIMARY KEY(`id`));
-- Ids, suras and verses follow from the suras' verse counts (as bn_taqi.sql gives them).
WITH RECURSIVE n(s, c) AS (SELECT key + 1, value FROM json_each('[7,286,200,176,120,165,206,75,129,109,123,111,43,52,99,128,111,110,98,135,112,78,118,64,77,227,93,88,69,60,34,30,73,54,45,83,182,88,75,85,54,53,89,59,37,35,38,29,18,45,60,49,62,55,78,96,29,22,24,13,14,11,11,18,12,12,30,52,52,44,28,28,20,56,40,31,50,40,46,42,29,19,36,25,22,17,19,26,30,20,15,21,11,8,8,19,5,8,8,11,11,8,3,9,5,4,7,3,6,3,5,4,5,6]')),
 v(i, s, k) AS (SELECT 1, 1, 1 UNION ALL SELECT i + 1, iif(k < c, v.s, v.s + 1), iif(k < c, k + 1, 1) FROM v JOIN n ON n.s = v.s WHERE i < 6236)
INSERT INTO translation (id, sura_id, verse_id, content) SELECT i, s, k, 'নমুনা অনুবাদ (ইসলামিক ফাউন্ডেশন): সূরা ' || s || ', আয়াত ' || k FROM v;
