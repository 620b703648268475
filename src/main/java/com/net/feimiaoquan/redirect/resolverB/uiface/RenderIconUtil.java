/*
 * Static helpers that stroke a gender symbol inside a Rect on a Canvas: a circle resting on the
 * bottom of bound with a vertical line rising from it. The male icon adds a filled arrowhead and
 * the female icon a crossbar. Each method rotates the canvas by degrees about its origin before
 * drawing and by -degrees after, leaving the caller's canvas unrotated.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public class RenderIconUtil
{
	/**
	 * 绘制男性图标  
	 * 
	 * @param bound 绘制范围
	 * @param weight 线条宽度
	 * @param color 绘制颜色 
	 * @param degrees 旋转角度
	 */
	public static void drawMenIcon(Canvas canvas,Rect bound,int weight,int color,float degrees) 
	{
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(weight);

		// Half the width minus half the stroke keeps the stroked circle inside bound; width 40 and
		// weight 4 give radius 18.
		int radius = bound.width()/2 - weight/2;

		canvas.rotate(degrees);

		// 绘制圆圈
		Path tmpPath =new Path();
		tmpPath.addCircle(bound.centerX(), bound.bottom - radius - weight /2,radius, Path.Direction.CCW);

		//绘制箭头竖线
		tmpPath.moveTo(bound.centerX(), bound.bottom - radius*2);
		// The top end is at absolute y 2*weight, not relative to bound.top, so bound is expected
		// to start at y 0.
		tmpPath.lineTo(bound.centerX(), 2*weight);
		canvas.drawPath(tmpPath,paint);

		// 绘制箭头小三角形
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color );
		tmpPath =new Path();

		tmpPath.moveTo(bound.centerX(),2*weight);
		tmpPath.lineTo(bound.centerX() - radius*0.7f, 3*weight);
		tmpPath.lineTo(bound.centerX(),0); 
		tmpPath.lineTo(bound.centerX() + radius*0.7f, 3*weight);
		tmpPath.lineTo(bound.centerX(),2*weight);
		canvas.drawPath(tmpPath,paint);
		canvas.rotate(-degrees);
	}

	/**
	 * 绘制女性图标
	 * 
	 * @param bound 绘制范围
	 * @param weight 线条宽度
	 * @param color 绘制颜色 
	 * @param degrees 旋转角度
	 */
	public static void drawWomenIcon(Canvas canvas,Rect bound,int weight,int color,float degrees)
	{

		Paint paint = new Paint();
		paint.setColor(color );
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(weight);

		int radius = bound.width()/2 - weight/2;

		canvas.rotate(degrees);

		Path path =new Path();
		//绘制圆圈
		path.addCircle(bound.centerX(), bound.bottom - radius - weight /2,radius, Path.Direction.CCW);

		//绘制箭头竖线
		path.moveTo(bound.centerX(), bound.bottom - radius*2);
		path.lineTo(bound.centerX(), 0);

		//绘制箭头横线
		path.moveTo(bound.centerX() - radius*0.7f,(bound.bottom - radius*2)/2 );
		path.lineTo(bound.centerX() + radius*0.7f,(bound.bottom - radius*2)/2 );
		canvas.drawPath(path,paint);
		canvas.rotate(-degrees);
	}
	
}
