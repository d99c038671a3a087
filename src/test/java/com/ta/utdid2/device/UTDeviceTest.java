/*
 * Checks the device id made during start-up. It must be 24 characters, differ from the all-f value
 * given for a null context, match across both UTDevice classes and getUtdidForUpdate, and equal
 * the utdid field of the JSON file files/utdid. The second test edits SharedStore on that same
 * file, then overwrites it directly and expects the new value to be read.
 */
package com.ta.utdid2.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ta.utdid2.store.SharedStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import com.mobile.mbank.launcher.StartSupport;

@RunWith(RobolectricTestRunner.class)
public class UTDeviceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File file = new File(app.getFilesDir(), "utdid");

    @Test
    @SuppressWarnings("deprecation")
    public void deviceIdIsMadeOnceAndKeptInStore() throws Exception {
        // the start has made the id already (ApplicationBase's request header carries it)
        StartSupport.awaitStartUp();
        String id = com.ut.device.UTDevice.getUtdid(app);
        assertEquals(24, id.length());
        assertFalse(id.startsWith("ffff"));
        assertEquals(id, UTDevice.getUtdid(app));
        assertEquals(id, UTDevice.getUtdidForUpdate(app));
        assertEquals(id, new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")).getString("utdid"));
        // A null context gets the fixed 24-character all-f value, not a stored id.
        assertEquals("ffffffffffffffffffffffff", UTDevice.getUtdid(null));
    }

    @Test
    public void storeAppliesEditsAndReadsAnotherProcessWrite() throws Exception {
        StartSupport.awaitStartUp();
        SharedStore.EditorBuilder store = SharedStore.open(app, "utdid");
        store.edit().putString("a", "1").putString("b", "2").commit();
        // c survives and a is gone: within one edit clear wipes only what was stored before, not
        // the put made in the same edit.
        store.edit().putString("c", "3").clear().remove("b").commit();
        assertEquals("3", store.getString("c"));
        assertNull(store.getString("a"));

        try (OutputStream out = new FileOutputStream(file)) {
            out.write("{\"utdid\":\"written-by-push-process\"}".getBytes("UTF-8"));
        }
        // The timestamp is moved 2000 ms ahead so the file reads as changed. The next getUtdid
        // then returns the value written outside the store.
        file.setLastModified(file.lastModified() + 2000);
        assertEquals("written-by-push-process", com.ut.device.UTDevice.getUtdid(app));
    }
}
