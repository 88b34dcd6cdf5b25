"""Build step (generate-sources): puts the classes of each AAR that Maven copied into target/aar on the
class path, makes R and target/resources.ap_ with Debian's aapt, and tells Robolectric where they are."""
import glob, os, re, shutil, subprocess, zipfile

target = os.path.abspath("target")
classes, gen = os.path.join(target, "classes"), os.path.join(target, "generated-sources", "r")
res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
    out = aar[:-4]
    shutil.rmtree(out, ignore_errors=True)
    zipfile.ZipFile(aar).extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            zipfile.ZipFile(jar).extractall(classes)
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        for values in glob.glob(os.path.join(res, "values*", "*.xml")):
            text = open(values, encoding="utf-8").read()
            open(values, "w", encoding="utf-8").write(re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text))
        res_dirs += ["-S", res]
        packages.append(re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1))
os.makedirs(gen, exist_ok=True)
apk = os.path.join(target, "resources.ap_")
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res"] + res_dirs
               + ["--extra-packages", ":".join(packages), "-J", gen, "-F", apk], check=True)
config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
open(os.path.join(config, "test_config.properties"), "w").write("android_resource_apk=" + apk + "\n")
