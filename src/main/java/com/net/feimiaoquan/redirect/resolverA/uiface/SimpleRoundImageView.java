/*
 * An ImageView that clips its drawing to a circle or to a rectangle with four equal rounded
 * corners. The mode and radius are read from the RoundImageView styleable when the view comes from
 * XML; the Context-only constructor leaves the mode at none and the radius at zero. On each
 * onDraw, updateRect recomputes the padded drawing area and the chosen clip is set on the canvas.
 * Only then does ImageView draw the image, so the image is cut to that shape.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.net.feimiaoquan.feimiaoquan.R;

@SuppressLint("AppCompatCustomView")
public class SimpleRoundImageView extends ImageView {

    /** 只显示成圆形*/
    private static final int MODE_CIRCLE  = 1; // 圆形
    /** 只显示成圆角矩形*/
    private static final int MODE_ROUND = 2; // 圆角

    /** 绘制区域*/
    RectF rect = new RectF();
    /**当前模式*/
    private int currMode = MODE_NONE;
    private static final int MODE_NONE  = 0; // 无
    /** 圆角半径*/
    private int currRound = 0;
    /** 圆角半径数组, 四个角各有 x、y 两个值*/
    float[] conors = new float[8];

    public SimpleRoundImageView(Context context) {
        super(context);
    }

    public SimpleRoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttrs(context, attrs, 0);
    }

    public SimpleRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttrs(context, attrs, defStyleAttr);
    }

    public SimpleRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttrs(context, attrs, defStyleAttr);
    }

    /** 获取自定义的属性值*/
    private void obtainStyledAttrs(Context context,
                                   AttributeSet attrs,
                                   int defStyleAttr) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                //属性集 R.styleable.RoundImageView
                R.styleable.RoundImageView,
                //在theme中提供的包括指定style的默认属性集的引用资源属性名
                defStyleAttr,
                //默认样式资源, 0 表示不使用
                0);


        loadParams(typedArray);
        // Recycled once the values are read; the TypedArray must not be used after this.
        typedArray.recycle();
    }

    /**
     *    读取显示模式和圆角半径
     */
    protected void loadParams(TypedArray array){
        // Styleable index 1 is read as the mode and index 0 as the radius in pixels; an unset
        // attribute keeps MODE_NONE or the current radius.
        currMode = array.hasValue(1)?array.getInt(1, MODE_NONE):MODE_NONE;
        currRound = array.hasValue(0)?array.getDimensionPixelSize(0, currRound):currRound;
    }

    public RectF getRect() {
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Log.e("SimpleRoundImageView :"," currMode : "+currMode);
        /** Rect 存放的是 左上角 和 右下角 的坐标*/
        updateRect();
        // The clip must be set before super.onDraw, because it affects only what is drawn after
        // it.
        switch (currMode){
            case MODE_CIRCLE:
                /**  变换 Canvas, 剪切掉圆形以外的部分*/
                makeCircle(canvas);
                break;
            case MODE_ROUND:
                makeRoundRect(canvas, currRound);
                break;
        }
        super.onDraw(canvas);
    }

    /** 更新绘制区域 Rect, 去掉内边距*/
    protected void updateRect(){
        rect.left = getPaddingLeft();
        // For example, a 200x120 view with 10px padding on every side gives rect
        // (10,10)-(190,110), a 180x100 area.
        rect.right = getWidth() - getPaddingRight();
        rect.top = getPaddingTop();
        rect.bottom = getHeight() - getPaddingBottom();
    }

    /**
     * 剪切圆形
     * @param canvas
     */
    protected void makeCircle(Canvas canvas){
        Path p = new Path();
        // Radius comes from the shorter side: a 100x60 area gets radius 30, so the circle fits
        // within the 60px height.
        p.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) /2, Path.Direction.CW);
        canvas.clipPath(p);
    }

    /**
     * 剪切圆角矩形
     */
    protected void makeRoundRect(Canvas canvas, float round){
        /** 填充数组, 这里给数组赋值*/
        for(int i=0; i<conors.length; i++) {
            // For example, a round of 12 sets all eight values to 12, so each corner is an arc
            // with a 12px radius on both axes.
            conors[i] = round;
        }
        Path p = new Path();
        /** 按 conors 中的圆角半径, 顺时针添加圆角矩形路径*/
        p.addRoundRect(rect, conors, Path.Direction.CW);
        canvas.clipPath(p);
    }
}
