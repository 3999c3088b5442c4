package com.talratra.guang.adsource.mediatomsource;

/**
 * Immutable error record holding a numeric code, a string tag and a message.
 */
public class ErrorInfo {
    private final int code;
    private final String tag;
    private final String message;

    public ErrorInfo(TagSource source, String message) {
        // Code and tag both come from the source, so the tag is a name rather than the number.
        this.code = source.getCode();
        this.tag = source.getName();
        this.message = message;
    }

    /**
     * Initialize error with message built based on format.
     *
     * @param source tag source.
     * @param format msg format
     * @param args   msg args
     */
    public ErrorInfo(TagSource source, String format, Object... args) {
        this.code = source.getCode();
        this.tag = source.getName();
        // String.format throws IllegalFormatException when the format and args do not match.
        this.message = String.format(format, args);
    }

    /**
     * Initialize error with the given message.
     *
     * @param tag     msg tag
     * @param message msg
     */
    public ErrorInfo(int tag, String message) {
        this.code = tag;
        // Numeric-only errors use the decimal text of the code as the tag, so 404 gives "404".
        this.tag = String.valueOf(tag);
        this.message = message;
    }

    /**
     * Initialize error with message built based on format.
     *
     * @param tag    msg tag
     * @param format msg format
     * @param args   msg args
     */
    public ErrorInfo(int tag, String format, Object... args) {
        this.code = tag;
        this.tag = String.valueOf(tag);
        this.message = String.format(format, args);
    }

    /**
     * Get message tag.
     *
     * @return tag string.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Get the error message.
     *
     * @return error message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Get the error code.
     *
     * @return error code.
     */
    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // With tag "404" and message "x", this prints "<404>: x".
        return "<" + tag + ">: " + message;
    }
}
