/*
 * A mutable float 2D vector for screen coordinates, where y grows downward and UP is (0, -1).
 * Instance methods such as add, scale, normallize and rotateZ change this vector in place. The
 * static overloads work on copies and return new vectors, leaving their arguments untouched. The
 * angle helpers build on dot products of normalized copies and on rotateZ, and PixelVector2
 * converts to and from whole-pixel integer points.
 */
package com.net.feimiaoquan.redirect.resolverA.util;

import android.support.annotation.NonNull;

/**
 * 2维向量
 */
public class Vector2 {
    /**
     * 像素向量
     */
    public static class PixelVector2{
        public PixelVector2(){}
        public PixelVector2(int x,int y){
            this.x = x ;
            this.y = y ;
        }
        public PixelVector2(@NonNull Vector2 v){
            // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
            this.x = Math.round(v.x) ;
            this.y = Math.round(v.y) ;
        }

        public int x = 0;
        public int y = 0;

        public Vector2 toVector2(){
            return new Vector2(x,y) ;
        }

        @Override
        public String toString() {
            return "[" + x + ", " + y +"]";
        }
    }
    //region Fields789
    private float x = 0 ;
    private float y = 0 ;

    public Vector2(){
    }

    public Vector2(float _x , float _y){
        x = _x ;
        y = _y ;
    }

    public float getX(){
        return x ;
    }

    public void setX(float x){
        this.x = x ;
    }

    public float getY(){
        return y ;
    }

    public void setY(float y){
        this.y = y ;
    }

    public Vector2(@NonNull Vector2 other){
        this(other.x , other.y) ;
    }

    public boolean isZero(){
        return x == 0 && y == 0;
    }

    public float getLength(){
        return isZero() ? 0 : (float)Math.sqrt(x*x + y*y) ;
    }

    /**
     * Squared length, which skips the square root when only comparing lengths; (3, 4) gives 25.
     */
    public float getSqlLength(){
        return isZero() ? 0 : x*x + y*y ;
    }

    public Vector2 copy(){
        return new Vector2(this.x , this.y) ;
    }

    /**
     * 归一化
     */
    public void normallize(){
        // A zero vector is left as it is, since dividing by its length would give NaN.
        if (isZero()) return;
        // For example, (3, 4) has length 5 and becomes (0.6, 0.8).
        float len = getLength() ;
        if(len == 0) this.x = this.y = 0 ;
        else scale(1/len);
    }

    public void scale(float s){
        this.x *= s ;
        this.y *= s ;
    }

    public void revers(){
        x = -x ;
        y = -y ;
    }

    /**
     * 围绕Z轴旋转
     * @param angle 角度
     */
    public void rotateZ(float angle){
        Vector2 v = rotateZ(this, angle);
        this.x = v.x ;
        this.y = v.y ;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y +"]";
    }
    //endregion

    //region Methods789
    //region 内置数据计算方法
    public void add(@NonNull Vector2 other){
        this.x += other.x ;
        this.y += other.y ;
    }

    public void subtract(@NonNull Vector2 other){
        this.x -= other.x ;
        this.y -= other.y ;
    }

    public static Vector2 add(@NonNull Vector2 one , @NonNull Vector2 other){
        return new Vector2(one.x + other.x, one.y + other.y) ;
    }

    public static Vector2 subtract(@NonNull Vector2 one , @NonNull Vector2 other){
        return new Vector2(one.x - other.x, one.y - other.y) ;
    }

    public static Vector2 scale(@NonNull Vector2 v , float scale){
        Vector2 resum = v.copy() ;
        resum.scale(scale) ;
        return resum ;
    }

    public static Vector2 revers(@NonNull Vector2 v){
        Vector2 vv = v.copy();
        vv.revers();
        return vv ;
    }
    //endregion

    //region 数学方法
    /**
     * 计算点乘，结果为标量
     * @param one
     * @param other
     * @return
     */
    public static float dot(@NonNull Vector2 one ,@NonNull  Vector2 other){
        return one.x * other.x + one.y * other.y ;
    }

    /**
     * 叉乘，结果为标量
     * @param one
     * @param other
     * @return
     */
    public static float cross(@NonNull Vector2 one , @NonNull Vector2 other){
        // The z part of the 3D cross product, positive when other lies clockwise of one on screen:
        // UP (0, -1) crossed with RIGHT (1, 0) gives 1.
        return one.x * other.y - one.y * other.x ;
    }

    /**
     * 获取单位向量
     * @param one
     * @return
     */
    public static Vector2 normallize(@NonNull Vector2 one){
        Vector2 v = one.copy() ;
        v.normallize() ;
        return v ;
    }

    /**
     * 计算两个向量之间的角度
     * @param one
     * @param other
     * @return 夹角0-180°
     */
    public static float angle(@NonNull Vector2 one , @NonNull Vector2 other){
        Vector2 _1 = one.copy();_1.normallize();
        Vector2 _2 = other.copy();_2.normallize();
        // The dot product is clamped to [-1, 1] because rounding after normalizing can push it
        // just outside that range, where acos returns NaN. A zero vector stays zero, so its angle
        // to anything comes out as 90.
        return (float)Math.toDegrees(Math.acos(Math.max(-1f, Math.min(1f, dot(_1,_2)))));
    }

    /**
     * 计算两个向量之间的角度
     * @param one
     * @param other
     * @return 夹角0-360°
     */
    public static float angleRound(@NonNull Vector2 one , @NonNull Vector2 other){
        float angle = angle(one , other) ;
        // On screen, rotating one by 90 gives the direction clockwise of it. If other is more than
        // 90 away from that direction, it lies counterclockwise and the angle is taken from 360.
        // For example, with one as UP and other as LEFT the angle is 90, RIGHT to LEFT is 180, and
        // the result is 270.
        Vector2 right = rotateZ(one, 90);
        float anleRight = angle(right, other);
        if(anleRight > 90) angle = 360 - angle ;
        return angle ;
    }

    /**
     * 投影向量
     * @param one 源向量
     * @param target 目标向量
     * @return
     */
    public static Vector2 projection(@NonNull Vector2 one , @NonNull Vector2 target){
        // Scales target by dot(one, target) over target's squared length: projecting (3, 4) onto
        // (2, 0) gives 6 / 4 = 1.5 times target, so (3, 0).
        return one.isZero() ? ZERO() : scale(target, dot(one, target) / target.getSqlLength());
    }

    /**
     * 围绕Z轴旋转
     * @param angle 角度
     * @return 旋转后的向量
     */
    public static Vector2 rotateZ(@NonNull Vector2 v , float angle){
        double ar = Math.toRadians(angle) ;
        // Standard rotation matrix. Because y points down, a positive angle turns clockwise on
        // screen, so UP rotated by 90 gives (1, 0), which is RIGHT.
        return new Vector2(
                (float) (v.x * Math.cos(ar) - v.y * Math.sin(ar)) ,
                (float) (v.x * Math.sin(ar) + v.y * Math.cos(ar))
        );
    }

    /**
     * 获取指定旋转角度的标准向量
     * @param angle 角度(以UP方向为0°,屏幕坐标下顺时针旋转)
     * @return 标准化向量
     */
    public static Vector2 ANGLE(float angle){
        return rotateZ(UP(), angle);
    }

    /**
     * 中心点向量
     * @return
     */
    public static Vector2 ZERO(){
        // Each constant factory returns a new instance, so mutating a returned vector does not
        // change later results.
        return new Vector2(0 , 0) ;
    }

    /**
     * x,y都为1的向量
     * @return
     */
    public static Vector2 ONE(){
        return new Vector2(1 , 1) ;
    }

    /**
     * Y轴正向向量
     * @return
     */
    public static Vector2 UP(){
        return new Vector2(0 , -1) ;
    }

    /**
     * Y轴负向向量
     * @return
     */
    public static Vector2 DOWN(){
        return new Vector2(0 , 1) ;
    }

    /**
     * X轴负向向量
     * @return
     */
    public static Vector2 LEFT(){
        return new Vector2(-1 , 0) ;
    }

    /**
     * X轴正向向量
     * @return
     */
    public static Vector2 RIGHT(){
        return new Vector2(1 , 0) ;
    }

    //endregion

    //endregion
}
