package com.ruffian.android.library.common.media;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Script chunks that ship with the app, served to web pages instead of fetching them: a URL whose
 * file is a .js file under the app's assets/chunk folder.
 */
public class ChunkAssetLoader {
    public static InputStream openChunkStream(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.endsWith(".js")) {
            return null;
        }
        try {
            return Utils.getApp().getAssets().open("chunk/" + name);
        } catch (IOException e) {
            return null;
        }
    }
}
