/*
 * Checks that a NamespacedContext built over the application gives a files folder and a cache
 * folder that both exist and can take a new file.
 */
package app.lifecycle;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NamespacedContextTest {

    @Test
    public void aFileCanBeWrittenIntoTheFilesAndCacheFolders() throws Exception {
        NamespacedContext context = new NamespacedContext(RuntimeEnvironment.getApplication(), "kit", "kit");
        // FileOutputStream throws if the parent folder is missing, so creating an empty file in
        // each folder also shows that both folders exist.
        for (File folder : new File[]{context.getFilesDir(), context.getCacheDir()}) {
            new FileOutputStream(new File(folder, "report")).close();
            assertTrue(new File(folder, "report").exists());
        }
    }
}
