// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
package com.heytap.msp.mobad.api;

/**
 * Stand-in for the outside ad SDK (no registry serves it): its init parameters.
 */
public class InitParams {
    public final boolean debug;

    private InitParams(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(debug);
        }
    }
}
