// Stand-in for the vision library's detector base (a recognition engine: not rebuilt). A detector
// finds what a Frame holds (see com.camerasource.Scene); frames received from a camera source go to
// its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private volatile Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    /**
     * Always true in this stub, while the vision library gives false until the detector's
     * dependencies are available on the device.
     */
    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Detects in the frame and hands the result to the processor. */
    public void receiveFrame(Frame frame) {
        Processor<T> p = processor;
        if (p != null)
            p.receiveDetections(new Detections<T>(detect(frame)));
    }

    public void release() {
        Processor<T> p = processor;
        processor = null;
        if (p != null)
            p.release();
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
