/*
 * Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.Legend (library not served),
 * written from the app's calls: the row or column of labelled colour marks of the data sets.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Only NONE and LINE exist in this stub; MPAndroidChart's LegendForm also has DEFAULT, SQUARE,
     * CIRCLE and EMPTY.
     */
    public enum LegendForm {
        NONE,
        LINE
    }

    public enum LegendVerticalAlignment {
        TOP,
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT,
        CENTER,
        RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * The legend form starts as LINE in this stub, whereas MPAndroidChart's Legend starts with
     * SQUARE.
     */
    private LegendForm form = LegendForm.LINE;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside = false;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }
}
