/*
 * Minus-sign item holding "-", with a glyph vector and layout built at construction. Unlike the
 * equals and multiply items, its default font is Ff rather than Fa. getString returns the stored
 * text, so a copy keeps whatever text its source had.
 */
package bal;

import java.awt.Font;
import java.awt.font.TextLayout;

public class LinkTextSub extends LinkText implements Nod {


    public LinkTextSub(Object p) {
        super();
        setParent(p);
        setText("-");
        setFont(Ball.getFf());
        setGlyphVector(getFont().createGlyphVector(Ball.getFRC(), getText()));
        setLayout(new TextLayout("-", getFont(), Ball.getFRC()));
    }

    public LinkTextSub(Object p, Font f) {
        super();
        setParent(p);
        setText("-");
        setFont(f);
        setGlyphVector(getFont().createGlyphVector(Ball.getFRC(), getText()));
        setLayout(new TextLayout("-", getFont(), Ball.getFRC()));
    }



    public LinkTextSub(LinkText ln) {
        super(ln);
    }



    public String toString() {


        return "LinkTextSub, parent = " + getParent().toString();

    }

    public String getString() {
        return getText();
    }


}
