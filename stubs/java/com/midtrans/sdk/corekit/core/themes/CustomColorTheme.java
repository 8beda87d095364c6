// Stand-in for com.midtrans.sdk.corekit.core.themes.CustomColorTheme (payment SDK; billing, not
// served): the colours (#RRGGBB or #AARRGGBB) its payment screens would use.
package com.midtrans.sdk.corekit.core.themes;

public class CustomColorTheme {

    private final String primaryColor;
    private final String primaryDarkColor;
    private final String secondaryColor;

    public CustomColorTheme(String primaryColor, String primaryDarkColor, String secondaryColor) {
        this.primaryColor = primaryColor;
        this.primaryDarkColor = primaryDarkColor;
        this.secondaryColor = secondaryColor;
    }
}
