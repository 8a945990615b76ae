// Stand-in for androidx.core's FileProvider (an AAR no registry here serves): gives other apps the files
// of the folders named in the meta-data android.support.FILE_PROVIDER_PATHS (files-path and cache-path
// entries) as content://<authority>/<name>/<path> uris.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;

public class FileProvider extends ContentProvider {
    private final LinkedHashMap<String, File> roots = new LinkedHashMap<String, File>();
    private String authority;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        authority = info.authority;
        try {
            ProviderInfo meta = context.getPackageManager().resolveContentProvider(info.authority, PackageManager.GET_META_DATA);
            XmlResourceParser xml = (meta != null ? meta : info).loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
            while (xml != null && xml.next() != XmlResourceParser.END_DOCUMENT) {
                if (xml.getEventType() != XmlResourceParser.START_TAG)
                    continue;
                File base = xml.getName().equals("files-path") ? context.getFilesDir()
                        : xml.getName().equals("cache-path") ? context.getCacheDir() : null;
                if (base != null)
                    roots.put(xml.getAttributeValue(null, "name"), new File(base, xml.getAttributeValue(null, "path")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("FileProvider paths can't be read", e);
        }
    }

    private File fileOf(Uri uri) throws FileNotFoundException {
        if (!authority.equals(uri.getAuthority()) || uri.getPathSegments().isEmpty())
            throw new FileNotFoundException(String.valueOf(uri));
        File root = roots.get(uri.getPathSegments().get(0));
        if (root == null)
            throw new FileNotFoundException(String.valueOf(uri));
        String rest = uri.getEncodedPath().substring(uri.getPathSegments().get(0).length() + 2);
        return new File(root, Uri.decode(rest));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = fileOf(uri);
        if (mode.contains("w"))
            f.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File f;
        try {
            f = fileOf(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        c.addRow(new Object[]{f.getName(), f.length()});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        String path = uri.getPath();
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No updates");
    }
}
