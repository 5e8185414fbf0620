/*
 * Runs the app under Robolectric as an interactive session rather than a test. It reads the script
 * file named by the script property and builds a Device with the first-run flag and location. It
 * launches the app, waits for a screen that stays, and prints it. Each script line is then sent
 * through run, which dispatches on its first word to a Device action and settles the screen
 * afterwards. An action that finds nothing to act on prints a message instead of stopping the
 * session.
 */
package launcher;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the backend stand-in and the app from its launcher intent, waits for the first screen
 * that stays, prints it, then runs the script given by -Dscript, one action a line: tap TEXT|ID
 * [@N%] (a finger's touch, at N% of the view's width), type ID TEXT, enter (the keyboard's action
 * key on the field typed into last), swipe left|right|up|down, code TEXT (a printed QR code held
 * before the scanner's camera), back, wait MS, screen, shot FILE.png. -DfirstRun=true starts as a
 * fresh install, -Dlocation=lat,lng puts the phone elsewhere (default: central Melbourne). Not a
 * test: run by `mvn -q test -Dtest=Launcher -Dscript=FILE` (see README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class, shadows = Device.FileDecoder.class)
public class Launcher {
  @Test
  public void run() throws Exception {
    String script = System.getProperty("script", "");
    // An unset or empty script property gives no lines, so only the first screen is printed.
    List<String> lines = script.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(script));
    Device device = new Device(Boolean.getBoolean("firstRun"), System.getProperty("location", "-37.8136,144.9631"));
    try {
      device.launch();
      // The first screen gets a larger budget than the (1000, 15000) used after each action, since
      // startup includes launch and the first backend calls.
      device.settleUntilStable(3000, 60000);
      System.out.print(device.screen());
      run(device, lines);
    } catch (RuntimeException e) {
      System.out.println("the app stopped:");
      e.printStackTrace(System.out);
    }
    // ServerApp sets the static server in its onCreate, so it is null only if no app was ever
    // created.
    if (ServerApp.server != null) {
      ServerApp.server.stop();
    }
  }

  private static void run(Device device, List<String> lines) throws Exception {
    for (String line : lines) {
      // The line splits into at most two parts, so "type name Ann Lee" keeps "name Ann Lee" whole
      // as the argument.
      String[] a = line.trim().split("\\s+", 2);
      String arg = a.length > 1 ? a[1] : "";
      // Blank lines and lines starting with # are skipped before they are echoed.
      if (a[0].isEmpty() || a[0].startsWith("#")) {
        continue;
      }
      System.out.println("> " + line.trim());
      switch (a[0]) {
        case "tap":
          // The lookahead splits only on a trailing " @N%". "Buy @50%" gives ["Buy", "50%"], and
          // parseInt then reads 50. An @ elsewhere in the text leaves the argument whole.
          String[] at = arg.split(" @(?=\\d+%$)");
          report(at.length > 1 ? device.tap(at[0], Integer.parseInt(at[1].replace("%", ""))) : device.tap(arg),
              "nothing to tap: " + at[0]);
          break;
        case "type":
          // The appended space guarantees two parts. "name" gives ["name", ""], which types empty
          // text, and "name Ann Lee" gives "name" and "Ann Lee".
          String[] field = (arg + " ").split(" ", 2);
          report(device.type(field[0], field[1].trim()), "no text field: " + field[0]);
          break;
        case "enter":
          report(device.enter(), "no field typed into is shown");
          break;
        case "swipe":
          report(device.swipe(arg), "no swipe " + arg + " (left, right, up or down)");
          break;
        case "code":
          report(device.showCode(arg), "no scanner has its camera open");
          break;
        case "back":
          device.back();
          break;
        case "wait":
          // A non-numeric wait throws NumberFormatException, a RuntimeException, which ends the
          // whole session through the catch above.
          device.settle(Long.parseLong(arg));
          break;
        case "screen":
          System.out.print(device.screen());
          break;
        case "shot":
          System.out.println(device.shot(arg));
          break;
        default:
          System.out.println("unknown action: " + a[0]);
      }
      // Every line, unknown actions included, is followed by settling, so the next action sees a
      // settled screen.
      device.settleUntilStable(1000, 15000);
    }
  }

  /**
   * Prints the message only when the Device action returned false.
   */
  private static void report(boolean done, String otherwise) {
    if (!done) {
      System.out.println(otherwise);
    }
  }
}
