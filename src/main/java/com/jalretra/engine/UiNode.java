package com.jalretra.engine;

/**
 * A node of the engine's page tree, handed to a view when its list comes back empty.
 */
public interface UiNode {
}
