package unnamed;

import java.io.IOException;

/**
 * Gives its data again from the start each time it is asked.
 */
public interface Rewinder<T> {

    T getData() throws IOException;

    void cleanup();

    interface Factory<T> {

        Rewinder<T> build(T data);

        Class<T> getDataClass();
    }
}
