/*
 * Holds a nested Listener interface that declares no methods.
 */
package com.st.basesdk.ab;

public class StModuleManager {

    public interface Listener {
    }
}
