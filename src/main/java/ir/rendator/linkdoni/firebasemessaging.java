package ir.rendator.linkdoni;

/** The push messaging service module. Other modules only declare its type; it has no globals of its own. */
public class firebasemessaging {
/**
 * main.initializeProcessGlobals calls this once. It sets nothing.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
