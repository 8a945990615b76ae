// Stand-in for the B4A Camera library's camera (a device: there is no camera, it films the
// com.camerasource.Scene). The surface that a CameraEx-style class (cameraexclass) uses:
//   Initialize(ba, panel, eventName)            the back camera (id 0), shown in the panel (a ViewGroup);
//   Initialize2(ba, panel, eventName, cameraId) id 0 = back, 1 = front; raises "<event>_ready(success)"
//                                               (posted; success is False for any other id);
//   StartPreview / StopPreview                  while previewing, "<event>_preview(byte[] data)" is raised
//                                               a few times a second: NV21 frames of GetPreviewSize that
//                                               hold the scene (at most one frame waits at a time);
//   Release                                     stops the preview and takes the view out of the panel;
//   GetPreviewSize()                            int[] {width, height} of the preview frames (640 x 480);
//   GetFlashMode() / SetFlashMode(mode)         "off", "torch", ... (starts as "off");
//   SetFocusMode(mode)                          "auto", "continuous-picture", ... (starts as "auto");
//   CommitParameters()                          applies the modes set; this camera has nothing to apply
//                                               them to, so they only are what Get... returns.
package anywheresoftware.b4a.objects;

import android.view.SurfaceView;
import android.view.ViewGroup;

import com.camerasource.Scene;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class CameraW {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private static final int FRAME_INTERVAL_MS = 250;
    private BA ba;
    private String eventName;
    private SurfaceView view;
    private volatile Thread preview;
    private volatile boolean frameWaiting;
    private String flashMode = "off";
    private String focusMode = "auto";

    public void Initialize(BA ba, ViewGroup panel, String eventName) {
        Initialize2(ba, panel, eventName, 0);
    }

    public void Initialize2(BA ba, ViewGroup panel, String eventName, int cameraId) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        view = new SurfaceView(ba.context);
        panel.addView(view, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ba.raiseEventFromDifferentThread(this, null, 0, this.eventName + "_ready", false, new Object[]{cameraId == 0 || cameraId == 1});
    }

    public void StartPreview() {
        if (preview != null)
            return;
        final CameraW sender = this;
        preview = new Thread(new Runnable() {
            public void run() {
                Thread me = Thread.currentThread();
                while (preview == me) {
                    if (!frameWaiting) {
                        frameWaiting = true;
                        final byte[] data = Scene.nv21Frame(WIDTH, HEIGHT);
                        BA.handler.post(new Runnable() {
                            public void run() {
                                frameWaiting = false;
                                if (preview != null)
                                    ba.raiseEvent(sender, eventName + "_preview", (Object) data);
                            }
                        });
                    }
                    try {
                        Thread.sleep(FRAME_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "camera-preview");
        preview.setDaemon(true);
        preview.start();
    }

    public void StopPreview() {
        Thread t = preview;
        preview = null;
        if (t != null)
            t.interrupt();
    }

    public void Release() {
        StopPreview();
        if (view != null && view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
    }

    /**
     * The size here is fixed. A real camera's preview size depends on the device and on the
     * parameters committed to it.
     */
    public int[] GetPreviewSize() {
        return new int[]{WIDTH, HEIGHT};
    }

    public String GetFlashMode() {
        return flashMode;
    }

    public void SetFlashMode(String mode) {
        flashMode = mode;
    }

    public void SetFocusMode(String mode) {
        focusMode = mode;
    }

    public void CommitParameters() {
    }
}
