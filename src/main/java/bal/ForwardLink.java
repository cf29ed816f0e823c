/*
 * A serializable TextLink that adds only constructors and a toString: one constructor joins two
 * balloons with an int len, and the other copies an existing link.
 */
package bal;

import java.io.Serializable;

public class ForwardLink extends TextLink implements Serializable {
  ForwardLink(Balloon ba, Balloon be, int len) {
    super(ba, be, len);
  }
  /**
   * The Link argument is cast to TextLink, so passing any other kind of Link throws
   * ClassCastException.
   */
  ForwardLink(Link ba) {
    super((TextLink)ba);
  }
  /**
   * ballo is an inherited field and must be non-null, because toString is called on it directly;
   * no space separates it from the prefix.
   */
  public String toString(){
    return "ForwardLink"+ballo.toString();
  }
}
