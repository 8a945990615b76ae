// Stand-in for the vision library's recognized text: a block, a line or a word, and its parts.
package com.google.android.gms.vision.text;

import java.util.List;

public interface Text {
    String getValue();

    List<? extends Text> getComponents();
}
