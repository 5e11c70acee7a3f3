#!/usr/bin/env python3
"""Links the app's resources with the AARs' resources (tools/prepare.sh step 3).

The committed R classes under src/main/java are the program's resource ids:
aapt2's stable-ids file gives each resource that is defined the id they name, so
that the resources.ap_ that it writes agrees with them. aapt also writes the R classes
of the libraries (their classes.jar files hold none), and Robolectric finds the
packaged resources through com/android/tools/test_config.properties."""
import glob, os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = 'src/main/AndroidManifest.xml'
APP_RES = 'src/main/res'
# resource qualifiers newer than the framework aapt links against (Android 10) are left out
TOO_NEW = re.compile(r'-v(3[0-9])\b')


def for_old_aapt(res):
    """Rewrites what the AARs' newer resources say in forms Debian's aapt2 reads:
    <id> tags as items, <macro> values put in place, an attr named twice in one
    declare-styleable once."""
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    known = framework_attrs()
    unknown = lambda name: name not in known
    macros = {}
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
            def attr(a):
                if a.group(1) in seen:
                    return ''
                seen.add(a.group(1))
                return a.group(0)
            return re.sub(r'\s*<attr name="([^"]+)"\s*/>', attr, m.group(0))
        new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', once, new, flags=re.S)
        # attributes of newer platforms than the framework linked against
        new = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), new)
        new = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), new)
        new = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) and rtype(f) != 'values' else m.group(0), new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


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
    for a in sorted(d for d in glob.glob(os.path.join(T, 'aars', '*')) if os.path.isdir(d)):
        res = os.path.join(a, 'res')
        rtxt = os.path.join(a, 'R.txt')
        man = os.path.join(a, 'AndroidManifest.xml')
        if os.path.isdir(res) and os.listdir(res):
            zipped = os.path.join(flat, os.path.basename(a) + '.zip')
            if not os.path.isfile(zipped):
                kept = os.path.join(T, 'aar-res', os.path.basename(a))
                shutil.rmtree(kept, ignore_errors=True)
                shutil.copytree(res, kept, ignore=lambda d, names: [n for n in names if d == res and TOO_NEW.search(n)])
                for_old_aapt(kept)
                run(['aapt2', 'compile', '--dir', kept, '-o', zipped])
            overlays.append(zipped)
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

    # library R classes; the app's own packages keep their committed R
    out_r = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(out_r, ignore_errors=True)
    for f in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        rel = os.path.relpath(f, gen)
        if os.path.exists(os.path.join('src/main/java', rel)):
            continue
        os.makedirs(os.path.dirname(os.path.join(out_r, rel)), exist_ok=True)
        shutil.copy(f, os.path.join(out_r, rel))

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
