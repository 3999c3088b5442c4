package com.talratra.guang.adsource.mediatomsource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * TTML 文档树的一个节点（ExoPlayer 中同名类是包内可见的）：元素节点带起止时间、样式、区域、图片，
 * 文本节点只带文字。按时间取字幕时，只有该时刻有效的节点参与，文字按区域汇成一条 Cue。
 */
public final class TtmlNode {

    public static final String TAG_BR = "br";
    public static final String ANONYMOUS_REGION_ID = "";

    @Nullable public final String tag;
    @Nullable public final String text;
    public final boolean isTextNode;
    public final long startTimeUs;
    public final long endTimeUs;
    @Nullable public final TtmlStyle style;
    @Nullable private final String[] styleIds;
    public final String regionId;
    @Nullable public final String imageId;

    private final List<TtmlNode> children = new ArrayList<>();

    private TtmlNode(@Nullable String tag, @Nullable String text, long startTimeUs, long endTimeUs,
            @Nullable TtmlStyle style, @Nullable String[] styleIds, String regionId, @Nullable String imageId) {
        this.tag = tag;
        this.text = text;
        this.isTextNode = text != null;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.style = style;
        this.styleIds = styleIds;
        this.regionId = regionId;
        this.imageId = imageId;
    }

    public static TtmlNode buildTextNode(String text) {
        return new TtmlNode(null, text, C.TIME_UNSET, C.TIME_UNSET, null, null, ANONYMOUS_REGION_ID, null);
    }

    public static TtmlNode buildNode(@Nullable String tag, long startTimeUs, long endTimeUs, @Nullable TtmlStyle style,
            @Nullable String[] styleIds, String regionId, @Nullable String imageId) {
        return new TtmlNode(tag, null, startTimeUs, endTimeUs, style, styleIds, regionId, imageId);
    }

    public void addChild(TtmlNode child) {
        children.add(child);
    }

    public boolean isActive(long timeUs) {
        return (startTimeUs == C.TIME_UNSET || startTimeUs <= timeUs)
                && (endTimeUs == C.TIME_UNSET || timeUs < endTimeUs);
    }

    /** 所有节点的起止时刻，升序去重。 */
    public long[] getEventTimesUs() {
        TreeSet<Long> eventTimeSet = new TreeSet<>();
        collectEventTimes(eventTimeSet);
        long[] eventTimes = new long[eventTimeSet.size()];
        int i = 0;
        for (long eventTimeUs : eventTimeSet) {
            eventTimes[i++] = eventTimeUs;
        }
        return eventTimes;
    }

    private void collectEventTimes(TreeSet<Long> out) {
        if (startTimeUs != C.TIME_UNSET) {
            out.add(startTimeUs);
        }
        if (endTimeUs != C.TIME_UNSET) {
            out.add(endTimeUs);
        }
        for (TtmlNode child : children) {
            child.collectEventTimes(out);
        }
    }

    /** timeUs 时刻要显示的字幕：每个区域一条文字 Cue，再加上有效的图片 Cue。 */
    public List<Cue> getCues(long timeUs, Map<String, TtmlStyle> globalStyles,
            Map<String, TtmlRegion> regionMap, Map<String, String> imageMap) {
        TreeMap<String, SpannableStringBuilder> regionTexts = new TreeMap<>();
        List<Cue> cues = new ArrayList<>();
        collectActive(timeUs, regionId, globalStyles, regionMap, imageMap, regionTexts, cues);
        for (Map.Entry<String, SpannableStringBuilder> entry : regionTexts.entrySet()) {
            SpannableStringBuilder text = entry.getValue();
            if (text.length() == 0) {
                continue;
            }
            Cue.Builder builder = new Cue.Builder().setText(text);
            applyRegion(builder, regionMap.get(entry.getKey()));
            cues.add(builder.build());
        }
        return cues;
    }

    private void collectActive(long timeUs, String inheritedRegion, Map<String, TtmlStyle> globalStyles,
            Map<String, TtmlRegion> regionMap, Map<String, String> imageMap,
            Map<String, SpannableStringBuilder> regionTexts, List<Cue> imageCues) {
        if (!isActive(timeUs)) {
            return;
        }
        String resolvedRegion = ANONYMOUS_REGION_ID.equals(regionId) ? inheritedRegion : regionId;
        if (isTextNode) {
            builderFor(regionTexts, resolvedRegion).append(text);
            return;
        }
        if (TAG_BR.equals(tag)) {
            builderFor(regionTexts, resolvedRegion).append('\n');
            return;
        }
        if (imageId != null) {
            String base64 = imageMap.get(imageId);
            if (base64 != null) {
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    Cue.Builder builder = new Cue.Builder().setBitmap(bitmap);
                    applyRegion(builder, regionMap.get(resolvedRegion));
                    imageCues.add(builder.build());
                }
            }
            return;
        }
        SpannableStringBuilder regionText = builderFor(regionTexts, resolvedRegion);
        int start = regionText.length();
        for (TtmlNode child : children) {
            child.collectActive(timeUs, resolvedRegion, globalStyles, regionMap, imageMap, regionTexts, imageCues);
        }
        TtmlStyle resolved = resolveStyle(globalStyles);
        if (resolved != null) {
            resolved.applyTo(regionText, start, regionText.length());
        }
    }

    /** 先叠加 styleIds 引用的全局样式，再叠加本节点的内联样式。 */
    @Nullable
    private TtmlStyle resolveStyle(Map<String, TtmlStyle> globalStyles) {
        if (style == null && (styleIds == null || styleIds.length == 0)) {
            return null;
        }
        TtmlStyle resolved = new TtmlStyle();
        if (styleIds != null) {
            for (String id : styleIds) {
                resolved.chain(globalStyles.get(id));
            }
        }
        return resolved.chain(style);
    }

    private static SpannableStringBuilder builderFor(Map<String, SpannableStringBuilder> regionTexts, String regionId) {
        SpannableStringBuilder builder = regionTexts.get(regionId);
        if (builder == null) {
            builder = new SpannableStringBuilder();
            regionTexts.put(regionId, builder);
        }
        return builder;
    }

    private static void applyRegion(Cue.Builder builder, @Nullable TtmlRegion region) {
        if (region == null) {
            return;
        }
        builder.setPosition(region.position)
                .setLine(region.line, Cue.LINE_TYPE_FRACTION)
                .setSize(region.width);
    }
}
