-- The app's own data (MuslimBanglaDatabase, Room version 4): Islamic important days (calendar),
-- holidays (important_days) and the zakat calculator's rows. Build: sqlite3 muslim_bangla.db < muslim_bangla.sql
PRAGMA user_version = 4;
CREATE TABLE IF NOT EXISTS `no_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT);
CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT INTO room_master_table (id,identity_hash) VALUES(42, '352e10c7a1ee6f251c676ce668b07342');

-- day: hijri day, or "first-last" for a span; month: hijri month 1..12
CREATE TABLE islamic_important_days (id TEXT, day TEXT, month TEXT,
  title_bn TEXT, title_en TEXT, date_ar_bn TEXT, date_ar_en TEXT, ends_with_bn TEXT, ends_with_en TEXT);
INSERT INTO islamic_important_days VALUES
 ('1','1','1','হিজরি নববর্ষ','Islamic New Year','১ মুহাররম','1 Muharram',NULL,NULL),
 ('2','10','1','আশুরা','Ashura','১০ মুহাররম','10 Muharram',NULL,NULL),
 ('3','12','3','ঈদে মিলাদুন্নবী','Mawlid an-Nabi','১২ রবিউল আউয়াল','12 Rabi al-Awwal',NULL,NULL),
 ('4','27','7','শবে মেরাজ','Laylat al-Miraj','২৭ রজব','27 Rajab',NULL,NULL),
 ('5','15','8','শবে বরাত','Laylat al-Baraat','১৫ শাবান','15 Shaban',NULL,NULL),
 ('6','1','9','রমযান শুরু','Ramadan begins','১ রমযান','1 Ramadan',NULL,NULL),
 ('7','27','9','শবে কদর','Laylat al-Qadr','২৭ রমযান','27 Ramadan',NULL,NULL),
 ('8','1','10','ঈদুল ফিতর','Eid al-Fitr','১ শাওয়াল','1 Shawwal',NULL,NULL),
 ('9','9','12','আরাফার দিন','Day of Arafah','৯ জিলহজ্জ','9 Dhul Hijjah',NULL,NULL),
 ('10','10-12','12','ঈদুল আযহা','Eid al-Adha','১০-১২ জিলহজ্জ','10-12 Dhul Hijjah',' (তিন দিন)',' (three days)');

CREATE TABLE important_days (id TEXT, bn_title TEXT, en_title TEXT, bn_date_ar TEXT, en_date_ar TEXT, bn_date_en TEXT, en_date_en TEXT);
INSERT INTO important_days VALUES
 ('1','আশুরা','Ashura','১০ মুহাররম','10 Muharram','',''),
 ('2','ঈদুল ফিতর','Eid al-Fitr','১ শাওয়াল','1 Shawwal','',''),
 ('3','ঈদুল আযহা','Eid al-Adha','১০ জিলহজ্জ','10 Dhul Hijjah','','');

-- calculation_type: "+" for assets, "-" for debts
CREATE TABLE zakat_calculator_details (id INTEGER, title_en TEXT, title_bn TEXT, hint_en TEXT, hint_bn TEXT,
  description_en TEXT, description_bn TEXT, calculation_type TEXT);
INSERT INTO zakat_calculator_details VALUES
 (1,'Cash in hand and bank','হাতে ও ব্যাংকে নগদ টাকা','Amount','পরিমাণ','All cash and bank balances','সব নগদ ও ব্যাংকের জমা','+'),
 (2,'Gold and silver','স্বর্ণ ও রৌপ্য','Market value','বাজারমূল্য','Value of gold and silver you own','মালিকানাধীন স্বর্ণ-রৌপ্যের মূল্য','+'),
 (3,'Business goods','ব্যবসায়িক পণ্য','Market value','বাজারমূল্য','Stock held for sale','বিক্রির জন্য রাখা পণ্য','+'),
 (4,'Money owed to you','পাওনা টাকা','Amount','পরিমাণ','Loans you expect to get back','যে ঋণ ফেরত পাওয়ার আশা আছে','+'),
 (5,'Debts due now','পরিশোধযোগ্য ঋণ','Amount','পরিমাণ','Debts you must pay now','এখন পরিশোধ করতে হবে এমন ঋণ','-');
