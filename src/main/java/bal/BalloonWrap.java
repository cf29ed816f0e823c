/*
 * Keeps a Balloon together with a text, initially " ", and a text-block flag, initially true, so
 * that eat can later push both back into the balloon using the shape's out-variable.
 */
package bal;

/**
 * Wrapper for Balloons (of shapes) that hold on to their current text 
 */

public class BalloonWrap
  {
  private Balloon b;
  
  private String text = " ";
  
  /**
   * These codes match the ints that the states' receive methods switch on, such as 7 cycle, 8
   * switch, 9 zoom and 12 text input.
   */
  private static final int BACKPLEASE = 1;
  private static final int FORWARDPLEASE = 2;
  private static final int PRODPLEASE = 3;
  private static final int CHAINPLEASE = 4;
  private static final int REPLEASE = 5;
  private static final int FASTPLEASE = 6;
  private static final int CYCLEPLEASE = 7;
  private static final int SWITCHPLEASE = 8;
  private static final int ZOOMPLEASE = 9;
  private static final int YESPLEASE = 10;
  private static final int NOTHANKS = 11;
  private static final int INPUT = 12;
  private static final int CLICKDASHEDPLEASE = 13;
  private static final int PLAINPLEASE = 14;
  
  private boolean textBlock = true;
  
  BalloonWrap(Balloon b) {this.b = b;}
  
  public Balloon getBalloon() {return b;}

  public String getText() {return text;}
  
  public void setText(String text) {this.text = text;}
  
  public boolean isTextBlocked() {return textBlock;}
  
  public void setTextBlock(boolean textBlock)
    {
    this.textBlock = textBlock;
    }
  
  public void eat()
    {
    System.out.println("text = " + b.text);
    System.out.println("outVari = " + b.getShape().getOutVari());
    // After setText(null), eat changes nothing in the balloon beyond printing its two debug lines.
    if(text != null)
      {b.eat(true,text,b.getShape().getOutVari());
      b.setTextBlock(textBlock);}
    }
  }
