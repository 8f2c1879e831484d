#!/bin/sh
# Rebuilds the prepackaged databases under quran/ from the SQL beside this script.
cd "$(dirname "$0")" && for n in quran_bangla bn_muhi bn_taqi en_taqi hafizi_quran tafsir_tawzihul_quran tafsir_mariful_quran; do
  rm -f "quran/$n.db" && sqlite3 "quran/$n.db" < "$n.sql" || exit 1
done
# The tafsir screens' verse details, and the other suras' text, go into the Quran text database.
sqlite3 quran/quran_bangla.db < quran_bangla_detail.sql || exit 1
sqlite3 quran/quran_bangla.db < quran_bangla_text.sql || exit 1
# The other suras' names, in both databases that hold the sura index.
for n in quran_bangla hafizi_quran; do sqlite3 "quran/$n.db" < quran_suras.sql || exit 1; done
# The printed Quran's editions and page index go into the hafizi database.
sqlite3 quran/hafizi_quran.db < hafizi_quran_pages.sql || exit 1
# The home screen's places, prayer list and prayer info.
rm -f prayer_time.db && sqlite3 prayer_time.db < prayer_time.sql || exit 1
# The dua database, for the dua screens (dua.db) and the Compose dua screens' Bangla pack (dua_bn.db).
rm -f dua.db dua_bn.db && sqlite3 dua.db < dua.sql && cp dua.db dua_bn.db || exit 1
# The app database: important days, holidays, zakat calculator rows.
rm -f muslim_bangla.db && sqlite3 muslim_bangla.db < muslim_bangla.sql || exit 1
