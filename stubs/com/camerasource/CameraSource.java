// Stand-in for the camera source that feeds a vision detector (a device: there is no camera). While
// started it makes NV21 frames of the requested preview size holding the Scene, at the requested
// frames per second on a thread of its own, and hands each to the detector, whose processor gets
// what the detector finds in it. It has one lens and no lamp or focus to set.
package com.camerasource;

import android.content.Context;
import android.graphics.ImageFormat;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;

public class CameraSource {
    private final Detector<?> detector;
    private final int width;
    private final int height;
    private final float fps;
    private volatile Thread thread;

    private CameraSource(Builder b) {
        detector = b.detector;
        width = b.width;
        height = b.height;
        fps = b.fps;
    }

    public static class Builder {
        private final Detector<?> detector;
        private int width = 640;
        private int height = 480;
        private float fps = 30f;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setFocusMode(String mode) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            this.fps = fps;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(this);
        }
    }

    /**
     * The holder is ignored, so no preview is ever drawn on it, unlike a real camera source, which
     * shows its preview on that surface.
     */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (thread != null)
            return this;
        final long interval = (long) (1000 / Math.max(0.1f, fps));
        thread = new Thread(new Runnable() {
            public void run() {
                Thread me = Thread.currentThread();
                while (thread == me) {
                    Frame frame = new Frame.Builder().setImageData(ByteBuffer.wrap(Scene.nv21Frame(width, height)),
                            width, height, ImageFormat.NV21).build();
                    detector.receiveFrame(frame);
                    try {
                        Thread.sleep(interval);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "camera-source");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() {
        Thread t = thread;
        thread = null;
        if (t != null)
            t.interrupt();
    }

    public void release() {
        stop();
    }

    public boolean setFlashMode(String mode) {
        return true;
    }
}
