/**
 * State for user to begin an introductory integration problem.
 *
 */
public class NowTryIntProdOrChain extends IntState
{  
  NowTryIntProdOrChain(FreeState fs)
  { super(fs);
  }
  
  public String toString()
  { return "NowTryIntProdOrChain "+getStateNumber();
  }

  /**
   * Asks the user to add the constant of integration with the 'big text' button; the message is
   * set between the inherited setup and diffGoLive.
   */
  public void stateGoLive()
  { super.stateGoLive();
    panel.setBoxText("That completes the present problem. For completeness, use the 'big text' button to insert \"+ c\", for the constant of integration.");
    diffGoLive();
  }
  
  /**
   * Overridden with a constructor!
   */
  public FreeState newInstance()
  { return new NowTryIntProdOrChain(this);
  }
  
  /**
   * Besides mouse code 0, only code 12 while the open shape's right-bottom balloon has focus is
   * handled here. For example, code 12 with focus on the top balloon goes to IntState.receive.
   */
  public void receive(int i)
  { if (i==0) // mouse
    { diffReceiveMouse();
    }
    else
    { boolean keyPressedELSOOTNENT
        =(i==12)
        &(getFocussedObject()==getOpenShape().getRightBottom())
      ;
      if (keyPressedELSOOTNENT)
      { Balloon bb=(Balloon)getFocussedObject();
        // The field text is eaten into the balloon and its text block lifted before the open shape
        // is checked.
        bb.eat(true,Ball.getFieldText(),null);
        bb.setTextBlock(false);
        // A valid shape gives a new NowTryIntProdOrChain. An invalid one gives NearlyInt, focused
        // just after the first equals link whose revalidate is not 1, checking top before bottom.
        if (getOpenShape().revalidate())
        { forwardState=new NowTryIntProdOrChain(this);
          forwardState.setFocussedObject
            (getOpenShape().getTop().getLineLink().getSuccessor())
          ;
        }
        else
        { forwardState=new NearlyInt(this);
          if (((LinkTextEquals)getOpenShape().getTop().getNextNod()).revalidate()==1)
          { if (((LinkTextEquals)getOpenShape().getBottom()
                    .getNextNod()).revalidate()==1)
            { forwardState.setFocussedObject
                (getOpenShape().getTop().getLineLink().getSuccessor())
              ;
            }
            else 
            { forwardState.setFocussedObject
                (getOpenShape().getBottom().getNextNod().getSuccessor())
              ;
            }
          }
          else
          { forwardState.setFocussedObject
              (getOpenShape().getTop().getNextNod().getSuccessor())
            ;
          }
        }
        // Resets the panel's request to 0 and then hands control to the chosen state.
        panel.setRequested(0);
        forwardState.goLive(this);
      }
      else
      { System.out.println("OneIntProd.receive(int) deferring up");
        super.receive(i);
      }
    }
  }  
}
