package bal;

import java.awt.font.TextLayout;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.Vector;

import org.lsmp.djep.xjep.TreeUtils;
import org.nfunk.jep.Node;

/**
 * A Balloon holding a product. partStrings holds the String of every product of a subset of its
 * factors; when zoomed in, the two sub-balloons show one such part and its complement.
 */
public class ProdBalloon extends     Balloon
                         implements Serializable{
    protected static final long serialVersionUID = 42L;
    protected transient Vector  prodFactorVector  = new Vector();
    protected Vector  prodFactorStrings = new Vector();
    protected Vector  partStrings       = new Vector();
    protected transient Vector  partStrings1      = new Vector();
    protected Vector  powerVector;
    private int cycle;

    public ProdBalloon(){}
   /**
    * Constructs new unexpanded ProdBalloon on shape s and subNumber n.
    @param s the shape on which it is located
    @param n the sub-number within this shape
    */
    public ProdBalloon(SuperShape s, int n){
        super(s,n);
    }
   /**
    * Constructs a ProdBalloon which is a copy of b.
    @param s the shape to which it belongs
    @param b the Balloon to clone
    */
    public ProdBalloon(SuperShape s, Balloon b){
        // b must be a ProdBalloon. Its part strings are copied into this balloon's own vector, not
        // shared with b.
        super(s,b);
        this.setPartStrings(((ProdBalloon)b).getPartStrings());
        this.setCycle(((ProdBalloon)b).getCycle());
        System.out.println("init cycle = "+((ProdBalloon)b).getCycle());
        for (int i=0;i<((ProdBalloon)b).getPartStrings().size();i++)
            System.out.println("init partString ["+i+"] = "+((ProdBalloon)b).getPartStrings().get(i).toString());
    }
   /**
    * Overrides getString() in Balloon to wrap brackets around contents.
    @return the String contents of the ProdBalloon
    */
    public  String getString(){
       // Null means the product is not ready: a text-blocked sub-balloon or one with no node gives
       // no String. Zoomed in with parts x and y, this gives (x*y).
       if (this.getShape().isZoomedIn())
       {
          if((subBalloon[0].isTextBlocked())|
            (subBalloon[1].isTextBlocked())|(subBalloon[0].getNodeSim()==null)| (subBalloon[1].getNodeSim()==null))
                return null;
           return "("+subBalloon[0].getString()+"*"+subBalloon[1].getString()+")";
       }
       else
       {
           if (nodeSim==null) return null;
           return "("+Ball.getJ().toString(nodeSim)+")";
        }
    }
    public int getCycle() {
    return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }
   /**
    * Returns the Vector partStrings, each element of which is the String
    * of one combination of the factors of this product.
    @return the Vector of partStrings
    */
    public Vector    getPartStrings() { return partStrings; }
    public Vector    getProdFactorVector() { return prodFactorVector; }
    public void setPartStrings(Vector items){
        partStrings.clear();
        partStrings.addAll(items);
    }
     public void setSubTextBlocks(boolean blocked)
    {   subBalloon[0].setTextBlock(blocked);
        subBalloon[1].setTextBlock(blocked);
    }
  public void zoom() {
      super.zoom();
      getShape().setZoomedIn(isZoomedIn());
  }
    public ShapeChild getNextFocus(){
        ProdShape s=(ProdShape)getShape();
        // with no back text and no forward text the focus passes on
        if(getBackText().isEmpty()){
                if(getForwardText().isEmpty())
                    return getFocusPass();
            else return getNextNod();
        }
        else return getBackText().getFirstNod((LinkText)getBackText().getTextStack().get(0));

    }
    /**
     * Balloon 0 passes focus to the top balloon and balloon 1 to the right-bottom one, or to their
     * first sub-balloon when zoomed in; any other number passes it to a line link.
     */
    public ShapeChild getFocusPass()
    {
        ProdShape s=(ProdShape)getShape();
        if(getBalloonNumber()==0)
       {if (((ProdShape)getShape()).isZoomedIn()) return s.getTop().getSubBalloon(0);
        else return s.getTop(); }
       else  if(getBalloonNumber()==1)
       {   if (((ProdShape)getShape()).isZoomedIn()) return s.getRightBottom().getSubBalloon(0);
          else return s.getRightBottom(); }
       else
       {if (((ProdShape)getShape()).isZoomedIn()) return ((ProdShape)getShape()).getTop().getSubBalloon(1-((ProdShape)getShape()).getZoomHome()).getLineLink();
        else return ((ProdShape)getShape()).getRightBottom().getLineLink();
       }
    }
    /**
     * When zoomed in, every balloon number answers its own second sub-balloon. Otherwise balloon 0
     * has no predecessor and gives null.
     */
    public  ShapeChild getPreFocus(){
         ProdShape s=(ProdShape)getShape();
        if(getBalloonNumber()==2){
            if (((ProdShape)getShape()).isZoomedIn()) return this.getSubBalloon(1);
            else if(s.getTop().getForwardText().isEmpty()){
                    if(s.getTop().getBackText().isEmpty())
                        return s.getTop();
                    else return s.getTop().getPreNod();
                }
            else return s.getTop().getForwardText().getLastNod((LinkText)s.getTop().getNextNod());

        }
        else if(getBalloonNumber()==1){
            if (((ProdShape)getShape()).isZoomedIn()) return this.getSubBalloon(1);
            else if(s.getLeftBottom().getForwardText().isEmpty()){
                   if(s.getLeftBottom().getBackText().isEmpty())
                        return s.getLeftBottom();
                   else return s.getLeftBottom().getPreNod();
                }
                 else   return s.getLeftBottom().getForwardText().getLastNod((LinkText)s.getLeftBottom().getNextNod());
            }
        else {
                if (((ProdShape)getShape()).isZoomedIn()) return this.getSubBalloon(1);
                else return null;
            }
    }
        /**
    * Looks for whether this ProdBalloon was clicked.
    * It searches the ProdBalloon and its two sub-Balloon, if zoomed in.
    @param s is the current drawn location of the click
    @return the Balloon that was clicked on
    */
    public Object searchForClick(Point2D s){
        Object  o=null;
        // Sub-balloons are tried first, so a hit on one of them wins over this balloon itself.
        if (getShape().isZoomedIn()){
            o=getSubBalloon(0).searchForClick(s);
            if (o==null) o=getSubBalloon(1).searchForClick(s);
        }
        if (o==null) o= super.searchForClick(s);
        return o;
    }
    /**
    * Re-eats the text if there is any, otherwise resets it to a blank,
    * and relinks all the links.
    */
    public void recon(){
        // the factor and part trees are not serialized; eat rebuilds them
        prodFactorVector = new Vector();
        partStrings1 = new Vector();
        boolean eaten = (text  != null);
        if ( eaten ) eat(true,text,var); // eat without shaking
        else { text=" ";
               layout=new TextLayout(text,Ball.getF(),Ball.getFRC());}
        for(int i=0; i<6; i++)
            if (link[i]!=null) link[i].reLink();
    }
    /**
    * Calculates the size of the ProdBalloon from the diagram contents.
    * It takes account of whether or not zoomed in.
    @param width The size of area available in the horizontal direction
    @param previous A reference to the preceding Balloon,
                for spacing purposes
    */
    public void setBalloonSize(int width, Balloon previous){
       // text must be non-null when the layout is first built here. recWidth is at least 40 and
       // recHeight at least 14.
       if   (layout == null)
            layout = new TextLayout(text,Ball.getF(),Ball.getFRC());
       if(layout.getAdvance()>40.0f)
                   recWidth=layout.getAdvance();
       else        recWidth=40.0f;
       if(layout.getDescent()>14.0f)
                    recHeight=layout.getDescent();
       else         recHeight=14.0f;
       // A text-blocked balloon after another takes that balloon's width; otherwise it is 50 wider
       // than its text.
       if (superShape==null)
       {    if (textBlock&(previous!=null))
                        balloonWidth= previous.balloonWidth ;
            else
                balloonWidth = recWidth+50;
            balloonHeight=      70.0f;
       }
       else
           if (((ProdShape)superShape).isShapeZoomedIn())
           { int i=((ProdShape)superShape).getWhichWay();
             // Both sub-balloons must already be sized. Three gaps of 20 surround them: widths 90
             // and 60 give 190.
             balloonWidth = 20.0f + subBalloon[i].balloonWidth +
                      20.0f + subBalloon[1-i].balloonWidth +
                      20.0f;
              balloonHeight= 80.0f;
           }
           else
           {if (textBlock&(previous!=null))
                       balloonWidth= previous.balloonWidth ;
            else
                balloonWidth = recWidth+50;
            balloonHeight=      70.0f;
           }
    }
    /**
    * Places the Balloon on the diagram.
    * The position depends on the width of the Balloon and whether this is the first or second factor.
    * @param n balloon number
    * @param previous reference to the preceding Balloon
    */
    public void setLocation(int n, Balloon previous){
        // n 0 places the first balloon at 40, or clear past the previous one. n -1 places it 85
        // past the previous one. Any other n, or -1 with no previous, keeps the old horizontal
        // position and sets only y. Example: previous rightBound 200, width 100 and n -1 give
        // leftBound 285 and x 335.
        if (n==0){
            if (previous==null) leftBound=40.0f;
            else leftBound=previous.rightBound+clear;
             x=(int)( leftBound+balloonWidth/2.0f);
        }
        else if ((n==-1)& (previous!=null)){
            leftBound=previous.rightBound+85.0f;
             x= (int)( leftBound+balloonWidth/2.0f);
        }
        // Positive n goes on the upper row at 118; every other n goes at 268.
        if (n>0) y=118.0f;
        else     y=268.0f;
        // layout must already exist, so setBalloonSize has to run first.
        recLeft  = x-layout.getAdvance()/2.0f;
        rightBound  = leftBound+balloonWidth;
    }

    /**
    * If the a node is a product, its two factors becomes two elements of the vector.  If either
    * of these is again a product, it is further sub-divided.  A power x^n is split into the
    * base x and the power x^(n-1).
    * @param v vector containing the product in first position
    * @param index index of element of v for which search process should continue
    * @return the vector of node terms
    */
    Vector splitProdParts(Vector v, int index){ // splits top-level product.  Takes product node PN in i-position of vector v and splits it into two components left and right.
        // Flattens the node at index into its factors in place. A product whose first child is a
        // constant is kept whole. Example: (x*y)*z becomes x, y, z. A power is split only once,
        // since the lowered power is not split again: x^3 gives x, x^2.
        int i;
        Node PN=(Node)v.get(index);
        if(Ball.isProduct(PN)){
            for (i=0;i<PN.jjtGetNumChildren();i++)
                System.out.println("splitProdParts isProduct: "+PN.jjtGetChild(i));
            if( !(Ball.isConstant(PN.jjtGetChild(0)))){
                v.setElementAt(PN.jjtGetChild(0),index);
                v.insertElementAt(PN.jjtGetChild(1),index+1);
                splitProdParts(v,index+1); // must do in this order because of shift rightwards on insert!
                splitProdParts(v,index);
            }
       }
        else if(PN.toString().equals(Ball.powNode.toString()))
        {  // lowers the power by one and puts the base in front of it
            // The exponent is rewritten inside the power node itself, so v must not hold nodes
            // still used elsewhere. If this fails, the exponent stays as it was but the base is
            // still split off.
            try{ Node rep=Ball.getJ().parse("-1+"+Ball.getJ().toString(PN.jjtGetChild(1)));
                 PN.jjtAddChild(Ball.getJ().simplify(rep),  1);
            }
            catch(Exception e)
            { System.out.println("exception in ProdShape.splitProdParts(vec, index)");}
            v.setElementAt(PN.jjtGetChild(0),index);
            v.insertElementAt(PN,index+1);
            splitProdParts(v,index);
        }
        return v;
    }
    /**
     * Steps through 1..partStrings.size(). Past the end it wraps to 2 when not zoomed, skipping
     * part 1 (the constant one beside the whole product), or to 1 when zoomed. With four parts,
     * unzoomed: 2, 3, 4, 2, ...
     */
    public void cycle(){
        if (cycle<partStrings.size()){
            cycle=cycle+1;

        }
        else if (!isZoomedIn())
            cycle=2;
        else cycle=1;

    }

    public boolean isZoomedIn() {
        return getShape().isZoomedIn();
    }

    /**
     * i must lie in 1..partStrings.size(). Parts i-1 and size-i are complements, so the two
     * sub-balloons together always make the whole product. With parts 1, x, y, x*y and i 2, they
     * get x and y.
     */
    public void eatParts(int i){
        subBalloon[0].eat(true,(String)partStrings.get(i-1).toString(), getShape().getOutVari());
        subBalloon[1].eat(true,(String)partStrings.get(partStrings.size()-i).toString(), getShape().getOutVari());
        subBalloon[0].setTextBlock(false);
        subBalloon[1].setTextBlock(false);
    }


    /**
    * Processes product by first creating the current product and converting /'s to ^-1's.
    * Next this expression is broken into its separate factors.
    * It then builds every product of these factors, starting from the constant one,
    * simplifies each and stores its String in partStrings.
    */
    public void processProduct(){
        System.out.println("processProduct nodeSim 1 = "+Ball.getJ().toString(nodeSim));
       Node c=null;
       try{
           // Works on a copy because splitProdParts rewrites power exponents in place, which keeps
           // nodeSim itself unchanged.
           c=Ball.getJ().deepCopy(this.nodeSim);
       }
       catch(Exception e){
           System.out.println("jep exception deepCopying nodeSim, ProdBalloon.processProduct()");}
       Node converted=convertDiv(c);
       prodFactorVector.clear();
       prodFactorVector.add(converted) ;
       prodFactorVector=splitProdParts(prodFactorVector,0); // split all products into product of primitives and  powers
       prodFactorStrings.clear();
       partStrings.clear();
       partStrings1.clear();
        Ball.getJ().getNodeFactory();
        TreeUtils tU=Ball.getJ().getTreeUtils();
        Node l;
         Node h;
         Node  p;
         Node t;

         try{
        // Entry 0 is the constant one, the empty product. If it cannot be built, the list stays
        // empty and no parts are made.
        partStrings1.add(Ball.createOneNode());
        }
        catch(Exception e){
            System.err.println("jep exception for nf.buildConstantNode, ProdBalloon.processProduct");
        }
         // corresponds to 1

       for (int i=0;i<prodFactorVector.size();i++){
          int partListSize=partStrings1.size(); // this initial size is the number of factors of the earlier product
          Node term = (Node)prodFactorVector.get(i); // the variable  to be added
          // Each round appends a copy of every earlier entry times the new factor, doubling the
          // list: factors x and y give 1, x, y, x*y. The bits of an entry's index tell which
          // factors it holds, and n factors give 2^n parts.
          for (int j=0;j<partListSize;j++){         // for each of the old partStrings must find a node for the new partStrings
              Node leftFac=(Node)partStrings1.get(j);
              l=null;h=null;
            // Deep copies give every part its own nodes. simplifyPart later changes children in
            // place, which would otherwise alter other parts sharing those nodes.
            try{ l=Ball.getJ().deepCopy(leftFac);
                 h=Ball.getJ().deepCopy(term);
            }
            catch(Exception e){
                System.err.println("jep exception for j.deepCopy, ProdBalloon.processProduct");}

           if(tU.isOne(l)) partStrings1.add(h) ; // x*1 --> x
           else{
               p=Ball.getMulNode();
               p.jjtAddChild(l,0);
               p.jjtAddChild(h,1) ;
               partStrings1.add(p);
           }
          }
       }
      partStrings.clear();
       for (int i=0;i<partStrings1.size();i++){
           Node targ=(Node)partStrings1.get(i);
           System.out.println("processProduct: partStrings1.get("+i+") = "+Ball.getJ().toString(targ));
           String var=Ball.getVar(targ); // gets the variable out for simplifications
           // The top node is simplified first and may be replaced; simplifyPart then handles
           // everything below it.
           t=this.simplifyIfRequired(targ, var);
           if (t!=null) targ = t;// tries simple simplifications like xn*xm --> xn+m
           ProdBalloon.simplifyPart(targ,var);
           partStrings.add(Ball.getJ().toString(targ));
       }
       System.out.println("processProduct: partStrings.size = "+partStrings.size());
       System.out.println("processProduct: nodeSim 2 = "+Ball.getJ().toString(nodeSim));

      }
   /**
 * Recursively applies simplifyIfRequired to every child of the expression,
 * replacing each child that was simplified.
 *@param targ is the expression to simplify
 * @param var a reference variable for asymptotic tests of similarity
 */
    public static void simplifyPart(Node targ, String var){
        // Works on children only, never on targ itself. A simplified child replaces the old one at
        // the same index before its own children are visited.
        for (int i=0;i<targ.jjtGetNumChildren();i++){
            Node c=ProdBalloon.simplifyIfRequired((Node)targ.jjtGetChild(i),var);
            if (c!=null) targ.jjtAddChild(c, i);
            ProdBalloon.simplifyPart((Node)targ.jjtGetChild(i),var);
        }
    }
    /**
 * This tries do deal for the simplest of cases such as:
 *  xn*xm --> xn+m
 *
@param target is the expression to simplify
@param var a reference variable for asymptotic tests of similarity
*@return A Node containing the simplified form, or null if no simplification was done
    */
    public static Node  simplifyIfRequired(Node target, String var){
        // Returns a new node, target changed in place, or null. A power with exponent one gives
        // its base. For a product or quotient, factors whose bases Ball.approx finds alike are
        // merged by adding exponents: x^2*x^3 gives x^5 and x*x^3 gives x^4. Unlike bases only
        // lose unit exponents, and two plain factors give null.
        TreeUtils tU=Ball.getJ().getTreeUtils();
        if (target.toString().equals(Ball.powNode.toString())){ // if it is a power
            if(tU.isOne((Node)target.jjtGetChild(1)))                // if power is one
                return (Node)target.jjtGetChild(0);            // just return base
            else
                return null;
        }
        else if (!(target.toString().equals(Ball.mulNode.toString()))&!(target.toString().equals(Ball.divNode.toString()))) // neither a product nor a quotient
            return null;
        boolean powLeft=false;
        boolean powRight=false;
        System.out.println("simplifyIfRequired a");
        if((target.jjtGetChild(0).toString()).equals(Ball.powNode.toString())){
            System.out.println("simplifyIfRequired b");
            if((target.jjtGetChild(1).toString()).equals(Ball.powNode.toString())){
                System.out.println("simplifyIfRequired c");
                if (Ball.approx((Node)target.jjtGetChild(0).jjtGetChild(0),var,(Node)target.jjtGetChild(1).jjtGetChild(0),var)){ // x^a*x^b --> x^a+b
                    System.out.println("simplifyIfRequired d");
                    powLeft=true;
                    powRight=true;
                }
                else{                             // x^a*y^b --> (x^a) * (y^b)
                    if(tU.isOne((Node)target.jjtGetChild(0).jjtGetChild(1))){// check for unit powers and if so simplify
                        System.out.println("simplifyIfRequired e");
                        target.jjtAddChild(target.jjtGetChild(0).jjtGetChild(0),0);
                        if(tU.isOne((Node)target.jjtGetChild(1).jjtGetChild(1))){
                            System.out.println("simplifyIfRequired f");
                            target.jjtAddChild(target.jjtGetChild(1).jjtGetChild(0),1);
                        }
                        return target;
                    }
                    else
                        if(tU.isOne((Node)target.jjtGetChild(1).jjtGetChild(1))){  // check for unit powers and if so simplify
                            System.out.println("simplifyIfRequired g");
                            target.jjtAddChild(target.jjtGetChild(1).jjtGetChild(0),1);
                            return target;
                        }
                    else{
                            System.out.println("simplifyIfRequired h");
                            return null;
                        }
                }
            }
            else{
                System.out.println("simplifyIfRequired i");
                if(Ball.approx((Node)target.jjtGetChild(0).jjtGetChild(0),var,(Node)target.jjtGetChild(1),var)){ // x^a*x --> x^a+1
                  System.out.println("simplifyIfRequired j");
                    powLeft=true;
                }
                else{                            // x^a*y --> (x^a) * y
                  if(tU.isOne((Node)target.jjtGetChild(0).jjtGetChild(1))){  // check for unit powers and if so simplify
                      System.out.println("simplifyIfRequired k");
                      target.jjtAddChild(target.jjtGetChild(0).jjtGetChild(0),0);
                      return target;
                  }
                  else{
                    System.out.println("simplifyIfRequired l");
                    return null;
                  }
               }
           }
        }
        else if((target.jjtGetChild(1).toString()).equals(Ball.powNode.toString())){
            System.out.println("simplifyIfRequired m");
            if(Ball.approx((Node)target.jjtGetChild(0),var,(Node)target.jjtGetChild(1).jjtGetChild(0),var)){ // x*x^b --> x^b+1
                System.out.println("simplifyIfRequired n");
                powRight=true;
            }
            else{                            // x*y^b --> x * (y^b)
                if(tU.isOne((Node)target.jjtGetChild(1).jjtGetChild(1))){  // check for unit powers and if so simplify
                    System.out.println("simplifyIfRequired o");
                    target.jjtAddChild(target.jjtGetChild(1).jjtGetChild(0),1);
                    return target;
                }
                else{
                System.out.println("simplifyIfRequired p");
                return null;
                }
            }
        }
        else
        { System.out.println("simplifyIfRequired q");
          return null; }
        // The exponents are joined as text and parsed, so 2 and 3 become 2+3, simplified to 5. A
        // side without a power counts as 1. If the base copy or the parse fails, null is returned
        // as if nothing matched.
        Node power=Ball.getPowNode();
        Node base1=null; // base of left power
        String pow1="1";// power on the left node
        String pow2="1";
        if(powLeft){
            base1=(Node)target.jjtGetChild(0).jjtGetChild(0);
            pow1=Ball.getJ().toString((Node)target.jjtGetChild(0).jjtGetChild(1));
            if (powRight)pow2=Ball.getJ().toString((Node)target.jjtGetChild(1).jjtGetChild(1));
        }
        else {
            base1=(Node)target.jjtGetChild(0);
            pow2=Ball.getJ().toString((Node)target.jjtGetChild(1).jjtGetChild(1));
        }
      Node baseCopy=null;
      Node tempNodSim=null;
      try{baseCopy=Ball.getJ().deepCopy(base1);
        tempNodSim=Ball.getJ().parse(pow1+"+"+pow2);
        tempNodSim=Ball.getJ().simplify(tempNodSim);
      }
      catch(Exception e){
        System.err.println("jep exception for j.deepCopy & j.parse, ProdBalloon.simplifyPart");}
      if ((baseCopy!=null)&(tempNodSim!=null)){
          power.jjtAddChild(baseCopy,0);
          power.jjtAddChild(tempNodSim, 1);
          return power;
      }
        return null;
    }


}
