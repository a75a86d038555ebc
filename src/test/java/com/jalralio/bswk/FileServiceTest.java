/*
 * FileService keeps one login (account, token and type) in a named file. Reading before any save
 * throws FileNotFoundException, and a save can be read back by a second FileService on the same
 * application. Saving empty strings with type 0 is how a logout blanks the stored fields.
 */
package com.jalralio.bswk;

import static org.junit.Assert.assertEquals;

import java.io.FileNotFoundException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileServiceTest {

    @Test(expected = FileNotFoundException.class)
    public void nothingStoredBeforeTheFirstLogin() throws Exception {
        // No saveToRom has run in this test, so there is no file to read.
        new FileService(RuntimeEnvironment.getApplication()).getUserInfo("bswk.txt");
    }

    @Test
    public void loginIsKeptAndLogoutEmptiesIt() throws Exception {
        FileService fs = new FileService(RuntimeEnvironment.getApplication());
        fs.saveToRom("13800000001", "tok-1", 2, "bswk.txt");
        Map<String, String> info = new FileService(RuntimeEnvironment.getApplication()).getUserInfo("bswk.txt");
        assertEquals("13800000001", info.get("mem_account"));
        assertEquals("tok-1", info.get("mem_token"));
        // The int type passed to saveToRom comes back as the string "2".
        assertEquals("2", info.get("type"));

        fs.saveToRom("", "", 0, "bswk.txt");
        info = fs.getUserInfo("bswk.txt");
        assertEquals("", info.get("mem_account"));
        assertEquals("", info.get("mem_token"));
    }
}
