"""Unpacks the AARs that Maven copied to target/aars: each one's classes.jar, res/, R.txt and manifest go to
target/aar/<name>/, and the classes themselves into target/classes, where both compilers and the tests find them."""
import os, sys, zipfile

target = sys.argv[1]
aars, out, classes = (os.path.join(target, d) for d in ("aars", "aar", "classes"))
marker = os.path.join(classes, ".aar-classes")
fresh = not os.path.exists(marker)
for name in sorted(os.listdir(aars)):
    dest = os.path.join(out, name[:-4])
    if not os.path.isdir(dest):
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                    aar.extract(entry, dest)
    jar_path = os.path.join(dest, "classes.jar")
    if fresh and os.path.exists(jar_path):
        with zipfile.ZipFile(jar_path) as jar:
            for entry in jar.namelist():
                if not entry.endswith((".SF", ".RSA", ".DSA", "MANIFEST.MF")) and not os.path.exists(os.path.join(classes, entry)):
                    jar.extract(entry, classes)
os.makedirs(classes, exist_ok=True)
open(marker, "w").close()
