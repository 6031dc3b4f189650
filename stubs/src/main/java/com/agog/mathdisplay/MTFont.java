// Stand-in for AndroidMath (com.agog.mathdisplay, not served here): a math font, reduced to the size
// the stand-in MTMathView draws its text at.
package com.agog.mathdisplay;

public final class MTFont {
    private final float fontSize;

    public MTFont(float fontSize) {
        this.fontSize = fontSize;
    }

    public float getFontSize() {
        return fontSize;
    }
}
