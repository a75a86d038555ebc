package com.jalralio.bswk;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps the login (account, token and account type) in a file in the app's private files.
 */
public class FileService {
    private Context context;

    public FileService(Context context) {
        this.context = context;
    }

    /** Saves the login; type is 1 for a user, 2 for a doctor, 0 after a logout. */
    public void saveToRom(String account, String token, int type, String fileName) throws Exception {
        Properties p = new Properties();
        p.setProperty("mem_account", account);
        p.setProperty("mem_token", token);
        p.setProperty("type", String.valueOf(type));
        OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            p.store(out, null);
        } finally {
            out.close();
        }
    }

    /** Reads back mem_account, mem_token and type; throws when nothing was saved yet. */
    public Map<String, String> getUserInfo(String fileName) throws Exception {
        Properties p = new Properties();
        InputStream in = context.openFileInput(fileName);
        try {
            p.load(in);
        } finally {
            in.close();
        }
        Map<String, String> map = new HashMap<String, String>();
        for (String key : p.stringPropertyNames()) {
            map.put(key, p.getProperty(key));
        }
        return map;
    }
}
