-- The offline hadith database that com.melvolio.hadith reads (db/DatabaseAccessor: tables tags, refs,
-- hadiths, hadith_ref, hadith_tag). Build: sqlite3 hadith/hadith.db < hadith.sql
CREATE TABLE tags (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, status INTEGER);
CREATE INDEX index_tags_status ON tags (status);
CREATE TABLE refs (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, status INTEGER);
CREATE INDEX index_refs_status ON refs (status);
CREATE TABLE hadiths (id INTEGER PRIMARY KEY AUTOINCREMENT, title_bangla TEXT, title_english TEXT,
  title_arabic TEXT, explanation TEXT, status INTEGER);
CREATE INDEX index_hadiths_status ON hadiths (status);
CREATE TABLE hadith_ref (hadith_id INTEGER, ref_id INTEGER, reference_number INTEGER);
CREATE INDEX index_hadith_ref_hadith_id ON hadith_ref (hadith_id);
CREATE INDEX index_hadith_ref_ref_id ON hadith_ref (ref_id);
CREATE TABLE hadith_tag (tag_id INTEGER NOT NULL, hadith_id INTEGER NOT NULL, PRIMARY KEY (tag_id, hadith_id));
CREATE INDEX index_hadith_tag_hadith_id ON hadith_tag (hadith_id);

INSERT INTO tags (id, title, status) VALUES
 (1, 'ঈমান', 1), (2, 'নামায', 1), (3, 'চরিত্র', 1);
INSERT INTO refs (id, title, status) VALUES
 (1, 'সহীহ বুখারী', 1), (2, 'সহীহ মুসলিম', 1), (3, 'জামে তিরমিযী', 1);
INSERT INTO hadiths (id, title_bangla, title_english, title_arabic, explanation, status) VALUES
 (1, 'সকল কাজ নিয়তের উপর নির্ভরশীল।', 'Actions are judged by intentions.',
  'إِنَّمَا الأَعْمَالُ بِالنِّيَّاتِ', 'প্রত্যেক ব্যক্তি তাই পাবে যার সে নিয়ত করেছে।', 1),
 (2, 'ইসলাম পাঁচটি স্তম্ভের উপর প্রতিষ্ঠিত।', 'Islam is built upon five pillars.',
  'بُنِيَ الإِسْلاَمُ عَلَى خَمْسٍ', 'কালিমা, নামায, যাকাত, হজ্জ ও রমযানের রোযা।', 1),
 (3, 'পবিত্রতা ঈমানের অর্ধেক।', 'Purity is half of faith.',
  'الطُّهُورُ شَطْرُ الإِيمَانِ', '', 1),
 (4, 'তোমাদের মধ্যে সর্বোত্তম সে, যার চরিত্র সর্বোত্তম।', 'The best of you are those best in character.',
  'إِنَّ مِنْ خِيَارِكُمْ أَحْسَنَكُمْ أَخْلاَقًا', '', 1),
 (5, 'নামায মুমিনের মিরাজ।', 'Prayer is the ascension of the believer.', '', '', 0);
INSERT INTO hadith_ref (hadith_id, ref_id, reference_number) VALUES
 (1, 1, 1), (2, 1, 8), (3, 2, 223), (4, 3, 1975), (5, 3, 2000);
INSERT INTO hadith_tag (tag_id, hadith_id) VALUES
 (1, 1), (1, 2), (2, 2), (2, 3), (3, 4), (2, 5);
