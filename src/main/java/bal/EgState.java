/*
 * Empty marker type; Diagram.setTextBox shows its green boxes only for states implementing it.
 */
package bal;

public interface EgState {}
