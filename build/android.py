#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here (no Android SDK, no Gradle).

unpack <libs/target> <android-all.jar>
    Unzips each AAR listed in aars.txt: classes.jar and libs/*.jar into target/classes (test AARs into
    target/test-aar-classes), res/ and R.txt into target/aar/<name>/; rewrites the few resource forms
    Debian's aapt 1 rejects; builds target/android-extra.apk, the public framework resources newer than
    framework-res 29, with their real ids from android-all's android.R.
aapt <app/target> <src/main> <libs/target> <left-out list>
    Links src/main/res with the AARs' res into target/resources.ap_, writes the app's R and each library
    package's R into target/generated-sources/r, links the compiled sources into target/src (all of
    src/main/java but the left-out files) and writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unzip_jar(data_zip, name, dest):
    with zipfile.ZipFile(data_zip) as z:
        for n in z.namelist():
            if n == name:
                tmp = os.path.join(dest, ".tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(n))
                with zipfile.ZipFile(tmp) as j:
                    for m in j.namelist():
                        if not m.startswith("META-INF/") or m.startswith("META-INF/services/") or (m.endswith(".kotlin_module") and "/" not in m[9:]):
                            j.extract(m, dest)
                os.remove(tmp)


def rewrite_res(res):
    """Rewrites AAR resources into forms aapt 1 accepts."""
    macros = {}
    for d in os.listdir(res):
        if not d.startswith("values"):
            continue
        for fn in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, fn)
            s = open(p, encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S):
                macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(res):
        for fn in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, fn)
            if not fn.endswith(".xml"):
                continue
            s = o = open(p, encoding="utf-8").read()
            for _ in range(5):
                if "@macro/" not in s:
                    break
                s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
            if d.startswith("values"):
                s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", s, flags=re.S)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<dimen name="([^"]+)">\s*(-?[\d.]+%)\s*</dimen>',
                           r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
                s = re.sub(r'<dimen name="([^"]+)">\s*(-?[\d.]+)\s*</dimen>',
                           r'<item type="dimen" name="\1" format="float">\2</item>', s)

                def styleable(m):
                    seen, out = set(), []
                    for line in re.split(r'(?=<attr )', m.group(0)):
                        a = re.match(r'<attr [^>]*?name="([^"]+)"[^>]*>', line)
                        if a:
                            tag = a.group(0)
                            if a.group(1) in seen and tag.endswith("/>"):
                                line = line[len(tag):]
                            elif a.group(1).startswith("android:"):
                                line = re.sub(r'\s+format="[^"]*"', "", tag) + line[len(tag):]
                            seen.add(a.group(1))
                        out.append(line)
                    return "".join(out)
                s = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, s, flags=re.S)
            else:
                s = s.replace('"@id/', '"@+id/')
            if s != o:
                open(p, "w", encoding="utf-8").write(s)


def android_extra(target, android_all):
    """An 'android' package with the public resources of android-all that framework-res 29 lacks."""
    out = os.path.join(target, "android-extra.apk")
    have = set()
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+)', dump):
        have.add((m.group(1), m.group(2).replace(".", "_")))
    values = {"attr": '<attr name="%s"/>', "id": '<item type="id" name="%s"/>', "style": '<style name="%s"/>',
              "string": '<string name="%s"></string>', "dimen": '<dimen name="%s">0dp</dimen>',
              "color": '<color name="%s">#ff000000</color>', "array": '<array name="%s"/>',
              "drawable": '<drawable name="%s">#00000000</drawable>', "integer": '<integer name="%s">0</integer>',
              "bool": '<bool name="%s">false</bool>', "fraction": '<fraction name="%s">0%%</fraction>'}
    classes = ["android.R$" + t for t in values]
    jp = subprocess.run(["javap", "-constants", "-cp", android_all] + classes, capture_output=True, text=True).stdout
    pub, defs, kind = [], [], None
    for line in jp.splitlines():
        c = re.match(r'public final class android\.R\$(\w+)', line)
        if c:
            kind = c.group(1)
            continue
        f = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if not f or kind not in values:
            continue
        name, rid = f.group(1), int(f.group(2)) & 0xffffffff
        if (kind, name) in have or (rid >> 16) == 0x01b7 or (rid >> 24) != 0x01:
            continue
        if kind == "style":
            name = name.replace("_", ".")
        pub.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid))
        defs.append(values[kind] % name)
    res = os.path.join(target, "android-extra", "res", "values")
    os.makedirs(res, exist_ok=True)
    open(os.path.join(res, "public.xml"), "w").write("<resources>\n%s\n</resources>\n" % "\n".join(pub))
    open(os.path.join(res, "values.xml"), "w").write("<resources>\n%s\n</resources>\n" % "\n".join(defs))
    man = os.path.join(target, "android-extra", "AndroidManifest.xml")
    open(man, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", man, "-S", os.path.dirname(res), "-F", out],
                   check=True, stdout=subprocess.DEVNULL, stderr=open(os.path.join(target, "android-extra.log"), "w"))


def unpack(target, android_all):
    aars = open(os.path.join(target, "aars.txt")).read().strip().split(os.pathsep)
    base = os.path.join(target, "aar")
    shutil.rmtree(base, ignore_errors=True)
    for aar in filter(None, aars):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(target, "test-aar-classes" if "/androidx/test/" in aar else "classes")
        os.makedirs(dest, exist_ok=True)
        unzip_jar(aar, "classes.jar", dest)
        lib = os.path.join(base, name)
        os.makedirs(lib)
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith("libs/") and n.endswith(".jar"):
                    unzip_jar(aar, n, dest)
                elif n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml"):
                    z.extract(n, lib)
        if os.path.isdir(os.path.join(lib, "res")):
            rewrite_res(os.path.join(lib, "res"))
    android_extra(target, android_all)


def write_r(path, package, symbols, values):
    by_class = {}
    for kind, cls, name in symbols:
        v = values.get((cls, name))
        if v is not None:
            by_class.setdefault(cls, []).append((kind, name, v))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for cls in sorted(by_class):
            f.write("  public static final class %s {\n" % cls)
            for kind, name, v in by_class[cls]:
                f.write("    public static %s %s = %s;\n" % ("int[]" if kind == "int[]" else "int", name,
                                                          v if kind == "int" else "{ %s }" % v.strip("{} ")))
            f.write("  }\n")
        f.write("}\n")


def read_rtxt(path):
    out = []
    for line in open(path):
        p = line.split(None, 3)
        if len(p) == 4:
            out.append((p[0], p[1], p[2], p[3].strip()))
    return out


def aapt(target, main, libs, leftout):
    aar = os.path.join(libs, "aar")
    libres = sorted(d for d in os.listdir(aar) if os.path.isdir(os.path.join(aar, d, "res")))
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(main, "AndroidManifest.xml"), "-I", FRAMEWORK, "-I", os.path.join(libs, "android-extra.apk"),
           "-S", os.path.join(main, "res")]
    for d in libres:
        cmd += ["-S", os.path.join(aar, d, "res")]
    if os.path.isdir(os.path.join(main, "assets")):
        cmd += ["-A", os.path.join(main, "assets")]
    cmd += ["-J", gen, "-F", os.path.join(target, "resources.ap_"), "--output-text-symbols", target]
    log = os.path.join(target, "aapt.log")
    r = subprocess.run(cmd, stdout=subprocess.DEVNULL, stderr=open(log, "w"))
    if r.returncode:
        sys.stderr.write("".join(l for l in open(log) if "rror" in l or "ERROR" in l)[-20000:])
        sys.exit("aapt failed; see " + log)
    values = {(c, n): v for _, c, n, v in read_rtxt(os.path.join(target, "R.txt"))}
    packages = {}
    for d in libres + [d for d in os.listdir(aar) if d not in libres]:
        man, rtxt = os.path.join(aar, d, "AndroidManifest.xml"), os.path.join(aar, d, "R.txt")
        if not (os.path.exists(man) and os.path.exists(rtxt)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
        packages.setdefault(pkg, set()).update((k, c, n) for k, c, n, _ in read_rtxt(rtxt))
    app = re.search(r'package="([^"]+)"', open(os.path.join(main, "AndroidManifest.xml")).read()).group(1)
    for pkg, syms in packages.items():
        if pkg != app and syms:
            write_r(os.path.join(gen, *pkg.split("."), "R.java"), pkg, sorted(syms), values)
    # the compiled sources: src/main/java less the left-out files
    src, java = os.path.join(target, "src"), os.path.join(main, "java")
    shutil.rmtree(src, ignore_errors=True)
    out = {l.strip() for l in open(leftout) if l.strip() and not l.startswith("#")}
    n = 0
    for root, _, files in os.walk(java):
        for fn in files:
            rel = os.path.relpath(os.path.join(root, fn), java)
            if rel in out:
                continue
            os.makedirs(os.path.join(src, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(root, fn), os.path.join(src, rel))
            n += 1
    first = set()
    try:
        git = ["git", "-C", main]
        root = subprocess.run(git + ["rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
        first = {l[len("src/main/java/"):] for l in subprocess.run(git + ["ls-tree", "-r", "--name-only", "--full-tree", root],
                 capture_output=True, text=True).stdout.split() if l.startswith("src/main/java/")}
    except (OSError, IndexError):
        pass
    kept = [f for f in first if os.path.exists(os.path.join(java, f))]
    print("sources compiled: %d, left out: %d; of the first commit's %d files still in src/main/java: %d compiled"
          % (n, len(out), len(kept), len([f for f in kept if f not in out])))
    cfg = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath(os.path.join(main, "AndroidManifest.xml")))
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(target, "resources.ap_")))
        f.write("android_custom_package=%s\n" % app)


if __name__ == "__main__":
    {"unpack": unpack, "aapt": aapt}[sys.argv[1]](*sys.argv[2:])
