/*
 * Two static helpers: noOp does nothing, and isDisabled always returns false.
 */
package e3;

public class PlaceholderUtils {
  
public static void noOp() {
}

public static boolean isDisabled() {
  return false;
}
 }
