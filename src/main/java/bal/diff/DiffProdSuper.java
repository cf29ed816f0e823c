/*
 * Base for product-rule differentiation states; diffProdGoLive enables the toolbar actions and the
 * text field, lays out all shapes and sizes the panel.
 */
package bal.diff;

import bal.Ball;
import bal.FreeState;
import bal.ProdState;

public class DiffProdSuper extends ProdState
{

    protected DiffProdZoom[] diffProdZoom = new DiffProdZoom[2];
    protected ChooseYourDiffParts[] chooseYourDiffParts = new ChooseYourDiffParts[2];
    protected DiffProdOutAgain diffProdOutAgain;

    DiffProdSuper()
    {
    }

    DiffProdSuper(FreeState s)
    {
        super(s);
    }

    void diffProdGoLive()
    {
        Ball.textEnabled = true;
        Ball.getTextField().requestFocus();
        panel.getTextBox().setVisible(true);
        Ball.setBackEnabled(true);
        Ball.setReStartEnabled(true);
        Ball.setZoomEnabled(true);
        Ball.setProdShapeEnabled(true);
        Ball.setChainShapeEnabled(true);
        setAndShowAllShapes();
        panel.layShapes();
        if (isFresh())
        {
            // A fresh state places the text box 20 units right of the shape and 30 above its top.
            setBoxLeft(getOurShape().getRightBound() + 20.0F);
            setBoxAttY(getOurShape().getTopBound() - 30.0F);
        }
        // The preferred size never drops below 600 by 386; for example, a right limit of 700 gives
        // a width of 730.
        panel.setPreferredWidth(Math.max(600.0F, getRightLimit() + 30.0F));
        panel.setPreferredHeight(Math.max(386.0F, getLowLimit() + 30.0F));
    }
}
