package bal;

/**
 * Any state in which an integration attempt can come to a successful conclusion should be capable of deciding
 * which state should be invoked next.
 */
public interface Resumer {

	/**
	 * This chooses the next state once diagrState succeeds. Implementations may return null.
	 */
	public abstract State getResumeState(FreeState diagrState);
		
}
