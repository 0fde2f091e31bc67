package com.huantansheng.easyphotos;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Stand-in for EasyPhotos (the library is served by no registry here): a photo taken with the
 * system camera, returned to the caller under RESULT_PHOTOS.
 */
public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createCamera(Fragment fragment, boolean useSystemCamera) {
        return new AlbumBuilder(fragment);
    }

    public static class AlbumBuilder {
        private final Fragment fragment;
        private String authority;

        AlbumBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public void start(int requestCode) {
            fragment.startActivityForResult(new Intent(fragment.requireContext(), EasyPhotosActivity.class)
                    .putExtra(EasyPhotosActivity.AUTHORITY, authority), requestCode);
        }
    }
}
