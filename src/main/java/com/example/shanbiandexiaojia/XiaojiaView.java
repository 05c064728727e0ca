/*
 * Draws sideNum ring-shaped circles spaced evenly around the view's center, with each label taken
 * from MyApplication. sideNum, sideLength and circleRadius are read from MyApplication on every
 * draw. drawXiaojia supplies the list and the highlighted slot and then requests a redraw. Slot i
 * is labelled by showList.get(i), so showList must hold at least sideNum entries whenever onDraw
 * runs.
 */
package com.example.shanbiandexiaojia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.LinkedList;

//将小家均匀分布在圆周上绘制
public class XiaojiaView extends View {
    private LinkedList<Integer> showList = new LinkedList<>();
    private int showIndex;
    private Paint mPaint;
    private Context mContext;
    private Canvas mCanvas;
    private Path mPath;

    public XiaojiaView(Context context) {
        super(context);
        init(context);
    }

    public XiaojiaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XiaojiaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public XiaojiaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.black));
        mPaint.setStyle(Paint.Style.FILL);
        // Because onDraw scales the canvas by display density, this size and the circle sizes act
        // as dp values.
        mPaint.setTextSize(24);

        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeWidth(5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the full width and 0.614 of the height that the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (MeasureSpec.getSize(heightMeasureSpec) * 0.614));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //canvas通过矩阵移动{缩放}到画布中央
        canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
        canvas.scale((getResources().getDisplayMetrics().density),(getResources().getDisplayMetrics().density));
        // Requires the app's Application class to be MyApplication, or the cast throws.
        MyApplication myApplication = (MyApplication) mContext.getApplicationContext();

        int sideNum = myApplication.getSideNum();
        int sideLength = myApplication.getSideLength();
        int circleRadius = myApplication.getCircleRadius();

        // Read once, since the text size never changes inside the loop.
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        for (int i = 0; i < sideNum; i++) {
            // The angle is i·2π/sideNum, with cos giving y and sin giving x, so slot 0 sits below
            // center (canvas y grows downward). With sideNum 4 the order is bottom, right, top,
            // left.
            float py = (float) (sideLength * Math.cos(i * 2 * Math.PI / sideNum));
            float px = (float) (sideLength * Math.sin(i * 2 * Math.PI / sideNum));
            //选中的小家红色，否则黑色
            if (i == showIndex) {
                mPaint.setColor(getResources().getColor(R.color.red));
            } else {
                mPaint.setColor(getResources().getColor(R.color.black));
            }
            // The filled outer disc is then covered by a white disc 5 units smaller, which leaves
            // a 5-unit ring in red or black.
            canvas.drawCircle(px, py, circleRadius, mPaint);
            //绘制空心圆
            mPaint.setColor(getResources().getColor(R.color.white));
            canvas.drawCircle(px, py, circleRadius - 5, mPaint);
            // The label is drawn in black, with its baseline shifted by half the text height minus
            // bottom so the text centers vertically on py.
            mPaint.setColor(getResources().getColor(R.color.black));
            //自动居中文字
            canvas.drawText(myApplication.getContentArrIndex(showList.get(i)), px, py + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom, mPaint);
        }

    }

    //画圆，居中显示小家
    public void drawXiaojia(LinkedList showList, int showIndex) {
        //数据索引自定义，和view绘制的小家位置不是index一一对应
        this.showList = showList;
        // showIndex is compared with the slot number i, not with the values held in showList.
        this.showIndex = showIndex;
        invalidate();
        Log.d("xiaojia", "drawXiaojia: 这是测试 ");
    }

}
