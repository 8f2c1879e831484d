-- prayer_time.db (Room PrayerTimeDatabase, version 42): the places, countries, calculation methods,
-- prayer list, adhan list and prayer info that PrayerTimeDbAccessor reads. Build: build_dbs.sh.
PRAGMA user_version = 42;
CREATE TABLE `no_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT);
CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT INTO room_master_table (id,identity_hash) VALUES(42, '352e10c7a1ee6f251c676ce668b07342');

-- Countries: id, country_code, country_name come first (getAllCountries reads them by position);
-- fajr ... isha are the country's minute offsets.
CREATE TABLE all_countries (id INTEGER PRIMARY KEY, country_code TEXT, country_name TEXT, calc_method TEXT,
  fajr TEXT, sunrise TEXT, juhr TEXT, asar TEXT, magrib TEXT, isha TEXT, verification TEXT);
INSERT INTO all_countries VALUES
 (1,'BD','Bangladesh','Karachi','0','0','0','0','0','0','new'),
 (2,'IN','India','Karachi','0','0','0','0','0','0','new'),
 (3,'PK','Pakistan','Karachi','0','0','0','0','0','0','new'),
 (4,'SA','Saudi Arabia','Makkah','0','0','0','0','0','0','new'),
 (5,'AE','United Arab Emirates','Dubai','0','0','0','0','0','0','new'),
 (6,'GB','United Kingdom','MWL','0','0','0','0','0','0','new'),
 (7,'US','United States','ISNA','0','0','0','0','0','0','new'),
 (8,'MY','Malaysia','Singapore','0','0','0','0','0','0','new'),
 (9,'EG','Egypt','Egypt','0','0','0','0','0','0','new'),
 (10,'QA','Qatar','Qatar','0','0','0','0','0','0','new'),
 (11,'KW','Kuwait','Kuwait','0','0','0','0','0','0','new'),
 (12,'TR','Turkey','MWL','0','0','0','0','0','0','new');

CREATE TABLE all_cities (id INTEGER PRIMARY KEY, country_code TEXT, place_name TEXT, state_id TEXT, state_name TEXT,
  calc_method TEXT, lat REAL, lng REAL, timezone TEXT);
INSERT INTO all_cities VALUES
 (1,'BD','Dhaka','','',NULL,23.8103,90.4125,'Asia/Dhaka'),
 (2,'BD','Chattogram','','',NULL,22.3569,91.7832,'Asia/Dhaka'),
 (3,'BD','Sylhet','','',NULL,24.8949,91.8687,'Asia/Dhaka'),
 (4,'BD','Rajshahi','','',NULL,24.3745,88.6042,'Asia/Dhaka'),
 (5,'BD','Khulna','','',NULL,22.8456,89.5403,'Asia/Dhaka'),
 (6,'BD','Barishal','','',NULL,22.7010,90.3535,'Asia/Dhaka'),
 (7,'BD','Rangpur','','',NULL,25.7439,89.2752,'Asia/Dhaka'),
 (8,'BD','Mymensingh','','',NULL,24.7471,90.4203,'Asia/Dhaka'),
 (9,'IN','Kolkata','WB','West Bengal',NULL,22.5726,88.3639,'Asia/Kolkata'),
 (10,'IN','New Delhi','DL','Delhi',NULL,28.6139,77.2090,'Asia/Kolkata'),
 (11,'IN','Mumbai','MH','Maharashtra',NULL,19.0760,72.8777,'Asia/Kolkata'),
 (12,'PK','Karachi','','',NULL,24.8607,67.0011,'Asia/Karachi'),
 (13,'PK','Lahore','','',NULL,31.5204,74.3587,'Asia/Karachi'),
 (14,'SA','Makkah','','',NULL,21.3891,39.8579,'Asia/Riyadh'),
 (15,'SA','Madinah','','',NULL,24.5247,39.5692,'Asia/Riyadh'),
 (16,'SA','Riyadh','','',NULL,24.7136,46.6753,'Asia/Riyadh'),
 (17,'AE','Sharjah','','',NULL,25.3463,55.4209,'Asia/Dubai'),
 (18,'GB','Birmingham','','',NULL,52.4862,-1.8904,'Europe/London'),
 (19,'GB','Manchester','','',NULL,53.4808,-2.2426,'Europe/London'),
 (20,'US','New York','NY','New York',NULL,40.7128,-74.0060,'America/New_York'),
 (21,'US','Chicago','IL','Illinois',NULL,41.8781,-87.6298,'America/Chicago'),
 (22,'MY','Kuala Lumpur','','',NULL,3.1390,101.6869,'Asia/Kuala_Lumpur'),
 (23,'EG','Cairo','','',NULL,30.0444,31.2357,'Africa/Cairo'),
 (24,'QA','Doha','','',NULL,25.2854,51.5310,'Asia/Qatar'),
 (25,'KW','Kuwait City','','',NULL,29.3759,47.9774,'Asia/Kuwait'),
 (26,'TR','Istanbul','','',NULL,41.0082,28.9784,'Europe/Istanbul');

-- Bangladesh in Bangla: divisions (is_upazila = 0) and their upazilas (is_upazila = 1, division_id).
CREATE TABLE bd_cities (id INTEGER PRIMARY KEY, place_name TEXT, place_name_eng TEXT, is_upazila INTEGER,
  division_id TEXT, calc_method TEXT, lat REAL, lng REAL, timezone TEXT);
INSERT INTO bd_cities VALUES
 (1,'ঢাকা','Dhaka',0,'1',NULL,23.8103,90.4125,'Asia/Dhaka'),
 (2,'চট্টগ্রাম','Chattogram',0,'2',NULL,22.3569,91.7832,'Asia/Dhaka'),
 (3,'সিলেট','Sylhet',0,'3',NULL,24.8949,91.8687,'Asia/Dhaka'),
 (4,'রাজশাহী','Rajshahi',0,'4',NULL,24.3745,88.6042,'Asia/Dhaka'),
 (5,'খুলনা','Khulna',0,'5',NULL,22.8456,89.5403,'Asia/Dhaka'),
 (6,'বরিশাল','Barishal',0,'6',NULL,22.7010,90.3535,'Asia/Dhaka'),
 (7,'রংপুর','Rangpur',0,'7',NULL,25.7439,89.2752,'Asia/Dhaka'),
 (8,'ময়মনসিংহ','Mymensingh',0,'8',NULL,24.7471,90.4203,'Asia/Dhaka'),
 (101,'সাভার','Savar',1,'1',NULL,23.8583,90.2667,'Asia/Dhaka'),
 (102,'গাজীপুর সদর','Gazipur Sadar',1,'1',NULL,23.9999,90.4203,'Asia/Dhaka'),
 (103,'নারায়ণগঞ্জ সদর','Narayanganj Sadar',1,'1',NULL,23.6238,90.5000,'Asia/Dhaka'),
 (201,'কক্সবাজার সদর','Cox''s Bazar Sadar',1,'2',NULL,21.4272,92.0058,'Asia/Dhaka'),
 (202,'কুমিল্লা সদর','Cumilla Sadar',1,'2',NULL,23.4607,91.1809,'Asia/Dhaka'),
 (301,'মৌলভীবাজার সদর','Moulvibazar Sadar',1,'3',NULL,24.4829,91.7774,'Asia/Dhaka'),
 (401,'বগুড়া সদর','Bogura Sadar',1,'4',NULL,24.8465,89.3773,'Asia/Dhaka'),
 (501,'যশোর সদর','Jashore Sadar',1,'5',NULL,23.1664,89.2081,'Asia/Dhaka'),
 (601,'পটুয়াখালী সদর','Patuakhali Sadar',1,'6',NULL,22.3596,90.3299,'Asia/Dhaka'),
 (701,'দিনাজপুর সদর','Dinajpur Sadar',1,'7',NULL,25.6217,88.6354,'Asia/Dhaka'),
 (801,'জামালপুর সদর','Jamalpur Sadar',1,'8',NULL,24.9375,89.9372,'Asia/Dhaka');

-- Countries whose whole land has one fixed time zone.
CREATE TABLE fixed_timezones (id INTEGER PRIMARY KEY, country_code TEXT, timezone TEXT);
INSERT INTO fixed_timezones VALUES (1,'BD','Asia/Dhaka'),(2,'IN','Asia/Kolkata'),(3,'PK','Asia/Karachi'),
 (4,'SA','Asia/Riyadh'),(5,'AE','Asia/Dubai'),(6,'GB','Europe/London'),(7,'MY','Asia/Kuala_Lumpur'),
 (8,'EG','Africa/Cairo'),(9,'QA','Asia/Qatar'),(10,'KW','Asia/Kuwait'),(11,'TR','Europe/Istanbul');

-- The methods the salat settings offer (calc_method as Utils.getCalculationMethod reads it).
CREATE TABLE calculation_methods (id INTEGER PRIMARY KEY, title TEXT, calc_method TEXT);
INSERT INTO calculation_methods VALUES
 (1,'University of Islamic Sciences, Karachi','Karachi'),
 (2,'Islamic Society of North America (ISNA)','ISNA'),
 (3,'Muslim World League','MWL'),
 (4,'Umm al-Qura University, Makkah','Makkah'),
 (5,'Egyptian General Authority of Survey','Egypt'),
 (6,'Dubai','Dubai'),
 (7,'Kuwait','Kuwait'),
 (8,'Qatar','Qatar'),
 (9,'Singapore','Singapore'),
 (10,'Moonsighting Committee','Moonsighting');

-- The home screen's prayer rows, in `order`: a header row (key faraj, nafal or prohibited, type 0)
-- before each group; key (column 1) as the prayer-time maps name them; type 1 fard, 2 nafl,
-- 3 prohibited; scrolls_to is the row of namaj_info that the info screen opens at.
CREATE TABLE namaj_list (id INTEGER PRIMARY KEY, key TEXT, type INTEGER, scrolls_to INTEGER, `order` TEXT,
  title_er_bn TEXT, title_er_en TEXT);
INSERT INTO namaj_list VALUES
 (1,'faraj',0,0,'1',NULL,NULL),
 (2,'fajr',1,1,'2',NULL,NULL),
 (3,'juhr',1,6,'3',NULL,NULL),
 (4,'asar_hanafi',1,7,'4',NULL,NULL),
 (5,'asar_shafii',1,7,'5',NULL,NULL),
 (6,'magrib',1,10,'6',NULL,NULL),
 (7,'isha',1,12,'7',NULL,NULL),
 (8,'nafal',0,0,'8',NULL,NULL),
 (9,'tahajjud',2,0,'9',NULL,NULL),
 (10,'ishraq',2,3,'10',NULL,NULL),
 (11,'chasht',2,4,'11',NULL,NULL),
 (12,'awwabin',2,11,'12',NULL,NULL),
 (13,'prohibited',0,2,'13',NULL,NULL),
 (14,'sunrise',3,2,'14',NULL,NULL),
 (15,'noon',3,5,'15',NULL,NULL),
 (16,'sunset',3,9,'16',NULL,NULL);

-- The adhan sheet's rows, in list order: the off row (Constants.SELECT_NONE), the offset row
-- (Constants.ADJUST_TIME), then the adhan sounds under assets/alarms (the adapter falls back to
-- the third row's sound when the offset is moved with the adhan off).
CREATE TABLE azans (id INTEGER PRIMARY KEY, azan_name TEXT, title_bn TEXT, title_en TEXT);
INSERT INTO azans VALUES (1,'None','বন্ধ','None'),(2,'Adjust Time','সময় সমন্বয়','Adjust Time'),
 (3,'azan_full.mp3','পূর্ণ আযান','Full adhan'),(4,'azan_short.mp3','সংক্ষিপ্ত আযান','Short adhan');

-- Prayer info: id, title, fajayel by position (position = id - 1, the list row that scrolls_to
-- names). The row after Asr holds the Hijri-date note that the sunset row's info icon shows
-- ("title: details").
CREATE TABLE namaj_info (id INTEGER PRIMARY KEY, title TEXT, fajayel TEXT, position INTEGER);
INSERT INTO namaj_info VALUES
 (1,'Tahajjud','The night prayer, prayed after waking in the last part of the night, before Fajr.',0),
 (2,'Fajr','The dawn prayer: two rak''at fard, from true dawn until sunrise.',1),
 (3,'Sunrise','No prayer is offered while the sun is rising.',2),
 (4,'Ishraq','A voluntary prayer some fifteen minutes after sunrise.',3),
 (5,'Chasht','The forenoon (Duha) prayer, between Ishraq and midday.',4),
 (6,'Midday','No prayer is offered while the sun stands at its zenith.',5),
 (7,'Dhuhr','The noon prayer: four rak''at fard, from just after midday until Asr.',6),
 (8,'Asr','The afternoon prayer: four rak''at fard, until sunset.',7),
 (9,'Hijri date: The Hijri date changes at sunset; from Maghrib the next date has begun.','The Islamic day begins at sunset.',8),
 (10,'Sunset','No prayer is offered while the sun is setting.',9),
 (11,'Maghrib','The sunset prayer: three rak''at fard, from sunset until the twilight has gone.',10),
 (12,'Awwabin','A voluntary prayer after Maghrib.',11),
 (13,'Isha','The night prayer: four rak''at fard, followed by Witr.',12);

-- Phone country codes (sign-in).
CREATE TABLE countries (id INTEGER PRIMARY KEY, country_name TEXT, country_code TEXT, phone_code TEXT);
INSERT INTO countries VALUES (1,'Bangladesh','BD','880'),(2,'India','IN','91'),(3,'Pakistan','PK','92'),
 (4,'Saudi Arabia','SA','966'),(5,'United Arab Emirates','AE','971'),(6,'United Kingdom','GB','44'),
 (7,'United States','US','1'),(8,'Malaysia','MY','60'),(9,'Egypt','EG','20'),(10,'Qatar','QA','974'),
 (11,'Kuwait','KW','965'),(12,'Turkey','TR','90');
