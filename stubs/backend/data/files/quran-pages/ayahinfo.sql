-- Ayah coordinates of the printed Quran's pack hafizi_emdadia_1152.zip (CoordinateDatabase: table
-- glyphs, Room version 1) for its six pages: page_number is the page shown less one
-- (CoordinatesRepository.getAdjustment); each ayah fills one text row of the 240x360 page image
-- (on pages 1-3 between two ruled lines). Pages 1-3: sura 1 (ayahs 1-7); 4: 112 (1-4); 5: 113
-- (1-5); 6: 114 (1-6).
-- Rebuild the pack's db (its pages: qm1-3 as src/main/assets/images/quran_pages/hafizi_emdadia's,
-- qm4-6 plain placeholders):
--   d=hafizi_emdadia_1152; mkdir -p $d/db && sqlite3 $d/db/ayahinfo.db < ayahinfo.sql &&
--   zip $d.zip $d/db/ayahinfo.db && rm -r $d
CREATE TABLE `glyphs` (`glyph_id` INTEGER NOT NULL, `page_number` INTEGER NOT NULL, `line_number` INTEGER NOT NULL, `sura_number` INTEGER NOT NULL, `ayah_number` INTEGER NOT NULL, `position` INTEGER NOT NULL, `min_x` INTEGER NOT NULL, `max_x` INTEGER NOT NULL, `min_y` INTEGER NOT NULL, `max_y` INTEGER NOT NULL, PRIMARY KEY(`glyph_id`));
CREATE INDEX `sura_ayah_idx` ON `glyphs` (`sura_number`, `ayah_number`);
CREATE INDEX `page_idx` ON `glyphs` (`page_number`);
INSERT INTO glyphs VALUES
 (1, 0, 1, 1, 1, 1, 20, 220, 22, 49), (2, 0, 2, 1, 2, 1, 20, 220, 49, 97), (3, 0, 3, 1, 3, 1, 20, 220, 97, 145),
 (4, 0, 4, 1, 4, 1, 20, 220, 145, 193), (5, 0, 5, 1, 5, 1, 20, 220, 193, 241), (6, 0, 6, 1, 6, 1, 20, 220, 241, 289),
 (7, 0, 7, 1, 7, 1, 20, 220, 289, 337), (8, 1, 1, 1, 1, 1, 20, 220, 22, 49), (9, 1, 2, 1, 2, 1, 20, 220, 49, 97),
 (10, 1, 3, 1, 3, 1, 20, 220, 97, 145), (11, 1, 4, 1, 4, 1, 20, 220, 145, 193), (12, 1, 5, 1, 5, 1, 20, 220, 193, 241),
 (13, 1, 6, 1, 6, 1, 20, 220, 241, 289), (14, 1, 7, 1, 7, 1, 20, 220, 289, 337), (15, 2, 1, 1, 1, 1, 20, 220, 22, 49),
 (16, 2, 2, 1, 2, 1, 20, 220, 49, 97), (17, 2, 3, 1, 3, 1, 20, 220, 97, 145), (18, 2, 4, 1, 4, 1, 20, 220, 145, 193),
 (19, 2, 5, 1, 5, 1, 20, 220, 193, 241), (20, 2, 6, 1, 6, 1, 20, 220, 241, 289), (21, 2, 7, 1, 7, 1, 20, 220, 289, 337),
 (22, 3, 1, 112, 1, 1, 20, 220, 22, 49), (23, 3, 2, 112, 2, 1, 20, 220, 49, 97), (24, 3, 3, 112, 3, 1, 20, 220, 97, 145),
 (25, 3, 4, 112, 4, 1, 20, 220, 145, 193), (26, 4, 1, 113, 1, 1, 20, 220, 22, 49), (27, 4, 2, 113, 2, 1, 20, 220, 49, 97),
 (28, 4, 3, 113, 3, 1, 20, 220, 97, 145), (29, 4, 4, 113, 4, 1, 20, 220, 145, 193), (30, 4, 5, 113, 5, 1, 20, 220, 193, 241),
 (31, 5, 1, 114, 1, 1, 20, 220, 22, 49), (32, 5, 2, 114, 2, 1, 20, 220, 49, 97), (33, 5, 3, 114, 3, 1, 20, 220, 97, 145),
 (34, 5, 4, 114, 4, 1, 20, 220, 145, 193), (35, 5, 5, 114, 5, 1, 20, 220, 193, 241), (36, 5, 6, 114, 6, 1, 20, 220, 241, 289);
PRAGMA user_version = 1;
