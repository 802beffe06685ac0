#!/usr/bin/env python3
"""Android build step for Maven (generate-sources), run as:
android.py <target dir> <android-all jar> <list of sources left out>.

1. Unpacks every AAR in <target>/aars: classes.jar and libs/*.jar go into <target>/classes, each res/
   is copied to <target>/aar-res with the rewrites that Debian's aapt (Android 10) needs.
2. Writes <target>/platform-extra.apk, declaring the platform resources newer than API 29 that the
   libraries name, with their real ids (read from the android-all jar).
3. Runs aapt once: R classes for the app and every library to <target>/generated-sources/r, and the
   resource APK that Robolectric reads (<target>/resources.ap_, with src/main/assets).
4. Copies src/main/java and stubs/app to <target>/sources, less the files listed
   (build/excluded-sources.txt).
5. Writes Robolectric's test_config.properties, the JVM hosts file and the stand-in server's key pair.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET, ANDROID_ALL, EXCLUDED = sys.argv[1], sys.argv[2], sys.argv[3]
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
HOSTS = ["api.booking-portal.example", "api.clinic-portal.example", "Api.clinicportal.example",
         "Api2.clinicportal.example", "Reservation.clinicportal.example", "Adv.clinicportal.example",
         "Noti.clinicportal.example", "www.bookinghub.example", "www.booking-portal.example",
         "www.clinicportal.example", "localhost"]


def run(*cmd, **kw):
    subprocess.run(cmd, check=True, **kw)


def unpack_aars():
    classes = os.path.join(TARGET, "classes")
    res_root = os.path.join(TARGET, "aar-res")
    stamp = os.path.join(TARGET, "aar-res.done")
    packages = []
    aars = sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))
    fresh = not os.path.exists(stamp)
    if fresh:
        shutil.rmtree(res_root, ignore_errors=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if "R.txt" in names and z.read("R.txt").strip():
                packages.append(package)
            if not fresh:
                continue
            jars = [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for jar in jars:
                with zipfile.ZipFile(z.open(jar)) as j:
                    for entry in j.namelist():
                        if entry.endswith("/") or (entry.startswith("META-INF/")
                                                   and not entry.endswith(".kotlin_module")):
                            continue
                        dest = os.path.join(classes, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(j.read(entry))
            for n in names:
                if n.startswith("res/") and not n.endswith("/"):
                    dest = os.path.join(res_root, name, n)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, "wb") as f:
                        f.write(z.read(n))
    if fresh:
        rewrite_res(res_root)
        open(stamp, "w").close()
    return packages, sorted(glob.glob(os.path.join(res_root, "*", "res")))


def rewrite_res(root):
    """Rewrites that keep every resource and R field name but that aapt 1 can read."""
    files = glob.glob(os.path.join(root, "*", "res", "*", "*.xml"))
    macros = {}
    for path in files:
        if "/values" in os.path.dirname(path):
            text = open(path, encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
    for path in files:
        text = open(path, encoding="utf-8").read()
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        if "/values" in os.path.dirname(path):
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], check=True, capture_output=True,
                         text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/\w+):", out))


def platform_ids(kind):
    out = subprocess.run(["javap", "-constants", "-classpath", ANDROID_ALL, "android.R$" + kind],
                         check=True, capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in
            re.finditer(r"public static final int (\w+) = (-?\d+);", out)}


def platform_extra(res_dirs):
    """An include APK declaring the newer platform attrs and colours the library resources name."""
    apk = os.path.join(TARGET, "platform-extra.apk")
    if os.path.exists(apk):
        return apk
    used = {"attr": set(), "color": set()}
    for d in res_dirs + [os.path.join(BASE, "src", "main", "res")]:
        for path in glob.glob(os.path.join(d, "*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            used["attr"].update(re.findall(r'name="android:(\w+)"', text))
            used["attr"].update(re.findall(r'\sandroid:(\w+)=', text))
            used["attr"].update(re.findall(r'\?android:(?:attr/)?(\w+)', text))
            used["color"].update(re.findall(r'@android:color/(\w+)', text))
    known = framework_names()
    work = os.path.join(TARGET, "platform-extra")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "res", "values"))
    values, public = [], []
    for kind in ("attr", "color"):
        ids = platform_ids(kind)
        for name in sorted(used[kind]):
            if kind + "/" + name in known or name not in ids:
                continue
            if kind == "attr":
                values.append(f'<attr name="{name}" format="reference|string|integer|boolean|color|float|'
                              f'dimension|fraction"/>')
            else:
                values.append(f'<color name="{name}">#ff000000</color>')
            public.append(f'<public type="{kind}" name="{name}" id="0x{ids[name] & 0xffffffff:08x}"/>')
    with open(os.path.join(work, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(values) + "\n</resources>\n")
    with open(os.path.join(work, "res", "values", "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(public) + "\n</resources>\n")
    with open(os.path.join(work, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run("aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"),
        "-S", os.path.join(work, "res"), "-F", apk)
    return apk


def aapt(packages, res_dirs, extra):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-m", "-J", gen,
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-F", os.path.join(TARGET, "resources.ap_"), "-I", FRAMEWORK, "-I", extra,
           "-S", os.path.join(BASE, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(p for p in packages if p != "net.fensalix.fensalix")]
    done = subprocess.run(cmd, capture_output=True, text=True)
    if done.returncode:
        sys.exit(done.stdout + done.stderr)


def sources():
    """Copies src/main/java and stubs/app to one source tree, less the files listed as left out
    (paths from the project's root)."""
    dest = os.path.join(TARGET, "sources")
    excluded = set()
    for line in open(EXCLUDED, encoding="utf-8"):
        line = line.split("#")[0].strip()
        if line:
            excluded.add(line)
    shutil.rmtree(dest, ignore_errors=True)
    for root in ("src/main/java", "stubs/app"):
        src = os.path.join(BASE, root)
        for folder, _, files in os.walk(src):
            for name in files:
                rel = os.path.relpath(os.path.join(folder, name), src)
                if root + "/" + rel in excluded:
                    continue
                os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(dest, rel))


def test_setup():
    tools = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={BASE}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={TARGET}/resources.ap_\n"
                "android_custom_package=net.fensalix.fensalix\n")
    with open(os.path.join(TARGET, "hosts"), "w") as f:
        f.write(os.environ.get("STUB_IP", "127.0.0.1") + " " + " ".join(HOSTS) + "\n")
    server = os.path.join(TARGET, "server")
    keystore = os.path.join(server, "keystore.p12")
    if os.path.exists(keystore):
        return
    os.makedirs(server, exist_ok=True)
    san = ",".join("dns:" + h for h in HOSTS) + ",ip:127.0.0.1"
    run("keytool", "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
        "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=" + san, "-keystore", keystore,
        "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit")
    cert = os.path.join(server, "server.cer")
    run("keytool", "-exportcert", "-alias", "server", "-keystore", keystore, "-storepass", "changeit",
        "-file", cert)
    run("keytool", "-importcert", "-noprompt", "-alias", "server", "-file", cert, "-keystore",
        os.path.join(server, "truststore.p12"), "-storetype", "PKCS12", "-storepass", "changeit")


def main():
    packages, res_dirs = unpack_aars()
    aapt(packages, res_dirs, platform_extra(res_dirs))
    sources()
    test_setup()


if __name__ == "__main__":
    main()
