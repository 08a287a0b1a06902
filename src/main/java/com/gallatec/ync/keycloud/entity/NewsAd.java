package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.common.entity.HotSort;

/**
 * 资讯广告图：带链接的图片
 */
public class NewsAd extends HotSort {
}
