// Stand-in for the vision library's barcode result: its value and the format flags a detector can be
// asked for (read by name through JavaObject). The flag values are this stand-in's own.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int CODE_128 = 1;
    public static final int CODE_39 = 2;
    public static final int CODE_93 = 4;
    public static final int ITF = 8;

    public String rawValue;
}
