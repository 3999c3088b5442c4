package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

public class UrlFileNameGenerator implements FileNameGenerator {
    private static final int MAX_EXTENSION_LENGTH = 4;

    private String extractExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        String extension = "";
        if (dotIndex != -1 && dotIndex > slashIndex
                && ((dotIndex + 2 + MAX_EXTENSION_LENGTH) > url.length())) {
            extension = url.substring(dotIndex + 1);
        }
        return extension;
    }

    @Override
    public String generate(String imageUri) {
        String extension = extractExtension(imageUri);
        String name = HashUtils.hash(imageUri);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }
}
