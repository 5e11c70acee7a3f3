#!/usr/bin/env python3
"""Links the app's resources with the AARs' resources (tools/prepare.sh step 3).

The committed R classes under src/main/java are the program's resource ids:
aapt2's stable-ids file gives each resource that is defined the id they name, so
that the resources.ap_ that it writes agrees with them. aapt also writes the R classes
of the libraries (their classes.jar files hold none), and Robolectric finds the
packaged resources through com/android/tools/test_config.properties."""
import glob, hashlib, os, re, shutil, subprocess, sys, time
import xml.etree.ElementTree as ET

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = 'src/main/AndroidManifest.xml'
APP_RES = 'src/main/res'
ANDROID_ALL = '15-robolectric-14663667-2'
# resource qualifiers newer than the framework aapt links against (Android 10) are left out
TOO_NEW = re.compile(r'-v(3[0-9])\b')


def for_old_aapt(res):
    """Rewrites what the AARs' newer resources say in forms Debian's aapt2 reads:
    <id> tags as items, <macro> values put in place, an attr named twice in one
    declare-styleable once, attributes of newer platforms than the framework left
    out (those a declare-styleable names are recorded, and put back into the R
    classes by newer_styleable_attrs)."""
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    known = framework_attrs()
    unknown = lambda name: name not in known
    macros = {}
    newer = []
    for f in files:
        text = open(f, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        for _ in range(3):
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)

        def once(m):
            seen = set()
            styleable = re.match(r'<declare-styleable name="([^"]+)"', m.group(0)).group(1)
            def attr(a):
                if a.group(1) in seen:
                    return ''
                seen.add(a.group(1))
                if a.group(1).startswith('android:') and unknown(a.group(1)[8:]):
                    newer.append((styleable.replace('.', '_'), a.group(1)[8:]))
                    return ''
                return a.group(0)
            return re.sub(r'\s*<attr name="([^"]+)"\s*/>', attr, m.group(0))
        new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', once, new, flags=re.S)
        # attributes of newer platforms than the framework linked against
        new = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), new)
        new = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), new)
        new = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) and rtype(f) != 'values' else m.group(0), new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)
    with open(res + '.newer-attrs', 'w') as out:
        out.writelines('%s %s\n' % pair for pair in sorted(set(newer)))


def newer_styleable_attrs(r_files, recorded):
    """Puts the platform attributes newer than Debian's framework back into the
    libraries' styleables (ids from android-all's android.R.attr, which the
    Robolectric runtime has), so that their R fields exist and index right."""
    if not recorded:
        return
    jar = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/' + ANDROID_ALL + '/*.jar'))[0]
    dump = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
    platform = {n: int(v) for n, v in re.findall(r'int (\w+) = (-?\d+);', dump)}
    by_styleable = {}
    for styleable, name in recorded:
        if name in platform:
            by_styleable.setdefault(styleable, []).append(name)
    for f in r_files:
        text = open(f, encoding='utf-8').read()
        for styleable, names in by_styleable.items():
            m = re.search(r'public static final int\[\] %s=\{([^}]*)\};' % styleable, text)
            if not m:
                continue
            old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
            new = sorted(old + [platform[n] for n in names])
            body = ', '.join('0x%08x' % v for v in new)
            text = text[:m.start(1)] + '\n      ' + body + '\n    ' + text[m.end(1):]
            text = re.sub(r'(public static final int %s_\w+=)(\d+);' % styleable,
                          lambda f: '%s%d;' % (f.group(1), new.index(old[int(f.group(2))])), text)
            fields = ''.join('    public static final int %s_android_%s=%d;\n' % (styleable, n, new.index(platform[n]))
                             for n in names)
            end = text.index('};', text.index('int[] %s=' % styleable)) + 3
            text = text[:end] + fields + text[end:]
        open(f, 'w', encoding='utf-8').write(text)


def rtype(path):
    return os.path.basename(os.path.dirname(path)).split('-')[0]


_attrs = None


def framework_attrs():
    global _attrs
    if _attrs is None:
        dump = subprocess.run(['aapt2', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        _attrs = set(re.findall(r'resource 0x01\w+ attr/(\w+)', dump))
    return _attrs


def committed_ids():
    ids = {}
    for f in glob.glob('src/main/java/**/R.java', recursive=True):
        cls = None
        for line in open(f, encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                cls = m.group(1)
                continue
            m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
            if m and cls and cls != 'styleable':
                ids[(cls, m.group(1))] = int(m.group(2), 0)
    return ids


def main():
    os.makedirs(T, exist_ok=True)
    flat = os.path.join(T, 'res-flat')
    os.makedirs(flat, exist_ok=True)
    overlays = []
    packages = []
    newer = set()
    for a in sorted(d for d in glob.glob(os.path.join(T, 'aars', '*')) if os.path.isdir(d)):
        res = os.path.join(a, 'res')
        rtxt = os.path.join(a, 'R.txt')
        man = os.path.join(a, 'AndroidManifest.xml')
        if os.path.isdir(res) and os.listdir(res):
            zipped = os.path.join(flat, os.path.basename(a) + '.zip')
            recorded = os.path.join(T, 'aar-res', os.path.basename(a) + '.newer-attrs')
            if not os.path.isfile(zipped) or not os.path.isfile(recorded):
                kept = os.path.join(T, 'aar-res', os.path.basename(a))
                shutil.rmtree(kept, ignore_errors=True)
                shutil.copytree(res, kept, ignore=lambda d, names: [n for n in names if d == res and TOO_NEW.search(n)])
                for_old_aapt(kept)
                run(['aapt2', 'compile', '--dir', kept, '-o', zipped])
            overlays.append(zipped)
            newer.update(tuple(l.split()) for l in open(recorded) if l.strip())
        if os.path.isfile(man) and os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = ET.parse(man).getroot().get('package')
            if pkg:
                packages.append(pkg)
    if os.path.isdir(APP_RES):
        app = os.path.join(flat, 'app.zip')
        run(['aapt2', 'compile', '--dir', APP_RES, '-o', app])
        overlays.append(app)

    manifest_pkg = ET.parse(MANIFEST).getroot().get('package')
    stable = os.path.join(T, 'stable-ids.txt')
    with open(stable, 'w') as out:
        for (rtype, name), value in sorted(committed_ids().items(), key=lambda kv: kv[1]):
            out.write('%s:%s/%s = 0x%08x\n' % (manifest_pkg, rtype, name, value))

    gen = os.path.join(T, 'r-all')
    shutil.rmtree(gen, ignore_errors=True)
    cmd = ['aapt2', 'link', '-o', os.path.join(T, 'resources.ap_'), '-I', FRAMEWORK,
           '--manifest', MANIFEST, '--java', gen, '--auto-add-overlay', '--stable-ids', stable]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    # R classes the code imports that no committed file holds (tools/r-packages.txt)
    packages += [l.strip() for l in open('tools/r-packages.txt') if l.strip() and not l.startswith('#')]
    if packages:
        cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
    for o in overlays:
        cmd += ['-R', o]
    run(cmd)

    newer_styleable_attrs(glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True), newer)

    # library R classes; the app's own packages keep their committed R
    out_r = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(out_r, ignore_errors=True)
    for f in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        rel = os.path.relpath(f, gen)
        if os.path.exists(os.path.join('src/main/java', rel)):
            continue
        os.makedirs(os.path.dirname(os.path.join(out_r, rel)), exist_ok=True)
        shutil.copy(f, os.path.join(out_r, rel))

    # javac compiles only the sources newer than their classes, and a class holds the R ids it was
    # compiled against: when the generated R classes change, every source is compiled again
    digest = hashlib.sha1(b''.join(open(f, 'rb').read() for f in sorted(glob.glob(out_r + '/**/R.java', recursive=True)))).hexdigest()
    stamp = os.path.join(T, 'r-digest.txt')
    if not os.path.isfile(stamp) or open(stamp).read() != digest:
        now = time.time()
        for f in glob.glob(os.path.join(T, 'src', 'java', '**', '*.java'), recursive=True) + glob.glob('stubs/**/*.java', recursive=True):
            os.utime(f, (now, now))
        open(stamp, 'w').write(digest)

    cfg = os.path.join(T, 'generated-resources', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    root = os.path.abspath('.')
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as out:
        out.write('android_merged_manifest=%s/%s\n' % (root, MANIFEST))
        out.write('android_resource_apk=%s/%s/resources.ap_\n' % (root, T))
        out.write('android_custom_package=%s\n' % manifest_pkg)


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)


if __name__ == '__main__':
    main()
