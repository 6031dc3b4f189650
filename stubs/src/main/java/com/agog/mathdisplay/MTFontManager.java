// Stand-in for AndroidMath (com.agog.mathdisplay, not served here): hands out fonts by size; the
// stand-in draws with the system typeface, so only the size is kept.
package com.agog.mathdisplay;

public final class MTFontManager {
    private MTFontManager() {
    }

    public static MTFont xitsFontWithSize(float size) {
        return new MTFont(size);
    }
}
