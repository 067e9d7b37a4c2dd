package unnamed;

/**
 * A step with reference to the next/previous <b>{@link ChainStep}</b> in the chain.
 */
public class ChainStep {
	public ChainStep previous() {throw null;}
	public ChainStep next() {throw null;}
}
