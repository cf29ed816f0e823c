/*
 * Handles the step after the product-rule shape is filled, when an expression must be typed into
 * the current PlainShape's lower balloon to cancel the addition. Key code 12 tests that expression
 * against the lower equals link. If the link holds, it moves to PartsTwice with a new ProdShape
 * for a product entry, or to PartsTwiceIntDirectly for a non-chain entry. Mouse events go to
 * diffReceiveMouse; other codes go to leaveIntTrail unless the box needs shifting.
 */
package bal.inte.parts;

import bal.Ball;
import bal.Balloon;
import bal.LinkTextEquals;
import bal.LinkTextOpen;
import bal.LinkTextSub;
import bal.PlainShape;
import bal.ProdShape;
import bal.ShapeChild;
import bal.FreeState;

/**
 * State subclass for when the user has filled in all balloons of
 * the current PlainShape, after half the dealing with the 
 * differential-sign.
 */
public class NowTwiceCancel extends IntProdState
{ NowTwiceCancel(FreeState fs)
  { super(fs);
  }
  
  public String toString()
  { return "NowTwiceCancel "+serialNumber;
  }
  
  public void stateGoLive()
  { super.stateGoLive();
    panel.setBoxText
      ("Now that you've correctly filled out the product-rule shape,"
       +" you need to cancel the addition, so that the lower equals sign"
       +" is valid. Please enter a suitable expression."
      )
    ;
    diffGoLive();
  }

  public FreeState newInstance()
  { return new NowTwiceCancel(this);
  }
  
  /**
   * Any focus other than the bottom balloon of this state's own PlainShape, including null, ends
   * in leaveIntTrail.
   */
  public void receive(int i)
  { if (i==12) // key
    { if (getFocussedObject()==null)
      { leaveIntTrail();
      }
      else
      if (!(getFocussedObject() instanceof ShapeChild))
      { leaveIntTrail();
      }
      else
      { ShapeChild sc=(ShapeChild)getFocussedObject();
        if (!(sc.getShape() instanceof PlainShape))
        { leaveIntTrail();
        }
        else
        if (!((sc.getShape()==getOurShape())))
        { leaveIntTrail();
        }
        else
        if (!(sc instanceof Balloon))
        { leaveIntTrail();
        }
        else
        if (!(sc==getOurShape().getBottom()))
        { leaveIntTrail();
        }
        else
        // focussed-object is lower balloon of current shape
        { Balloon rb=(Balloon)getFocussedObject();
          // The field text is supposed into the balloon, and the returned value is later passed to
          // restore once the lower equals link has been revalidated against it.
          String tt=rb.suppose(Ball.getFieldText());
          LinkTextEquals lte=(LinkTextEquals)getOpenShape().getBottom().getNextNod();
          // A revalidate result of 1 means the lower equals link holds. Otherwise only the focus
          // moves, to the link's successor, and no state goes live.
          if (lte.revalidate()==1)
          { if (Ball.isProduct(rb.getNodeSim()))
            { forwardState=new PartsTwice(this);
              forwardState.remove(forwardState.getOurShape());
              System.out.println("getOurShape().getRightBottom().getNextNod() = "+getOurShape().getRightBottom().getNextNod());
              ProdShape ps=new ProdShape(getPanel());
              forwardState.setOurShape(ps); 
              forwardState.getShapeStack().push(ps);
              forwardState.setFocussedObject(ps.getLeftBottom());
  
              ps.getLeftBottom().eat(true,Ball.getFieldText(),null);
              ps.getLeftBottom().setTextBlock(false);
              // The new shape's pre-shape is the successor of this shape's pre-shape.
              ps.setPreShape(getOurShape().getPreShape().getSuccessor());
              
              // The left-bottom and top balloons each get a LinkTextSub and then a LinkTextOpen
              // with "[", both added to the back text and inserted as pre-nodes.
              LinkTextSub lts_lb=new LinkTextSub(ps.getLeftBottom().getBackText());
              ps.getLeftBottom().getBackText().addText(lts_lb);
              ps.getLeftBottom().insertPreNod(lts_lb);
              LinkTextSub lts_t=new LinkTextSub(ps.getTop().getBackText());
              ps.getTop().getBackText().addText(lts_t);
              ps.getTop().insertPreNod(lts_t);                                         

              LinkTextOpen lto_lb=new LinkTextOpen("[",ps.getLeftBottom().getBackText());
              ps.getLeftBottom().getBackText().addText(lto_lb);
              ps.getLeftBottom().insertPreNod(lto_lb);
              LinkTextOpen lto_t=new LinkTextOpen("[",ps.getTop().getBackText());
              ps.getTop().getBackText().addText(lto_t);
              ps.getTop().insertPreNod(lto_t);                 
            }
            else 
            if (!Ball.isChain(rb.getNodeSim(),Ball.getVar(rb.getNodeSim())))
            { // as in rb.getNodeSim() = "e^(3 x)", eg
              // A non-chain entry goes to PartsTwiceIntDirectly, with focus on its top balloon.
              forwardState=new PartsTwiceIntDirectly(this);
              forwardState.setFocussedObject(forwardState.getOurShape().getTop());
            }
            rb.restore(tt);
            // The request is reset to 0 before the chosen state goes live.
            panel.setRequested(0);
            forwardState.goLive(this);
          }
          else
          { forwardState.setFocussedObject(lte.getSuccessor());
          }
        }
      }
    }
    else
    if (i==0) // mouse
    { // this should be an exhortation to complete the bottom balloon
      System.out.println("IntSingle.diffReceiveMouse");
      diffReceiveMouse();
    }
    else // no press or mouse; tooltip or other animation/move etc
    { if (!boxNeedsShifting())
      { System.out.println("IntSingle.receive(int) deferring up");
        // Other codes reach leaveIntTrail only when boxNeedsShifting returns false.
        leaveIntTrail();
      }
    }
  }
}
