package bal;

/**
 * The interface dedicated to children of the SuperShape.
 */
public interface ShapeChild {
	public SuperShape getShape();
	/**
	 * Returned as Object; callers cast it.
	 */
	public Object getSuccessor();
	public ShapeChild getNextFocus();
	public ShapeChild getPreFocus();
}
