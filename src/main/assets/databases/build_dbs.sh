#!/bin/sh
# Rebuilds the prepackaged databases under quran/ from the SQL beside this script.
cd "$(dirname "$0")" && for n in quran_bangla bn_muhi hafizi_quran; do
  rm -f "quran/$n.db" && sqlite3 "quran/$n.db" < "$n.sql" || exit 1
done
