// The start command's program: the app on the phone stand-in (under Robolectric) against the server
// stand-in. It reads one command a line from a file or standard input and prints the screen after each:
//   tap <name or text>          type <name> <text>        enter <name>         pick <name> <item>
//   answer <dialog button>      scan <barcode>            camera <text or barcode in front of the camera>
//   share <image> [<image> ...] (another app shares images, or placeholder pictures by those names, with the app)
//   back                        restart (a new process)   screen               # a comment
// Options: --offline (no service), --device <android id> (default: the registered test device).
package phone;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static final String REGISTERED_DEVICE = "a1b2c3d4e5f60718";
    /** The arguments travel as a system property: the test runs in Robolectric's own class loader. */
    private static final String ARGS = "phone.start.args";

    public static void main(String[] a) {
        System.setProperty(ARGS, String.join("\n", a));
        Result r = new JUnitCore().run(Start.class);
        for (Failure f : r.getFailures())
            System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        boolean offline = false;
        String device = REGISTERED_DEVICE, file = null;
        String[] args = System.getProperty(ARGS, "").isEmpty() ? new String[0] : System.getProperty(ARGS).split("\n");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--offline"))
                offline = true;
            else if (args[i].equals("--device"))
                device = args[++i];
            else
                file = args[i];
        }
        String url = offline ? "http://127.0.0.1:9/" : WebService.start(0);
        BufferedReader in = new BufferedReader(file == null ? new InputStreamReader(System.in) : new FileReader(file));
        try {
            Phone phone = Phone.start(url, device);
            System.out.println(phone.launch().screen());
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                System.out.println("> " + line);
                try {
                    run(phone, line);
                } catch (RuntimeException e) {
                    System.out.println("!! " + e.getMessage());
                }
                System.out.println(phone.screen());
            }
        } finally {
            if (!offline)
                WebService.stop();
        }
    }

    private static void run(Phone phone, String line) {
        String[] w = line.split("\\s+", 3);
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
        switch (w[0]) {
            case "tap": phone.tap(rest); break;
            case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
            case "enter": phone.enter(rest); break;
            case "pick": phone.pick(w[1], w.length > 2 ? w[2] : ""); break;
            case "answer": phone.answer(rest); break;
            case "scan": phone.scan(rest); break;
            case "camera": phone.camera(rest); break;
            case "share": phone.share(rest.split("\\s+")); break;
            case "back": phone.back(); break;
            case "restart": phone.newProcess(); phone.launch(); break;
            case "screen": break;
            default: throw new IllegalArgumentException("unknown command: " + w[0]);
        }
    }
}
