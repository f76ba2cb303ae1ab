package io.dcloud.ldcyl.test;

import io.dcloud.ldcyl.activity.VideoHighlightsInfoActivity;

/**
 * Video highlights playback: plays the "videoUrl" passed by VideoHighlightsActivity; the same
 * player page as VideoHighlightsInfoActivity
 */
public class X5VideoActivity extends VideoHighlightsInfoActivity {
}
