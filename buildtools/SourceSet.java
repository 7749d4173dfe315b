import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * The build's source set: copies src/main/java and stubs/java into target/app-src, less the files that
 * heldout.txt names (one "path: reason" a line, the path relative to src/main/java, or starting with
 * "stubs/java/" for a stand-in; '#' starts a comment). Files that are no
 * longer wanted are removed from the copy, and unchanged files are not touched, so kotlinc and javac see
 * exactly the compiled part of the tree.
 * Usage: java SourceSet.java SRC[,PREFIX@SRC...] HELDOUT OUT (PREFIX: how heldout.txt names that root's files)
 */
public class SourceSet {
    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[2]);
        Map<String, Path> roots = new LinkedHashMap<>();
        for (String r : args[0].split(",")) {
            int at = r.indexOf('@');
            roots.put(at < 0 ? "" : r.substring(0, at), Paths.get(at < 0 ? r : r.substring(at + 1)));
        }
        Set<String> held = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            int i = line.indexOf(": ");
            String p = (i < 0 ? line : line.substring(0, i)).strip();
            String prefix = roots.keySet().stream().filter(k -> !k.isEmpty() && p.startsWith(k)).findFirst().orElse("");
            if (!Files.exists(roots.get(prefix).resolve(p.substring(prefix.length()))))
                throw new IllegalStateException("heldout.txt names a missing file: " + p);
            held.add(p);
        }
        Map<String, Path> wantedFrom = new TreeMap<>();
        for (Map.Entry<String, Path> root : roots.entrySet()) {
            Path src = root.getValue();
            try (Stream<Path> s = Files.walk(src)) {
                for (String p : s.filter(Files::isRegularFile).map(p -> src.relativize(p).toString().replace('\\', '/'))
                        .filter(p -> p.endsWith(".java") || p.endsWith(".kt")).collect(Collectors.toList())) {
                    if (held.contains(root.getKey() + p)) continue;
                    if (wantedFrom.put(p, src.resolve(p)) != null) throw new IllegalStateException("two sources for " + p);
                }
            }
        }
        Set<String> wanted = wantedFrom.keySet();
        if (Files.isDirectory(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!wanted.contains(out.relativize(p).toString().replace('\\', '/'))) Files.delete(p);
            }
        }
        int copied = 0;
        for (String p : wanted) {
            Path from = wantedFrom.get(p), to = out.resolve(p);
            if (Files.exists(to) && Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(from))
                    && Files.size(to) == Files.size(from)) continue;
            Files.createDirectories(to.getParent());
            Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            copied++;
        }
        System.out.printf("[source-set] %d files compiled (%d copied), %d held out (heldout.txt)%n", wanted.size(), copied, held.size());
    }
}
