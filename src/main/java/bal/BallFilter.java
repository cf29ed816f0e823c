/*
 * A Swing file chooser filter that shows every directory and every file whose extension after the
 * last dot is bal, in any letter case.
 */
package bal;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class BallFilter extends FileFilter {
    
    protected static final long serialVersionUID = 42L;
    //Accept all directories and all bal files.
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String extension = null;
        String name = file.getName();
        int dot = name.lastIndexOf('.');

        // A dot at index 0 or as the last character gives no extension, so the file is rejected;
        // e.g. a.BAL gives bal and is accepted.
        if (((dot > 0) & (dot <  name.length() - 1))) {
            extension = name.substring(dot+1).toLowerCase();
            if (extension.equals("bal")){
            	return true;
            }
            else
            	return false;
        }
        else
        	return false;
    }

    //The description of this filter
    public String getDescription() {
        return "Just BalloonCalculus files: \".bal\"";
    }
}
