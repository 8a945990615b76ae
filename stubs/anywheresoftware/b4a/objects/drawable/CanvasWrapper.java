// Stand-in for the B4A runtime's Canvas, Rect, Path and Bitmap objects (android.graphics underneath).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
    /** Draws on the bitmap (which must be mutable). */
    public void Initialize2(Bitmap bitmap) {
        setObject(new Canvas(bitmap));
    }

    private static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        return p;
    }

    public void DrawColor(int color) {
        getObject().drawColor(color);
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        getObject().drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        getObject().drawRect(rect, paint(color, filled, strokeWidth));
    }

    public void DrawPath(Path path, int color, boolean filled, float strokeWidth) {
        getObject().drawPath(path, paint(color, filled, strokeWidth));
    }

    /** Text at (x, y) on its baseline; the size is scaled like a view's text size. */
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align) {
        Paint p = paint(color, true, 0);
        p.setTypeface(typeface);
        p.setTextSize(size * Common.Density);
        p.setTextAlign(align);
        getObject().drawText(text, x, y, p);
    }

    /** DrawText turned by degrees (clockwise) around (x, y). */
    public void DrawTextRotated(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align, float degrees) {
        getObject().save();
        getObject().rotate(degrees, x, y);
        DrawText(ba, text, x, y, typeface, size, color, align);
        getObject().restore();
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }

    public static class PathWrapper extends AbsObjectWrapper<Path> {
        /** A path starting at (x, y). */
        public void Initialize(float x, float y) {
            Path p = new Path();
            p.moveTo(x, y);
            setObject(p);
        }

        public void LineTo(float x, float y) {
            getObject().lineTo(x, y);
        }
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        private static Bitmap read(String dir, String fileName, BitmapFactory.Options o) throws IOException {
            InputStream in = File.OpenInput(dir, fileName).getObject();
            try {
                Bitmap b = BitmapFactory.decodeStream(in, null, o);
                if (b == null && (o == null || !o.inJustDecodeBounds))
                    throw new IOException("Not an image: " + fileName);
                return b;
            } finally {
                in.close();
            }
        }

        public void Initialize(String dir, String fileName) throws IOException {
            setObject(read(dir, fileName, null));
        }

        /** Loads a smaller copy when the image is larger than twice the wanted size. */
        public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            read(dir, fileName, o);
            int sample = 1;
            while (maxWidth > 0 && maxHeight > 0 && o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
                sample *= 2;
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = sample;
            setObject(read(dir, fileName, o2));
        }

        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws IOException {
            Bitmap b = read(dir, fileName, null);
            if (keepAspectRatio) {
                float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
                width = Math.max(1, Math.round(b.getWidth() * scale));
                height = Math.max(1, Math.round(b.getHeight() * scale));
            }
            setObject(Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true));
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws IOException {
            getObject().compress(format, quality, out);
            out.flush();
        }
    }
}
