-- Timing map of the stand-in reciter "maher" (RecitationMapDatabase: table timings, Room version 1).
-- Rebuild: sqlite3 maher.db < maher.sql && zip -j maher.zip maher.db && rm maher.db
-- Sura 112 (../sura/112.mp3, 8 s): verses 1-4 start at 0, 2, 4 and 6 s; 999 marks the end.
CREATE TABLE timings (sura INTEGER NOT NULL, ayah INTEGER NOT NULL, time INTEGER NOT NULL, PRIMARY KEY(sura, ayah));
INSERT INTO timings VALUES (112, 1, 0), (112, 2, 2000), (112, 3, 4000), (112, 4, 6000), (112, 999, 8000);
PRAGMA user_version = 1;
