package com.yl.imsdk.common.entity;

/**
 * Plain text; written as text nodes of the body, one &lt;br/&gt; between lines.
 */
public class TextMessageContent extends MessageContent {

    private String message;

    public TextMessageContent(String message) {
        this.tag = "none";
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "text:" + message;
    }
}
