package com.ruffian.android.library.common.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows an image from a URL or a local path in an ImageView; it is read off the main thread. An
 * empty or unreadable source leaves the view as it is.
 */
public class ImageLoader {

    public static void displayDrawable(Context context, ImageView view, String source) {
        if (view == null || StringUtils.isEmpty(source)) {
            return;
        }
        view.setTag(view.getId(), source);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    try (InputStream in = new URL(source).openStream()) {
                        return BitmapFactory.decodeStream(in);
                    }
                }
                return BitmapFactory.decodeFile(source.startsWith("file://") ? source.substring(7) : source);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null && source.equals(view.getTag(view.getId()))) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }
}
