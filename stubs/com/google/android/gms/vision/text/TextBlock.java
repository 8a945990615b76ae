// Stand-in for the vision library's text block: a paragraph of the scene, its lines, and their words.
package com.google.android.gms.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextBlock implements Text {
    private final Text block;

    TextBlock(String paragraph) {
        List<Text> lines = new ArrayList<Text>();
        for (String line : paragraph.split("\n")) {
            List<Text> words = new ArrayList<Text>();
            for (String word : line.trim().split("\\s+"))
                if (word.length() > 0)
                    words.add(new Part(word, Collections.<Text>emptyList()));
            if (!words.isEmpty())
                lines.add(new Part(line.trim(), words));
        }
        block = new Part(paragraph, lines);
    }

    public String getValue() {
        return block.getValue();
    }

    public List<? extends Text> getComponents() {
        return block.getComponents();
    }

    private static class Part implements Text {
        private final String value;
        private final List<Text> parts;

        Part(String value, List<Text> parts) {
            this.value = value;
            this.parts = parts;
        }

        public String getValue() {
            return value;
        }

        public List<? extends Text> getComponents() {
            return parts;
        }
    }
}
