// Stand-in for the B4A PdfDocument object and its Printer. Android's PdfDocument needs the phone's native
// PDF library, so the pages are written with PDFBox: the page canvas takes the drawing calls the app makes
// (DrawTextRotated, DrawRect) in points from the top left corner, as an Android canvas does.
// A printer is a device: Printer keeps each job (name and the PDF's bytes) for the phone stand-in.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.util.Matrix;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class PdfDocumentWrapper extends AbsObjectWrapper<PDDocument> {
    private PDPageContentStream content;
    private float pageHeight;

    public void Initialize() {
        setObject(new PDDocument());
    }

    /** A new page of width x height points. */
    public void StartPage(int width, int height) throws IOException {
        PDPage page = new PDPage(new PDRectangle(width, height));
        getObject().addPage(page);
        content = new PDPageContentStream(getObject(), page);
        pageHeight = height;
    }

    public CanvasWrapper getCanvas() {
        return new PageCanvas();
    }

    public void FinishPage() throws IOException {
        content.close();
        content = null;
    }

    public void WriteToStream(OutputStream out) throws IOException {
        getObject().save(out);
    }

    public void Close() throws IOException {
        getObject().close();
    }

    private class PageCanvas extends CanvasWrapper {
        /**
         * Only red, green and blue reach the PDF and the alpha byte is dropped, so a
         * half-transparent colour is drawn opaque, unlike an Android canvas, which blends by
         * alpha.
         */
        private void color(int color) throws IOException {
            content.setNonStrokingColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
            content.setStrokingColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
        }

        @Override
        public void DrawRect(Rect r, int color, boolean filled, float strokeWidth) {
            try {
                color(color);
                content.setLineWidth(strokeWidth);
                content.addRect(r.left, pageHeight - r.bottom, r.width(), r.height());
                if (filled)
                    content.fill();
                else
                    content.stroke();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        /** Text on its baseline at (x, y), turned clockwise by degrees around that point. */
        @Override
        public void DrawTextRotated(BA ba, String text, float x, float y, Typeface typeface, float size, int color,
                                    Paint.Align align, float degrees) {
            try {
                // Only Helvetica or Helvetica Bold is used: the typeface's family and italic style
                // are ignored, unlike an Android canvas, which draws with the given typeface.
                PDType1Font font = new PDType1Font(typeface != null && typeface.isBold()
                        ? Standard14Fonts.FontName.HELVETICA_BOLD : Standard14Fonts.FontName.HELVETICA);
                // Characters outside printable ASCII, the Latin-1 range and the euro sign become
                // "?", as the standard font cannot encode them; an Android canvas would draw any
                // character its font has.
                text = text.replaceAll("[^\\x20-\\x7E\\xA0-\\xFF\\u20AC]", "?");
                float points = size * Common.Density;
                float width = font.getStringWidth(text) / 1000 * points;
                color(color);
                content.beginText();
                content.setFont(font, points);
                content.setTextMatrix(Matrix.getRotateInstance(Math.toRadians(-degrees), x, pageHeight - y));
                content.newLineAtOffset(align == Paint.Align.RIGHT ? -width : align == Paint.Align.CENTER ? -width / 2 : 0, 0);
                content.showText(text);
                content.endText();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static class Printer {
        /** The print jobs sent, oldest first. */
        public static final java.util.List<Job> jobs = new ArrayList<Job>();

        public static class Job {
            public final String name;
            public final byte[] pdf;

            Job(String name, byte[] pdf) {
                this.name = name;
                this.pdf = pdf;
            }
        }

        public void Initialize(BA ba, String eventName) {
        }

        public void PrintPdf(String jobName, String dir, String fileName) throws IOException {
            jobs.add(new Job(jobName, Files.readAllBytes(new java.io.File(dir, fileName).toPath())));
        }
    }
}
