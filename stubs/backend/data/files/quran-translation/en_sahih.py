"""Builds en_sahih.zip beside this script: the English translation of Saheeh International (the `en` of the npm
package quran-json 3.1.2, as tanzil.net gives it; CC BY-SA 4.0), one row per verse in verse order, as the database
en_sahih.db (table `translation`, as TranslationDatabase_Impl reads it) at the archive top. The translator chooser
lists it from the stand-in's translations (data/translations.json) and downloads it from quran-translation/.
Run: python3 en_sahih.py (npm fetches the package)."""
import json, os, sqlite3, subprocess, tarfile, tempfile, zipfile

here = os.path.dirname(os.path.abspath(__file__))
with tempfile.TemporaryDirectory() as tmp:
    pack = subprocess.run(["npm", "pack", "quran-json@3.1.2"], cwd=tmp, check=True, capture_output=True, text=True)
    with tarfile.open(os.path.join(tmp, pack.stdout.split()[-1])) as tgz:
        suras = json.load(tgz.extractfile("package/dist/quran_en.json"))
    db = os.path.join(tmp, "en_sahih.db")
    con = sqlite3.connect(db)
    con.execute("PRAGMA user_version = 1")
    con.execute("CREATE TABLE `translation` (`id` INTEGER NOT NULL, `sura_id` INTEGER, `verse_id` INTEGER, `content` TEXT, PRIMARY KEY(`id`))")
    rows = [(s["id"], v["id"], v["translation"]) for s in suras for v in s["verses"]]
    con.executemany("INSERT INTO translation (id, sura_id, verse_id, content) VALUES (?, ?, ?, ?)",
                    [(i + 1, *row) for i, row in enumerate(rows)])
    con.commit()
    con.close()
    with zipfile.ZipFile(os.path.join(here, "en_sahih.zip"), "w", zipfile.ZIP_DEFLATED) as archive:
        archive.write(db, "en_sahih.db")
