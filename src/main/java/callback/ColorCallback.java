package callback;

/**
 * Receives the colour tapped in FrameFragment and, on the text page, the typed text.
 */
public interface ColorCallback {
    void setColor(int color);

    void setText(String text);
}
