// Rewrites AARs built on the old com.android.support / android.arch libraries to AndroidX, as the
// Android build's enableJetifier does, with Google's Jetifier (its default mapping).
// Usage: java -cp <jetifier-processor and its jars> build/Jetify.java X.aar...   (each file is rewritten in place)
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Any failure stops the run, because nothing is caught; if it comes before transform2, no file has
 * been changed yet.
 */
public class Jetify {
  public static void main(String[] args) throws Exception {
    Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    // Each input that is kept is paired with a sibling output named "<path>.jetified", and the
    // whole set goes to the processor in one call.
    Set<FileMapping> mappings = new HashSet<>();
    for (String arg : args) {
      File in = new File(arg);
      // AndroidX's own artifacts stay as they are (some keep classes under android.support on purpose)
      if (!isAndroidX(in)) {
        mappings.add(new FileMapping(in, new File(arg + ".jetified")));
      }
    }
    // Every mapping is transformed before any move is made, so if this call throws, every original
    // AAR is still in place.
    processor.transform2(mappings, true, false);
    for (FileMapping m : mappings) {
      // Puts the rewritten copy in place of the original; REPLACE_EXISTING is needed because the
      // original still exists at that path.
      Files.move(m.getTo().toPath(), m.getFrom().toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }

  // true when a jar inside the AAR holds classes of its own under androidx/
  private static boolean isAndroidX(File aar) throws Exception {
    // A path that is not a zip archive makes ZipFile throw, which ends the whole run before
    // anything is transformed.
    try (ZipFile zip = new ZipFile(aar)) {
      for (ZipEntry e : java.util.Collections.list(zip.entries())) {
        if (!e.getName().endsWith(".jar")) continue;
        // Nested jars, such as classes.jar and any jar under libs/, are read as streams from
        // inside the AAR without being extracted to disk.
        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
          for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
            // The first entry under androidx/ is enough, whether it is a directory or a class; an
            // AAR with no jars, or with none holding androidx/, returns false and is jetified.
            if (c.getName().startsWith("androidx/")) return true;
          }
        }
      }
    }
    return false;
  }
}
