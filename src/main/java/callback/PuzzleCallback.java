package callback;

/**
 * Marks the owner of a PuzzleFragment; the fragment reaches the poster activity through it.
 */
public interface PuzzleCallback {
}
