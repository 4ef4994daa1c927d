/*
 * Builds a StaticLayout that reproduces a TextView's text, paint, typeface and line spacing at a
 * caller-chosen text size and width, for measuring or drawing the text outside the view.
 */
package app.image;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutBuilder {
    public static final StaticLayout buildStaticLayout(TextView textView, int width, float textSize) {
        float lineSpacingMultiplier = textView.getLineSpacingMultiplier();
        float lineSpacingExtra = textView.getLineSpacingExtra();
        CharSequence text = textView.getText();
        if (text == null) {
            // A null text becomes a single space, so the layout always has at least one character.
            text = " ";
        }
        // Working on a copy leaves the view's own paint unchanged when the size is overridden.
        TextPaint textPaint = new TextPaint(textView.getPaint());
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(textView.getTypeface());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(lineSpacingExtra, lineSpacingMultiplier).setIncludePad(true).build();
        Intrinsics.checkNotNullExpressionValue(layout, "if (Build.VERSION.SDK_IN…ingExtra, true)\n        }");
        // Drawing once on a blank canvas forces the layout to be measured
        layout.draw(new Canvas());
        return layout;
    }
}
