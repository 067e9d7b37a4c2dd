package unnamed;

/**
 * A step with reference to the next/previous <b>{@link ChainStep}</b> in the chain.
 */
public class ChainStep {
	private final ChainStep previous;
	private ChainStep next;

	/** Links the new step after previous, which may be null for the first step. */
	public ChainStep(ChainStep previous) {
		this.previous = previous;
		if (previous != null) {previous.next = this;}
	}

	public ChainStep previous() {return previous;}
	public ChainStep next() {return next;}
}
