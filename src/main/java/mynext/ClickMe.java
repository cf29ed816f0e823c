/*
 * Provides a static greeting string and an empty main entry point.
 */
package mynext;

public class ClickMe
{

    public static String getResponse() {
        return "hey!!!!";
    }

    public static void main(String[] args) {
    }
}
