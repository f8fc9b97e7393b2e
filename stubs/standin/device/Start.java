// Stand-in for the phone, its start command: starts the stand-in servers, launches the app in Robolectric, prints
// the screen and what happens, and takes a person's commands from standard input, one a line.
package standin.device;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

public class Start {
    private static final String HELP = "commands: click NAME-OR-TEXT (Allow or Deny a permission) | longclick NAME | swipe NAME DY | type NAME TEXT | pick FILE | back"
            + " | wait MS | screen | network on|off | quit";

    /** Usage: Start [seed-file [ad-server-data-file]]. */
    public static void main(String[] args) {
        System.setProperty("standin.device.seed", args.length > 0 ? args[0] : "");
        System.setProperty("standin.device.ads", args.length > 1 ? args[1] : "");
        System.setProperty("java.awt.headless", "true");
        Result r = JUnitCore.runClasses(Phone.class);
        r.getFailures().forEach(f -> System.out.println("the phone stopped: " + f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** The phone, in Robolectric's sandbox: the commands run on its main thread while the looper keeps time. */
    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = AdPageRenderer.class)
    public static class Phone {
        @Test
        public void run() throws Exception {
            String seed = System.getProperty("standin.device.seed"), ads = System.getProperty("standin.device.ads");
            Device.startServers(seed.isEmpty() ? null : Path.of(seed), ads.isEmpty() ? null : Path.of(ads));
            Device.setUp(System.out);
            System.out.println(HELP);
            BlockingQueue<String> lines = new LinkedBlockingQueue<>();
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                    for (String l; (l = in.readLine()) != null; ) lines.add(l);
                } catch (Exception e) {
                    // the end of the input ends the run
                }
                lines.add("quit");
            });
            reader.setDaemon(true);
            reader.start();
            Device.launch();
            Device.pump(1500);
            System.out.print(Device.screen());
            while (true) {
                String line = lines.poll();
                if (line == null) {
                    Device.pump(20);
                    continue;
                }
                line = line.trim();
                if (line.isEmpty()) continue;
                System.out.println("> " + line);
                String[] w = line.split("\\s+", 2);
                String arg = w.length > 1 ? w[1] : "";
                try {
                    switch (w[0]) {
                        case "click": Device.click(arg); break;
                        case "longclick": Device.longClick(arg); break;
                        case "swipe":
                            String[] d = arg.split("\\s+", 2);
                            Device.swipe(d[0], Integer.parseInt(d[1]));
                            break;
                        case "type":
                            String[] t = arg.split("\\s+", 2);
                            Device.type(t[0], t.length > 1 ? t[1] : "");
                            break;
                        case "pick": Device.pick(new File(arg)); break;
                        case "back": Device.back(); break;
                        case "wait": Device.pump(Long.parseLong(arg)); break;
                        case "screen": System.out.print(Device.screen()); break;
                        case "network": Device.network(arg.equals("on")); break;
                        case "quit":
                            Device.stopServers();
                            return;
                        default: System.out.println(HELP);
                    }
                } catch (RuntimeException e) {
                    System.out.println("error: " + e);
                    for (Throwable c = e.getCause(); c != null; c = c.getCause()) System.out.println("  caused by: " + c);
                }
            }
        }
    }
}
