/*
 * Swing file-chooser filter that lists directories and files whose text after the last dot is
 * "bal" in any letter case.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

public class BallFilter extends FileFilter
  {

  protected static final long serialVersionUID = 42L;
    
  //Accept all directories and .bal files.
  public boolean accept(File f)
    {
    if (f.isDirectory())
      {return true;}
    
    Object ext = null;
    String s = f.getName();
    int i = s.lastIndexOf('.');
    
    // The dot must be neither first nor last: ".bal" and "x." are rejected, while "x.BAL" passes.
    if (i > 0 &  i < s.length() - 1)
      {
      if(s.substring(i + 1).toLowerCase().equals("bal"))
        {
        return true;
        }
      else
        {
        return false;
        }
      }
    else
      {
      return false;
      }
    }
    
  //The description of this filter
  public String getDescription()
    {
    return "Just BalloonCalculus files: \".bal\"";
    }
  }
