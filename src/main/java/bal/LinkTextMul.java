/*
 * Multiplication item holding the text "*", with a glyph vector and text layout built from the
 * given font, or from the Fa font by default. The copy constructor defers to LinkText, and
 * toString leaves out the parent, unlike the sibling items.
 */
package bal;

import java.awt.Font;
import java.awt.font.TextLayout;

public class LinkTextMul extends LinkText implements Nod {

    public LinkTextMul( Object p) {
        super();
        setParent(p);
        setText("*");
        setFont(Ball.getFa());
        setGlyphVector(getFont().createGlyphVector(Ball.getFRC(),getText()));
        setLayout(new TextLayout("*", getFont(), Ball.getFRC()));
    }

    public LinkTextMul( Object p, Font f ) {
        super();
        setParent(p);
        setText("*");
        setFont(f);
        setGlyphVector(getFont().createGlyphVector(Ball.getFRC(),getText()));
        setLayout(new TextLayout("*", getFont(), Ball.getFRC()));
    }

   

    public LinkTextMul(LinkText ln) {
        super(ln);
    }



    public String toString() {


        return "LinkTextMul";

    }

    public String getString(){
        
        return getText();
    }



}
