/*
 * Shows a live camera preview in a SurfaceView and runs text recognition on its frames, as a B4A
 * custom view. startScanning calls startCameraSource to build a recognizer and camera source, then
 * starts the camera on the view's surface holder. The recognizer's processor replaces the block,
 * line and word lists on every frame, and the getters and touch events hand those lists out. The
 * scannerActive flag is shared by the start and stop calls, the surface callback and the getters,
 * and decides whether the real lists or a placeholder come back. Position and size go through the
 * BALayout params that AddToParent or DesignerCreateView install, so one of those must run before
 * the layout getters and setters.
 */
package textrecognition;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.camerasource.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.io.IOException;
import java.util.ArrayList;

@BA.Author("Wrapped by: Alex Sample")
@BA.ShortName("AnroidTextRecognition")
@BA.Version(1.01f)

public class TextRecognitionView extends ViewWrapper<SurfaceView>
        implements Common.DesignerCustomView {
    /**
     * Set by _initialize. Its context builds the recognizer and camera, and it is used to check
     * for and raise the scanned-text events.
     */
    private BA ba;
    private String eventName;
    /**
     * Public flag. Set true only by a successful startScanning, and set false by stopScanning and
     * by surfaceDestroyed.
     */
    public  boolean scannerActive = false;


    @Override
    public void Initialize(BA ba, String eventName) {
        // Passes a null tag, so the given name becomes the prefix for every event sub.
        _initialize(ba, null, eventName);
    }

    @Override
    public void _initialize(BA ba, Object tag, String text) {

        // Lowercased so the event sub names built from it match.
        this.eventName = text.toLowerCase(BA.cul);
        this.ba = ba;
        // The wrapped object and cv are the same SurfaceView, so getObject() as the event sender
        // and cv as the camera target refer to one view.
        setObject(cv = new SurfaceView(ba.context));
    }

    /**
     * scannerActive becomes true only after the camera starts. An IOException leaves it false.
     */
    public void startScanning(){
        // If the recognizer is not operational this leaves the camera source as it was, and the
        // check below then returns before anything starts. In that case scannerActive keeps its
        // old value.
        startCameraSource();
        if (mCameraSource == null || !textRecognizer.isOperational()) {
            return;
        }
        try {
            // The camera draws into this view's own holder, which is why cv must exist before
            // scanning starts.
            mCameraSource.start(cv.getHolder());
            scannerActive = true;
        } catch (IOException e) {
        }

    }
    public void stopScanning(){
            if (mCameraSource != null) {
                // Both objects are released but the fields still hold them. The next startScanning
                // builds new ones in any case.
                mCameraSource.release();
            }
            if (textRecognizer != null) {
                textRecognizer.release();
            }
        scannerActive = false;
    }
    /**
     * While scanning, this returns the list from the latest frame. Otherwise it returns a
     * one-element "NIL" list, so callers never see an empty result when stopped.
     */
    public ArrayList<String> getTextBlocks(){
        if (scannerActive) {
            return scannedBlocks;
        } else {
            // The placeholder replaces the field itself, so a touch event raised while stopped
            // also passes this "NIL" list. The same pattern is used for lines and words below.
            scannedBlocks = new ArrayList<>();
            scannedBlocks.add("NIL"); // return a minimum array
            return scannedBlocks;
        }
    }
    public ArrayList<String> getTextLines(){
        if (scannerActive) {
            return scannedLines;
        } else {
            scannedLines = new ArrayList<>();
            scannedLines.add("NIL"); // return a minimum array
            return scannedLines;
        }
    }

    public ArrayList<String> getTextWords(){

        if (scannerActive) {
            return scannedWords;
        } else {
            scannedWords = new ArrayList<>();
            scannedWords.add("NIL"); // return a minimum array
            return scannedWords;
        }
    }

    /**
     * This is ignored when no camera source exists, before start or after the surface is
     * destroyed.
     */
    public void setFlashOn(){
        if(mCameraSource != null){
            // The flash mode is passed to CameraSource as a plain string, "torch" here and "off"
            // below.
            mCameraSource.setFlashMode("torch");
        }
     }
     public void setFlashOff(){
      if(mCameraSource != null){
            mCameraSource.setFlashMode("off");
        }
    }

    private SurfaceView cv;

    /**
     * Set by startCameraSource and set to null by surfaceDestroyed. While it is null,
     * startScanning and both flash calls do nothing.
     */
    CameraSource mCameraSource;

    /**
     * These hold the latest frame's texts. The processor replaces them on each frame, and the
     * getters replace them with a placeholder while stopped.
     */
    private ArrayList<String> scannedBlocks = new ArrayList<String>();
    private ArrayList<String> scannedLines = new ArrayList<String>();
    private ArrayList<String> scannedWords = new ArrayList<String>();

    String blocks;
     String lines;
     String words;
    TextView mTextView;

    TextRecognizer textRecognizer;
    /**
     * Each call builds a new recognizer and camera source, replacing the previous ones.
     */
    private void startCameraSource() {

        // Each call makes a new recognizer, so the isOperational result reflects this instance.
        textRecognizer = new TextRecognizer.Builder(ba.context).build();

        if (!textRecognizer.isOperational()) {
            BA.Log("Detector dependencies not loaded yet");
            return;
        }

        // The preview size of 1280 by 1024 and the rate of 2 frames per second are requests to the
        // camera source. The text lists change at most at the frame rate that the camera actually
        // delivers.
        mCameraSource =
                new CameraSource.Builder(ba.context, textRecognizer)
                        .setFacing(0) // back-facing camera
                        .setRequestedPreviewSize(1280, 1024)
                        .setFocusMode("continuous-video")
                        .setRequestedFps(2.0f)
                        .build();

        // Only surfaceDestroyed has a body. Creation and size changes of the surface are ignored.
        cv.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // After the surface goes away the camera source is null, so flash calls do nothing
                // until scanning starts again.
                if (mCameraSource != null) {
                    mCameraSource.stop();
                }
                mCameraSource = null;
                scannerActive = false;
            }
        });

        // ==== touching the view raises the scanned text events ====
     cv.setOnTouchListener(new View.OnTouchListener() {
              @Override
         public boolean onTouch(View v, MotionEvent event) {
              // Every action except ACTION_UP raises the events, e.g. the down and each move.
              // Returning false there lets the touch fall through to the view.
              if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                  // Each event is raised only if the matching sub exists. The name is the
                  // lowercased event name plus a suffix, e.g. "Scan" gives
                  // "scan_text_scanned_blocks".
                  if (ba.subExists(eventName + "_text_scanned_blocks")) {
                      // The list passed is the one the field holds at the moment of the touch. A
                      // later frame swaps the field but does not change this list.
                      ba.raiseEventFromDifferentThread( getObject(), null, 0,
                              eventName + "_text_scanned_blocks" , true, new Object[] { scannedBlocks });
                 }

                  if (ba.subExists(eventName + "_text_scanned_lines")) {
                      ba.raiseEventFromDifferentThread( getObject(), null, 0,
                              eventName + "_text_scanned_lines" , true, new Object[] { scannedLines });
                  }

                  if (ba.subExists(eventName + "_text_scanned_words")) {
                      ba.raiseEventFromDifferentThread( getObject(), null, 0,
                              eventName + "_text_scanned_words" , true, new Object[] { scannedWords });
                  }
                  return false;

              } else {
                 // Returning true consumes ACTION_UP, and no event is raised for it.
                 return true;
             }

            }
         });


        // The recognizer hands each processed frame's detections to this processor. release has no
        // body.
        textRecognizer.setProcessor(new Detector.Processor<TextBlock>() {

            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<TextBlock> detections) {
                // Runs on the detector's thread once per processed frame. All three lists are
                // rebuilt from scratch rather than cleared, so a list handed out earlier is never
                // changed afterwards. A frame with no items leaves all three empty, not "NIL".
                SparseArray<TextBlock> items = detections.getDetectedItems();
                scannedBlocks= new ArrayList<String>();
                scannedLines = new ArrayList<String>();
                scannedWords = new ArrayList<String>();

                // Blocks are taken in the SparseArray's index order through valueAt, not by key.
                for (int i = 0; i < items.size(); ++i) {
                    TextBlock item = items.valueAt(i);
                    // A block's value holds its full text. The same text is therefore found once
                    // whole in blocks, split into lines, and split again into words.
                    scannedBlocks.add(item.getValue().toString());
                  // Lines are collected block by block and words line by line, so each list keeps
                  // reading order within a block.
                  for(Text line : item.getComponents()){
                      scannedLines.add(line.getValue().toString());
                        for(Text word : line.getComponents()){
                          scannedWords.add(word.getValue().toString());
                        }
                  }
                }

            }
        });
    }

    public void AddToParent(ViewGroup parent, int Left, int Top, int Width, int Height){
        // BALayout params carry the position and size, and the layout getters and setters below
        // cast to that type.
        parent.addView(cv, new BALayout.LayoutParams(Left, Top, Width, Height));
    }

    @Override
    public void DesignerCreateView(PanelWrapper panel, LabelWrapper labelWrapper, Map map) {
    // The view takes the designer panel's place and size in the panel's parent, then the
    // placeholder panel is removed.
    AddToParent((ViewGroup) panel.getObject().getParent(), panel.getLeft(), panel.getTop(), panel.getWidth(), panel.getHeight());
            // The placeholder panel is removed only after the view has been added in its place.
            panel.RemoveView();
    }

    @Override
    public void setLeft(int l) {
        // This needs the BALayout params set by AddToParent. requestLayout on the parent applies
        // the change.
        BALayout.LayoutParams lp = (BALayout.LayoutParams) cv.getLayoutParams();
        lp.left = l;
        cv.getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        // Returns the stored layout value, not the measured position or size. The same holds for
        // getTop, getWidth and getHeight.
        BALayout.LayoutParams lp = (BALayout.LayoutParams) cv.getLayoutParams();
        return lp.left;
    }


    @Override
    public void setTop(int t) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) cv.getLayoutParams();
        lp.top = t;
        cv.getParent().requestLayout();
    }

    @Override
    public int getTop() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) cv.getLayoutParams();
        return lp.top;
    }

    @Override
    public void setWidth(int w) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) cv.getLayoutParams();
        lp.width = w;
        cv.getParent().requestLayout();

    }

    @Override
    public int getWidth() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) cv.getLayoutParams();
        return lp.width;
    }

    @Override
    public void setHeight(int h) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) cv.getLayoutParams();
        lp.height = h;
        cv.getParent().requestLayout();
    }

    @Override
    public int getHeight() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) cv.getLayoutParams();
        return lp.height;
    }
}
