/*
 * Prepares Android resources and library classes for a build that has no Android plugin. main
 * reads key=value options, compares a fingerprint of its inputs with the last run, and otherwise
 * unpacks each AAR: classes go into the class output, while manifest, R.txt, res and assets go
 * into a work directory. It rewrites library XML so aapt v1 accepts it and inlines AAPT2 macros.
 * ManifestMerger builds one manifest, aapt or aapt2 turns it into the app's R.java, R.txt and
 * resources.apk, and writeLibraryRClasses gives each library package an R class valued from the
 * app's R.txt. The stamp file is written as the last step.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Android resource step for a Maven build without Gradle or the Android SDK (run with `java AndroidResources.java k=v ...`,
 * Java 11+ single-file launch, from exec-maven-plugin at generate-sources).
 *
 * 1. Reads the AAR lists written by `dependency:build-classpath` (compile scope and test scope, in Maven order).
 * 2. Unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs: target/test-classes),
 *    so that javac, kotlinc and surefire see them: Maven itself puts no AAR on a class path.
 * 3. Copies each AAR's res/ and rewrites what aapt v1 (Debian's, Android 10) cannot read (see fixValues/fixXml).
 * 4. Runs aapt v1 once (or aapt2 compile + link with resTool=aapt2): the app's R.java, R.txt and a resources .apk;
 *    then writes each library package's R class from that library's R.txt, valued from the app's R.txt.
 * 5. Writes the merged manifest (app + libraries' components) and com/android/tools/test_config.properties for
 *    Robolectric's binary resource mode.
 */
public class AndroidResources {
    /**
     * Options from the command line, keyed by the text before the first '='. A later argument with
     * the same key replaces an earlier one. Readers go through opt(k, def), which returns def for
     * keys never given.
     */
    static final Map<String, String> opt = new HashMap<>();

    static String opt(String k, String def) { return opt.getOrDefault(k, def); }

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            // An argument with no '=' or starting with '=' is ignored. The value keeps any further
            // '=' signs, so "aaptArgs=--a=b" stores "--a=b".
            if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
        }
        // The path options below that are relative are resolved against this base, made absolute
        // and normalized.
        Path base = Paths.get(opt("basedir", ".")).toAbsolutePath().normalize();
        Path out = base.resolve(opt("out", "target/android"));
        Path gen = base.resolve(opt("gen", "target/generated-sources/r"));
        Path classes = base.resolve(opt("classes", "target/classes"));
        Path testClasses = base.resolve(opt("testClasses", "target/test-classes"));
        Path manifest = base.resolve(opt("manifest", "src/main/AndroidManifest.xml"));
        Path appRes = base.resolve(opt("res", "src/main/res"));
        Path appAssets = base.resolve(opt("assets", "src/main/assets"));
        String aapt = opt("aapt", "aapt");
        String framework = opt("framework", "/usr/share/android-framework-res/framework-res.apk");
        // The API level of the framework-res.apk passed to aapt. fixRes deletes library -vNN
        // directories whose NN is above it. A non-numeric value makes parseInt throw before any
        // work starts.
        int frameworkApi = Integer.parseInt(opt("frameworkApi", "29"));
        // Kept as strings and passed through unchanged: to ManifestMerger for a <uses-sdk> it may
        // add, and to aapt2 link's SDK version flags.
        String minSdk = opt("minSdk", "21"), targetSdk = opt("targetSdk", "35");

        List<Path> mainAars = readList(base.resolve(opt("mainAars", "target/android/aars-main.txt")));
        List<Path> allAars = readList(base.resolve(opt("testAars", "target/android/aars-test.txt")));
        Set<Path> mainSet = new HashSet<>(mainAars);
        // Test-scope AARs already on the compile list are dropped, keeping the test list's order.
        // An AAR in both lists is unpacked once, into the main classes directory.
        List<Path> testOnly = allAars.stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());

        // Skip when nothing changed since the last run (inputs: AAR list, app res/manifest/assets, options).
        String stamp = fingerprint(mainAars, testOnly, manifest, appRes, appAssets, args);
        Path stampFile = out.resolve("stamp.txt");
        Path apk = out.resolve("resources.apk");
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        // The run is skipped only when the stored stamp matches exactly and resources.apk, the
        // test config, the generated source directory and the .aar-classes marker all still exist.
        // Deleting any one of them forces a full run.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
                && Files.exists(cfg) && Files.isDirectory(gen) && Files.exists(classes.resolve(".aar-classes"))) {
            System.out.println("[android-res] up to date");
            return;
        }
        // Removes earlier unpacked AARs and generated sources, so content from an AAR no longer
        // listed, or an R class no longer generated, does not linger. The classes directory is not
        // cleared.
        deleteTree(out.resolve("aar"));
        deleteTree(gen);
        Files.createDirectories(out);
        Files.createDirectories(gen);

        // Insertion order follows the main AAR list. Several AARs declaring the same package add
        // their R.txt paths to one list, and their symbols are merged into one R class.
        Map<String, List<Path>> libSymbols = new LinkedHashMap<>(); // library package -> its R.txt files
        List<Path> libManifests = new ArrayList<>();
        List<Path> libResDirs = new ArrayList<>();
        Path assets = out.resolve("assets");
        // Assets are rebuilt each run. Library assets are copied first without overwriting, so the
        // earliest AAR in Maven order wins a name clash. The app's assets are copied later with
        // overwrite.
        deleteTree(assets);
        // Shared across all libraries: fixValues fills it from every values XML, so a macro
        // defined in one AAR can be used in another. A name defined twice keeps the value read
        // last.
        Map<String, String> macros = new HashMap<>();
        long t0 = System.nanoTime();
        for (Path aar : mainAars) {
            // "foo-1.2.aar" becomes "foo-1.2". The work directory is named after the file name
            // alone.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve("aar").resolve(name);
            unpackAar(aar, dir, classes);
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // An AAR whose manifest is missing or has no package attribute gets no library R
            // class. The R.txt path is recorded even if the AAR had none, and readRTxt treats a
            // missing file as empty.
            if (pkg != null) libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
            if (Files.exists(dir.resolve("AndroidManifest.xml"))) libManifests.add(dir.resolve("AndroidManifest.xml"));
            Path res = dir.resolve("res");
            // A res tree holding only directories is neither rewritten nor passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) {
                // fixRes is what fills macros, so every library must be rewritten before
                // resolveMacros runs. It may also delete whole -vNN directories.
                fixRes(res, frameworkApi, macros);
                libResDirs.add(res);
            }
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets, false);
        }
        for (Path aar : testOnly) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // Test-only AARs contribute classes to testClasses. Their res, manifest and assets are
            // unpacked under aar-test but not used further.
            unpackAar(aar, out.resolve("aar-test").resolve(name), testClasses);
        }
        // AAPT2 macros (<macro name="x">value</macro>, used by material >= 1.9) do not exist for aapt v1: inline them.
        if (!macros.isEmpty()) {
            // Macro values may refer to other macros, so they are expanded among themselves first.
            // Only the library res dirs are then rewritten; the app's own res is left as it is.
            resolveMacros(macros);
            for (Path res : libResDirs) inlineMacros(res, macros);
        }
        Files.createDirectories(classes);
        // The marker holds one main AAR path per line. Its presence is one of the up-to-date
        // conditions checked above.
        Files.writeString(classes.resolve(".aar-classes"), String.join("\n", mainAars.stream().map(Path::toString).toList()));
        System.out.printf("[android-res] %d AARs unpacked (%d with res, %d test-only), %d macros inlined, %.1fs%n",
                mainAars.size(), libResDirs.size(), testOnly.size(), macros.size(), (System.nanoTime() - t0) / 1e9);

        // overwrite=true, so an app asset replaces a library asset at the same relative path.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets, true);

        // The manifest aapt packages and Robolectric reads (text XML): the app's own, with <uses-sdk> if it has
        // none, and (mergeManifests=true, the default) the components and permissions of the libraries' manifests.
        Path mergedManifest = out.resolve("AndroidManifest.xml");
        // With mergeManifests=false the libraries' manifests are ignored, and the merge can still
        // add <uses-sdk> and drop tools:node="remove" elements.
        ManifestMerger.merge(manifest, Boolean.parseBoolean(opt("mergeManifests", "true")) ? libManifests : List.of(),
                minSdk, targetSdk, mergedManifest);
        // The package option, when given, takes precedence over the merged manifest's package
        // attribute. The result names the app's R class and the test config's custom package.
        String appPkg = opt("package", manifestPackage(mergedManifest));

        // A library that shares the app's package would otherwise get an R.java written over the
        // app's own at the same path.
        libSymbols.remove(appPkg);
        // Any value other than exactly "aapt2" selects aapt v1.
        boolean aapt2 = opt("resTool", "aapt").equals("aapt2");
        boolean extraPackages = Boolean.parseBoolean(opt("extraPackages", "false"));
        t0 = System.nanoTime();
        if (!aapt2) {
            // -m creates the package directories for R.java under gen. --output-text-symbols with
            // a directory makes aapt write R.txt into out, where writeLibraryRClasses reads it.
            List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                    "-M", mergedManifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
                    "--output-text-symbols", out.toString()));
            // first -S wins: the app's res, then the libraries in Maven's order (consumers before their dependencies)
            if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
            for (Path r : libResDirs) { cmd.add("-S"); cmd.add(r.toString()); }
            if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            // --extra-packages a:b:c would make aapt write the FULL R class once per library package (43 x 2.5 MB
            // here, and javac/kotlinc must then compile them all). Instead each library gets an R class with only
            // its own symbols (its R.txt), valued from the app's final R.txt: the way the Android Gradle plugin does it.
            if (extraPackages && !libSymbols.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libSymbols.keySet())); }
            // aaptArgs is split on runs of whitespace and appended last, so a single argument
            // containing spaces cannot be passed this way.
            for (String extra : opt("aaptArgs", "").split("\\s+")) if (!extra.isEmpty()) cmd.add(extra);
            // Leaves aapt-command.txt and aapt.log in out. A non-zero exit throws and stops the
            // build.
            run(cmd, out, "aapt-command.txt", aapt);
        } else {
            // aapt2 (also in Debian's aapt package, Android 10): compile each res dir, then link them as overlays,
            // lowest priority first. Unlike aapt v1 it accepts any type id in public.xml (attr at 0x7f04xxxx).
            String aapt2Bin = opt("aapt2", "aapt2");
            Path flat = out.resolve("flat");
            deleteTree(flat);
            Files.createDirectories(flat);
            // With library dirs [A, B, C] in aapt v1's first-wins order, dirs becomes [C, B, A,
            // app]. In the -R overlay order that gives the same winner for each resource as aapt
            // v1.
            List<Path> dirs = new ArrayList<>(libResDirs);
            Collections.reverse(dirs);
            if (Files.isDirectory(appRes)) dirs.add(appRes);
            List<Path> zips = new ArrayList<>();
            List<java.util.concurrent.Future<?>> jobs = new ArrayList<>();
            // Compile jobs run in parallel, one thread per available processor. Each job writes
            // its own numbered zip, so no two jobs share an output file.
            java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
            for (int i = 0; i < dirs.size(); i++) {
                Path d = dirs.get(i);
                // Index 2 for out/aar/foo-1.0/res gives "002-foo-1.0.zip", and the app's dir gets
                // "app" after its index. The zero-padded index keeps names distinct and sorted in
                // overlay order.
                Path z = flat.resolve(String.format("%03d-%s.zip", i, d.equals(appRes) ? "app" : d.getParent().getFileName()));
                zips.add(z);
                // With a null cmdFile, run writes no command or log file. Compile output is
                // printed only when the tool fails.
                jobs.add(pool.submit(() -> { run(List.of(aapt2Bin, "compile", "--dir", d.toString(), "-o", z.toString()), out, null, aapt2Bin); return null; }));
            }
            // get() rethrows a failed compile wrapped in ExecutionException, ending the build
            // before link. The pool is shut down whether or not a job failed.
            try { for (var j : jobs) j.get(); } finally { pool.shutdown(); }
            // Unlike the v1 branch, the SDK versions go on the command line here, and R.txt is
            // named as a file rather than a directory.
            List<String> cmd = new ArrayList<>(List.of(aapt2Bin, "link", "-I", framework, "--manifest", mergedManifest.toString(),
                    "-o", apk.toString(), "--java", gen.toString(), "--output-text-symbols", out.resolve("R.txt").toString(),
                    "--auto-add-overlay", "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk));
            if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            if (extraPackages && !libSymbols.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libSymbols.keySet())); }
            for (Path z : zips) { cmd.add("-R"); cmd.add(z.toString()); }
            for (String extra : opt("aaptArgs", "").split("\\s+")) if (!extra.isEmpty()) cmd.add(extra);
            run(cmd, out, "aapt-command.txt", aapt2Bin);
        }
        System.out.printf("[android-res] %s ok, %.1fs (%d library res dirs; command line in %s)%n", aapt2 ? "aapt2" : "aapt",
                (System.nanoTime() - t0) / 1e9, libResDirs.size(), base.relativize(out.resolve("aapt-command.txt")));
        // The app's R under other package names too (rCopies=a.b,c.d): the code reads both with the same ids.
        for (String copy : opt("rCopies", "").split(",")) {
            if (copy.isBlank()) continue;
            String r = Files.readString(gen.resolve(appPkg.replace('.', '/')).resolve("R.java"));
            Path f = gen.resolve(copy.strip().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, r.replaceFirst("package " + java.util.regex.Pattern.quote(appPkg) + ";", "package " + copy.strip() + ";"));
        }
        // With extraPackages the resource tool has already written full library R classes, so none
        // are generated from R.txt.
        if (!extraPackages) {
            int n = writeLibraryRClasses(out.resolve("R.txt"), libSymbols, gen);
            System.out.printf("[android-res] R classes for %d library packages written from their R.txt%n", n);
        }

        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        // The paths are absolute because base was made absolute, so the properties work from any
        // working directory.
        props.setProperty("android_merged_manifest", mergedManifest.toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_custom_package", appPkg);
        try (var w = Files.newBufferedWriter(cfg)) { props.store(w, "written by buildtools/AndroidResources.java"); }
        // Written only after every other output succeeded.
        Files.writeString(stampFile, stamp);
    }

    static void run(List<String> cmd, Path out, String cmdFile, String tool) throws IOException, InterruptedException {
        // The command line is saved before the tool starts, so it can be inspected even if the
        // tool cannot be launched.
        if (cmdFile != null) Files.writeString(out.resolve(cmdFile), String.join(" ", cmd) + "\n");
        Process p;
        try {
            // stderr is merged into stdout and all of it is read before waitFor, so a tool
            // producing much output does not block on a full pipe.
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run '" + tool + "' (" + e.getMessage() + "): install Debian's aapt "
                    + "package (aapt v1 and aapt2) with `apt-get install -y aapt`, or pass -Daapt=/path/to/aapt", e);
        }
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // "aapt-command.txt" gives the log name "aapt.log".
        if (cmdFile != null) Files.writeString(out.resolve(cmdFile.replace("-command.txt", ".log")), log);
        if (rc != 0) {
            System.err.println(log);
            // Only the first six tokens of the command go into the message; the full line is in
            // the command file when one was written.
            throw new IllegalStateException(tool + " failed with exit code " + rc + ": " + String.join(" ", cmd.subList(0, Math.min(6, cmd.size()))) + " ...");
        }
    }

    // ---------------------------------------------------------------- AARs

    static void unpackAar(Path aar, Path dir, Path classesDir) throws IOException {
        // The work directory is emptied first. classesDir is not cleared, so classes from earlier
        // runs remain and a later jar overwrites a class file with the same name.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                // Directory entries and names containing ".." are skipped. Parent directories are
                // created for each file instead.
                if (e.isDirectory() || n.contains("..")) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { unzipJar(in, classesDir); }
                } else if (n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/") || n.startsWith("assets/")) {
                    Path t = dir.resolve(n);
                    Files.createDirectories(t.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
    }

    static void unzipJar(InputStream in, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // Jar manifests, META-INF signature files and module-info.class are skipped,
                // because they would collide between jars unpacked into one directory.
                if (e.isDirectory() || n.contains("..") || n.equals("META-INF/MANIFEST.MF")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)") || n.equals("module-info.class")) continue;
                Path t = dest.resolve(n);
                Files.createDirectories(t.getParent());
                // Copying from the ZipInputStream reads only the current entry's bytes and leaves
                // the stream open for getNextEntry.
                Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Works on the raw text. DOTALL lets the tag span lines, and [^>]*? keeps the match inside
        // the <manifest> start tag, so <manifest xmlns:android="…" package="a.b"> yields "a.b". A
        // missing file or missing attribute gives null.
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
                .matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- aapt v1 compatibility rewrites

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]*)\"\\s*(/>|>\\s*</id>)");
    /**
     * Matches only when format comes before name, the order the rewrite expects.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]*)\"");
    /**
     * Matches values like "30%", "-5%p" or "1.5%". A value without '%' is left alone.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]*)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    /**
     * The leading \s* removes the whitespace before each macro along with it. The lazy body stops
     * at the first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]*)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * "values-night-v31" gives 31 and "drawable-v21" gives 21. A directory without a trailing -vNN
     * does not match.
     */
    static final Pattern API_DIR = Pattern.compile(".*-v(\\d+)$");

    /**
     * Visits only the top-level resource directories and the .xml files directly inside them.
     * values* directories go through fixValues and the others through fixXml. A file is written
     * back only if its text changed.
     */
    static void fixRes(Path res, int frameworkApi, Map<String, String> macros) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).toList(); }
        for (Path d : dirs) {
            Matcher v = API_DIR.matcher(d.getFileName().toString());
            // Resources for a newer API than the framework aapt links against may name framework
            // resources it lacks (e.g. @android:color/system_neutral1_1000 in values-v31): drop them.
            if (v.matches() && Integer.parseInt(v.group(1)) > frameworkApi) { deleteTree(d); continue; }
            // The prefix test also catches qualified directories such as values-night.
            boolean values = d.getFileName().toString().startsWith("values");
            List<Path> files;
            try (Stream<Path> s = Files.list(d)) { files = s.filter(f -> f.toString().endsWith(".xml")).toList(); }
            for (Path f : files) {
                String t = Files.readString(f, StandardCharsets.UTF_8);
                String u = values ? fixValues(t, macros) : fixXml(t);
                if (!u.equals(t)) Files.writeString(f, u, StandardCharsets.UTF_8);
            }
        }
    }

    static String fixValues(String t, Map<String, String> macros) {
        // <id name="x"/> (aapt2 only) -> <item type="id" name="x"/>
        t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // <attr format="dimension" name="android:translationX"/> in a declare-styleable: aapt v1 says
        // 'Attribute "android:translationX" has already been defined': a framework attr takes no format.
        t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("<attr name=\"$1\"");
        // <dimen name="x">30%</dimen>: aapt v1 says 'Fraction types not allowed'.
        t = PERCENT_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // Macros are recorded into the shared map before their elements are stripped. <macro
        // name="a"> @dimen/b </macro> stores a = "@dimen/b" and leaves no element behind.
        if (t.contains("<macro")) {
            Matcher m = MACRO.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            t = MACRO.matcher(t).replaceAll("");
        }
        return t;
    }

    static String fixXml(String t) {
        // aapt v1 resolves ids file by file in document order: a forward reference "@id/x" to an id declared
        // later ("@+id/x") fails with 'No resource found'. "@+id/x" declares-or-references, so use it everywhere.
        return t.replace("\"@id/", "\"@+id/");
    }

    static void resolveMacros(Map<String, String> macros) {
        for (int i = 0; i < 10; i++) {
            boolean changed = false;
            for (Map.Entry<String, String> e : macros.entrySet()) {
                String v = MACRO_REF.matcher(e.getValue()).replaceAll(r -> Matcher.quoteReplacement(
                        macros.getOrDefault(r.group(1), r.group())));
                if (!v.equals(e.getValue())) { e.setValue(v); changed = true; }
            }
            if (!changed) break;
        }
    }

    static void inlineMacros(Path res, Map<String, String> macros) throws IOException {
        List<Path> files;
        // Unlike fixRes, this walks every depth and rewrites only files that contain "@macro/".
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).toList(); }
        for (Path f : files) {
            String t = Files.readString(f, StandardCharsets.UTF_8);
            if (!t.contains("@macro/")) continue;
            String u = MACRO_REF.matcher(t).replaceAll(r -> {
                String v = macros.get(r.group(1));
                // A reference to an undefined macro stops the build, naming the file.
                if (v == null) throw new IllegalStateException("unknown macro " + r.group() + " in " + f);
                // quoteReplacement keeps '$' and '\' in a macro value literal.
                return Matcher.quoteReplacement(v);
            });
            Files.writeString(f, u, StandardCharsets.UTF_8);
        }
    }


    // ---------------------------------------------------------------- library R classes

    static final Pattern RTXT = Pattern.compile("^(int(?:\\[\\])?)\\s+(\\w+)\\s+(\\w+)\\s+(.*)$");

    /** type -> name -> {javaType, value} for each line of an R.txt */
    static Map<String, Map<String, String[]>> readRTxt(Path f) throws IOException {
        // TreeMaps sort types and names, so the generated R classes come out in the same order on
        // every run. A missing file gives an empty map.
        Map<String, Map<String, String[]>> r = new TreeMap<>();
        if (!Files.exists(f)) return r;
        for (String line : Files.readAllLines(f)) {
            Matcher m = RTXT.matcher(line.trim());
            // Lines that do not match are ignored. A repeated type and name keeps the later line.
            if (m.matches()) r.computeIfAbsent(m.group(2), k -> new TreeMap<>()).put(m.group(3), new String[] {m.group(1), m.group(4)});
        }
        return r;
    }

    /**
     * For each library package, collects the names per type from its R.txt files. Each name takes
     * its type and value from the app's R.txt, which holds the final ids after merging. A name the
     * app's table lacks is left out and reported, and a package with no symbols gets no file.
     * Returns the number of R.java files written.
     */
    static int writeLibraryRClasses(Path appRTxt, Map<String, List<Path>> libSymbols, Path gen) throws IOException {
        Map<String, Map<String, String[]>> all = readRTxt(appRTxt);
        int count = 0;
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
            Map<String, Set<String>> wanted = new TreeMap<>();
            for (Path rtxt : e.getValue())
                readRTxt(rtxt).forEach((type, names) -> wanted.computeIfAbsent(type, k -> new TreeSet<>()).addAll(names.keySet()));
            if (wanted.isEmpty()) continue;
            StringBuilder sb = new StringBuilder("/* Generated by buildtools/AndroidResources.java from R.txt. */\n");
            sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, Set<String>> type : wanted.entrySet()) {
                sb.append("    public static final class ").append(type.getKey()).append(" {\n        private ")
                  .append(type.getKey()).append("() {}\n");
                for (String name : type.getValue()) {
                    String[] v = all.getOrDefault(type.getKey(), Map.of()).get(name);
                    if (v == null) { missing.add(e.getKey() + ".R." + type.getKey() + "." + name); continue; }
                    // v[1] is written unchanged, so an int[] value such as "{ 0x7f040001 }"
                    // becomes a valid array initializer.
                    sb.append("        public static final ").append(v[0]).append(' ').append(name).append(" = ")
                      .append(v[1]).append(";\n");
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
            count++;
        }
        if (!missing.isEmpty())
            System.out.println("[android-res] WARNING: " + missing.size() + " library symbols have no resource (left out): "
                    + missing.subList(0, Math.min(10, missing.size())));
        return count;
    }

    // ---------------------------------------------------------------- helpers

    static List<Path> readList(Path f) throws IOException {
        // Missing, empty or blank-only files give an empty list. On Unix "/r/a.aar:/r/b.aar"
        // yields two paths; blank entries are skipped and each path is trimmed.
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        List<Path> r = new ArrayList<>();
        for (String p : s.split(java.io.File.pathSeparator)) if (!p.isBlank()) r.add(Paths.get(p.trim()));
        return r;
    }

    /**
     * Combines the arguments, this script's modification time, each AAR path with its modification
     * time, and every path under the manifest, res and assets with its time. Only timestamps are
     * compared, not contents. A listed AAR that no longer exists makes getLastModifiedTime throw.
     */
    static String fingerprint(List<Path> a, List<Path> b, Path manifest, Path res, Path assets, String[] args) throws IOException {
        StringBuilder sb = new StringBuilder(String.join(" ", args)).append('\n');
        Path self = Paths.get(opt("basedir", ".")).resolve("buildtools/AndroidResources.java");
        if (Files.exists(self)) sb.append(self).append(' ').append(Files.getLastModifiedTime(self).toMillis()).append('\n');
        for (Path p : a) sb.append(p).append(' ').append(Files.getLastModifiedTime(p).toMillis()).append('\n');
        for (Path p : b) sb.append(p).append(' ').append(Files.getLastModifiedTime(p).toMillis()).append('\n');
        for (Path root : List.of(manifest, res, assets)) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                // Sorting keeps the stamp independent of the walk order.
                for (Path p : s.sorted().toList())
                    sb.append(p).append(' ').append(Files.getLastModifiedTime(p).toMillis()).append('\n');
            }
        }
        return sb.toString();
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Creates directories as it goes. With overwrite false, files already present at the target
     * are kept.
     */
    static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.toList()) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else if (overwrite || !Files.exists(t)) Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists a/b/c.txt before a/b and a/b before a, so each directory is
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}

/** A small manifest merger: what Robolectric needs from the libraries' manifests (not AGP's full rules). */
class ManifestMerger {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";
    /**
     * Components are matched across manifests by their fully qualified class name.
     */
    static final Set<String> COMPONENTS = Set.of("activity", "activity-alias", "service", "receiver", "provider");
    /**
     * Top-level entries are de-duplicated by tag plus android:name. Libraries' <queries> are not
     * copied.
     */
    static final Set<String> TOP = Set.of("uses-permission", "uses-permission-sdk-23", "permission", "uses-feature", "queries");

    static void merge(Path appManifest, List<Path> libs, String minSdk, String targetSdk, Path out) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document doc = f.newDocumentBuilder().parse(appManifest.toFile());
        org.w3c.dom.Element root = doc.getDocumentElement();
        // The app's package expands relative component names and replaces ${applicationId} in
        // library manifests.
        String appPkg = root.getAttribute("package");
        org.w3c.dom.Element app = child(root, "application");
        // An <application> is created if missing, so library components have a parent.
        if (app == null) { app = doc.createElement("application"); root.appendChild(app); }
        Map<String, org.w3c.dom.Element> components = new LinkedHashMap<>();
        for (org.w3c.dom.Element e : children(app)) if (COMPONENTS.contains(e.getTagName())) components.put(fullName(e, appPkg), e);
        Set<String> top = new HashSet<>();
        for (org.w3c.dom.Element e : children(root)) if (TOP.contains(e.getTagName())) top.add(e.getTagName() + ":" + e.getAttributeNS(ANDROID, "name"));

        for (Path lib : libs) {
            // The placeholder is replaced in the text before parsing, so it is expanded in every
            // attribute and element.
            String text = Files.readString(lib).replace("${applicationId}", appPkg);
            org.w3c.dom.Document ld = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(text)));
            org.w3c.dom.Element lroot = ld.getDocumentElement();
            String libPkg = lroot.getAttribute("package");
            for (org.w3c.dom.Element e : children(lroot)) {
                if (!TOP.contains(e.getTagName()) || e.getTagName().equals("queries")) continue;
                // Added once per key, for example "uses-permission:android.permission.INTERNET",
                // and inserted before <application>.
                if (top.add(e.getTagName() + ":" + e.getAttributeNS(ANDROID, "name")))
                    root.insertBefore(doc.importNode(e, true), app);
            }
            org.w3c.dom.Element lapp = child(lroot, "application");
            if (lapp == null) continue;
            for (org.w3c.dom.Element e : children(lapp)) {
                if (!COMPONENTS.contains(e.getTagName())) continue;
                // A relative library name resolves against the library's package. The imported
                // copy gets the absolute name, so it is not resolved against the app's package
                // later.
                String name = fullName(e, libPkg);
                org.w3c.dom.Element mine = components.get(name);
                if (mine == null) {
                    org.w3c.dom.Element imported = (org.w3c.dom.Element) doc.importNode(e, true);
                    imported.setAttributeNS(ANDROID, "android:name", name);
                    app.appendChild(imported);
                    components.put(name, imported);
                } else if (!"remove".equals(mine.getAttributeNS(TOOLS, "node"))) {
                    // same component (e.g. androidx.startup's InitializationProvider): add the <meta-data> it lacks
                    Set<String> have = new HashSet<>();
                    // <meta-data> entries are matched by android:name. The app's entries are kept,
                    // and only names it lacks are copied in.
                    for (org.w3c.dom.Element m : children(mine)) if (m.getTagName().equals("meta-data")) have.add(m.getAttributeNS(ANDROID, "name"));
                    for (org.w3c.dom.Element m : children(e))
                        if (m.getTagName().equals("meta-data") && have.add(m.getAttributeNS(ANDROID, "name"))) mine.appendChild(doc.importNode(m, true));
                }
            }
        }
        // Runs after the merge, so removal marks on imported library elements are applied too.
        removeMarked(root);
        // Only added when the app declares none, as the first child of the root.
        if (child(root, "uses-sdk") == null) {
            org.w3c.dom.Element sdk = doc.createElement("uses-sdk");
            sdk.setAttributeNS(ANDROID, "android:minSdkVersion", minSdk);
            sdk.setAttributeNS(ANDROID, "android:targetSdkVersion", targetSdk);
            root.insertBefore(sdk, root.getFirstChild());
        }
        // Old whitespace nodes are stripped first so the transformer's indentation does not pile
        // on top of the source formatting.
        stripWhitespace(root);
        javax.xml.transform.Transformer tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        tf.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
        tf.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
    }

    /** drops elements marked tools:node="remove" (and the tools attributes: aapt does not need them) */
    static void removeMarked(org.w3c.dom.Element e) {
        // children() returns a separate list, so removing c does not disturb the loop. Removed
        // elements are not descended into.
        for (org.w3c.dom.Element c : children(e)) {
            if ("remove".equals(c.getAttributeNS(TOOLS, "node"))) { e.removeChild(c); continue; }
            removeMarked(c);
        }
        org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
        // Runs backwards because the NamedNodeMap is live and removing an attribute shifts the
        // later indices.
        for (int i = attrs.getLength() - 1; i >= 0; i--)
            if (TOOLS.equals(attrs.item(i).getNamespaceURI()) || ("xmlns:tools".equals(attrs.item(i).getNodeName())))
                e.removeAttributeNode((org.w3c.dom.Attr) attrs.item(i));
    }

    static void stripWhitespace(org.w3c.dom.Node n) {
        // next is read before c can be removed. Text nodes that are only whitespace are removed at
        // every depth.
        for (org.w3c.dom.Node c = n.getFirstChild(); c != null; ) {
            org.w3c.dom.Node next = c.getNextSibling();
            if (c.getNodeType() == org.w3c.dom.Node.TEXT_NODE && c.getTextContent().isBlank()) n.removeChild(c);
            else stripWhitespace(c);
            c = next;
        }
    }

    /**
     * With pkg "a.b": ".Foo" gives "a.b.Foo", "Foo" gives "a.b.Foo", and "x.Foo" stays "x.Foo".
     */
    static String fullName(org.w3c.dom.Element e, String pkg) {
        String n = e.getAttributeNS(ANDROID, "name");
        if (n.startsWith(".")) return pkg + n;
        return n.contains(".") ? n : pkg + "." + n;
    }

    /**
     * Returns the first direct child element with that tag, or null if there is none.
     */
    static org.w3c.dom.Element child(org.w3c.dom.Element e, String tag) {
        for (org.w3c.dom.Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    /**
     * Collects only element children, skipping text and comments, into a new list that later DOM
     * changes leave unchanged.
     */
    static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
        List<org.w3c.dom.Element> r = new ArrayList<>();
        for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof org.w3c.dom.Element el) r.add(el);
        return r;
    }
}
