// Stand-in for AndroidMath (com.agog.mathdisplay, not served here): a view that shows a LaTeX formula.
// Instead of typesetting it, it turns the source into readable one-line text (\frac{a}{b} -> a/b,
// \sqrt{x} -> √x, x^{2} -> x², Greek letters and common operators as Unicode) and draws that text.
package com.agog.mathdisplay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.agog.mathdisplay.parse.MTParseError;
import com.agog.mathdisplay.parse.MTParseErrors;

import java.util.HashMap;
import java.util.Map;

public class MTMathView extends View {
    public enum MTMathViewMode { KMTMathViewModeDisplay, KMTMathViewModeText }

    private static final Map<String, String> SYMBOLS = new HashMap<>();
    static {
        String pairs = "alpha=α beta=β gamma=γ delta=δ epsilon=ε varepsilon=ε zeta=ζ eta=η theta=θ vartheta=ϑ "
                + "iota=ι kappa=κ lambda=λ mu=μ nu=ν xi=ξ pi=π rho=ρ sigma=σ tau=τ upsilon=υ phi=φ varphi=φ "
                + "chi=χ psi=ψ omega=ω Gamma=Γ Delta=Δ Theta=Θ Lambda=Λ Xi=Ξ Pi=Π Sigma=Σ Phi=Φ Psi=Ψ Omega=Ω "
                + "times=× cdot=· div=÷ pm=± mp=∓ leq=≤ le=≤ geq=≥ ge=≥ neq=≠ ne=≠ approx=≈ equiv=≡ sim=∼ "
                + "propto=∝ infty=∞ to=→ rightarrow=→ leftarrow=← Rightarrow=⇒ implies=⇒ Leftarrow=⇐ "
                + "leftrightarrow=↔ Leftrightarrow=⇔ iff=⇔ cdots=⋯ ldots=… dots=… circ=° degree=° prime=′ "
                + "angle=∠ perp=⊥ parallel=∥ in=∈ notin=∉ subset=⊂ subseteq=⊆ cup=∪ cap=∩ emptyset=∅ "
                + "forall=∀ exists=∃ partial=∂ nabla=∇ sum=∑ prod=∏ int=∫ therefore=∴ because=∵";
        for (String pair : pairs.split(" ")) {
            int eq = pair.indexOf('=');
            SYMBOLS.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final MTParseError lastError = new MTParseError();
    private String latex = "";
    private String text = "";
    private MTFont font = MTFontManager.xitsFontWithSize(convertDpToPixel(20f));
    private MTMathViewMode labelMode = MTMathViewMode.KMTMathViewModeDisplay;
    private int textColor = Color.BLACK;

    public MTMathView(Context context) { super(context); }
    public MTMathView(Context context, AttributeSet attrs) { super(context, attrs); }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public String getLatex() { return latex; }
    public MTParseError getLastError() { return lastError; }
    public MTMathViewMode getLabelMode() { return labelMode; }
    public int getTextColor() { return textColor; }

    /** Parses the formula; unbalanced braces set lastError and leave the view blank. */
    public void setLatex(String latex) {
        this.latex = latex == null ? "" : latex;
        if (bracesBalanced(this.latex)) {
            lastError.clear();
            text = new Converter(this.latex).group().trim();
        } else {
            lastError.set(MTParseErrors.MismatchBraces, "Mismatched braces in: " + this.latex);
            text = "";
        }
        requestLayout();
        invalidate();
    }

    public void setFont(MTFont font) { this.font = font; requestLayout(); invalidate(); }
    public void setLabelMode(MTMathViewMode mode) { this.labelMode = mode; invalidate(); }
    public void setTextColor(int color) { this.textColor = color; invalidate(); }
    /** Parse errors are never drawn: on an error the view stays blank whatever this says. */
    public void setDisplayErrorInline(boolean displayErrorInline) { }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(font.getFontSize());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(text)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) return;
        paint.setTextSize(font.getFontSize());
        paint.setColor(textColor);
        float x = getPaddingLeft();
        // Display mode centers the text here, whereas in AndroidMath the label mode chooses
        // between display and text style and horizontal placement follows a separate text
        // alignment, which defaults to left.
        if (labelMode == MTMathViewMode.KMTMathViewModeDisplay) {
            x += (getWidth() - getPaddingLeft() - getPaddingRight() - paint.measureText(text)) / 2f;
        }
        canvas.drawText(text, x, getPaddingTop() - paint.getFontMetrics().ascent, paint);
    }

    private static boolean bracesBalanced(String s) {
        int depth = 0;
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            if (c == '\\') k++; // an escaped character, e.g. \{ , is not a brace
            else if (c == '{') depth++;
            else if (c == '}' && --depth < 0) return false;
        }
        return depth == 0;
    }

    /** Turns LaTeX source into plain text, reading it left to right. */
    private static final class Converter {
        private final String s;
        private int i;

        Converter(String s) { this.s = s; }

        /** Reads until the closing brace of the current group (or the end) and consumes it. */
        String group() {
            StringBuilder out = new StringBuilder();
            while (i < s.length()) {
                char c = s.charAt(i++);
                if (c == '}') break;
                else if (c == '{') out.append(group());
                else if (c == '\\') out.append(command());
                else if (c == '^' || c == '_') out.append(script(c, arg()));
                else if (c == '$') continue;
                else if (Character.isWhitespace(c) || c == '&' || c == '~') {
                    if (out.length() == 0 || out.charAt(out.length() - 1) != ' ') out.append(' ');
                } else out.append(c);
            }
            return out.toString();
        }

        /** One argument: a braced group, a command or a single character. */
        String arg() {
            while (i < s.length() && s.charAt(i) == ' ') i++;
            if (i >= s.length()) return "";
            char c = s.charAt(i++);
            return c == '{' ? group() : c == '\\' ? command() : String.valueOf(c);
        }

        String command() {
            int start = i;
            while (i < s.length() && Character.isLetter(s.charAt(i))) i++;
            if (i == start && i < s.length()) i++; // a one-character command such as \{ or \,
            String name = s.substring(start, i);
            switch (name) {
                case "frac": case "dfrac": case "tfrac": return wrap(arg()) + "/" + wrap(arg());
                case "sqrt": {
                    String index = "";
                    int end = i < s.length() && s.charAt(i) == '[' ? s.indexOf(']', i) : -1;
                    if (end > 0) { index = script('^', new Converter(s.substring(i + 1, end)).group()); i = end + 1; }
                    return index + "√" + wrap(arg());
                }
                case "text": case "textrm": case "textbf": case "textit": case "mbox": case "mathrm": case "mathbf":
                case "mathit": case "mathsf": case "mathtt": case "mathbb": case "mathcal": case "operatorname":
                    return arg();
                case "left": case "right": case "big": case "Big": case "bigl": case "bigr": case "Bigl": case "Bigr":
                    if (i < s.length() && s.charAt(i) == '.') i++; // \left. is an invisible delimiter
                    return "";
                case "begin": case "end": arg(); return " ";
                case "{": case "}": case "%": case "$": case "#": case "&": case "_": return name;
                case ",": case ";": case ":": case " ": case "\\": case "quad": case "qquad": return " ";
                case "!": return "";
                // AndroidMath reports an unknown command as an InvalidCommand parse error, while
                // this stub raises no error and draws the command's name as text.
                default:
                    String symbol = SYMBOLS.get(name);
                    return symbol != null ? symbol : name; // unknown commands (\sin, \log, ...) by name
            }
        }

        /** A single character or a number needs no parentheses around it. */
        private static String wrap(String a) {
            return a.length() <= 1 || a.matches("[0-9.]+") ? a : "(" + a + ")";
        }

        /** Superscript (^) or subscript (_) as Unicode digits when possible, otherwise kept as ^ or _. */
        private static String script(char kind, String a) {
            String from = kind == '^' ? "0123456789+-=()ni" : "0123456789+-=()";
            String to = kind == '^' ? "⁰¹²³⁴⁵⁶⁷⁸⁹⁺⁻⁼⁽⁾ⁿⁱ" : "₀₁₂₃₄₅₆₇₈₉₊₋₌₍₎";
            StringBuilder out = new StringBuilder();
            for (int k = 0; k < a.length(); k++) {
                int at = from.indexOf(a.charAt(k));
                if (at < 0) return kind + wrap(a);
                out.append(to.charAt(at));
            }
            return out.toString();
        }
    }
}
