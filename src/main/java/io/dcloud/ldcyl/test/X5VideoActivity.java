package io.dcloud.ldcyl.test;

import io.dcloud.ldcyl.activity.VideoHighlightsInfoActivity;

/**
 * 视频集锦播放：播放 VideoHighlightsActivity 传入的 "videoUrl"，与 VideoHighlightsInfoActivity 同一个播放页
 */
public class X5VideoActivity extends VideoHighlightsInfoActivity {
}
