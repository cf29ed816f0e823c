/*
 * Integration state for an expression that is a sum of simple problems. Going live shows a message
 * asking for each integral in its upper balloon, checked by clicking the connecting line, then
 * calls diffGoLive. Input handling comes from IntSum, and the FreeState constructor is public so
 * other packages can create it.
 */
package bal.inte;

import bal.Diagram;
import bal.FreeState;

public class AllIntPlain extends IntSum
  {
  
  AllIntPlain(Diagram context)
    {
    super(context);
    }
  
  public AllIntPlain(FreeState s)
    {
    super(s);
    }
  
  public String toString()
    {
    return "AllIntPlain " + getSerialNumber();
    }
  
  public FreeState newInstance()
    {
    return new AllIntPlain(this);
    }
  
  public void stateGoLive()
    {
    super.stateGoLive();
    panel.setBoxText("Your expression is a "
      + "sum of simple differentiation problems that you can "
      +"tackle one at a time, using the table of Standard "
      +"Integrals (click the 'i' button). Enter each integral "
      + "in the appropriate upper balloon, and check it by clicking "
      + "on the connecting vertical line."
      + " However, try also using this wizard to tackle "
      + "a product, such as x cos(x), or a composite function, "
      + "like ... , to see how we extend the diagram "
      + "for these kinds of problem.");

    diffGoLive();
    }
  
  }
