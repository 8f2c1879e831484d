#!/usr/bin/env python3
"""Lays out, before "compile", what Maven compiles and what Robolectric reads.

1. The AARs that Maven copied to target/aars: each unpacked beside its file, the classes of its classes.jar (and of
   its libs/*.jar) put into target/classes, which is on every class path of the build.
2. target/main-sources: a link to every file under src/main/java but those named in excluded-sources.txt, and to
   every file under stubs/ (the stand-ins for outside code that no registry serves).
3. Resources: src/main/res overlaid on the res/ of every AAR that Maven unpacked under target/aars, packaged by
   Debian's aapt (API 29 framework) with src/main/AndroidManifest.xml and src/main/assets into target/resources.ap_.
   AAR resources are first rewritten where that aapt can't read them (target/aar-res).
4. The R classes: aapt writes the app's com.melvolio.R; every other R package that the code or an AAR names gets an
   R whose nested classes extend the app's, so that all of them read the same ids.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src', 'main', 'java')
SOURCES = os.path.join(TARGET, 'main-sources')
AARS = os.path.join(TARGET, 'aars')
AAR_RES = os.path.join(TARGET, 'aar-res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.melvolio'
# R packages that the project's code names besides the app's own (com.melvolio.resourcemodule.R stands in the tree).
PROJECT_R = ['com.melvolio.salattime', 'com.melvolio.quranproject', 'com.melvolio.namajtime',
             'com.melvolio.hadith_module', 'com.melvolio.core_module', 'com.melvolio.alarm',
             'com.melvolio.book_module', 'com.melvolio.pdf', 'com.melvolio.bookmark', 'com.melvolio.dua']


def excluded():
    names = set()
    with open(os.path.join(ROOT, 'excluded-sources.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                names.add(line)
    return names


def unpack_aars():
    classes = os.path.join(TARGET, 'classes')
    kotlin_modules = set()
    for name in sorted(os.listdir(AARS)):
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(AARS, name[:-4])
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
            aar.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')] + [
            os.path.join(dest, 'libs', n) for n in sorted(os.listdir(os.path.join(dest, 'libs')))
            if n.endswith('.jar')] if os.path.isdir(os.path.join(dest, 'libs')) else [os.path.join(dest, 'classes.jar')]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('/'):
                        continue
                    target = entry
                    if entry.endswith('.kotlin_module'):
                        # Two libraries may name their module files alike; Kotlin reads every one in META-INF.
                        while target in kotlin_modules:
                            target = target[:-len('.kotlin_module')] + '_.kotlin_module'
                        kotlin_modules.add(target)
                    elif entry.startswith('META-INF/') and not entry.startswith('META-INF/services/'):
                        continue
                    path = os.path.join(classes, target)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with z.open(entry) as src, open(path, 'wb') as out:
                        shutil.copyfileobj(src, out)


def lay_out_sources():
    out = excluded()
    shutil.rmtree(SOURCES, ignore_errors=True)
    for d, _, files in os.walk(JAVA):
        for n in files:
            path = os.path.join(d, n)
            rel = os.path.relpath(path, JAVA)
            if rel in out or any(rel.startswith(p) for p in out if p.endswith('/')):
                continue
            dest = os.path.join(SOURCES, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
    for d, _, files in os.walk(os.path.join(ROOT, 'stubs')):
        for n in files:
            if n.endswith(('.kt', '.java')):
                path = os.path.join(d, n)
                dest = os.path.join(SOURCES, os.path.relpath(path, os.path.join(ROOT, 'stubs')))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(path, dest)


def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r' android:attr/([A-Za-z0-9_]+):', dump))


def too_new(folder):
    return any(int(v) >= 30 for v in re.findall(r'-v(\d+)', folder))


DROPPED = set()
ATTR_ELEMENT = re.compile(r'<attr\s+name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)


def rewrite_values(text, known):
    text = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'\s*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*?(?:/>|>.*?</item>)',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:') and name[8:] not in known:
                # Too new for the API-29 framework: keep its styleable index (library code reads
                # R.styleable.X_android_Y) under a local attr that no resource sets.
                DROPPED.add(name[8:])
                return '<attr name="android_%s"/>' % name[8:]
            return a.group(0)
        return ATTR_ELEMENT.sub(attr, m.group(0))
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)


def rewrite_other(text, known):
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known else '', text)


def aar_package(aar):
    manifest = os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def rewrite_aar_resources(known):
    shutil.rmtree(AAR_RES, ignore_errors=True)
    dirs, packages = [], []
    for name in sorted(os.listdir(AARS)):
        aar = os.path.join(AARS, name)
        package = aar_package(aar)
        if package:
            packages.append(package)
        res = os.path.join(aar, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        macros = {}
        for d, _, files in os.walk(res):
            for n in files:
                if n.endswith('.xml') and os.path.basename(d).startswith('values'):
                    for k, v in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>',
                                           open(os.path.join(d, n), encoding='utf-8').read(), re.S):
                        macros[k] = v.strip()
        dest_res = os.path.join(AAR_RES, name, 'res')
        for folder in os.listdir(res):
            if too_new(folder):
                continue
            src = os.path.join(res, folder)
            dest = os.path.join(dest_res, folder)
            os.makedirs(dest, exist_ok=True)
            for n in os.listdir(src):
                if not n.endswith('.xml'):
                    shutil.copy(os.path.join(src, n), dest)
                    continue
                text = open(os.path.join(src, n), encoding='utf-8').read()
                text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                text = rewrite_values(text, known) if folder.startswith('values') else rewrite_other(text, known)
                with open(os.path.join(dest, n), 'w', encoding='utf-8') as f:
                    f.write(text)
        dirs.append(dest_res)
    if DROPPED:
        values = os.path.join(AAR_RES, 'zz_dropped_framework_attrs', 'res', 'values')
        os.makedirs(values, exist_ok=True)
        with open(os.path.join(values, 'attrs.xml'), 'w', encoding='utf-8') as f:
            f.write('<resources>\n' + ''.join('  <attr name="android_%s" format="float|integer|boolean|color|dimension|reference|string|fraction"/>\n' % n for n in sorted(DROPPED)) + '</resources>\n')
        dirs.append(os.path.dirname(values))
    return dirs, packages


def write_library_r(packages):
    app_r = os.path.join(SOURCES, *APP_PACKAGE.split('.'), 'R.java')
    text = open(app_r, encoding='utf-8').read()
    text = text.replace('public static final class', 'public static class')
    with open(app_r, 'w', encoding='utf-8') as f:
        f.write(text)
    types = re.findall(r'public static class (\w+) \{', text)
    for package in sorted(set(packages + PROJECT_R) - {APP_PACKAGE}):
        path = os.path.join(SOURCES, *package.split('.'), 'R.java')
        if os.path.exists(path):
            continue
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = ''.join(f'  public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n' for t in types)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(f'package {package};\n\n/** The ids of {package}: the app\'s own, as aapt linked them. */\n'
                    f'public final class R {{\n{body}}}\n')


def package_resources():
    known = framework_attrs()
    dirs, packages = rewrite_aar_resources(known)
    main = os.path.join(ROOT, 'src', 'main')
    # The manifest's package is the application id (com.melvolio.namajtime), under which the resources are packaged;
    # the R class stays in the code's own package, as Android's build keeps it in the namespace.
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--custom-package', APP_PACKAGE,
               '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', FRAMEWORK,
               '-J', SOURCES, '-F', os.path.join(TARGET, 'resources.ap_')]
    for res in [os.path.join(main, 'res')] + dirs:
        if os.path.isdir(res):
            command += ['-S', res]
    if os.path.isdir(os.path.join(main, 'assets')):
        command += ['-A', os.path.join(main, 'assets')]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    write_library_r(packages)


if __name__ == '__main__':
    unpack_aars()
    lay_out_sources()
    package_resources()
