// Stand-in for the vision library's text recognizer (no OCR engine): it returns the text of the scene
// that the frame holds (com.camerasource.Scene), one TextBlock per paragraph (paragraphs are split at
// blank lines), with its lines and words.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.camerasource.Scene;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public class TextRecognizer extends Detector<TextBlock> {
    private TextRecognizer() {
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<TextBlock>();
        String[] scene = Scene.read(frame.getGrayscaleImageData());
        if (scene == null)
            return blocks;
        for (String paragraph : scene[1].split("\n\\s*\n"))
            if (paragraph.trim().length() > 0)
                blocks.append(blocks.size(), new TextBlock(paragraph.trim()));
        return blocks;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
