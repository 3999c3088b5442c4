package com.talratra.guang.adsource.mediatomsource;

import java.io.IOException;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Entities;

/**
 * 纯文本节点: 保存原文, 输出 HTML 时按输出设置转义。
 */
public class PlainTextNode implements Cloneable {
    private final String text;

    public PlainTextNode(String text) {
        this.text = text;
    }

    public String getRawText() {
        return text;
    }

    public String text() {
        return text;
    }

    public String nodeName() {
        return "#text";
    }

    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        accum.append(Entities.escape(text, out));
    }

    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
    }

    @Override
    public PlainTextNode clone() {
        try {
            return (PlainTextNode) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
