// Stand-in for AndroidMath (com.agog.mathdisplay, not served here): the parse error codes; the
// stand-in parser reports only unbalanced braces.
package com.agog.mathdisplay.parse;

public enum MTParseErrors {
    ErrorNone,
    MismatchBraces
}
