-- Ayah coordinates of the printed Quran's pack hafizi_emdadia_1152.zip (CoordinateDatabase: table
-- glyphs, Room version 1) for its three pages: page_number is the page shown less one
-- (CoordinatesRepository.getAdjustment); each ayah fills one text row of the 240x360 page image,
-- between two ruled lines. Pages 1-3: sura 1 (ayahs 1-7), 112 (1-4), 114 (1-6).
-- Rebuild the pack (pages from src/main/assets/images/quran_pages/hafizi_emdadia):
--   d=hafizi_emdadia_1152; mkdir -p $d/db $d/pages && sqlite3 $d/db/ayahinfo.db < ayahinfo.sql &&
--   cp ../../../../../src/main/assets/images/quran_pages/hafizi_emdadia/qm*.png $d/pages/ &&
--   rm -f $d.zip && zip -r $d.zip $d && rm -r $d
CREATE TABLE `glyphs` (`glyph_id` INTEGER NOT NULL, `page_number` INTEGER NOT NULL, `line_number` INTEGER NOT NULL, `sura_number` INTEGER NOT NULL, `ayah_number` INTEGER NOT NULL, `position` INTEGER NOT NULL, `min_x` INTEGER NOT NULL, `max_x` INTEGER NOT NULL, `min_y` INTEGER NOT NULL, `max_y` INTEGER NOT NULL, PRIMARY KEY(`glyph_id`));
CREATE INDEX `sura_ayah_idx` ON `glyphs` (`sura_number`, `ayah_number`);
CREATE INDEX `page_idx` ON `glyphs` (`page_number`);
INSERT INTO glyphs VALUES
 (1, 0, 1, 1, 1, 1, 20, 220, 22, 49), (2, 0, 2, 1, 2, 1, 20, 220, 49, 97), (3, 0, 3, 1, 3, 1, 20, 220, 97, 145),
 (4, 0, 4, 1, 4, 1, 20, 220, 145, 193), (5, 0, 5, 1, 5, 1, 20, 220, 193, 241), (6, 0, 6, 1, 6, 1, 20, 220, 241, 289),
 (7, 0, 7, 1, 7, 1, 20, 220, 289, 337), (8, 1, 1, 112, 1, 1, 20, 220, 22, 49), (9, 1, 2, 112, 2, 1, 20, 220, 49, 97),
 (10, 1, 3, 112, 3, 1, 20, 220, 97, 145), (11, 1, 4, 112, 4, 1, 20, 220, 145, 193), (12, 2, 1, 114, 1, 1, 20, 220, 22, 49),
 (13, 2, 2, 114, 2, 1, 20, 220, 49, 97), (14, 2, 3, 114, 3, 1, 20, 220, 97, 145), (15, 2, 4, 114, 4, 1, 20, 220, 145, 193),
 (16, 2, 5, 114, 5, 1, 20, 220, 193, 241), (17, 2, 6, 114, 6, 1, 20, 220, 241, 289);
PRAGMA user_version = 1;
