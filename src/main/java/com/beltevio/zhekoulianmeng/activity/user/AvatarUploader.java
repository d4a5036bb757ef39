/*
 * Receives the saved image file and starts the avatar upload for the held user's id, passing
 * itself to the callback so the reply can reach the activity's views and database.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.support.annotation.NonNull;

import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.util.ImageSavedListener;

import java.io.File;

/** 头像上传器 */
class AvatarUploader implements ImageSavedListener {
    /** 外层Activity */
    final BaseActivity activity;

    /** 用户 */
    private final UserDto dto;

    AvatarUploader(BaseActivity activity, final UserDto dto) {
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public void onImageSaved(@NonNull File file) {
        // 上传头像
        ApiClient.uploadAvatar(file, dto.getUserId(), new AvatarUploadCallback(this, file));
    }
}
