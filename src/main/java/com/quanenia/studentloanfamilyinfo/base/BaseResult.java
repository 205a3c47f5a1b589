package com.quanenia.studentloanfamilyinfo.base;

import com.quanenia.common.retrofit_rx.Api.BaseResultEntity;

/**
 * The app's reply envelope: errorCode (0 is success), errorMsg and data, as BaseResultEntity
 * holds them.
 */
public class BaseResult<T> extends BaseResultEntity<T> {
}
