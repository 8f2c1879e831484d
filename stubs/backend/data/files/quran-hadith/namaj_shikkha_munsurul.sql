-- namaj_shikkha_munsurul.db (zipped as namaj_shikkha_munsurul.zip): the categories and their lessons
CREATE TABLE categories (cat_id INTEGER PRIMARY KEY, title TEXT);
CREATE TABLE namaj_shikkha (id INTEGER PRIMARY KEY, cat_id INTEGER, title TEXT, details TEXT, source TEXT);
INSERT INTO categories VALUES (1, 'নামাযের ফরয'), (2, 'নামাযের ওয়াজিব');
INSERT INTO namaj_shikkha VALUES
 (1, 1, 'নামাযের বাইরের ফরয', 'শরীর পাক হওয়া, কাপড় পাক হওয়া, জায়গা পাক হওয়া, সতর ঢাকা, কিবলামুখী হওয়া, ওয়াক্ত হওয়া ও নিয়ত করা।', 'নামায শিক্ষা ১'),
 (2, 1, 'নামাযের ভিতরের ফরয', 'তাকবীরে তাহরীমা, কিয়াম, কিরাআত, রুকু, দুই সিজদা ও শেষ বৈঠক।', 'নামায শিক্ষা ১'),
 (3, 2, 'নামাযের ওয়াজিব', 'সূরা ফাতিহা পড়া, তার সাথে অন্য সূরা মিলানো ও প্রথম বৈঠক।', 'নামায শিক্ষা ১');
