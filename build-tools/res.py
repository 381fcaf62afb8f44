#!/usr/bin/env python3
"""Resource step of the Maven build (generate-sources), run from the project root.

1. Unzips each AAR (target/aars-*.txt, written by maven-dependency-plugin) to target/aar/, its
   classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes).
2. Rewrites the AARs' res/ so Debian's aapt v1 (API 29) accepts it (see rewrite()).
3. Copies src/main/res to target/res with res/navigation moved to res/xml (@navigation/ -> @xml/).
4. Links everything with aapt into target/resources.ap_, the app's R.java and target/R.txt,
   and adds R.navigation (same ids as R.xml) to the app's R.
5. Writes each library package's R from its own R.txt with the merged ids.
6. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import zipfile

APP_PKG = "net.welvirix.hotspotproxy"
ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
R_DIR = os.path.join(T, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def listed(name):
    with open(os.path.join(T, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def unzip_aar(aar, classes):
    """Unzips an AAR once (its folder is the mark) and its jars into classes; returns its folder."""
    dest = os.path.join(T, "aar", os.path.basename(aar)[:-4])
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest + ".tmp")
            jars = [n for n in z.namelist() if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]
        for jar in jars:
            with zipfile.ZipFile(os.path.join(dest + ".tmp", jar)) as j:
                j.extractall(classes, [n for n in j.namelist() if not n.startswith("META-INF/MANIFEST")])
        if os.path.isdir(os.path.join(dest + ".tmp", "res")):
            rewrite(os.path.join(dest + ".tmp", "res"))
        os.rename(dest + ".tmp", dest)
    return dest


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')


def rewrite(res):
    """Rewrites a res/ folder in place into what aapt v1 accepts."""
    macros = {}  # material's <macro> definitions, put in place of @macro/ references
    for d in os.listdir(res):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(res, d)):
                macros.update(MACRO.findall(read(os.path.join(res, d, f))))
    for d in list(os.listdir(res)):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 30:  # qualifiers aapt v1 (API 29) doesn't know
            shutil.rmtree(os.path.join(res, d))
    for d in os.listdir(res):
        values = d.startswith("values")
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            s = old = read(path)
            s = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", s)  # API 31 attribute
            s = re.sub(r'\s*android:lStar="[^"]*"', "", s)
            s = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", s)
            if values:
                s = re.sub(r"<id name=", '<item type="id" name=', s)
                s = re.sub(r'<attr [^>]*name="android:[^>]*>',
                           lambda m: re.sub(r'\s*format="[^"]*"', "", m.group(0)), s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
                s = MACRO.sub("", s)
            else:
                s = s.replace('"@id/', '"@+id/')
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], s)
            s = s.replace("@navigation/", "@xml/")  # the app's graphs are linked as res/xml
            if s != old:
                write(path, s)


def aapt_link(app_res, lib_res):
    """Runs aapt package over the app's and the libraries' resources."""
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", app_res]
    for res in lib_res:
        cmd += ["-S", res]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["--output-text-symbols", T, "-J", R_DIR, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)


def symbols(path):
    """R.txt lines ("int[] styleable X { ... }") as {(type, name): (java type, value)}."""
    out = {}
    for line in read(path).splitlines():
        jtype, rtype, name, value = line.split(" ", 3)
        out[(rtype, name)] = (jtype, value)
    return out


def library_r(pkg, entries, merged):
    """Java source of a library's R: its own entries with the merged ids."""
    def value(rtype, name, jtype):
        # Entries missing from the merged table (android:lStar, resources of -v30+ folders):
        # a styleable X_android_Y takes X_Y's index, others 0 or an empty array.
        for key in ((rtype, name), (rtype, name.replace("_android_", "_"))):
            if key in merged and merged[key][0] == jtype:
                return merged[key][1]
        return "{ }" if jtype == "int[]" else "0"
    by_type = {}
    for (rtype, name), (jtype, _) in sorted(entries.items()):
        by_type.setdefault(rtype, []).append(f"    public static {jtype} {name} = {value(rtype, name, jtype)};")
    body = "".join(f"  public static final class {t} {{\n" + "\n".join(v) + "\n  }\n" for t, v in by_type.items())
    return f"package {pkg};\n\npublic final class R {{\n{body}}}\n"


def main():
    classes = os.path.join(T, "classes")
    main_aars = listed("aars-main.txt")
    for aar in listed("aars-all.txt"):
        if aar not in main_aars:
            unzip_aar(aar, os.path.join(T, "test-classes"))
    libs = [unzip_aar(aar, classes) for aar in main_aars]
    lib_res = [os.path.join(d, "res") for d in libs if os.path.isdir(os.path.join(d, "res"))]

    # A copy of the app's resources, the navigation graphs in res/xml.
    app_res = os.path.join(T, "res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree("src/main/res", app_res)
    nav = os.path.join(app_res, "navigation")
    graphs = []
    if os.path.isdir(nav):
        os.makedirs(os.path.join(app_res, "xml"), exist_ok=True)
        for f in sorted(os.listdir(nav)):
            shutil.move(os.path.join(nav, f), os.path.join(app_res, "xml", f))
            graphs.append(f.rsplit(".", 1)[0])
        os.rmdir(nav)
    rewrite(app_res)

    aapt_link(app_res, lib_res)
    merged = symbols(os.path.join(T, "R.txt"))

    # R.navigation in the app's R: the graphs' ids in R.xml.
    app_r = os.path.join(R_DIR, *APP_PKG.split("."), "R.java")
    fields = "".join(f"        public static final int {g} = {merged[('xml', g)][1]};\n" for g in graphs)
    s = read(app_r)
    write(app_r, s[:s.rindex("}")] + f"    public static final class navigation {{\n{fields}    }}\n}}\n")

    # Each library package's R.
    packages = {}
    for d in libs:
        r_txt = os.path.join(d, "R.txt")
        if os.path.isfile(r_txt) and os.path.getsize(r_txt):
            pkg = re.search(r'package="([^"]+)"', read(os.path.join(d, "AndroidManifest.xml"))).group(1)
            packages.setdefault(pkg, {}).update(symbols(r_txt))
    for pkg, entries in packages.items():
        if pkg != APP_PKG:
            write(os.path.join(R_DIR, *pkg.split("."), "R.java"), library_r(pkg, entries, merged))

    write(os.path.join(T, "test-classes", "com", "android", "tools", "test_config.properties"),
          f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
          f"android_resource_apk={T}/resources.ap_\n"
          f"android_custom_package={APP_PKG}\n")


if __name__ == "__main__":
    main()
