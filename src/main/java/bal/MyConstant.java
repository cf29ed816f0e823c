/*
 * Jep constant node that can carry a fraction string. getString returns that string when it is set
 * and the numeric value otherwise, and MyPrintVisitor prints that result.
 */
package bal;

import org.nfunk.jep.ASTConstant;

public class MyConstant extends ASTConstant {
	private String fractionString;

	public MyConstant(int id) {
		super(id);
	}
	
	public void setFractionString(String fracString) {
		fractionString = fracString;
	}

	public String getFractionString() {
		return fractionString;
	}

	public Object getString() {
		if (fractionString == null) {
			return (Object) getValue();
		} else {
			return fractionString;
		}
	}

}
