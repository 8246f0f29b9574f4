package selection;

/**
 * Implemented by the activity that hosts the sticker grids; a tapped cell reports its sticker's
 * drawable name, its colour type and a third value that the grids leave empty.
 */
public interface StickerSelectionListener {
    /**
     * Implementations should accept an empty extra, since the grids pass one.
     */
    void onStickerSelected(String name, String color, String extra);
}
