#!/usr/bin/env python3
"""Build step run by Maven before the compile (pom.xml, exec "prepare").

1. Copies src/main/java to target/src-main, less the files build/left-out.txt names.
2. Unpacks the AARs Maven copied to target/aar and merges their classes into target/aar-classes.jar (pom.xml,
   profile aars).
3. Compiles src/main/res with the AARs' res (their text fixes for Debian's aapt applied to the copies) into
   target/resources.ap_, with the R classes of the app and of every library package in target/generated-sources/r.
   The committed R.java keeps its values through a public.xml written from it for every name res/ defines.
Usage: prepare.py ANDROID_ALL_JAR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP = 'com/seldavik/quotationpro'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def sync_sources():
    left_out = set()
    for line in open(os.path.join(ROOT, 'build/left-out.txt')):
        if line.strip() and not line.startswith('#'):
            left_out.add(line.split()[0])
    src, dst = os.path.join(ROOT, 'src/main/java'), os.path.join(T, 'src-main')
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), ROOT)
            if rel not in left_out:
                wanted.add(os.path.relpath(os.path.join(d, f), src))
    for d, _, files in os.walk(dst):
        for f in files:
            if os.path.relpath(os.path.join(d, f), dst) not in wanted:
                os.remove(os.path.join(d, f))
    for rel in wanted:
        s, t = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(t) or os.path.getmtime(t) != os.path.getmtime(s):
            os.makedirs(os.path.dirname(t), exist_ok=True)
            shutil.copy2(s, t)


def aars():
    """The AARs Maven copied to target/aar (pom.xml, copy-aars), each unpacked beside itself."""
    for a in glob.glob(os.path.join(T, 'aar', '*.aar')):
        d = a[:-4]
        if not os.path.isdir(d) or os.path.getmtime(d) < os.path.getmtime(a):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(a).extractall(d)
    return sorted(d for d in glob.glob(os.path.join(T, 'aar', '*')) if os.path.isdir(d))


def merge_classes():
    """Maven puts no AAR on the class path: their classes.jar (and libs/*.jar) merged into target/aar-classes.jar."""
    out, stamp = os.path.join(T, 'aar-classes.jar'), os.path.join(T, 'aar-classes.list')
    names = '\n'.join(aars())
    if os.path.exists(out) and os.path.exists(stamp) and open(stamp).read() == names:
        return
    seen = set()
    with zipfile.ZipFile(out + '.tmp', 'w', zipfile.ZIP_DEFLATED) as z:
        for d in aars():
            for j in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as zin:
                        for info in zin.infolist():
                            if info.filename not in seen and not info.is_dir() and 'MANIFEST' not in info.filename:
                                seen.add(info.filename)
                                z.writestr(info, zin.read(info))
    os.replace(out + '.tmp', out)
    open(stamp, 'w').write(names)


def fix_library_res(src, dst):
    """The text fixes aapt 1 needs on the AARs' res."""
    for d, _, files in os.walk(src):
        for f in files:
            s = os.path.join(d, f)
            t = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy2(s, t)
                continue
            text = open(s, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr([^>]*?) format="[^"]*"([^>]*? name="android:[^"]+")', r'<attr\1\2', text)
            text = re.sub(r'<attr([^>]*? name="android:[^"]+"[^>]*?) format="[^"]*"', r'<attr\1', text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            if os.path.basename(d).startswith('layout'):
                text = text.replace('="@id/', '="@+id/')
            open(t, 'w', encoding='utf-8').write(text)


def api31_extra(android_all):
    """framework-res of API 29 lacks the names some AARs use from API 31: a package "android" declaring them."""
    apk = os.path.join(T, 'res', 'api31-extra.apk')
    if os.path.exists(apk):
        return apk
    consts = {}
    for cls in ('attr', 'color'):
        out = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$' + cls],
                             capture_output=True, text=True, check=True).stdout
        consts[cls] = dict(re.findall(r' (\w+) = (-?\d+);', out))
    attrs = {'lStar': 'float', 'windowSplashScreenAnimatedIcon': 'reference',
             'windowSplashScreenAnimationDuration': 'integer', 'windowSplashScreenBackground': 'color',
             'windowSplashScreenIconBackgroundColor': 'color'}
    colors = [n for n in consts['color'] if re.match(r'system_(accent|neutral)\d_\d+$', n)]
    d = os.path.join(T, 'res', 'api31-extra')
    os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    lines = ['<resources>']
    lines += ['<attr name="%s" format="%s"/>' % (n, f) for n, f in attrs.items()]
    lines += ['<color name="%s">#ff808080</color>' % n for n in colors]
    lines += ['<public type="attr" name="%s" id="0x%08x"/>' % (n, int(consts['attr'][n])) for n in attrs]
    lines += ['<public type="color" name="%s" id="0x%08x"/>' % (n, int(consts['color'][n])) for n in colors]
    open(os.path.join(d, 'res', 'values', 'values.xml'), 'w').write('\n'.join(lines + ['</resources>']) + '\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S',
                    os.path.join(d, 'res'), '-I', FRAMEWORK, '-F', apk], check=True)
    return apk


VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'string-array': 'array', 'array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'fraction': 'fraction'}
PINNED = ('id', 'layout', 'style', 'color', 'string', 'dimen', 'drawable', 'font', 'menu', 'mipmap', 'xml',
          'array', 'bool', 'integer', 'plurals', 'raw')


def defined_names(res):
    names = {}
    for d in sorted(os.listdir(res)):
        kind = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(res, d))):
            path = os.path.join(res, d, f)
            if kind != 'values':
                names.setdefault(kind, set()).add(f.split('.')[0])
            text = open(path, encoding='utf-8', errors='ignore').read() if f.endswith('.xml') else ''
            for i in re.findall(r'@\+id/([\w.]+)', text):
                names.setdefault('id', set()).add(i)
            if kind == 'values':
                for tag, n in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', text):
                    if tag == 'item':
                        m = re.search(r'<item\s[^>]*?name="%s"[^>]*>' % re.escape(n), text)
                        t = re.search(r'type="(\w+)"', m.group(0)) if m else None
                        if t:
                            names.setdefault(t.group(1), set()).add(n)
                    elif tag in VALUE_TAGS:
                        names.setdefault(VALUE_TAGS[tag], set()).add(n)
    return names


def committed_ids():
    text = open(os.path.join(ROOT, 'src/main/java', APP, 'R.java'), encoding='utf-8').read()
    ids = {}
    for m in re.finditer(r'public static (?:final )?class (\w+)\s*\{(.*?)\n    \}', text, re.S):
        cls = m.group(1)
        for n, v in re.findall(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', m.group(2)):
            ids[(cls, n)] = int(v, 0)
    return ids


def public_xml(res, out):
    ids, defined = committed_ids(), defined_names(res)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for kind in PINNED:
        for name in sorted(defined.get(kind, ())):
            v = ids.get((kind, name.replace('.', '_')))
            if v is not None:
                if kind == 'id':
                    lines.append('    <item type="id" name="%s"/>' % name)
                lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, v))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write('\n'.join(lines + ['</resources>']) + '\n')


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)


def compile_resources(android_all):
    res_root = os.path.join(T, 'res')
    app_res = os.path.join(res_root, 'app')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'src/main/res'), app_res)
    public_xml(app_res, os.path.join(app_res, 'values', 'public.xml'))
    assets = os.path.join(T, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        shutil.copytree(os.path.join(ROOT, 'src/main/assets'), assets, dirs_exist_ok=True)
    dirs, packages = [app_res], []
    for d in aars():
        name = os.path.basename(d)
        if os.path.isdir(os.path.join(d, 'assets')):
            shutil.copytree(os.path.join(d, 'assets'), assets, dirs_exist_ok=True)
        packages.append(package_of(os.path.join(d, 'AndroidManifest.xml')))
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            fixed = os.path.join(res_root, 'lib', name)
            if not os.path.isdir(fixed):
                fix_library_res(os.path.join(d, 'res'), fixed)
            dirs.append(fixed)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-J', gen,
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK, '-I', api31_extra(android_all),
           '-A', assets, '-F', os.path.join(T, 'resources.ap_'),
           '--extra-packages', ':'.join(sorted(set(packages) - {'com.seldavik.quotationpro'}))]
    for d in dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    os.makedirs(T, exist_ok=True)
    sync_sources()
    merge_classes()
    compile_resources(sys.argv[1])
