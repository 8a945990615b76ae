// Stand-in for what stands in front of the phone's camera (there is no camera here). The phone
// stand-in and the tests show a text with show(text) (a barcode of format CODE_128 holding the text,
// and the same text printed as lines; show(text, format) names another Barcode format) and take it
// away with clear(). The stand-in cameras (CameraSource, CameraW) write it into every NV21 frame they
// make: the frame is grey, and from its first byte it holds MARKER, the format name, '\n', the text in
// UTF-8 and a 0 byte. The stand-in detectors (BarcodeDetector, TextRecognizer) read it back from the
// frame they are given with read(), so they find only what that frame holds.
package com.camerasource;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Scene {
    public static final String MARKER = "<camera-scene>";
    private static volatile String[] shown;

    private Scene() {
    }

    public static void show(String text) {
        show(text, "CODE_128");
    }

    public static void show(String text, String barcodeFormat) {
        shown = new String[]{barcodeFormat, text};
    }

    public static void clear() {
        shown = null;
    }

    /** A width x height NV21 frame of what is shown now. */
    public static byte[] nv21Frame(int width, int height) {
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        String[] s = shown;
        if (s != null) {
            byte[] held = (MARKER + s[0] + "\n" + s[1] + "\0").getBytes(StandardCharsets.UTF_8);
            System.arraycopy(held, 0, frame, 0, Math.min(held.length, frame.length));
        }
        return frame;
    }

    /** {barcode format, text} that the frame holds, or null when it holds no scene. */
    public static String[] read(ByteBuffer frame) {
        if (frame == null)
            return null;
        ByteBuffer b = frame.duplicate();
        b.rewind();
        byte[] data = new byte[b.remaining()];
        b.get(data);
        byte[] marker = MARKER.getBytes(StandardCharsets.US_ASCII);
        if (data.length < marker.length || !Arrays.equals(Arrays.copyOf(data, marker.length), marker))
            return null;
        int end = marker.length;
        while (end < data.length && data[end] != 0)
            end++;
        String held = new String(data, marker.length, end - marker.length, StandardCharsets.UTF_8);
        int nl = held.indexOf('\n');
        return nl < 0 ? null : new String[]{held.substring(0, nl), held.substring(nl + 1)};
    }
}
