package unnamed;

/**
 * Callback receiving a result together with an int state.
 * 
 * @param <R>
 *            The type of the result.
 */
public interface ResultCallback<R> {
	public void onResult(int state, R result);
	
}
