-- Timing map of the stand-in reciter "maher" (RecitationMapDatabase: table timings, Room version 1).
-- Rebuild: sqlite3 maher.db < maher.sql && zip -j maher.zip maher.db && rm maher.db
-- Each sura of the printed Quran's sample (../sura/<sura>.mp3, the same 8 s tone) has its verses spread over the 8 s:
-- sura 1, verses 1-7 every 1 s; 112, verses 1-4 at 0, 2, 4 and 6 s; 113, 1-5 every 1.5 s; 114, 1-6 every 1.2 s;
-- 999 marks the end.
CREATE TABLE timings (sura INTEGER NOT NULL, ayah INTEGER NOT NULL, time INTEGER NOT NULL, PRIMARY KEY(sura, ayah));
INSERT INTO timings VALUES (1, 1, 0), (1, 2, 1000), (1, 3, 2000), (1, 4, 3000), (1, 5, 4000), (1, 6, 5000), (1, 7, 6000), (1, 999, 8000);
INSERT INTO timings VALUES (112, 1, 0), (112, 2, 2000), (112, 3, 4000), (112, 4, 6000), (112, 999, 8000);
INSERT INTO timings VALUES (113, 1, 0), (113, 2, 1500), (113, 3, 3000), (113, 4, 4500), (113, 5, 6000), (113, 999, 8000);
INSERT INTO timings VALUES (114, 1, 0), (114, 2, 1200), (114, 3, 2400), (114, 4, 3600), (114, 5, 4800), (114, 6, 6000), (114, 999, 8000);
PRAGMA user_version = 1;
