/*
 * Abstract base type with no members; subclasses share only the type.
 */
package com.st.basesdk.ab;

public abstract class BaseModule {
}
