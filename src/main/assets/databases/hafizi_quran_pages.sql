-- The printed Quran's index (HafiziQuranRawQuery): the Quran editions offered (quran_lists), the
-- sura and ayah each page ends with (quran_<type>) and the page each sura starts on (sura_list).
-- The edition is of type hafizi_emdadia, which has ayah coordinates: its pack (pages and
-- db/ayahinfo.db) is stubs/backend/data/files/quran-pages/hafizi_emdadia_1152.zip. Pages 1-3
-- (Al-Fatiha, as the reader starts every page up to 3 at 1:1) ship as placeholders under
-- images/quran_pages/hafizi_emdadia (and all_pages, which the page screen copies to the pages
-- folder); pages 4-6 (suras 112, 113, 114) come with the pack. Page 3 also stands for the suras
-- this sample leaves out (2-111), so page 4 starts at 112:1. Applied onto quran/hafizi_quran.db
-- after hafizi_quran.sql (see build_dbs.sh).
CREATE TABLE IF NOT EXISTS `quran_lists` (`id` INTEGER PRIMARY KEY, `title` TEXT, `author` TEXT, `total_pages` INTEGER, `type` TEXT, `destination` TEXT);
CREATE TABLE IF NOT EXISTS `quran_hafizi` (`page_no` INTEGER PRIMARY KEY, `sura_no_end` INTEGER, `verse_no_end` INTEGER);
CREATE TABLE IF NOT EXISTS `sura_list` (`id` INTEGER PRIMARY KEY, `page_start_hafizi` INTEGER);
INSERT INTO quran_lists VALUES (1, 'হাফেজি কুরআন', 'Hafizi', 6, 'hafizi_emdadia', 'hafizi_emdadia');
INSERT INTO quran_hafizi VALUES (1, 1, 7), (2, 1, 7), (3, 111, 5), (4, 112, 4), (5, 113, 5), (6, 114, 6);
INSERT INTO sura_list VALUES (1, 1), (112, 4), (113, 5), (114, 6);
CREATE TABLE IF NOT EXISTS `quran_hafizi_emdadia` (`page_no` INTEGER PRIMARY KEY, `sura_no_end` INTEGER, `verse_no_end` INTEGER);
INSERT INTO quran_hafizi_emdadia SELECT * FROM quran_hafizi;
-- The drawer offers all 30 paras; page_start_<type> is the page before a para's first page. Paras
-- 2-29 have no page in this print: they start where para 30 does.
ALTER TABLE para_list ADD COLUMN `page_start_hafizi_emdadia` INTEGER;
INSERT OR IGNORE INTO para_list (id, name_en, name_bn, name_ar) VALUES
 (2, 'Para 2', 'পারা ২', 'الجزء ٢'), (3, 'Para 3', 'পারা ৩', 'الجزء ٣'), (4, 'Para 4', 'পারা ৪', 'الجزء ٤'),
 (5, 'Para 5', 'পারা ৫', 'الجزء ٥'), (6, 'Para 6', 'পারা ৬', 'الجزء ٦'), (7, 'Para 7', 'পারা ৭', 'الجزء ٧'),
 (8, 'Para 8', 'পারা ৮', 'الجزء ٨'), (9, 'Para 9', 'পারা ৯', 'الجزء ٩'), (10, 'Para 10', 'পারা ১০', 'الجزء ١٠'),
 (11, 'Para 11', 'পারা ১১', 'الجزء ١١'), (12, 'Para 12', 'পারা ১২', 'الجزء ١٢'), (13, 'Para 13', 'পারা ১৩', 'الجزء ١٣'),
 (14, 'Para 14', 'পারা ১৪', 'الجزء ١٤'), (15, 'Para 15', 'পারা ১৫', 'الجزء ١٥'), (16, 'Para 16', 'পারা ১৬', 'الجزء ١٦'),
 (17, 'Para 17', 'পারা ১৭', 'الجزء ١٧'), (18, 'Para 18', 'পারা ১৮', 'الجزء ١٨'), (19, 'Para 19', 'পারা ১৯', 'الجزء ١٩'),
 (20, 'Para 20', 'পারা ২০', 'الجزء ٢٠'), (21, 'Para 21', 'পারা ২১', 'الجزء ٢١'), (22, 'Para 22', 'পারা ২২', 'الجزء ٢٢'),
 (23, 'Para 23', 'পারা ২৩', 'الجزء ٢٣'), (24, 'Para 24', 'পারা ২৪', 'الجزء ٢٤'), (25, 'Para 25', 'পারা ২৫', 'الجزء ٢٥'),
 (26, 'Para 26', 'পারা ২৬', 'الجزء ٢٦'), (27, 'Para 27', 'পারা ২৭', 'الجزء ٢٧'), (28, 'Para 28', 'পারা ২৮', 'الجزء ٢٨'),
 (29, 'Para 29', 'পারা ২৯', 'الجزء ٢٩');
UPDATE para_list SET page_start_hafizi_emdadia = CASE id WHEN 1 THEN 0 ELSE 3 END;
