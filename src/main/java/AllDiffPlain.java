/**
 * Differentiation wizard state for an expression that is a sum of simple derivatives. stateGoLive
 * shows guidance and calls diffGoLive. receive dispatches on an int code: 12 is text input, 0 is
 * mouse input, and anything else leaves the differentiation trail. Text entered into the bottom
 * balloon of this state's own shape is checked by revalidating the shape. A new forward state then
 * takes over, with focus on its top balloon's line link.
 */
public class AllDiffPlain extends DiffPlainState
  {

  AllDiffPlain(Diagram context)
    {
    super(context);
    }
  
  AllDiffPlain(FreeState s)
    {
    super(s);
    }
  
  public String toString()
    {
    return "AllDiffPlain " + getSerialNumber();
    }
  
  public FreeState newInstance()
    {
    return new AllDiffPlain(this);
    }
  
  public void stateGoLive()
    {
    super.stateGoLive();
    panel.setBoxText("Your expression is a "
      + "sum of simple differentiation problems that you can "
      +"tackle one at a time, using the table of Standard "
      +"Integrals (click the 'i' button). Enter each derivative "
      + "in the appropriate lower balloon, and check it by clicking "
      + "on the connecting vertical line."
      + " However, try also using this wizard to tackle "
      + "a product, such as x sin(x), or a composite function, "
      + "like sin(x^2), to see how we extend the diagram "
      + "for these kinds of problem.");

    diffGoLive();
    }
  
  public void receive(int enter)
    {
    if(enter == 12)
      {
      if(getFocussedObject() instanceof Balloon)
        {
        Balloon focussedBalloon = (Balloon)getFocussedObject();
        if(focussedBalloon.getShape() == getOurShape())
          {
          // Input counts only when the focused Balloon is this shape's bottom; a balloon of
          // another shape, or this shape's top, leaves the trail.
          if(focussedBalloon == getOurShape().getBottom())
            {
            inputText(Ball.getFieldText(),focussedBalloon);
            if(getOurShape().revalidate())
              {
              System.out.println("aa");
              // A valid shape with no next diff shape moves to NowCompleteDiff; a valid shape with
              // more terms, or an invalid one, stays in a fresh AllDiffPlain.
              if(getNextDiffShape() == null)
                {
                System.out.println("ab");
                forwardState = new
                  NowCompleteDiff(this);
                }
              else
                {
                System.out.println("ac");
                forwardState = new
                  AllDiffPlain(this);
                }
              }
            else
              {
              System.out.println("ad");
              forwardState = new
                AllDiffPlain(this);
              }
            inputText(Ball.getFieldText(),focussedBalloon.getSuccessor());
            forwardState.setFocussedObject
              (forwardState.getOurShape().getTop().getLineLink());
            // The bottom balloon is locked against further typing before the forward state goes
            // live.
            focussedBalloon.setTextBlock(true);
            panel.setRequested(0);
            forwardState.goLive(this);
            }
          else
            {leaveDiffTrail();}
          }
        else
          {leaveDiffTrail();}
        }
      else
        {leaveDiffTrail();}
      }
    else if(enter == 0)
      {
      diffReceiveMouse();
      }
    else
      {leaveDiffTrail();}
    }

  }
