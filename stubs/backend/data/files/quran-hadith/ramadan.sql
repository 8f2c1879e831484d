-- ramadan.db (zipped as ramadan.zip): the fazayel sections and their pages
CREATE TABLE ramadan_sections (section_id INTEGER PRIMARY KEY, section_name TEXT);
CREATE TABLE ramadan_details (id INTEGER PRIMARY KEY, section_id INTEGER, detail TEXT, detail_source TEXT);
INSERT INTO ramadan_sections VALUES (1, 'রোযার ফযীলত'), (2, 'সাহরির ফযীলত');
INSERT INTO ramadan_details VALUES
 (1, 1, 'যে ব্যক্তি ঈমানের সাথে সওয়াবের আশায় রমযানের রোযা রাখে, তার পূর্বের গুনাহ মাফ করে দেওয়া হয়।', 'সহীহ বুখারী ৩৮'),
 (2, 2, 'তোমরা সাহরি খাও, কেননা সাহরিতে বরকত রয়েছে।', 'সহীহ বুখারী ১৯২৩'),
 (3, 2, 'আমাদের রোযা ও আহলে কিতাবের রোযার মধ্যে পার্থক্য হলো সাহরি খাওয়া।', 'সহীহ মুসলিম ১০৯৬'),
 (4, 2, 'সাহরি খাওয়া বরকতময়, তাই তা ছেড়ো না; এক ঢোক পানি দিয়ে হলেও সাহরি খাও।',
  'মুসনাদে আহমাদ ১১০৮৬');
