/*
 * Fills the whole view with a linear, radial or sweep gradient whose geometry comes from two
 * points that the user moves with up to two fingers. init must run first: it fills unset points
 * from the screen size and is the only place the paint is created, and gradientColor must be set
 * before it. Each touch event copies pointer positions into x1..y2, rebuilds the shader with
 * updateGradient and passes the action to actionReturn. actionReturn sets isTouching, which makes
 * onDraw overlay a dashed line and circles on both points, and it notifies the listener.
 * getBitmapFromView renders the current view into a bitmap.
 */
package com.fenlalor.wallpaperwizard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

public class GradientView extends AppCompatImageView {

    /**
     * The mode values only identify a shader type; with any other int, init leaves the paint
     * without a shader and updateGradient keeps the previous one.
     */
    public static final int GRADIENT_LINEAR = 392;
    public static final int GRADIENT_RADIAL = 517;
    public static final int GRADIENT_SWEEP = 486;
    private static final String DEBUG_TAG = "DEBUG_TAG";

    private int gradientMode = GRADIENT_LINEAR;
    private Paint overlayPaint;
    private Paint paint;
    private GradientColor gradientColor;
    private GradientListener gradientListener;

    Bitmap mask;

    /**
     * A value of -1 marks a coordinate as unset. The coordinates are view pixels taken from touch
     * events.
     */
    public int x1=-1;
    public int y1=-1;
    public int x2=-1;
    public int y2=-1;

    Paint indicatorPaint = new Paint();
    Paint indicatorStrokePaint = new Paint();

    Paint dashPaint = new Paint();
    /**
     * actionReturn sets this flag, and onDraw checks it to decide whether to show the line and
     * circles.
     */
    boolean isTouching = false;

    public GradientView(Context context) {
        super(context);
    }

    public GradientView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GradientListener getGradientListener() {
        return gradientListener;
    }

    public void setGradientListener(GradientListener gradientListener) {
        this.gradientListener = gradientListener;
    }

    public GradientColor getGradientColor() {
        return gradientColor;
    }

    public void setGradientColor(GradientColor gradientColor) {
        this.gradientColor = gradientColor;
    }

    public int getGradientMode() {
        return gradientMode;
    }

    public void setGradientMode(int gradientMode) {
        this.gradientMode = gradientMode;
    }

    public void init() {
        // The cast requires the view's context to be an AppCompatActivity; any other context
        // throws ClassCastException here.
        Display display = ((AppCompatActivity) getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;
        // Only unset coordinates are replaced, so points from earlier touches survive a repeated
        // init. On a 1080x1920 display the defaults run from (0,0) to (1080,1920), corner to
        // corner.
        if (x1 == -1) {
            x1 = 0;
        }

        if (y1 == -1) {
            y1 = 0;
        }

        if (x2 == -1) {
            x2 = screenWidth;
        }

        if (y2 == -1) {
            y2 = screenHeight;
        }

        // A fresh Paint replaces the old one, so a mode change takes effect without any shader
        // left over from the previous mode.
        paint = new Paint();
        if (gradientMode == GRADIENT_LINEAR) {
            LinearGradient linearGradient = new LinearGradient(
                    x1,
                    y1,
                    x2,
                    y2,
                    gradientColor.getPrimitiveColors(),
                    gradientColor.getPositions(),
                    Shader.TileMode.CLAMP);


            paint.setShader(linearGradient);

        }

        if (gradientMode == GRADIENT_RADIAL) {
            // The radius is the distance between the two points, e.g. (0,0) to (300,400) gives
            // 500. If the points coincide, the radius is kept at 1, as RadialGradient rejects 0.
            double radius = Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
            RadialGradient radialGradient = new RadialGradient(
                    x1,
                    y1,
                    Math.max(1, Math.round(radius)),

                    gradientColor.getPrimitiveColors(),
                    gradientColor.getPositions(),
                    Shader.TileMode.CLAMP
            );
            paint.setShader(radialGradient);
        }

        // A sweep gradient turns around the first point only; x2 and y2 have no effect in this
        // mode.
        if (gradientMode == GRADIENT_SWEEP) {
            SweepGradient sweepGradient = new SweepGradient(
                    x1,
                    y1,
                    gradientColor.getPrimitiveColors(),
                    gradientColor.getPositions()
            );
            paint.setShader(sweepGradient);
        }

        Log.d(DEBUG_TAG, screenWidth + ":" + screenHeight);
        paint.setDither(true);
        invalidate();

    }

    /**
     * Rebuilds the shader from the current points inside the existing paint. Unlike init it
     * neither creates the paint nor fills unset points, so it depends on init having run.
     */
    public void updateGradient() {


        if (gradientMode == GRADIENT_LINEAR) {
            LinearGradient linearGradient = new LinearGradient(
                    x1,
                    y1,
                    x2,
                    y2,
                    gradientColor.getPrimitiveColors(),
                    gradientColor.getPositions(),
                    Shader.TileMode.CLAMP);


            paint.setShader(linearGradient);

        }

        if (gradientMode == GRADIENT_RADIAL) {
            double radius = Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
            RadialGradient radialGradient = new RadialGradient(
                    x1,
                    y1,
                    Math.max(1, Math.round(radius)),

                    gradientColor.getPrimitiveColors(),
                    gradientColor.getPositions(),
                    Shader.TileMode.CLAMP
            );
            paint.setShader(radialGradient);
        }

        if (gradientMode == GRADIENT_SWEEP) {
            SweepGradient sweepGradient = new SweepGradient(
                    x1,
                    y1,
                    gradientColor.getPrimitiveColors(),
                    gradientColor.getPositions()
            );
            paint.setShader(sweepGradient);
        }

        setLayerType(View.LAYER_TYPE_SOFTWARE, indicatorPaint);
        // The path effect draws 10-pixel dashes separated by 20-pixel gaps on a 10-pixel-wide
        // white stroke, for the line joining the two points.
        dashPaint.setColor(Color.WHITE);
        dashPaint.setStrokeWidth(10);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        setLayerType(View.LAYER_TYPE_SOFTWARE, dashPaint);
        // A 5-pixel white stroke style turns the second pair of circles into outlines around the
        // filled ones.
        indicatorStrokePaint.setStyle(Paint.Style.STROKE);
        indicatorStrokePaint.setStrokeWidth(5);
        indicatorStrokePaint.setColor(Color.WHITE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawPaint covers the whole canvas with the gradient, hiding anything the superclass
        // drew; paint is null here unless init has run.
        canvas.drawPaint(paint);
        if (isTouching) {
            canvas.drawLine(x1, y1, x2, y2, dashPaint);

            // The first point's circle takes the first gradient color and the second point's
            // circle the last, so the colors array must not be empty.
            indicatorPaint.setColor(gradientColor.getColors()[0]);
            canvas.drawCircle(x1, y1, 50, indicatorPaint);

            indicatorPaint.setColor(gradientColor.getColors()[gradientColor.getColors().length - 1]);
            canvas.drawCircle(x2, y2, 50, indicatorPaint);

            // The outlines are drawn after the fills so the white ring sits on top of both colored
            // discs.
            canvas.drawCircle(x1, y1, 50, indicatorStrokePaint);
            canvas.drawCircle(x2, y2, 50, indicatorStrokePaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The ‘ev’ argument enables you to access the coordinates of
        // the events.

        // Store the two coordinates associated with each pointer.
        // The coordinates can be retrieved by calling getX() and getY().

        int action = ev.getActionMasked();

        Log.d(DEBUG_TAG, "The action is " + ev.getActionIndex() + " - - " + actionToString(action));

        int pointerCount = ev.getPointerCount();

        // Pointer ids, not indices, decide which point moves: id 0 drives (x1,y1) and id 1 drives
        // (x2,y2), and any third finger is ignored. If the first finger lifts, the remaining
        // finger keeps id 1 and still moves the second point.
        for (int index = 0; index < pointerCount; index++) {
            // Get the pointer ID
            int id = ev.getPointerId(index);

            Log.d("pointer id - move", Integer.toString(id));

            if (id == 0) {
                // The float coordinates are truncated to whole pixels.
                x1 = (int) ev.getX(index);
                y1 = (int) ev.getY(index);
            }

            if (id == 1) {
                x2 = (int) ev.getX(index);
                y2 = (int) ev.getY(index);
            }
        }

        // The shader is rebuilt on every event, up and cancel included, so the last positions stay
        // in the drawn gradient.
        updateGradient();

        return actionReturn(action);
    }

    /**
     * Only ACTION_MOVE calls onMove; every other action calls onStop, down included. Down,
     * pointer-down and move return true and set isTouching. After a pointer-up the flag is false
     * while a finger may still rest on the screen, and the next move sets it true again.
     */
    public boolean actionReturn(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                if (gradientListener != null) {
                    gradientListener.onStop();
                }
                return true;


            case MotionEvent.ACTION_POINTER_DOWN:
                isTouching = true;
                if (gradientListener != null) {
                    gradientListener.onStop();
                }
                return true;


            case MotionEvent.ACTION_OUTSIDE:
                isTouching = false;
                if (gradientListener != null) {
                    gradientListener.onStop();
                }
                return false;


            case MotionEvent.ACTION_POINTER_UP:
                isTouching = false;
                if (gradientListener != null) {
                    gradientListener.onStop();
                }
                return false;


            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                if (gradientListener != null) {
                    gradientListener.onStop();
                }
                return false;


            case MotionEvent.ACTION_UP:
                isTouching = false;
                if (gradientListener != null) {
                    gradientListener.onStop();
                }
                return false;


            case MotionEvent.ACTION_MOVE:
                isTouching = true;
                if (gradientListener != null) {
                    gradientListener.onMove();
                }
                return true;


            default:
                isTouching = false;
                if (gradientListener != null) {
                    gradientListener.onStop();
                }
                return false;
        }
    }

    /**
     * Produces a label for log output; any action without a case maps to the empty string.
     */
    public static String actionToString(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return "Down";
            case MotionEvent.ACTION_MOVE:
                return "Move";
            case MotionEvent.ACTION_POINTER_DOWN:
                return "Pointer Down";
            case MotionEvent.ACTION_UP:
                return "Up";
            case MotionEvent.ACTION_POINTER_UP:
                return "Pointer Up";
            case MotionEvent.ACTION_OUTSIDE:
                return "Outside";
            case MotionEvent.ACTION_CANCEL:
                return "Cancel";
        }
        return "";
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap, including the touch overlay if
     * isTouching is set. The view must already be laid out, since a width or height of zero makes
     * createBitmap throw IllegalArgumentException.
     */
    public Bitmap getBitmapFromView(){
        Bitmap b = Bitmap.createBitmap(this.getWidth(),this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        this.draw(c);
        return b;
    }
}
