// Stand-in for the vision library's barcode detector (no decoding engine): a frame that holds a scene
// (com.camerasource.Scene) with a non-empty text gives one Barcode with that text as rawValue, when the
// scene's format is among the requested ones (no formats set means all).
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.camerasource.Scene;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public class BarcodeDetector extends Detector<Barcode> {
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<Barcode>();
        String[] scene = Scene.read(frame.getGrayscaleImageData());
        if (scene != null && scene[1].length() > 0 && (formats == 0 || (formats & flag(scene[0])) != 0)) {
            Barcode b = new Barcode();
            b.rawValue = scene[1];
            found.append(0, b);
        }
        return found;
    }

    private static int flag(String format) {
        try {
            return Barcode.class.getField(format).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public static class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
