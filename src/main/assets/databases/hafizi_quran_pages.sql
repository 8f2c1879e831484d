-- The printed Quran's index (HafiziQuranRawQuery): the Quran editions offered (quran_lists), the
-- sura and ayah each page of the hafizi edition ends with (quran_hafizi) and the page each sura
-- starts on (sura_list). Three placeholder pages stand under images/quran_pages/hafizi (and
-- all_pages, which the page screen copies to the pages folder). Applied onto
-- quran/hafizi_quran.db after hafizi_quran.sql (see build_dbs.sh).
CREATE TABLE IF NOT EXISTS `quran_lists` (`id` INTEGER PRIMARY KEY, `title` TEXT, `author` TEXT, `total_pages` INTEGER, `type` TEXT, `destination` TEXT);
CREATE TABLE IF NOT EXISTS `quran_hafizi` (`page_no` INTEGER PRIMARY KEY, `sura_no_end` INTEGER, `ayah_no_end` INTEGER);
CREATE TABLE IF NOT EXISTS `sura_list` (`id` INTEGER PRIMARY KEY, `page_start_hafizi` INTEGER);
INSERT INTO quran_lists VALUES (1, 'হাফেজি কুরআন', 'Hafizi', 3, 'hafizi', 'hafizi');
INSERT INTO quran_hafizi VALUES (1, 1, 7), (2, 112, 4), (3, 114, 6);
INSERT INTO sura_list VALUES (1, 1), (112, 2), (114, 3);
