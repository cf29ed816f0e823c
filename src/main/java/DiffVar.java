/**
 * State chosen when the input is just a variable. On going live it puts text in the panel's box
 * explaining that the derivative is 1, quoting the top balloon's text, then runs diffGoLive;
 * newInstance builds a copy from this state.
 */
public class DiffVar extends DiffSingle {
    
    DiffVar(Diagram p) { super(p); }
    DiffVar(FreeState old) {
        super(old);
    }
    
    
    public String toString() {
        return "DiffVar";
    }
    public FreeState newInstance() {return new DiffVar(this);}
    
    public void stateGoLive() {
        
        panel.setBoxText(
                "Your expression appears to be just the variable "+
                getOpenShape().getTop().getText()+", so its derivative is just 1. We can show "+
                "this by putting "+getOpenShape().getTop().getText()+" in the top balloon and 1 in the "+
                "bottom. However, try inputting a product, such as x sin(x), or a composite function, "
                + "like sin(x^2), to see how we extend the diagram for these kinds of problem.");
        
        diffGoLive();
            
    }

}
