// Stand-in for the AutoLinkTextView library (not served by a registry): only the custom-regex mode.
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    MODE_CUSTOM
}
