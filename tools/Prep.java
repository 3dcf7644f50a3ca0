import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step that Maven runs before compiling (args: project dir, build dir). It unpacks the AARs
 * that maven-dependency-plugin copied to target/aars, puts their classes in target/classes
 * (target/test-classes for test scope) with android.support references moved to AndroidX, and has
 * aapt make R.java and the resource apk that Robolectric loads.
 */
public class Prep {

  /** Old support-library names (a package when it ends in '/', else an outer class) and their AndroidX names. */
  private static final Map<String, String> SUPPORT = new LinkedHashMap<>();

  static {
    SUPPORT.put("android/support/annotation/", "androidx/annotation/");
    for (String c : new String[] {"Fragment", "FragmentActivity", "FragmentManager", "DialogFragment"}) {
      SUPPORT.put("android/support/v4/app/" + c, "androidx/fragment/app/" + c);
    }
    for (String c : new String[] {"AppCompatActivity", "AppCompatDialogFragment"}) {
      SUPPORT.put("android/support/v7/app/" + c, "androidx/appcompat/app/" + c);
    }
    SUPPORT.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
    SUPPORT.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    SUPPORT.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
    for (String c : new String[] {"NestedScrollingChild", "NestedScrollingChildHelper", "NestedScrollingParent",
        "NestedScrollingParentHelper", "ScrollingView", "ViewCompat"}) {
      SUPPORT.put("android/support/v4/view/" + c, "androidx/core/view/" + c);
    }
    SUPPORT.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
    SUPPORT.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
    SUPPORT.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
  }

  private static final Remapper TO_ANDROIDX = new Remapper() {
    @Override
    public String map(String name) {
      for (Map.Entry<String, String> e : SUPPORT.entrySet()) {
        String from = e.getKey();
        if (from.endsWith("/") ? name.startsWith(from)
            : name.equals(from) || name.startsWith(from + "$")) {
          return e.getValue() + name.substring(from.length());
        }
      }
      return name;
    }
  };

  private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

  public static void main(String[] args) throws Exception {
    Path project = Paths.get(args[0]);
    Path target = Paths.get(args[1]);
    Path unpacked = target.resolve("aar");
    Path assets = target.resolve("merged-assets");
    Files.createDirectories(assets);
    copyTree(project.resolve("src/main/assets"), assets);
    List<String> resDirs = new ArrayList<>();
    Set<String> packages = new LinkedHashSet<>();
    for (String scope : new String[] {"compile", "runtime", "provided", "system", "test"}) {
      Path dir = target.resolve("aars").resolve(scope);
      if (!Files.isDirectory(dir)) {
        continue;
      }
      Path classes = target.resolve(scope.equals("test") ? "test-classes" : "classes");
      for (Path aar : list(dir)) {
        Path x = unpacked.resolve(aar.getFileName().toString().replace(".aar", ""));
        unzip(Files.newInputStream(aar), x, null);
        List<Path> jars = new ArrayList<>(list(x.resolve("libs")));
        jars.add(0, x.resolve("classes.jar"));
        for (Path jar : jars) {
          if (Files.exists(jar)) {
            unzip(Files.newInputStream(jar), classes, TO_ANDROIDX);
          }
        }
        if (scope.equals("test")) {
          continue;
        }
        boolean hasRes = !list(x.resolve("res")).isEmpty();
        if (hasRes) {
          resDirs.add(x.resolve("res").toString());
        }
        copyTree(x.resolve("assets"), assets);
        Path rTxt = x.resolve("R.txt");
        if (hasRes || (Files.exists(rTxt) && Files.size(rTxt) > 0)) {
          Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(x.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8));
          if (m.find()) {
            packages.add(m.group(1));
          }
        }
      }
    }
    Path rDir = target.resolve("generated-sources/r");
    Files.createDirectories(rDir);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", "/usr/share/android-framework-res/framework-res.apk",
        "-J", rDir.toString(), "-A", assets.toString(),
        "-F", target.resolve("app-resources.ap_").toString(),
        "-S", project.resolve("src/main/res").toString()));
    for (String res : resDirs) {
      cmd.add("-S");
      cmd.add(res);
    }
    cmd.add("--extra-packages");
    cmd.add(String.join(":", packages));
    int code = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (code != 0) {
      throw new IllegalStateException("aapt failed with " + code);
    }
  }

  private static List<Path> list(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) {
      return new ArrayList<>();
    }
    try (Stream<Path> s = Files.list(dir)) {
      return s.sorted().collect(Collectors.toList());
    }
  }

  private static void copyTree(Path from, Path to) throws IOException {
    if (!Files.isDirectory(from)) {
      return;
    }
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path dest = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) {
          Files.createDirectories(dest);
        } else if (!Files.exists(dest)) {
          Files.copy(p, dest);
        }
      }
    }
  }

  /** Unzips into dir; with a remapper, class files are rewritten and the jar manifest is left out. */
  private static void unzip(InputStream in, Path dir, Remapper remapper) throws IOException {
    try (ZipInputStream zip = new ZipInputStream(in)) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        Path dest = dir.resolve(e.getName()).normalize();
        if (e.isDirectory() || !dest.startsWith(dir) || (remapper != null && e.getName().equals("META-INF/MANIFEST.MF"))) {
          continue;
        }
        Files.createDirectories(dest.getParent());
        if (remapper != null && e.getName().endsWith(".class")) {
          byte[] bytes = readAll(zip);
          if (new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) {
            ClassWriter w = new ClassWriter(0);
            new ClassReader(bytes).accept(new ClassRemapper(w, remapper), 0);
            bytes = w.toByteArray();
          }
          Files.write(dest, bytes);
        } else {
          Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    in.transferTo(out);
    return out.toByteArray();
  }
}
