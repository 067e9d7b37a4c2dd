package unnamed;

/**
 * Indicates that a method has been invoked while the application
 * is not in an appropriate state for the requested operation.
 */
public final class AppStateException extends IllegalStateException {

	/** Unique serialization ID. */
	private static final long serialVersionUID = 1644750035281290266L;
	
	/**
	 * Constructs an AppStateException with the specified detail message.
	 * 
	 * @param msg the String that contains a detailed message
	 */
	public AppStateException(String msg) {
		// Only passes msg on; catching IllegalStateException also catches this type.
		super(msg);
	}
}
