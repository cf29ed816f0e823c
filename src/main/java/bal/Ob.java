package bal;

/**
 * Holds a reference to another Ob.
 *
 */
public class Ob
{ Ob ob;
}
