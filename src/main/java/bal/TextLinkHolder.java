package bal;

/**
 * Marker for objects that hold text links.
 */
public interface TextLinkHolder {
	
}
