// Stand-in for the NetEase quick-login SDK's UI configuration (not served by any registry).
package com.netease.nis.quicklogin;

public class UnifyUiConfig {
    final boolean dialogMode;

    private UnifyUiConfig(boolean dialogMode) {
        this.dialogMode = dialogMode;
    }

    public static class Builder {
        private boolean dialogMode;

        public Builder setDialogMode(boolean dialogMode) {
            this.dialogMode = dialogMode;
            return this;
        }

        public UnifyUiConfig build() {
            return new UnifyUiConfig(dialogMode);
        }
    }
}
