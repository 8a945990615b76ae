// Stand-in for the vision library's image frame: the image bytes a detector looks at.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

public class Frame {
    private ByteBuffer data;

    public ByteBuffer getGrayscaleImageData() {
        return data;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        /** The image (width x height pixels in the given ImageFormat); detectors read the scene it holds. */
        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            // This stub ignores the size and format, while the vision library keeps and checks
            // them.
            frame.data = data;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
