/*
 * Frame titled "About this program..." that shows one fixed message in a TextBoxGen content pane
 * at 50,50, 400 by 300 pixels, and becomes visible as soon as it is built; its action handler does
 * nothing.
 */
package bal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class AboutWindow extends JFrame implements ActionListener
  {
  protected static final long serialVersionUID = 42L;
  
  public void init()
    {
    setBackground(Ball.orangeBack());
    }
  
  public AboutWindow(Ball ball)
    {
    super("About this program...");
    
    // Closing only hides the frame, so the same instance can be made visible again.
    addWindowListener
      (new WindowAdapter()
         {public void windowClosing(WindowEvent e)
           {AboutWindow.this.setVisible(false);}
         });

    // This static call affects JFrames created afterwards, not this already-constructed one.
    JFrame.setDefaultLookAndFeelDecorated(true);

    TextBoxGen contentPane = new TextBoxGen();
    contentPane.setOpaque(true);
    
    setContentPane(contentPane); 
    contentPane.setBox
("Differentiating any constant results in zero, and we can show this by putting your expression in the top balloon and zero in the bottom. However, try inputting a product, such as x sin(x), or a composite function, like sin(x^2), to see how we extend the diagram for these kinds of problem.");
    setBounds(50,50,400,300);
    setVisible(true);
    }
  
  public void actionPerformed(ActionEvent e)
    {
    }
  }
