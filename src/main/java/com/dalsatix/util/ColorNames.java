package com.dalsatix.util;

/**
 * Named track colours that GPX and KML files may give instead of a hex code (the Garmin display
 * colours), matched by their upper-case letters, e.g. "Dark Red" as DARKRED.
 */
public enum ColorNames {
    BLACK("#000000"),
    DARKRED("#8B0000"),
    DARKGREEN("#006400"),
    DARKYELLOW("#808000"),
    DARKBLUE("#00008B"),
    DARKMAGENTA("#8B008B"),
    DARKCYAN("#008B8B"),
    LIGHTGRAY("#D3D3D3"),
    DARKGRAY("#A9A9A9"),
    RED("#FF0000"),
    GREEN("#00FF00"),
    YELLOW("#FFFF00"),
    BLUE("#0000FF"),
    MAGENTA("#FF00FF"),
    CYAN("#00FFFF"),
    WHITE("#FFFFFF");

    private final String hexValue;

    ColorNames(String hexValue) {
        this.hexValue = hexValue;
    }

    public String getHexValue() {
        return hexValue;
    }
}
