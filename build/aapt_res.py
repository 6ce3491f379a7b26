"""Packages the app's and the AARs' resources with Debian's aapt2 (package aapt; framework from android-framework-res):
makes target/app.ap_ (which Robolectric loads), the R classes (com.dalsatix.android.gaiagps.pro.R, com.dalsatix.R and
each library's R) in target/generated-sources/r, and com/android/tools/test_config.properties in target/classes.
Numeric ids of the first commit are kept with build/stable-ids.txt. AAR res is copied to target/aapt/ and cleaned
first (resources.md 5.2): material's <macro>s expanded, -v31+ folders dropped (they name framework resources newer
than Debian's framework-res), and android:lStar supplied by a one-attribute framework addition (fwx.apk)."""
import glob, os, re, shutil, subprocess, sys

base, target = sys.argv[1], sys.argv[2]
work = os.path.join(target, "aapt")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
AAPT2 = shutil.which("aapt2") or "/usr/lib/android-sdk/build-tools/debian/aapt2"
APP = "com.dalsatix.android.gaiagps.pro"
# R classes the code names for libraries that no AAR brings (their resources are in src/main/res)
EXTRA = ["com.dalsatix", "com.google.android.gms", "com.aghajari.emojiview", "zendesk.belvedere.ui",
         "zendesk.classic.messaging"]


def run(*args):
    done = subprocess.run(args, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if done.returncode:
        sys.exit(done.stdout + "\nfailed: " + " ".join(args)[:300])


def newer_than_framework(folder):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) > 29 for q in folder.split("-")[1:])


def clean_aar_res(src, dest):
    """Copies one AAR's res/ to dest with the changes Debian's aapt2 needs."""
    for folder in sorted(os.listdir(src)):
        if newer_than_framework(folder):
            continue
        shutil.copytree(os.path.join(src, folder), os.path.join(dest, folder))
    macros = {}
    for path in glob.glob(os.path.join(dest, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        if "<macro" in text:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
            open(path, "w", encoding="utf-8").write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text))
    if macros:
        for path in glob.glob(os.path.join(dest, "*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            if "@macro/" in text:
                while "@macro/" in text:
                    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                open(path, "w", encoding="utf-8").write(text)


def framework_extension():
    """fwx.apk: an 'android' package with the one newer public attr (lStar, API 31) that androidx.core declares."""
    fwx = os.path.join(work, "fwx")
    os.makedirs(os.path.join(fwx, "res", "values"), exist_ok=True)
    open(os.path.join(fwx, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(fwx, "res", "values", "public.xml"), "w").write(
        '<resources>\n  <attr name="lStar" format="float"/>\n  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    apk = os.path.join(work, "fwx.apk")
    run("aapt", "package", "-f", "-x", "-M", os.path.join(fwx, "AndroidManifest.xml"), "-S", os.path.join(fwx, "res"),
        "-I", FRAMEWORK, "-F", apk)
    return apk


def stubbed(package):
    """A package whose R class stubs/ already stands in for gets no second one."""
    return os.path.exists(os.path.join(base, "stubs", *package.split("."), "R.java"))


def main():
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    fwx = framework_extension()
    libs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aar", "*"))):
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        if not os.path.isdir(os.path.join(aar, "res")):
            continue
        name = os.path.basename(aar)
        clean_aar_res(os.path.join(aar, "res"), os.path.join(work, "res", name))
        if not os.path.isdir(os.path.join(work, "res", name)):
            continue
        flat = os.path.join(work, name + ".zip")
        run(AAPT2, "compile", "--dir", os.path.join(work, "res", name), "-o", flat)
        libs.append(flat)
    app = os.path.join(work, "app.zip")
    run(AAPT2, "compile", "--dir", os.path.join(base, "src", "main", "res"), "-o", app)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    link = [AAPT2, "link", "-o", os.path.join(target, "app.ap_"), "--manifest",
            os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK, "-I", fwx,
            "-A", os.path.join(base, "src", "main", "assets"),
            "--auto-add-overlay", "--no-version-vectors", "--java", gen, "--non-final-ids",
            "--stable-ids", os.path.join(base, "build", "stable-ids.txt"),
            "--extra-packages", ":".join(p for p in EXTRA + packages if p != APP and not stubbed(p))]
    for lib in libs:
        link += ["-R", lib]
    run(*link + [app])
    config = os.path.join(target, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n" % (
            os.path.join(target, "app.ap_"), os.path.join(base, "src", "main", "AndroidManifest.xml"), APP))


main()
