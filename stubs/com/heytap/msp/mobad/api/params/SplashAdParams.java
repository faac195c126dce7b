// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
package com.heytap.msp.mobad.api.params;

/**
 * Stand-in for the outside ad SDK (no registry serves it): splash parameters.
 */
public class SplashAdParams {
    public final long fetchTimeout;
    public final boolean showPreLoadPage;
    public final String title;
    public final String desc;

    private SplashAdParams(Builder b) {
        fetchTimeout = b.fetchTimeout;
        showPreLoadPage = b.showPreLoadPage;
        title = b.title;
        desc = b.desc;
    }

    public static class Builder {
        private long fetchTimeout;
        private boolean showPreLoadPage;
        private String title;
        private String desc;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setShowPreLoadPage(boolean showPreLoadPage) {
            this.showPreLoadPage = showPreLoadPage;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
