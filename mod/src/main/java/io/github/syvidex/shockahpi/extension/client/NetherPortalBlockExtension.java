package io.github.syvidex.shockahpi.extension.client;

/**
 * The legacy dimension number a portal block leads to; ShockAhPI portal blocks override it.
 */
public interface NetherPortalBlockExtension {
    /**
     * Returns the legacy number that the portal's target dimension is looked up by.
     */
    int getDimNumber();
}
