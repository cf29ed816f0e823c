/*
 * Orange backdrop panel that lays out and sizes itself around every Diagram in Ball's static panel
 * list. setPanels stacks the panels. setSize takes its preferred size from where the panels, the
 * last panel's text box and the Yes button end. setYesAndNo places the two buttons under the live
 * panel's text box. paintComponent fills the area orange and keeps the font render context in a
 * static field.
 */
package bal;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;

import javax.swing.JPanel;

public class Background extends JPanel
  {
  protected Graphics g;
  protected Graphics2D g2;
  protected static FontRenderContext frc;
  
  private static final long serialVersionUID = 42L;

  /**
   * This stacks every Diagram at x = 15, each as high as its preferred height but at least 386,
   * with a 15-pixel gap below it. For example, panels 386 and 500 high put the third at y = 931.
   */
  public void setPanels()
    {
    int y = 15;
    for(int i = 0; i < Ball.getPanelVector().size();i++)
      {
      Diagram temp = ((Diagram)Ball.getPanelVector().get(i));
      temp.setBounds(15,y,(int)temp.getPreferredWidth(),Math.max(386,(int)temp.getPreferredHeight()));
      y = y + temp.getHeight() + 15;
      if(temp.getTextBox().isVisible())
        {temp.setTextBox();}
      if(temp.getSorryBox().isVisible())
        {temp.setSorryBox();}
      }
    
    // A lone panel still at its opener is re-centred on x = 444, half the 888 minimum width, so a
    // 300-wide panel goes to x = 294.
    if(Ball.getPanelVector().size() == 1 & Ball.getLivePanel().current == Ball.getLivePanel().getOpener())
      {
      Ball.getLivePanel().setBounds(444 - (int)Ball.getLivePanel().getPreferredWidth() / 2,15,(int)Ball.getLivePanel().getPreferredWidth(),Ball.getLivePanel().getHeight());
      if(Ball.getLivePanel().getSorryBox().isVisible())
        {Ball.getLivePanel().setSorryBox();}
      }
    }
  
  public void setSize()
    {
    int w1 = 888;
    int size = Ball.getPanelVector().size();
    
    for(int i = 0;i < size;i++)
      {
      // The width is at least 888: panels ending at 700 and 950 give 950, so the preferred width
      // becomes 965.
      w1 = Math.max(w1,(int)((Diagram)Ball.getPanelVector().get(i)).getTotalRight());//Dodgy assumption
      }
    // At least one panel must exist, since an empty list makes this get(-1) throw.
    Diagram lastContext = ((Diagram)Ball.getPanelVector().get(size - 1));
    int h = (int)Math.max(
        lastContext.getLocation().getY()
        + lastContext.getHeight(),
        lastContext.textBox.getLocation().getY()
        + lastContext.textBox.getHeight());
    if(Ball.isYesEnabled())
      {
      h = Math.max(
              h,
              Ball.getYes().getY()
              + Ball.getYes().getHeight());
      }
    setPreferredSize(new Dimension(w1 + 15,h + 30));
    }
  
  public void setYesAndNo()
    {
    int toPanelX = (int)(Ball.getLivePanel().textBox.getX() + Ball.getLivePanel().textBox.getWidth()/2);
    int toPanelY = (int)(Ball.getLivePanel().textBox.getY() + Ball.getLivePanel().textBox.getHeight() + 10);

      // Yes ends 10 pixels left of the text box's centre and No starts 10 pixels right of it, both
      // 10 below the box; a centre of 200 with a 60-wide Yes puts Yes at 130 and No at 210.
      Ball.getYes().setBounds(toPanelX - 10 - (int)Ball.getYes().getPreferredSize().width,
          toPanelY,
          (int)Ball.getYes().getPreferredSize().width,
          (int)Ball.getYes().getPreferredSize().height);
      Ball.getNo().setBounds(toPanelX + 10,
          toPanelY,
          (int)Ball.getNo().getPreferredSize().width,
          (int)Ball.getNo().getPreferredSize().height);
    }
  
  public void paintComponent(Graphics g1)
    {
    revalidate();
    
    super.paintComponent(g1);
    
    g2 = (Graphics2D)g1;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    frc = g2.getFontRenderContext();
    g2.setColor(Ball.orangeBack());
    g2.fillRect(0,0,this.getWidth()-1,this.getHeight()-1);
    }
  
  
  }
