/*
 * Returns a fixed greeting string; its main method does nothing.
 */
package bal;

public class Mine {
  
  public String getResponse() {
    return "Mine here!";
}
  public static void main(String[] argv) {
  }
}
