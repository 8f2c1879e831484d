-- haz.db (zipped with the Hajj pictures and the talbiya sound as haz.zip, under haz/): the chapters and their details
CREATE TABLE hajj_categories (cat_id INTEGER PRIMARY KEY, title TEXT);
CREATE TABLE details (id INTEGER PRIMARY KEY, cat_id TEXT, title TEXT, details TEXT, is_omra INTEGER);
INSERT INTO hajj_categories VALUES (1, 'ইহরাম'), (2, 'তাওয়াফ');
INSERT INTO details VALUES
 (1, '1', 'ইহরামের নিয়ত', 'মীকাত থেকে হজ্জের নিয়ত করে তালবিয়া পড়া।', 0),
 (2, '1', 'তালবিয়া', 'লাব্বাইক আল্লাহুম্মা লাব্বাইক।', 0),
 (3, '1', 'উমরার ইহরাম', 'মীকাত থেকে উমরার নিয়ত করা।', 1),
 (4, '2', 'তাওয়াফে যিয়ারত', 'দশই যিলহজ্জ থেকে বায়তুল্লাহর সাত চক্কর।', 0);
