/*
 * A ShapeDrawable that draws one line of text centred in its bounds. The Builder's public fields
 * supply the shape, size, text, colour, font size and typeface. The constructor copies them, sets
 * up a white, anti-aliased, centre-aligned text paint, and gives the shape's own paint the builder
 * colour with alpha 0, so the shape fill is invisible. At draw time a negative width, height or
 * font size is replaced by a value derived from the current bounds.
 */
package walkie.talkie.talk.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public final class TextDrawable extends ShapeDrawable {
    public static final int DEFAULT = 0;
    // shape properties
    public final int height;
    public final int width;
    // text
    public final String text;
    // text size
    public final int fontSize;
    // text paint
    public final Paint paint;

    public TextDrawable(Builder builder) {
        super(builder.shape);

        this.height = builder.height;
        this.width = builder.width;
        this.text = builder.text;
        int color = builder.color;
        this.fontSize = builder.fontSize;

        // text paint settings
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setAntiAlias(true);
        this.paint.setFakeBoldText(false);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTypeface(builder.typeface);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setStrokeWidth(0);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(0);

        // drawable paint color
        Paint paint = getPaint();
        paint.setColor(color);
        // Alpha set after the colour overrides the colour's own alpha, so super.draw paints
        // nothing visible and only the text shows.
        paint.setAlpha(0);
    }

    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);

        Rect r = getBounds();

        // draw text
        int count = canvas.save();
        // The coordinates below are relative to the bounds' top-left corner, and restoreToCount
        // undoes this translation.
        canvas.translate(r.left, r.top);

        // The builder default of -1 means fill the bounds: with bounds of 200x100, width becomes
        // 200 and height 100.
        int width = this.width < 0 ? r.width() : this.width;
        int height = this.height < 0 ? r.height() : this.height;
        // The default font size is half the smaller side: bounds of 200x100 give 100 / 2 = 50.
        int fontSize = this.fontSize < 0 ? (Math.min(width, height) / 2) : this.fontSize;
        this.paint.setTextSize(fontSize);

        // Ascent is negative and descent positive, so subtracting their average centres the glyphs
        // vertically; ascent -40 and descent 10 give a baseline of height/2 + 15.
        canvas.drawText(this.text, width / 2, height / 2 - ((this.paint.descent() + this.paint.ascent()) / 2), this.paint);

        canvas.restoreToCount(count);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter reach only the text paint; the shape paint keeps alpha 0.
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the text pixels are opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Returns the builder width unchanged, so the default -1 tells layouts there is no
        // intrinsic width.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /**
     * Plain public-field holder read by the TextDrawable constructor, which copies its ints and
     * text, so later changes to those do not reach an existing drawable.
     */
    public static final class Builder {
        public String text = "";

        public int color = DEFAULT;

        /**
         * -1 marks width, height and font size as unset, so draw derives them from the bounds.
         */
        public int width = -1;
        public int height = -1;

        public RectShape shape = new RectShape();

        public Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        public int fontSize = -1;
    }
}
