/*
 * Replaces ImageView drawing with a circle. onDraw turns the drawable into a bitmap, scales it to
 * cover the view, centres it in a BitmapShader and paints a circle whose radius is half the
 * smaller side. The constructor reads the civ_* attributes once. With a border, a full-size circle
 * in the border colour is drawn under the picture, and the picture's circle is shrunk by the
 * border width.
 */
package com.jalriro.callerbook.ui_extensions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalriro.callerbook.R;

/**
 * An ImageView drawn as a circle, with an optional border and shadow (the civ_* attributes).
 */
public class CircularImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Once the attributes are read, a.recycle at the end releases the typed array, which must
        // not be used after that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView);
        boolean border = a.getBoolean(R.styleable.CircularImageView_civ_border, false);
        float density = getResources().getDisplayMetrics().density;
        // With civ_border false the width is 0 even if a width is set. The 2dp default is
        // converted to pixels, for example 4 px at density 2.
        borderWidth = border ? a.getDimension(R.styleable.CircularImageView_civ_border_width, 2 * density) : 0;
        borderPaint.setColor(a.getColor(R.styleable.CircularImageView_civ_border_color, Color.WHITE));
        if (a.getBoolean(R.styleable.CircularImageView_civ_shadow, false)) {
            // A shadow layer on shapes needs software drawing, hence the software layer. The
            // shadow is set on borderPaint, so it appears only with the border circle.
            setLayerType(LAYER_TYPE_SOFTWARE, borderPaint);
            borderPaint.setShadowLayer(a.getFloat(R.styleable.CircularImageView_civ_shadow_radius, 4f), 0, 0,
                    a.getColor(R.styleable.CircularImageView_civ_shadow_color, Color.GRAY));
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int w = getWidth(), h = getHeight();
        if (drawable == null || w == 0 || h == 0) return;
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is used as is; any other drawable is painted into a new
        // bitmap of the view's size, which makes the scale below 1.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(c);
        }
        // For a 100x80 view the radius is 40.
        float radius = Math.min(w, h) / 2f;
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // centre-crop the picture into the circle
        float scale = Math.max(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        // A 200x100 bitmap in a 100x80 view gets scale max(0.5, 0.8) = 0.8, which makes it 160x80.
        // It is then shifted by (100-160)/2 = -30 horizontally and 0 vertically, so the sides
        // beyond the circle are cut off.
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        if (borderWidth > 0) canvas.drawCircle(w / 2f, h / 2f, radius, borderPaint);
        // The picture's circle has the radius minus the border width, which leaves the border
        // visible as a ring; with no border both radii match.
        canvas.drawCircle(w / 2f, h / 2f, radius - borderWidth, paint);
    }
}
