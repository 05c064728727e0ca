/*
 * Draws the outline of a regular polygon with one vertex per ring slot, centred in the view. The
 * path is built once in the constructor from the current sideNum and sideLength, so those values
 * must be loaded before the view is inflated. onDraw only moves the origin to the centre, scales
 * dp to px and strokes the path.
 */
package com.example.shanbiandexiaojia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class RouteView extends View {

    private Paint mPaint;

    private Path mPath;

    public RouteView(Context context) {
        super(context);
        init(context);
    }

    public RouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RouteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RouteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        MyApplication application = (MyApplication) context.getApplicationContext();

        int sideNum = application.getSideNum();
        int sideLength = application.getSideLength();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.black));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(24f);
        mPaint.setStrokeWidth(5f);

        mPath = new Path();

        // Vertex i sits at angle i * 2π / sideNum from the y axis at radius sideLength. With
        // sideNum 4 and sideLength 140 the points are (0,140), (140,0), (0,-140) and (-140,0).
        // Vertex 0 is at the bottom because screen y grows downward.
        for (int i = 0; i < sideNum; i++) {
            final float x;
            final float y;
            x = (float) (sideLength * Math.sin(i * 2 * Math.PI / sideNum));
            y = (float) (sideLength * Math.cos(i * 2 * Math.PI / sideNum));

            if (i == 0) {
                mPath.moveTo(x,y);
            } else {
                mPath.lineTo(x,y);
            }
        }
        // Joins the last vertex back to the first; with sideNum 0 the loop adds nothing and the
        // path stays empty.
        mPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        /*宽度与父布局相同，高度取父布局高度的0.614倍*/
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Uses the spec size whatever the measure mode is.
        setMeasuredDimension(width, (int) (height * 0.614));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //将坐标系原点移到画布中心
        canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
        //使dp转为px
        canvas.scale(getResources().getDisplayMetrics().density, getResources().getDisplayMetrics().density);


        canvas.drawPath(mPath, mPaint);
        Log.d("route", "onDraw: " + canvas.getHeight());

    }
}
