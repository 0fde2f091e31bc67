package com.ruffian.android.library.common.media;

import java.util.Arrays;
import java.util.List;

/**
 * Which attachments the app previews: documents in the X5 reader, images in the picture screen.
 */
public class FileIntentFactory {
    private static final List<String> DOCUMENTS = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    public static boolean isDocumentExtension(String extension) {
        return extension != null && DOCUMENTS.contains(extension.toLowerCase());
    }

    public static boolean isImageExtension(String extension) {
        return extension != null && IMAGES.contains(extension.toLowerCase());
    }
}
