import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * The build's source set: copies src/main/java into target/app-src, less the files that heldout.txt names
 * (one "path: reason" a line, the path relative to src/main/java; '#' starts a comment). Files that are no
 * longer wanted are removed from the copy, and unchanged files are not touched, so kotlinc and javac see
 * exactly the compiled part of the tree.
 * Usage: java SourceSet.java SRC HELDOUT OUT
 */
public class SourceSet {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]), out = Paths.get(args[2]);
        Set<String> held = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            int i = line.indexOf(": ");
            String p = (i < 0 ? line : line.substring(0, i)).strip();
            if (!Files.exists(src.resolve(p))) throw new IllegalStateException("heldout.txt names a missing file: " + p);
            held.add(p);
        }
        Set<String> wanted;
        try (Stream<Path> s = Files.walk(src)) {
            wanted = s.filter(Files::isRegularFile).map(p -> src.relativize(p).toString().replace('\\', '/'))
                    .filter(p -> !held.contains(p)).collect(Collectors.toCollection(TreeSet::new));
        }
        if (Files.isDirectory(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!wanted.contains(out.relativize(p).toString().replace('\\', '/'))) Files.delete(p);
            }
        }
        int copied = 0;
        for (String p : wanted) {
            Path from = src.resolve(p), to = out.resolve(p);
            if (Files.exists(to) && Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(from))
                    && Files.size(to) == Files.size(from)) continue;
            Files.createDirectories(to.getParent());
            Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            copied++;
        }
        System.out.printf("[source-set] %d files compiled (%d copied), %d held out (heldout.txt)%n", wanted.size(), copied, held.size());
    }
}
