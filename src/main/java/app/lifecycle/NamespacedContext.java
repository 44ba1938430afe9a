/*
 * Every path override starts from the wrapped context's own location and appends subdir, and
 * getSharedPreferences joins prefix and the name with a colon. Two wrappers with different values
 * over one context therefore do not share storage. Both openOrCreateDatabase overrides resolve
 * names through getDatabasePath, which keeps databases in the same subfolder.
 */
package app.lifecycle;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import java.io.File;

/**
 * Context wrapper that places files, caches and databases in the {@code subdir}
 * subdirectory and prefixes shared preference names with {@code prefix}, giving a
 * simple namespace.
 */
public class NamespacedContext extends ContextWrapper {

    public final String    prefix;
    public final String    subdir;

    public NamespacedContext(final Context context,
                             final String  prefix,
                             final String  subdir) {
        super(context);
        this.prefix = prefix;
        this.subdir = subdir;
    }

    @Override
    public File getCacheDir() {
        // Like getDatabasePath, the subdirectory is created so files can be written into it.
        final File folder = new File(super.getCacheDir(),
                                     subdir);
        // The result of mkdirs is ignored; the folder is returned even if it could not be created.
        folder.mkdirs();
        return folder;
    }

    @Override
    public File getDatabasePath(final String name) {

        // The subfolder sits beside the default database file. For the name notes.db, subdir is
        // appended to the parent of the wrapped path, and notes.db goes inside that subfolder.
        final File folder =
            new File(
                super.getDatabasePath(name)
                    .getParentFile(),
                            subdir);
        folder.mkdirs();
        return  new File(folder , name);
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public File getExternalCacheDir() {
        // Unlike the internal directories, the external subfolders are not created here.
        return new File(super.getExternalCacheDir(),
                                    subdir);
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public File getExternalFilesDir(final String type) {
        return new File(super.getExternalFilesDir(type),
                                          subdir);
    }

    @Override
    public File getFilesDir() {
        final File folder = new File(super.getFilesDir(),
                                 subdir);
        folder.mkdirs();
        return folder;
    }

    @Override
    public SharedPreferences getSharedPreferences(final String      name,
                                                  final int         mode) {
        // Example: prefix user and name settings open the preferences file user:settings.
        return  super.getSharedPreferences(
                prefix + ":"+ name,        mode);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name,
                    int mode, SQLiteDatabase.CursorFactory factory) {
        // Opening through the static SQLiteDatabase method with the namespaced File, rather than
        // through the wrapped context, is what places the database inside subdir.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name),
                    factory);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name,
                                               int  mode,
               SQLiteDatabase.CursorFactory factory,
                                DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(
            getDatabasePath(name) .getPath(), factory, errorHandler);
    }
}
