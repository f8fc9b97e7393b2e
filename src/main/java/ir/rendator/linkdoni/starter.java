package ir.rendator.linkdoni;

/** The starter service module. Other modules only declare its type; it has no globals of its own. */
public class starter {
/**
 * Declares no globals, so there is nothing to set up here.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
