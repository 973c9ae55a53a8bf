package callback;

/**
 * Marks the owner of a StickerFragment; the fragment reaches the poster activity through it.
 */
public interface StickerCallback {
}
