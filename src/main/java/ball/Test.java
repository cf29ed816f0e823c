/*
 * Declares an empty public class with no members in package ball.
 */
package ball;

public class Test
{

}
