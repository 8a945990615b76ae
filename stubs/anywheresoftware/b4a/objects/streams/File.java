// Stand-in for the B4A runtime's File keyword: folders of the app, and reading and writing files in
// them. DirAssets is the APK's assets, "ContentDir" reads content:// uris through the content resolver.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
    public static final String ContentDir = "ContentDir";
    private static final String AssetsDir = "AssetsDir";

    public static String getDirAssets() {
        return AssetsDir;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static java.io.File file(String dir, String name) {
        return dir == null || dir.isEmpty() ? new java.io.File(name) : new java.io.File(dir, name);
    }

    public static String Combine(String dir, String name) {
        return file(dir, name).toString();
    }

    public static boolean Exists(String dir, String name) throws IOException {
        if (AssetsDir.equals(dir)) {
            try {
                BA.applicationContext.getAssets().open(name).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return file(dir, name).exists();
    }

    public static boolean Delete(String dir, String name) {
        return file(dir, name).delete();
    }

    public static void MakeDir(String parent, String dir) {
        file(parent, dir).mkdirs();
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        if (AssetsDir.equals(dir))
            w.setObject(BA.applicationContext.getAssets().open(name));
        else if (ContentDir.equals(dir))
            w.setObject(BA.applicationContext.getContentResolver().openInputStream(Uri.parse(name)));
        else
            w.setObject(new FileInputStream(file(dir, name)));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(file(dir, name), append));
        return w;
    }

    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        in.close();
        out.close();
    }

    public static void Copy(String dirSource, String source, String dirTarget, String target) throws IOException {
        Copy2(OpenInput(dirSource, source).getObject(), OpenOutput(dirTarget, target, false).getObject());
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        OutputStream out = OpenOutput(dir, name, false).getObject();
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.close();
    }

    public static String ReadString(String dir, String name) throws IOException {
        InputStream in = OpenInput(dir, name).getObject();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Copy2(in, out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }

    }
}
