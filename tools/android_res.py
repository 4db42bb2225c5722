"""Resource step: AAR res + app res -> aapt (v1, Debian) -> resource apk, R.java files, test_config.properties.

Usage (from Maven, exec-maven-plugin):  android.py res <classpath> <appPackage>
"""
import os, re, sys, zipfile, shutil, subprocess, hashlib
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, 'target', 'android')
# unpacked + aapt-v1-fixed AAR contents survive `mvn clean` (keyed by AAR mtime and this script's hash)
AARS = os.environ.get('ANDROID_AAR_CACHE', os.path.expanduser('~/.cache/maven-android-aars'))
TOOL_HASH = hashlib.sha1(open(os.path.abspath(__file__), 'rb').read()).hexdigest()[:12]
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
AAPT = os.environ.get('AAPT', 'aapt')
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
TOOLS_NS = 'http://schemas.android.com/tools'


def log(*a):
    print('[android_res]', *a, file=sys.stderr, flush=True)


# ------------------------------------------------------------------ framework attrs known to aapt's -I
_fw_attrs = None


def framework_attrs():
    """Public android: attr names of the framework-res.apk given to aapt (API 29 on Debian 12)."""
    global _fw_attrs
    if _fw_attrs is None:
        cache = os.path.join(OUT, 'framework-attrs.txt')
        if not os.path.exists(cache) or os.path.getmtime(cache) < os.path.getmtime(FRAMEWORK):
            r = subprocess.run([AAPT, 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE, text=True, errors='replace')
            names = sorted(set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+): flags=0x40000000', r.stdout)))
            os.makedirs(OUT, exist_ok=True)
            open(cache, 'w').write('\n'.join(names) + '\n')
        _fw_attrs = set(open(cache).read().split())
    return _fw_attrs


_fw_res = None


def framework_resources():
    """'type/name' of every public resource in the framework-res.apk given to aapt."""
    global _fw_res
    if _fw_res is None:
        cache = os.path.join(OUT, 'framework-res.txt')
        if not os.path.exists(cache) or os.path.getmtime(cache) < os.path.getmtime(FRAMEWORK):
            r = subprocess.run([AAPT, 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE, text=True, errors='replace')
            names = sorted(set(re.findall(r'spec resource 0x01[0-9a-f]{6} android:(\w+/\w+): flags=0x40000000', r.stdout)))
            os.makedirs(OUT, exist_ok=True)
            open(cache, 'w').write('\n'.join(names) + '\n')
        _fw_res = set(open(cache).read().split())
    return _fw_res


FW_REF = re.compile(r'@android:(\w+)/(\w+)')


def unknown_fw_ref(text):
    fr = framework_resources()
    return any(('%s/%s' % m.groups()) not in fr for m in FW_REF.finditer(text) if m.group(1) != 'id')


def version_qualifier(dirname):
    m = re.search(r'-v(\d+)$', dirname)
    return int(m.group(1)) if m else 0


# ------------------------------------------------------------------ AAR unpacking
def unpack_aar(aar):
    name = os.path.basename(aar)[:-4]
    d = os.path.join(AARS, '%s-%s' % (name, hashlib.sha1(aar.encode()).hexdigest()[:8]))
    stamp = os.path.join(d, '.stamp')
    key = '%s %s' % (os.path.getmtime(aar), TOOL_HASH)
    if os.path.exists(stamp) and open(stamp).read() == key:
        return d
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml', 'public.txt') or n.startswith('assets/'):
                z.extract(n, d)
    before = dict(MACROS)
    MACROS.clear()
    res = os.path.join(d, 'res')
    if os.path.isdir(res):
        # API 30+ variants lean on API 30+ framework resources that Debian's API 29 framework-res lacks
        # (@android:color/system_*), and on each other: drop them, the lower variants stay
        for dn in os.listdir(res):
            if version_qualifier(dn) >= 30:
                shutil.rmtree(os.path.join(res, dn))
    fix_res_dir(res)
    open(os.path.join(d, 'macros.txt'), 'w').write(''.join('%s\t%s\n' % kv for kv in MACROS.items()))
    MACROS.clear()
    MACROS.update(before)
    open(stamp, 'w').write(key)
    return d


def load_macros(d):
    p = os.path.join(d, 'macros.txt')
    if os.path.exists(p):
        for line in open(p):
            k, _, v = line.rstrip('\n').partition('\t')
            MACROS[k] = v


def manifest_package(path):
    m = re.search(r'<manifest[^>]*?\spackage\s*=\s*"([^"]+)"', open(path, errors='replace').read(), re.S)
    return m.group(1) if m else None


# ------------------------------------------------------------------ aapt v1 compatibility rewrites
ATTR_REF = re.compile(r'android:(\w+)')


def fix_values_xml(path):
    """Drop what aapt v1 + API-29 framework-res cannot compile: android: attrs newer than API 29
    (<attr name="android:lStar"/> in declare-styleable, <item name="android:xyz"> in styles)."""
    fw = framework_attrs()
    src = open(path, encoding='utf-8').read()
    orig = src

    def unknown(n):
        return n not in fw
    # <attr name="android:foo"/> (declare-styleable member)
    src = re.sub(r'<attr\s+name="android:(\w+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), src)
    src = re.sub(r'<attr\s+name="android:(\w+)"\s*>.*?</attr>', lambda m: '' if unknown(m.group(1)) else m.group(0), src, flags=re.S)
    # <item name="android:foo">...</item> inside styles
    src = re.sub(r'<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)', lambda m: '' if unknown(m.group(1)) else m.group(0), src, flags=re.S)
    # values referencing ?android:attr/foo that API 29 lacks
    src = re.sub(r'<item\s+name="[^"]+"[^>]*>\s*\?android:attr/(\w+)\s*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), src)
    # whole elements whose value references a framework resource newer than API 29 (@android:color/system_*)
    src = re.sub(r'<(item|color|drawable|dimen|string|integer|bool)\b[^>]*?>([^<]*)</\1>',
                 lambda m: '' if unknown_fw_ref(m.group(2)) else m.group(0), src)
    # <dimen name="x">30%</dimen>: aapt v1 wants fractions as <item type="dimen">
    src = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen">\2</item>', src)
    # <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
    src = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', src)
    # <attr format="dimension" name="android:translationX"/>: aapt v1 rejects a format on android: attrs
    src = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:\w+)"', r'<attr name="\1"', src)
    src = re.sub(r'<attr\s+name="(android:\w+)"\s+format="[^"]*"', r'<attr name="\1"', src)

    def dedupe(m):  # the same android: attr twice in one declare-styleable
        seen = set()

        def one(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr\s+name="(android:\w+)"\s*/>', one, m.group(0))
    src = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, src, flags=re.S)
    # aapt2 <macro> (material 1.12): collected here, inlined by inline_macros()
    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', src, re.S):
        MACROS[m.group(1)] = m.group(2).strip()
    src = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', src, flags=re.S)
    if src != orig:
        open(path, 'w', encoding='utf-8').write(src)


MACROS = {}


def inline_macros(res_dirs):
    """Replace @macro/name by the macro's value everywhere (aapt2 does this at compile time)."""
    if not MACROS:
        return

    def value(n, depth=0):
        v = MACROS[n]
        m = re.fullmatch(r'@macro/(\w+)', v)
        return value(m.group(1), depth + 1) if m and depth < 10 and m.group(1) in MACROS else v
    for res in res_dirs:
        for dirpath, _d, files in os.walk(res):
            for f in files:
                if f.endswith('.xml'):
                    p = os.path.join(dirpath, f)
                    src = open(p, encoding='utf-8', errors='surrogateescape').read()
                    if '@macro/' in src:
                        src = re.sub(r'@macro/(\w+)', lambda m: value(m.group(1)) if m.group(1) in MACROS else m.group(0), src)
                        open(p, 'w', encoding='utf-8', errors='surrogateescape').write(src)


def fix_xml_file(path):
    """XML files (layouts, drawables, colors, ...): drop android:foo="..." attributes unknown to API 29."""
    fw = framework_attrs()
    try:
        src = open(path, encoding='utf-8').read()
    except UnicodeDecodeError:
        return
    new = re.sub(r'\s+android:(\w+)\s*=\s*"[^"]*"', lambda m: '' if m.group(1) not in fw else m.group(0), src)
    if unknown_fw_ref(new) and version_qualifier(os.path.basename(os.path.dirname(path))) >= 30:
        os.remove(path)  # an API 30+ variant using API 30+ framework resources: the base variant is used instead
        return
    new = re.sub(r'(\s+[\w:]+\s*=\s*")(@android:\w+/\w+)(")', lambda m: '' if unknown_fw_ref(m.group(2)) else m.group(0), new)
    if new != src:
        open(path, 'w', encoding='utf-8').write(new)


def move_unknown_type_dirs(res):
    """aapt v1 knows no res/navigation/ (nor other newer dirs): move each file to res/xml/<type>__<name>.xml
    and declare <item type="navigation" name="<name>">@xml/<type>__<name></item>, so @navigation/x and
    R.navigation.x exist and Resources.getXml() follows the reference to the XML file."""
    items = []
    for dn in sorted(os.listdir(res)):
        typ, _, qual = dn.partition('-')
        if typ not in ('navigation',):
            continue
        xml_dir = os.path.join(res, 'xml' + ('-' + qual if qual else ''))
        os.makedirs(xml_dir, exist_ok=True)
        for f in sorted(os.listdir(os.path.join(res, dn))):
            name = f.rsplit('.', 1)[0]
            shutil.move(os.path.join(res, dn, f), os.path.join(xml_dir, '%s__%s.xml' % (typ, name)))
            items.append((qual, typ, name))
        os.rmdir(os.path.join(res, dn))
    by_qual = {}
    for qual, typ, name in items:
        by_qual.setdefault(qual, []).append('  <item type="%s" name="%s">@xml/%s__%s</item>' % (typ, name, typ, name))
    for qual, lines in by_qual.items():
        vd = os.path.join(res, 'values' + ('-' + qual if qual else ''))
        os.makedirs(vd, exist_ok=True)
        open(os.path.join(vd, 'aapt1_moved_types.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(lines))


def fix_res_dir(res):
    if not os.path.isdir(res):
        return
    move_unknown_type_dirs(res)
    for dirpath, _dirs, files in os.walk(res):
        typ = os.path.basename(dirpath).split('-')[0]
        for f in files:
            p = os.path.join(dirpath, f)
            if not f.endswith('.xml'):
                continue
            if typ == 'values':
                fix_values_xml(p)
            else:
                fix_xml_file(p)


# ------------------------------------------------------------------ committed R.java -> public.xml
R_FIELD = re.compile(r'public\s+static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')


def nested_classes(src):
    """(name, body) of each `static final class name { ... }` of an R.java, braces matched."""
    for m in re.finditer(r'public\s+static\s+(?:final\s+)?class\s+(\w+)\s*\{', src):
        depth, i = 1, m.end()
        while depth:
            depth += {'{': 1, '}': -1}.get(src[i], 0)
            i += 1
        yield m.group(1), src[m.end():i - 1]


def parse_committed_r(path):
    """{(type, name): id} from a committed R.java (int fields only; styleable arrays are not resources);
    blank finals assigned in a static block count too."""
    src = re.sub(r'/\*.*?\*/|//[^\n]*', '', open(path, encoding='utf-8').read(), flags=re.S)
    out = {}
    for typ, body in nested_classes(src):
        if typ == 'styleable':
            continue
        for f in re.finditer(r'(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
            out[(typ, f.group(1))] = int(f.group(2), 0)
    return out


def committed_r_files(java_root):
    """Every R.java committed under src/main/java (one per package that keeps fixed ids)."""
    out = []
    for dirpath, _d, files in os.walk(java_root):
        if 'R.java' in files:
            out.append(os.path.join(dirpath, 'R.java'))
    return sorted(out)


def app_symbols(app_res):
    """(type, name) of every resource that src/main/res defines (files, values, @+id)."""
    out = set()
    for dirpath, _d, files in os.walk(app_res):
        typ = os.path.basename(dirpath).split('-')[0]
        for f in files:
            p = os.path.join(dirpath, f)
            if typ != 'values':
                out.add((typ, re.sub(r'\..*$', '', f)))
            if f.endswith('.xml'):
                src = open(p, encoding='utf-8', errors='replace').read()
                out.update(('id', i) for i in re.findall(r'@\+id/(\w+)', src))
                if typ == 'values':
                    for tag, name in re.findall(r'<(\w[\w-]*)\s[^>]*?name="([^"]+)"', src):
                        t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable',
                             'item': None}.get(tag, tag)
                        if tag == 'item':
                            m = re.search(r'<item\s[^>]*?name="%s"[^>]*?type="(\w+)"|<item\s[^>]*?type="(\w+)"[^>]*?name="%s"'
                                          % (re.escape(name), re.escape(name)), src)
                            t = m and (m.group(1) or m.group(2))
                        if t and ':' not in name:
                            out.add((t, re.sub(r'[.\-]', '_', name)))
    return out


def write_package_r(gen, final_rtxt, pkg, own, java_root):
    """R.java of an app package with no committed R: the app's own symbols, plus any other symbol of the
    merged table that the package's sources name as R.type.name."""
    pkg_dir = os.path.join(java_root, *pkg.split('.'))
    refs = set()
    for dirpath, _d, files in os.walk(pkg_dir):
        for f in files:
            if f.endswith(('.kt', '.java')):
                refs.update(re.findall(r'\bR\.(\w+)\.(\w+)', open(os.path.join(dirpath, f), errors='replace').read()))
    styleables = {n for t, n in own if t == 'styleable'}
    by_type = {}
    for (typ, name), (kind, val) in parse_rtxt_lines(final_rtxt).items():
        keep = (typ, name) in own or (typ, name) in refs or \
            (typ == 'styleable' and name.split('_')[0] in styleables)
        if keep:
            by_type.setdefault(typ, []).append('    public static final %s %s = %s;' % (kind, name, val))
    out = os.path.join(gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    body = ''.join('  public static final class %s {\n%s\n  }\n' % (t, '\n'.join(sorted(f))) for t, f in sorted(by_type.items()))
    open(out, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))


def read_rtxt(path):
    """aapt --output-text-symbols R.txt -> {(type, name)} of 'int' entries."""
    out = set()
    for line in open(path):
        p = line.split()
        if len(p) >= 4 and p[0] == 'int' and p[1] != 'styleable':
            out.add((p[1], p[2]))
    return out


def real_names(apk):
    """{(type, R field name): resource name} from 'aapt dump resources' (style Theme.Proto -> field Theme_Proto)."""
    r = subprocess.run([AAPT, 'dump', 'resources', apk], stdout=subprocess.PIPE, text=True, errors='replace')
    out = {}
    for typ, name in re.findall(r'spec resource 0x[0-9a-f]{8} [\w.]+:(\w+)/([^:\s]+):', r.stdout):
        out[(typ, re.sub(r'[.\-]', '_', name))] = name
    return out


def write_public_xml(res_dir, committed, existing):
    os.makedirs(os.path.join(res_dir, 'values'), exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    n = 0
    for (typ, name), rid in sorted(committed.items(), key=lambda kv: kv[1]):
        if (typ, name) in existing:
            res_name = existing[(typ, name)]
            lines.append('  <public type="%s" name="%s" id="0x%08x" />' % (typ, res_name, rid))
            n += 1
    lines.append('</resources>')
    open(os.path.join(res_dir, 'values', 'public.xml'), 'w').write('\n'.join(lines) + '\n')
    return n


# ------------------------------------------------------------------ library R classes from R.txt
def parse_rtxt_lines(path):
    out = {}
    for line in open(path):
        p = line.split(None, 3)
        if len(p) == 4:
            out[(p[1], p[2])] = (p[0], p[3].strip())
    return out


def write_library_r(gen, final_rtxt, libs):
    """R.java per library package holding only that library's symbols (its R.txt) with the final ids,
    as Gradle does; aapt --extra-packages would copy every symbol into every package (2.6 MB each)."""
    final = parse_rtxt_lines(final_rtxt)
    missing_total = 0
    for pkg, d in libs:
        by_type = {}
        for (typ, name), (kind, _v) in parse_rtxt_lines(os.path.join(d, 'R.txt')).items():
            if (typ, name) in final:
                kind, val = final[(typ, name)]
            else:
                missing_total += 1
                val = '{ }' if kind == 'int[]' else '0'
            by_type.setdefault(typ, []).append('    public static final %s %s = %s;' % (kind, name, val))
        out = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        body = ''.join('  public static final class %s {\n%s\n  }\n' % (t, '\n'.join(sorted(f))) for t, f in sorted(by_type.items()))
        open(out, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))
    log('library R classes: %d packages (%d symbols absent from the merged table, set to 0)' % (len(libs), missing_total))


# ------------------------------------------------------------------ main
def run_aapt(manifest, res_dirs, asset_dirs, extra_pkgs, apk, gen_dir, symbols_dir):
    cmd = [AAPT, 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-F', apk]
    for r in res_dirs:
        cmd += ['-S', r]
    for a in asset_dirs:
        cmd += ['-A', a]
    if gen_dir:
        cmd += ['-m', '-J', gen_dir]
        if extra_pkgs:
            cmd += ['--extra-packages', ':'.join(extra_pkgs)]
    if symbols_dir:
        cmd += ['--output-text-symbols', symbols_dir]
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, errors='replace')
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-8000:])
        raise SystemExit('aapt failed (rc=%d)' % r.returncode)
    return cmd


def aapt_manifest(src, app_package, dst):
    """Copy of the app manifest that aapt v1 accepts: package attribute set, android: attrs newer than API 29 dropped."""
    txt = open(src, encoding='utf-8').read()
    if not re.search(r'<manifest[^>]*\spackage=', txt, re.S):
        txt = re.sub(r'<manifest\b', '<manifest package="%s"' % app_package, txt, count=1)
    fw = framework_attrs()
    txt = re.sub(r'\s+android:(\w+)\s*=\s*"[^"]*"', lambda m: '' if m.group(1) not in fw else m.group(0), txt)
    open(dst, 'w', encoding='utf-8').write(txt)


def main(argv):
    classpath, app_package = argv[0], argv[1]
    r_packages = [p for p in (argv[2] if len(argv) > 2 else '').replace(',', ' ').split() if p]
    os.makedirs(AARS, exist_ok=True)
    aar_dirs = []
    for e in classpath.split(os.pathsep):
        if e.endswith('.jar') and os.path.exists(e[:-4] + '.aar'):
            aar_dirs.append(unpack_aar(e[:-4] + '.aar'))
            load_macros(aar_dirs[-1])
    lib_res, lib_assets, lib_pkgs, lib_pkg_dirs = [], [], [], []
    for d in aar_dirs:
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            lib_res.append(os.path.join(d, 'res'))
        if os.path.isdir(os.path.join(d, 'assets')):
            lib_assets.append(os.path.join(d, 'assets'))
        pkg = manifest_package(os.path.join(d, 'AndroidManifest.xml'))
        if pkg and pkg != app_package and pkg not in lib_pkgs and os.path.exists(os.path.join(d, 'R.txt')) \
                and os.path.getsize(os.path.join(d, 'R.txt')) > 0:
            lib_pkgs.append(pkg)
            lib_pkg_dirs.append((pkg, d))

    main_dir = os.path.join(ROOT, 'src', 'main')
    manifest = os.path.join(OUT, 'AndroidManifest.xml')
    aapt_manifest(os.path.join(main_dir, 'AndroidManifest.xml'), app_package, manifest)
    # app res is copied so the aapt-compat rewrites never touch src/
    app_res = os.path.join(OUT, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    if os.path.isdir(os.path.join(main_dir, 'res')):
        shutil.copytree(os.path.join(main_dir, 'res'), app_res)
        fix_res_dir(app_res)
    app_assets = [os.path.join(main_dir, 'assets')] if os.path.isdir(os.path.join(main_dir, 'assets')) else []

    pub_res = os.path.join(OUT, 'public-res')
    shutil.rmtree(pub_res, ignore_errors=True)
    java_root = os.path.join(ROOT, 'src', 'main', 'java')
    committed_rs = committed_r_files(java_root)
    res_dirs = [app_res] + lib_res
    inline_macros(res_dirs)
    # aapt v1 only knows an @+id once it has compiled the file that declares it: declare every id up front
    ids = set()
    for res in res_dirs:
        for dirpath, _d, files in os.walk(res):
            for f in files:
                if f.endswith('.xml'):
                    ids.update(re.findall(r'@\+id/(\w+)', open(os.path.join(dirpath, f), encoding='utf-8', errors='replace').read()))
    ids_res = os.path.join(OUT, 'ids-res')
    os.makedirs(os.path.join(ids_res, 'values'), exist_ok=True)
    open(os.path.join(ids_res, 'values', 'aapt1_ids.xml'), 'w').write(
        '<resources>\n%s</resources>\n' % ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    res_dirs = res_dirs + [ids_res]
    apk = os.path.join(OUT, 'resources.ap_')
    gen = os.path.join(ROOT, 'target', 'generated-sources', 'android-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    if committed_rs:
        # pass 1: which (type, name) exist in the merged resources
        sym1 = os.path.join(OUT, 'pass1')
        os.makedirs(sym1, exist_ok=True)
        run_aapt(manifest, res_dirs, [], [], os.path.join(sym1, 'r.ap_'), None, sym1)
        existing = real_names(os.path.join(sym1, 'r.ap_'))
        committed = {}
        for r in committed_rs:
            committed.update(parse_committed_r(r))
        n = write_public_xml(pub_res, committed, existing)
        missing = sorted(k for k in committed if k not in existing)
        open(os.path.join(OUT, 'unpinned-missing.txt'), 'w').write(''.join('%s/%s\n' % k for k in missing))
        log('public.xml pins %d of %d committed R ids (%d names not in merged res, see target/android/unpinned-missing.txt)'
            % (n, len(committed), len(missing)))
        res_dirs = [pub_res] + res_dirs
    cmd = run_aapt(manifest, res_dirs, app_assets + lib_assets, [], apk, gen, OUT)
    write_library_r(gen, os.path.join(OUT, 'R.txt'), [(p, d) for p, d in lib_pkg_dirs if p in lib_pkgs])
    open(os.path.join(OUT, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
    committed_pkgs = {os.path.relpath(os.path.dirname(r), java_root).replace(os.sep, '.') for r in committed_rs}
    if app_package in committed_pkgs:
        os.remove(os.path.join(gen, *app_package.split('.'), 'R.java'))  # the committed one is compiled instead
    own = app_symbols(os.path.join(main_dir, 'res'))
    for pkg in r_packages:
        if pkg not in committed_pkgs:
            write_package_r(gen, os.path.join(OUT, 'R.txt'), pkg, own, java_root)

    # Robolectric (binary resources mode) finds these through com/android/tools/test_config.properties
    merged_res = os.path.join(OUT, 'merged-res-unused')
    os.makedirs(merged_res, exist_ok=True)
    assets = os.path.join(OUT, 'assets')
    os.makedirs(assets, exist_ok=True)
    props = os.path.join(ROOT, 'target', 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    open(props, 'w').write(
        'android_merged_manifest=%s\nandroid_merged_resources=%s\nandroid_merged_assets=%s\n'
        'android_resource_apk=%s\nandroid_custom_package=%s\n' % (manifest, merged_res, assets, apk, app_package))
    log('aapt ok: %d AARs (%d with res), %d library R packages -> %s' % (len(aar_dirs), len(lib_res), len(lib_pkgs), apk))
