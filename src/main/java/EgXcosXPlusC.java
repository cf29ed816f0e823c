/**
 * Last state of the scripted chain. goForward has an empty body, so a forward request builds no
 * state. receive passes code 0 to diffReceiveMouse and ignores all other codes.
 */
public class EgXcosXPlusC extends NowTryIntProdOrChain {
		EgXcosXPlusC(FreeState fchi) {
    super(fchi);

  }

  public String toString(){
    return "EgXcosXPlusC "+serialNumber;
  }
	public FreeState newInstance() {
  	return new EgXcosXPlusC(this);
	}
  public void goForward(){
  }
	public void receive(int n){
  	switch (n){
  	  case 0:
  	    diffReceiveMouse();
        break;
  	}
  }
  
}
