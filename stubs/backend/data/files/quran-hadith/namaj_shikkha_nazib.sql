-- namaj_shikkha_nazib.db (zipped as namaj_shikkha_nazib.zip): the categories and their lessons
CREATE TABLE categories (cat_id INTEGER PRIMARY KEY, title TEXT);
CREATE TABLE namaj_shikkha (id INTEGER PRIMARY KEY, cat_id INTEGER, title TEXT, details TEXT, source TEXT);
INSERT INTO categories VALUES (1, 'নামাযের সুন্নাত'), (2, 'নামায ভঙ্গের কারণ');
INSERT INTO namaj_shikkha VALUES
 (1, 1, 'তাকবীরের সুন্নাত', 'তাকবীরে তাহরীমার সময় দুই হাত কান পর্যন্ত উঠানো।', 'নামায শিক্ষা ২'),
 (2, 2, 'কথা বলা', 'নামাযের মধ্যে ইচ্ছায় বা ভুলে কথা বললে নামায ভেঙে যায়।', 'নামায শিক্ষা ২');
