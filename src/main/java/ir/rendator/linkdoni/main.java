package ir.rendator.linkdoni;

/**
 * The main module. It holds the process global _baseurl, the site whose pages the app requests, and runs
 * the process globals of every module once per process; each activity calls initializeProcessGlobals by
 * reflection before its own globals.
 */
public class main {
    private static boolean processGlobalsRun = false;
    public static String _baseurl = "";
    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a re-entrant call during them does not run the
        // globals twice.
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                // main runs first, so _baseurl is set before any other module's globals run.
                main._process_globals();
                starter._process_globals();
                main2._process_globals();
                viewallac._process_globals();
                searchac._process_globals();
                managelinks._process_globals();
                sendlink._process_globals();
                pncodehelper_ma._process_globals();
                firebasemessaging._process_globals();
            } catch (Exception e) {
                // The flag stays set after a failure, so a later call does not retry.
                throw new RuntimeException(e);
            }
        }
    }
public static String  _process_globals() throws Exception{
_baseurl = "http://linkapp.example";
return "";
}
}
