/*
 * Text node that returns and writes its raw text unescaped, wrapped in CDATA markers when
 * serialised, under the node name #cdata.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.io.IOException;

import org.jsoup.nodes.Document;

/**
 * A CDATA text node.
 */
public class CDataNode extends PlainTextNode {
    public CDataNode(String text) {
        super(text);
    }

    @Override
    public String text() {
        return getRawText();
    }

    @Override
    public CDataNode clone() {
        return (CDataNode) super.clone();
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // The head writes the opening marker plus the raw text; outerHtmlTail closes the section.
        accum.append("<![CDATA[")
                .append(getRawText());
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        accum.append("]]>");
    }

    @Override
    public String nodeName() {
        return "#cdata";
    }
}
