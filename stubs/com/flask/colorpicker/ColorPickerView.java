// Stand-in for the colour picker library, which is not served here: written from this app's calls.
// A circle wheel of dots, hue round the centre and saturation outwards, `density` rings deep, all
// at the current lightness; a touch picks the dot under it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    /**
     * This stub defines only CIRCLE, while the library's WHEEL_TYPE also has FLOWER.
     */
    public enum WHEEL_TYPE {CIRCLE}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private WHEEL_TYPE wheelType = WHEEL_TYPE.CIRCLE;
    private int density = 10;
    private float hue;
    private float saturation;
    private float lightness = 1;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setInitialColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        selectedColor = color;
        invalidate();
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public float getLightness() {
        return lightness;
    }

    public void setLightness(float lightness) {
        this.lightness = lightness;
        select(hue, saturation);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    private static int dotsInRing(int ring) {
        return Math.max(1, Math.round((float) (2 * Math.PI * ring)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (wheelType != WHEEL_TYPE.CIRCLE) {
            return;
        }
        float step = step();
        for (int ring = 0; ring < density; ring++) {
            int dots = dotsInRing(ring);
            for (int dot = 0; dot < dots; dot++) {
                double angle = 2 * Math.PI * dot / dots;
                paint.setColor(Color.HSVToColor(new float[]{360f * dot / dots, ring / (density - 1f), lightness}));
                canvas.drawCircle(getWidth() / 2f + (float) (ring * step * Math.cos(angle)),
                        getHeight() / 2f + (float) (ring * step * Math.sin(angle)), step / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step()));
        int dots = dotsInRing(ring);
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        int dot = (int) Math.round(angle / 360 * dots) % dots;
        select(360f * dot / dots, ring / (density - 1f));
        return true;
    }

    private void select(float hue, float saturation) {
        this.hue = hue;
        this.saturation = saturation;
        selectedColor = Color.HSVToColor(new float[]{hue, saturation, lightness});
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(selectedColor);
        }
        invalidate();
    }
}
