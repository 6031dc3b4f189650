// Stand-in for AndroidMath (com.agog.mathdisplay, not served here): holds the last parse error of a
// MTMathView (code and description) until cleared.
package com.agog.mathdisplay.parse;

public final class MTParseError {
    private MTParseErrors errorcode = MTParseErrors.ErrorNone;
    private String errordesc = "";

    public MTParseErrors getErrorcode() {
        return errorcode;
    }

    public String getErrordesc() {
        return errordesc;
    }

    public void set(MTParseErrors errorcode, String errordesc) {
        this.errorcode = errorcode;
        this.errordesc = errordesc;
    }

    public void clear() {
        set(MTParseErrors.ErrorNone, "");
    }
}
