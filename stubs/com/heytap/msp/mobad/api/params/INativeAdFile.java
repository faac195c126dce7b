// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
package com.heytap.msp.mobad.api.params;

/**
 * Stand-in for the outside ad SDK (no registry serves it): a file of a native ad.
 */
public interface INativeAdFile {
    String getUrl();
}
