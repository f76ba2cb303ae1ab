package io.dcloud.ldcyl.tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * JSON file utility
 */
public class JsonTools {

    /**
     * Reads the asset fileName (UTF-8) into a String; "" if it cannot be read.
     */
    public static String assetsToJson(Context context, String fileName) {
        // try-with-resources closes the asset stream on every path, including the error path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            // The bytes are always decoded as UTF-8, so assets in another encoding come out
            // garbled.
            return new String(bos.toByteArray(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset is an IOException too. Callers should check for an empty result
            // before parsing.
            return "";
        }
    }
}
