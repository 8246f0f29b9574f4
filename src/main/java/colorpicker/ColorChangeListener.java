package colorpicker;

/**
 * Told of the colour that a touch on the line colour picker selects.
 */
public interface ColorChangeListener {
    /**
     * Called with the colour of the cell under the finger when the touch lifts.
     */
    void onColorChanged(int color);
}
